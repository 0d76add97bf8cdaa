/*
 * Wraps a one-column JFace table that lists an AdversarySet's profiles by name with an icon,
 * sorted by name ignoring case. An optional header row carries a bold title and a Delete button.
 * The table accepts drops carried by LocalSelectionTransfer through an AdversaryClassDropAdapter.
 * Owners reach the table only through the delegating methods here, for input, selection, row
 * lookup, refresh, and key, button, and selection listeners.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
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

public class AdversaryTableComposite extends Composite {

    private TableViewer adversariesTable;
    private Label mainLabel;
    /**
     * When false, no header is built and mainLabel and deleteBut stay null.
     */
    private boolean includeHeader;
    private Button deleteBut;

    /**
     * The single-argument constructor always includes the header.
     */
    public AdversaryTableComposite(Composite parent) {
        this(parent, true);
    }

    public AdversaryTableComposite(Composite parent, boolean includeHeader) {
        super(parent, SWT.NONE);
        this.includeHeader = includeHeader;
        createPart();
    }

    private void createPart() {
        GridLayout gl = new GridLayout(1,false);
        gl.marginWidth = gl.marginHeight = 0;
        gl.verticalSpacing = gl.horizontalSpacing =0;
        this.setLayout(gl);
        
        if (includeHeader) {
            Composite headerComp = new Composite(this, SWT.NONE);
            gl = new GridLayout(2,false);
            gl.horizontalSpacing = 0;
            gl.marginHeight = gl.marginWidth = gl.verticalSpacing = 0;
            headerComp.setLayout(gl);
            GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
            gd.heightHint = 22;
            headerComp.setLayoutData(gd);
            
            // The label starts empty; the owner supplies the text later through setLabelText.
            mainLabel = new Label(headerComp, SWT.LEFT | SWT.BOLD);
            mainLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
            
            // The derived bold font must be disposed explicitly, so it is released together with
            // the label.
            FontDescriptor boldDesc = FontDescriptor.createFrom(mainLabel.getFont()).setStyle(SWT.BOLD);
            final Font boldFont = boldDesc.createFont(mainLabel.getDisplay());
            mainLabel.setFont(boldFont);
            mainLabel.addDisposeListener(new DisposeListener() {
                @Override
                public void widgetDisposed(DisposeEvent e) {
                    boldFont.dispose();
                }
            });
            
            deleteBut = new Button(headerComp, SWT.PUSH);
            deleteBut.setText("Delete");
            gd = new GridData(SWT.FILL, SWT.TOP, false, false);
            // Moves the button up two pixels inside the 22-pixel header row.
            gd.verticalIndent = -2;
            deleteBut.setLayoutData(gd);
        }
        
        adversariesTable = new TableViewer(this);
        
        TableViewerColumn nameColumn = new TableViewerColumn(adversariesTable, SWT.NONE);
        nameColumn.getColumn().setWidth(200);
        nameColumn.getColumn().setMoveable(false);
        nameColumn.getColumn().setText("Name");
        nameColumn.setLabelProvider(new CellLabelProvider() {
            // The icon is loaded once per label provider and shared by every cell; dispose
            // releases it when the viewer drops the provider.
            private Image adversaryImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/spy16.gif").createImage();
            
            @Override
            public void update(ViewerCell cell) {
                cell.setText(((OAdversaryInstance)cell.getElement()).getName());
                cell.setImage(adversaryImg);
            }
            
            @Override
            public void dispose() {
                adversaryImg.dispose();
                super.dispose();
            }
        });
        
        // Sets only the up-arrow indicator on the Name header; the row order itself comes from the
        // sorter below.
        adversariesTable.getTable().setSortColumn(nameColumn.getColumn());
        adversariesTable.getTable().setSortDirection(SWT.UP);
        adversariesTable.getTable().setHeaderVisible(true);
        
        adversariesTable.setContentProvider(new IStructuredContentProvider() {
            @Override
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            }
            
            @Override
            public void dispose() {
            }
            
            @Override
            public Object[] getElements(Object inputElement) {
                // Returns the profiles as a new array, so later changes to the list appear only
                // after refresh.
                if (inputElement instanceof AdversarySet) {
                    return ((AdversarySet)inputElement).getProfiles().toArray();
                }
                return null;
            }
        });
        
        // Compares rows by adversary name, ignoring case, and assumes every element is an
        // OAdversaryInstance with a non-null name.
        ColumnViewerSorter s = new ColumnViewerSorter(adversariesTable, nameColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                String name1 = ((OAdversaryInstance)e1).getName();
                String name2 = ((OAdversaryInstance)e2).getName();
                
                return name1.compareToIgnoreCase(name2);
            }
        };
        s.setSortDirection(1);
        
        int operations = DND.DROP_MOVE | DND.DROP_COPY;
        Transfer[] transferTypes = new Transfer[]{LocalSelectionTransfer.getTransfer()};
        // The drop adapter receives this composite, so dropped items can be added to the set
        // returned by getInput.
        adversariesTable.addDropSupport(operations, transferTypes, new AdversaryClassDropAdapter(this));
        
        // The height hint of 80 gives the table a fixed preferred height, and it grabs no extra
        // vertical space.
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        gd.heightHint = 80;
        adversariesTable.getTable().setLayoutData(gd);
    }

    public void setInput(AdversarySet as) {
        adversariesTable.setInput(as);
    }

    public AdversarySet getInput() {
        return (AdversarySet) adversariesTable.getInput();
    }

    /**
     * Requires the header: without it mainLabel is null and this call throws.
     */
    public void setLabelText(String string) {
        this.mainLabel.setText(string);
    }

    public void addTableKeyListener(KeyListener keyListener) {
        adversariesTable.getTable().addKeyListener(keyListener);
    }

    /**
     * Requires the header as well, since deleteBut exists only when includeHeader is true.
     */
    public void addDeleteButtonSelectionListener(SelectionListener selectionListener) {
        deleteBut.addSelectionListener(selectionListener);
    }

    public ISelection getSelection() {
        return adversariesTable.getSelection();
    }

    /**
     * The index counts rows in displayed, sorted order, and the result is null when the index is
     * out of range.
     */
    public Object getElementAt(int x) {
        return adversariesTable.getElementAt(x);
    }

    public void setSelection(ISelection selection) {
        adversariesTable.setSelection(selection);
    }

    public void addTableSelectionChangedListener(ISelectionChangedListener listener) {
        adversariesTable.addSelectionChangedListener(listener);
    }

    public void refresh() {
        adversariesTable.refresh();
    }

    public TableViewer getTableViewer() {
        return adversariesTable;
    }
}
