package edu.illinois.mobius.atomic.advise.meta.ui.editors.metric;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.CellLabelProvider;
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
 * Composite that stacks an optional header row (bold label and Delete button) above a one-column
 * table listing the metrics of a MetricSet.
 */
public class MetricTableComposite extends Composite {

    private boolean includeHeader;

    private Label mainLabel;

    private Button deleteBut;

    private TableViewer metricsTable;

    /**
     * Constructor of the table composite
     * 
     * @param parent
     *            parent composite
     */
    public MetricTableComposite(Composite parent) {
        // Defaults to building the header with its label and Delete button.
        this(parent, true);
    }

    /**
     * Constructor of the table composite
     * 
     * @param parent
     *            parent composite
     * @param includeHeader
     *            whether or not the table composite includes a header
     */
    public MetricTableComposite(Composite parent, boolean includeHeader) {
        super(parent, SWT.NONE);
        this.includeHeader = includeHeader;
        // includeHeader must be assigned before createPart runs, since createPart reads it to
        // decide whether to build the header.
        createPart();
    }

    /**
     * Creates the composite
     */
    private void createPart() {
        // layout of this composite
        GridLayout gl = new GridLayout(1, false);
        // Zero margins and spacing keep the header and table flush with each other and with the
        // parent's edges.
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        gl.verticalSpacing = 0;
        gl.horizontalSpacing = 0;
        this.setLayout(gl);

        // if a header is required, we create it
        if (includeHeader) {
            // parent of the header composite
            Composite headerComp = new Composite(this, SWT.NONE);
            gl = new GridLayout(2, false);
            gl.horizontalSpacing = 0;
            gl.marginHeight = 0;
            gl.marginWidth = 0;
            gl.verticalSpacing = 0;
            headerComp.setLayout(gl);
            GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
            // The header row is held at 22 pixels high.
            gd.heightHint = 22;
            headerComp.setLayoutData(gd);

            // main label of the composite
            mainLabel = new Label(headerComp, SWT.LEFT | SWT.BOLD);
            mainLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
            FontDescriptor boldDesc = FontDescriptor.createFrom(mainLabel.getFont())
                    .setStyle(SWT.BOLD);
            final Font boldFont = boldDesc.createFont(mainLabel.getDisplay());
            mainLabel.setFont(boldFont);
            mainLabel.addDisposeListener(new DisposeListener() {
                @Override
                public void widgetDisposed(DisposeEvent e) {
                    boldFont.dispose();
                }
            });

            // delete button
            deleteBut = new Button(headerComp, SWT.PUSH);
            deleteBut.setText("Delete");
            gd = new GridData(GridData.FILL, SWT.TOP, false,
                    false);
            // The negative indent lifts the button 2 pixels within the fixed-height header row.
            gd.verticalIndent = -2;
            deleteBut.setLayoutData(gd);
        }

        // create the table for the list of metrics
        metricsTable = new TableViewer(this);

        // create the column for the name of the metrics
        TableViewerColumn nameColumn = new TableViewerColumn(metricsTable, SWT.NONE);
        nameColumn.getColumn().setWidth(200);
        nameColumn.getColumn().setMoveable(false);
        nameColumn.getColumn().setText("Name");

        // set its label provider
        nameColumn.setLabelProvider(new CellLabelProvider() {

            private Image metricImg;

            {
                // The icon is loaded once per label provider and shared by every row.
                this.metricImg = AbstractUIPlugin.imageDescriptorFromPlugin(
                        "edu.illinois.mobius.atomic.advise.meta", "icons/metric.gif").createImage();
            }

            @Override
            public void update(ViewerCell cell) {
                // Every element must be an OMetricInstance, or this cast throws
                // ClassCastException.
                cell.setText((((OMetricInstance) cell.getElement()).getName()));
                cell.setImage(this.metricImg);
            }

            @Override
            public void dispose() {
                if (this.metricImg != null) {
                    this.metricImg.dispose();
                }
                super.dispose();
            }

        });

        // set its properties
        metricsTable.getTable().setSortColumn(nameColumn.getColumn());
        metricsTable.getTable().setSortDirection(SWT.UP | SWT.TOP);
        metricsTable.getTable().setHeaderVisible(true);

        // define the content provider of the table model
        metricsTable.setContentProvider(new IStructuredContentProvider() {

            @Override
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                // do nothing
            }

            @Override
            public void dispose() {
                // do nothing
            }

            @Override
            public Object[] getElements(Object inputElement) {
                // Only a MetricSet input produces rows.
                if (inputElement instanceof MetricSet) {
                    return ((MetricSet) inputElement).getMetrics().toArray();
                } else {
                    return null;
                }
            }

        });

