/*
 * Editor page for a model's metric set. The left side shows a tree of metric classes taken from
 * the ontology, which can be dragged, above a list of ontology packages. The right side shows a
 * table of metric instances, which accepts those drops, above a details panel for the selected
 * instance. init must run before createPartControl, because it fetches the MetricSet and attaches
 * the adapter that refreshes the table whenever metrics are added or removed; dispose detaches it
 * again. Choosing a row in the table loads that instance into the details panel, and renaming it
 * there refreshes the table.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.ui.composites.OntologyPackageListComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.composites.metric.MetricInstanceDetailsComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.common.AdviseMEditorPart;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyClassTreeLabelProvider;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyMetricClassTreeContentProvider;
import edu.illinois.mobius.core.ontology.ui.composites.IOntologyElementCompositeListener;
import edu.illinois.mobius.core.util.TreeViewerComparator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class MetricSetEditor extends AdviseMEditorPart
{
  /**
   * The model's MetricSet, set in init; it is both the table input and the object the adapter
   * listens to.
   */
  private MetricSet metrics;
  private MetricInstanceDetailsComposite currentMetComp;
  private TreeViewer metTemplates;
  private OntologyPackageListComposite ontListComp;
  /**
   * Kept in a field so that dispose removes the same instance that init added.
   */
  private MetricSetAdapter metricSetAdapter = new MetricSetAdapter();
  private MetricTableComposite metricsTable;

  public MetricSetEditor(final ADVISEMEditor advisemEditor)
  {
    super(advisemEditor);
  }

  @Override
  public void init(final IEditorSite site, final IEditorInput input)
      throws PartInitException
  {
    setSite(site);
    setInput(input);
    // Assumes the editor input is an AdviseMEditorInput; any other input type throws
    // ClassCastException.
    metrics = ((AdviseMEditorInput) input).getAdviseMAtomicModel()
        .getMetrics();
    metrics.eAdapters().add(metricSetAdapter);

  }

  @Override
  public void dispose()
  {
    // Detaching first stops model changes from reaching refreshMetricsList once the widgets are
    // gone.
    metrics.eAdapters().remove(metricSetAdapter);
    super.dispose();
  }

  @Override
  public void createPartControl(Composite parent)
  {
    parent.setLayout(new FillLayout());

    SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
    sash.setLayout(new FillLayout());
    sash.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));

    // Children are added in sash order, so the weights below give the left side 20 parts and the
    // right side 80.
    createLeftComp(sash);
    createRightComp(sash);
    sash.setWeights(new int[] { 20, 80 });
    sash.setSashWidth(3);
  }

  private void createRightComp(SashForm sash)
  {
    Composite comp = new Composite(sash, SWT.NONE);
    GridLayout gl = new GridLayout(1, false);
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    comp.setLayout(gl);
    // The table only grabs horizontal space, while the details group below grabs both directions,
    // so extra height goes to the details panel.
    createMetricTableComp(comp);
    createCurrentMetricComp(comp);
  }

  private void createCurrentMetricComp(Composite par)
  {
    Group g = new Group(par, SWT.NONE);
    g.setLayout(new FillLayout());
    g.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // The expand flags stretch the details to fill the viewport; scrollbars appear only when the
    // viewport shrinks below the minimum size set further down.
    ScrolledComposite sc = new ScrolledComposite(g, SWT.V_SCROLL
        | SWT.H_SCROLL);
    sc.setExpandHorizontal(true);
    sc.setExpandVertical(true);

    this.currentMetComp = new MetricInstanceDetailsComposite(sc, SWT.NONE);
    this.currentMetComp.setAutosaveOn(true);
    this.currentMetComp.addListener(new IOntologyElementCompositeListener()
    {
      public void handleElementNameChanged(String newName)
      {
        // Refreshing shows the new name and re-sorts the row, since the table sorts by name.
        metricsTable.refresh();
      }

      public void handleDirtyStateCheckRequired(boolean isDirty)
      {
        if (currentMetComp != null) {
          // Copies the details composite's dirty state onto parent, which isDirty and setDirty
          // also delegate to.
          parent.setDirty(currentMetComp.isDirty());
        }
      }
    });
    sc.setMinSize(currentMetComp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    sc.setContent(currentMetComp);
  }

  private void createMetricTableComp(Composite par)
  {
    // Header on, Add button off, so only the Delete button exists and gets a listener below.
    metricsTable = new MetricTableComposite(par, true, false);
    this.metricsTable.setLabelText("Metrics");
    // Giving a MetricSet as input lets MetricTableComposite.getInput, and with it the drop
    // adapter, cast the input back.
    this.metricsTable.setInput(metrics);
    metricsTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

    this.metricsTable.addTableKeyListener(new KeyListener()
    {
      public void keyReleased(KeyEvent e)
      {
      }

      public void keyPressed(KeyEvent e)
      {
        switch (e.keyCode) {
        // Only the Delete key starts a deletion; every other key is ignored.
        case SWT.DEL:
          deleteSelectedMetrics();
          break;
        default:
          break;
        }
      }
    });

    this.metricsTable
        .addDeleteButtonSelectionListener(new SelectionListener()
        {
          public void widgetSelected(SelectionEvent e)
          {
            deleteSelectedMetrics();
          }

          public void widgetDefaultSelected(SelectionEvent e)
          {
          }
        });

    this.metricsTable
        .addTableSelectionChangedListener(new ISelectionChangedListener()
        {
          public void selectionChanged(SelectionChangedEvent event)
          {
            IStructuredSelection ss = (IStructuredSelection) metricsTable
                .getSelection();
            // With an empty selection getFirstElement yields null, and that null is passed on to
            // the details composite.
            changeCurrentMetric((OMetricInstance) ss.getFirstElement());
          }
        });
  }

  /**
   * Computes the index one above the first selected row, removes every selected metric, and then
   * selects whatever row sits at that index. For rows A, B, C, D with C selected, C is at index 2,
   * so B at index 1 gets selected. With A selected the index becomes -1, is clamped to 0, and the
   * row that moved up into first place gets selected.
   */
  private void deleteSelectedMetrics()
  {
    ISelection s = metricsTable.getSelection();
    if (s instanceof StructuredSelection) {
      StructuredSelection ss = ((StructuredSelection) s);

      // find index of element to be deleted
      int newSelIndex = 0;
      // getElementAt reads the viewer's sorted order, so the index is a display position; if the
      // first element is not found, the index stays 0.
      for (int x = 0; x < metrics.getMetrics().size(); x++) {
        if (metricsTable.getElementAt(x) == ss.getFirstElement()) {
          newSelIndex = x - 1;
          break;
        }
      }
      if (newSelIndex < 0) {
        newSelIndex = 0;
      }

      // When removeMetric changes the metrics list, the adapter's REMOVE case refreshes the
      // viewer, so the row read at newSelIndex already reflects the deletions.
      for (Object o : ss.toArray()) {
        this.metrics.removeMetric((OMetricInstance) o);
      }
      // set new selection
      Object element = metricsTable.getElementAt(newSelIndex);
      // The element is null when no row remains at that index, for example after deleting every
      // metric.
      if (element != null) {
        this.metricsTable.setSelection(new StructuredSelection(element));
      }

    }

  }

  public void changeCurrentMetric(OMetricInstance m)
  {
    this.currentMetComp.setInput(m);
  }

  private void createLeftComp(SashForm sash)
  {
    Composite comp = new Composite(sash, SWT.NONE);
    GridLayout gl = new GridLayout(1, false);
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    comp.setLayout(gl);

    createMetricTemplatesComp(comp);
    createOntologiesListComp(comp);
  }

  private void createOntologiesListComp(Composite par)
  {
    this.ontListComp = new OntologyPackageListComposite(par, SWT.NONE);
    this.ontListComp.setAdviseMEditorPart(this);
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
    // The package list keeps a fixed preferred height of 200 and grabs no vertical space, so the
    // template tree above it takes the remaining height.
    gd.heightHint = 200;
    this.ontListComp.setLayoutData(gd);
    this.ontListComp.setModel(parent.getAdviseMAtomicModel());
  }

  private void createMetricTemplatesComp(Composite par)
  {
    Composite comp = new Composite(par, SWT.NONE);
    GridLayout gl = new GridLayout(1, false);
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    gl.verticalSpacing = 0;
    gl.horizontalSpacing = 0;
    comp.setLayout(gl);
    comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    Composite headerComp = new Composite(comp, SWT.NONE);
    gl = new GridLayout(3, false);
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    gl.verticalSpacing = 0;
    gl.horizontalSpacing = 0;
    headerComp.setLayout(gl);
    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
    gd.heightHint = 22;
    headerComp.setLayoutData(gd);

    Label l = new Label(headerComp, SWT.BOLD | SWT.LEFT);
    l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
    l.setText("Metric Templates");
    FontDescriptor boldDesc = FontDescriptor.createFrom(l.getFont())
        .setStyle(SWT.BOLD);
    // The bold font is created here rather than shared, so the dispose listener frees it together
    // with the label.
    final Font boldFont = boldDesc.createFont(l.getDisplay());
    l.setFont(boldFont);
    l.addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        boldFont.dispose();
      }
    });

    this.metTemplates = new TreeViewer(comp);
    this.metTemplates.getTree().setLayoutData(
        new GridData(SWT.FILL, SWT.FILL, true, true));
    this.metTemplates
        .setContentProvider(new OntologyMetricClassTreeContentProvider());
    this.metTemplates
        .setLabelProvider(new OntologyClassTreeLabelProvider());
    // Sorts the tree by metric class name, ignoring case, in ascending order. The casts require
    // every tree element to be a MetricTreeNode.
    new TreeViewerComparator(this.metTemplates,
        TreeViewerComparator.Direction.ASCENDING)
    {

      @Override
      protected int doCompare(Viewer viewer, Object e1, Object e2)
      {
        OntologyMetricClassTreeContentProvider.MetricTreeNode n1 = (OntologyMetricClassTreeContentProvider.MetricTreeNode) e1;
        OntologyMetricClassTreeContentProvider.MetricTreeNode n2 = (OntologyMetricClassTreeContentProvider.MetricTreeNode) e2;
        return n1.metClass.getName().compareToIgnoreCase(
            n2.metClass.getName());
      }
    };

    // Uses the same operations and LocalSelectionTransfer as the table's drop support in
    // MetricTableComposite, so classes dragged from this tree can be dropped onto the table.
    int operations = DND.DROP_COPY | DND.DROP_MOVE;
    Transfer[] transferTypes = new Transfer[] { LocalSelectionTransfer
        .getTransfer() };
    this.metTemplates.addDragSupport(operations, transferTypes,
        new MetricClassDragListener(this.metTemplates));

    this.metTemplates.setInput(parent.getAdviseMAtomicModel().getOntology());
  }

  @Override
  public void setFocus()
  {
    // Focus goes to the template tree, not to the metrics table.
    this.metTemplates.getTree().setFocus();
  }

  @Override
  public boolean isDirty()
  {
    return parent.isDirty();
  }

  public void setDirty(boolean b)
  {
    parent.setDirty(b);
  }

  @Override
  public void refresh()
  {
    this.metTemplates.setInput(metrics.getAdviseMModel().getOntology());
    refreshMetricsList();
    currentMetComp.loadFromModel();
    ontListComp.refresh();
  }

  /**
   * Only the first selected element is remembered and re-selected, so a multi-row selection
   * shrinks to one row after a refresh.
   */
  private void refreshMetricsList()
  {
    IStructuredSelection ss = (IStructuredSelection) metricsTable
        .getSelection();
    Object selectedEl = ss.getFirstElement();
    this.metricsTable.refresh();
    if (selectedEl != null) {
      this.metricsTable.setSelection(new StructuredSelection(selectedEl));
    }
  }

  /**
   * EMF adapter attached to the MetricSet. It has no target and answers false to isAdapterForType,
   * so lookups of adapters by type never return it.
   */
  private class MetricSetAdapter implements Adapter
  {

    public void notifyChanged(Notification notification)
    {
      // Maps the changed feature to its MetricSet feature ID, so the case can be compared with the
      // generated package constant.
      switch (notification.getFeatureID(MetricSet.class)) {
      // the metrics list feature of the metric set
      case MetricsPackage.METRIC_SET__METRICS:
        switch (notification.getEventType()) {
        // Only single ADD and REMOVE events refresh the table; bulk events such as ADD_MANY,
        // REMOVE_MANY and SET fall through without any refresh.
        case Notification.ADD:
        case Notification.REMOVE:
          refreshMetricsList();
          break;
        }
        break;
      }

    }

    public Notifier getTarget()
    {
      return null;
    }

    public void setTarget(Notifier newTarget)
    {
    }

    public boolean isAdapterForType(Object type)
    {
      return false;
    }
  }

}
