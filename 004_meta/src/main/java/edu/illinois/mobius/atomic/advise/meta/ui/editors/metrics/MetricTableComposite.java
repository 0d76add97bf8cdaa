package edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Table of metric instances with an optional header: a bold label, an optional Add button and a
 * Delete button. The input may be a MetricSet or a bare EList. getInput and the drop adapter work
 * only with a MetricSet.
 */
public class MetricTableComposite extends Composite
{
  private boolean includeHeader;
  private Label mainLabel;
  private Button addBut;
  private Button deleteBut;
  private TableViewer metricsTable;
  private boolean includeAddButton;

  public MetricTableComposite(Composite parent)
  {
    // By default it has both the header and the Add button.
    this(parent, true, true);
  }

  public MetricTableComposite(Composite parent, boolean includeHeader,
      boolean includeAddBut)
  {
    super(parent, SWT.NONE);
    this.includeHeader = includeHeader;
    includeAddButton = includeAddBut;
    createPart();
  }

  private void createPart()
  {
    GridLayout gl = new GridLayout(1, false);
    gl.marginWidth = 0;
    gl.marginHeight = 0;
    gl.verticalSpacing = 0;
    gl.horizontalSpacing = 0;
    setLayout(gl);

    // render the header to the top of the composite if necessary
    if (includeHeader) {
      Composite headerComp = new Composite(this, SWT.NONE);
      gl = new GridLayout(3, false);
      gl.horizontalSpacing = 0;
      gl.marginHeight = 0;
      gl.marginWidth = 0;
      gl.verticalSpacing = 0;
      headerComp.setLayout(gl);
      GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
      gd.heightHint = 22;
      headerComp.setLayoutData(gd);

      mainLabel = new Label(headerComp, SWT.BOLD | SWT.LEFT);
      mainLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
          false));
      FontDescriptor boldDesc = FontDescriptor.createFrom(
          mainLabel.getFont()).setStyle(SWT.BOLD);
      final Font boldFont = boldDesc.createFont(mainLabel.getDisplay());
      mainLabel.setFont(boldFont);
      mainLabel.addDisposeListener(new DisposeListener()
      {
        public void widgetDisposed(DisposeEvent e)
        {
          boldFont.dispose();
        }
      });

      // The Add button exists only inside the header. Without the header, mainLabel and both
      // buttons stay null, so setLabelText and the button listener and text setters would throw
      // NullPointerException.
      if (includeAddButton) {
        addBut = new Button(headerComp, SWT.PUSH);
        addBut.setText("Add");
        gd = new GridData(SWT.FILL, SWT.TOP, false, false);
        // Shifts the button up 2 pixels within the 22-pixel header row.
        gd.verticalIndent = -2;
        addBut.setLayoutData(gd);
      }