        // add the table sorter (only to be used on the name column at the moment)
        ColumnViewerSorter s = new ColumnViewerSorter(metricsTable, nameColumn) {

            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                String name1 = ((OMetricInstance) e1).getName();
                String name2 = ((OMetricInstance) e2).getName();
                // Sorting ignores case, so "Load" and "load" compare equal; a null name on the
                // first element throws NullPointerException.
                return name1.compareToIgnoreCase(name2);
            }

        };
        s.setSortDirection(1);

        // add the drop support to the table
        int operations = DND.DROP_COPY | DND.DROP_MOVE;
        Transfer[] transferTypes = new Transfer[] { LocalSelectionTransfer.getTransfer() };
        // Drops are accepted as copy or move, but only for selections carried by
        // LocalSelectionTransfer, that is, drags from within the same application.
        metricsTable.addDropSupport(operations, transferTypes, new MetricClassDropAdapter(this));

        // layout of the table
        GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        // The table fills the width but does not grab extra height; it asks for 80 pixels.
        gd.heightHint = 80;
        metricsTable.getTable().setLayoutData(gd);
    }

    // manage the label

    /**
     * Set the text of the top label
     * 
     * @param string
     *            the text which will be given to the top label
     */
    public void setLabelText(String string) {
        // Only valid when the composite was built with a header; otherwise mainLabel is null and
        // this throws NullPointerException.
        mainLabel.setText(string);
    }

    // manage the table viewer

    /**
     * Set the metrics table input
     * 
     * @param metrics
     *            input of the table, a set of metrics
     */
    public void setInput(MetricSet metrics) {
        metricsTable.setInput(metrics);
    }

    /**
     * Add a key listener to the table viewer
     * 
     * @param keyListener
     *            key listener
     */
    public void addTableKeyListener(KeyListener keyListener) {
        metricsTable.getTable().addKeyListener(keyListener);
    }

    /**
     * Add the selection listener to the button
     * 
     * @param selectionListener
     *            selection listener which will be added to the button
     */
    public void addDeleteButtonSelectionListener(SelectionListener selectionListener) {
        // Only valid when the composite was built with a header; otherwise deleteBut is null and
        // this throws NullPointerException.
        deleteBut.addSelectionListener(selectionListener);
    }

    /**
     * Add the selection changed listener to the table viewer
     * 
     * @param iSelectionChangedListener
     *            selection changed listener
     */
    public void addTableSelectionChangedListener(ISelectionChangedListener iSelectionChangedListener) {
        metricsTable.addSelectionChangedListener(iSelectionChangedListener);
    }

    /**
     * @return the current selection
     * 
     * @see org.eclipse.jface.viewers.TableViewer#getSelection()
     */
    public ISelection getSelection() {
        return metricsTable.getSelection();
    }

    /**
     * @param x
     *            index of the element
     * @return the element at the given index
     * @see org.eclipse.jface.viewers.TableViewer#getElementAt(int)
     */
    public Object getElementAt(int x) {
        return metricsTable.getElementAt(x);
    }

    /**
     * @param sel
     *            the new selection
     * @see org.eclipse.jface.viewers.StructuredViewer#setSelection(org.eclipse.jface.viewers.ISelection)
     */
    public void setSelection(ISelection sel) {
        metricsTable.setSelection(sel);
    }

    /**
     * @see org.eclipse.jface.viewers.StructuredViewer#refresh()
     */
    public void refresh() {
        metricsTable.refresh();
    }

    /**
     * @return the TableViewer
     */
    public TableViewer getTableViewer() {
        return metricsTable;
    }

    // getter

    /**
     * Get the input of the table
     * 
     * @return the set of assigned metrics
     */
    public MetricSet getInput() {
        // The viewer is also reachable through getTableViewer, so an input set there that is not a
        // MetricSet makes this cast fail; before any input is set this returns null.
        return (MetricSet) metricsTable.getInput();
    }

}