      deleteBut = new Button(headerComp, SWT.PUSH);
      deleteBut.setText("Delete");
      gd = new GridData(SWT.FILL, SWT.TOP, false, false);
      gd.verticalIndent = -2;
      deleteBut.setLayoutData(gd);
    }

    // create the table
    this.metricsTable = new TableViewer(this);
    TableViewerColumn nameColumn = new TableViewerColumn(
        this.metricsTable, SWT.NONE);
    nameColumn.getColumn().setWidth(400);
    nameColumn.getColumn().setMoveable(false);
    nameColumn.getColumn().setText("Name");
    nameColumn.setLabelProvider(new CellLabelProvider()
    {
      // Created once per label provider and shared by every row.
      private Image metricImg = AbstractUIPlugin
          .imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta",
              "icons/metric.gif").createImage();

      @Override
      public void update(ViewerCell cell)
      {
        cell.setText(((OMetricInstance) cell.getElement()).getName());
        cell.setImage(metricImg);
      }

      @Override
      public void dispose()
      {
        super.dispose();
        metricImg.dispose();
      }
    });
    // This only draws the sort arrow on the column header. The row order comes from the
    // ColumnViewerSorter below.
    this.metricsTable.getTable().setSortColumn(nameColumn.getColumn());
    this.metricsTable.getTable().setSortDirection(SWT.UP);

    this.metricsTable.getTable().setHeaderVisible(true);
    this.metricsTable.setContentProvider(new IStructuredContentProvider()
    {
      public void inputChanged(Viewer viewer, Object oldInput,
          Object newInput)
      {
      }

      public void dispose()
      {
      }

      @SuppressWarnings("unchecked")
      public Object[] getElements(Object inputElement)
      {
        // A MetricSet supplies its metrics list and an EList is shown as is. Any other input,
        // including null, gives an empty table.
        if (inputElement instanceof MetricSet) {
          return ((MetricSet) inputElement).getMetrics().toArray();
        }
        else if (inputElement instanceof EList) {
          return ((EList<OMetricInstance>) inputElement).toArray();
        }
        return new Object[0];
      }
    });

    ColumnViewerSorter s = new ColumnViewerSorter(this.metricsTable,
        nameColumn)
    {

      @Override
      protected int doCompare(Viewer viewer, Object e1, Object e2)
      {
        OMetricInstance p1 = (OMetricInstance) e1;
        OMetricInstance p2 = (OMetricInstance) e2;
        String name1 = p1.getName();
        String name2 = p2.getName();
        // Ignores case, so "alpha" sorts before "Beta".
        return name1.compareToIgnoreCase(name2);
      }
    };
    s.setSortDirection(1);

    int operations = DND.DROP_COPY | DND.DROP_MOVE;
    Transfer[] transferTypes = new Transfer[] { LocalSelectionTransfer
        .getTransfer() };
    // Accepts only LocalSelectionTransfer, the transfer the templates tree drags with.
    this.metricsTable.addDropSupport(operations, transferTypes,
        new MetricClassDropAdapter(this));

    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Preferred height of 80 pixels. The table still takes any extra space in both directions.
    gd.heightHint = 80;
    this.metricsTable.getTable().setLayoutData(gd);
  }

  /**
   * Sets the input for this composite. This method assumes that the table is rendering
   * the metrics in the input as direct descendents of the input structure.
   * 
   * @param metrics
   */
  public void setInput(MetricSet metrics)
  {
    this.metricsTable.setInput(metrics);
  }

  public void setInput(EList<OMetricInstance> availableMetrics)
  {
    this.metricsTable.setInput(availableMetrics);
  }

  /**
   * Adds a selection listener to the add button. The add button must have been added to
   * this composite.
   * 
   * @param selectionListener
   */
  public void addAddButtonSelectionListener(
      SelectionListener selectionListener)
  {
    this.addBut.addSelectionListener(selectionListener);
  }

  /**
   * Adds a selection listener to the delete button. The header must have been added to
   * this composite.
   * 
   * @param selectionListener
   */
  public void addDeleteButtonSelectionListener(
      SelectionListener selectionListener)
  {
    this.deleteBut.addSelectionListener(selectionListener);
  }

  /**
   * Adds the provided key listener to the table viewer of this composite.
   * 
   * @param keyListener
   */
  public void addTableKeyListener(KeyListener keyListener)
  {
    this.metricsTable.getTable().addKeyListener(keyListener);
  }

  /**
   * Adds the provided selection changed listener to the table viewer.
   * 
   * @param iSelectionChangedListener
   */
  public void addTableSelectionChangedListener(
      ISelectionChangedListener iSelectionChangedListener)
  {
    this.metricsTable.addSelectionChangedListener(iSelectionChangedListener);
  }

  /**
   * Adds the provided open listener to the table viewer.
   * 
   * @param iOpenListener
   */
  public void addTableOpenListener(IOpenListener iOpenListener)
  {
    this.metricsTable.addOpenListener(iOpenListener);
  }

  public void setSelection(ISelection sel)
  {
    this.metricsTable.setSelection(sel);
  }

  public Object getElementAt(int i)
  {
    return this.metricsTable.getElementAt(i);
  }

  public ISelection getSelection()
  {
    return this.metricsTable.getSelection();
  }

  public void refresh()
  {
    this.metricsTable.refresh();
  }

  /**
   * Sets the label of the main label in the composite to the provided text. The header
   * must have been added to this composite.
   * 
   * @param string
   */
  public void setLabelText(String string)
  {
    this.mainLabel.setText(string);
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    this.metricsTable.getTable().setEnabled(enabled);
    // addBut is null when the composite was built without the Add button.
    if (this.addBut != null) {
      this.addBut.setEnabled(enabled);
    }
    super.setEnabled(enabled);
  }

  /**
   * Sets the text of the add button. The add button must have been added to this
   * composite.
   * 
   * @param text
   */
  public void setAddButtonText(String text)
  {
    this.addBut.setText(text);
  }

  /**
   * Sets the text of the delete button. The header must have been added to this
   * composite.
   * 
   * @param text
   */
  public void setDeleteButtonText(String text)
  {
    this.deleteBut.setText(text);
  }

  /**
   * Gives direct access to the table viewer.
   * 
   * @return table viewer used in this composite
   */
  public Viewer getTableViewer()
  {
    return this.metricsTable;
  }

  /**
   * Convenience method for getting the input set for the table viewer.
   * 
   * @return the MetricSet set as the input
   */
  public MetricSet getInput()
  {
    // Throws ClassCastException if the input was set through the EList overload.
    return (MetricSet) this.metricsTable.getInput();
  }
}
