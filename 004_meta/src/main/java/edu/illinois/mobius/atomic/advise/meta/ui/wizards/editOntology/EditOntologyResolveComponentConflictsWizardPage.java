/*
 * Lets the user pick an action for each component whose type is gone from the new ontology. The
 * table has three sortable columns: component name, original type and action. Each row's action
 * cell holds a ComboViewer, placed over the cell by a TableEditor. The combo lists the command's
 * options and writes the user's pick straight into the command through setAction. Combos are
 * cached per command, and their editors are tracked so that refresh can dispose both and let the
 * table build fresh ones from each command's current options and action.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;

public class EditOntologyResolveComponentConflictsWizardPage extends WizardPage
{
    private EditOntologyData data;
    /**
     * Rows are the ComponentResolutionCommand values of the shared conflict map.
     */
    private TableViewer compsTV;
    // Labels each action; the combos show it and the action column sorts by it.
    private final LabelProvider actionLP = new LabelProvider()
    {
        @Override
        public String getText(Object element)
        {
            if(element == DeleteAction.GetInstance())
            {
                return "Delete Component";
            }
            else if(element instanceof OComponentClass)
            {
                OComponentClass cc = (OComponentClass) element;
                return "Convert to " + cc.getName() + " [" + cc.getUrl() + "]";
            }
            else
            {
                return "ERROR" + element.toString();
            }
        }
    };

    /**
     * One combo per command, reused on later updates of the same cell instead of being rebuilt.
     */
    private HashMap<Object, ComboViewer> combos = new HashMap<>();
    /**
     * The TableEditors currently placed in the table.
     */
    private HashSet<TableEditor> tableEditors = new HashSet<>();
    private IWizardPage nextPage;
    private IWizardPage backPage;

    protected EditOntologyResolveComponentConflictsWizardPage(EditOntologyData data)
    {
        super("conflictsPage");

        this.data = data;

        setTitle("Component Change Conflicts");
        setDescription("The following components use types that are no longer defined in the new ontology configuration. Select an action for each component.");
    }

    public void setNextPage(IWizardPage np)
    {
        this.nextPage = np;
    }

    public IWizardPage getNextPage()
    {
        return nextPage;
    }

    public void setBackPage(IWizardPage pp)
    {
        this.backPage = pp;
    }

    public IWizardPage getPreviousPage()
    {
        return backPage;
    }

    @Override
    public void createControl(Composite parent)
    {

        Composite comp = new Composite(parent, SWT.NONE);
        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        GridLayout layout = new GridLayout(1,false);
        comp.setLayout(layout);
        setControl(comp);

        compsTV = new TableViewer(comp, SWT.NONE);
        compsTV.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        compsTV.setContentProvider(ArrayContentProvider.getInstance());
        // Gets the map's live values view. ArrayContentProvider reads the collection again on each
        // refresh, so commands added to the map later show up after refresh.
        compsTV.setInput(data.getComponentConflicts().values());
        compsTV.getTable().setHeaderVisible(true);
        compsTV.getTable().setLinesVisible(true);

        TableViewerColumn compCol = new TableViewerColumn(compsTV, SWT.NONE);
        compCol.getColumn().setWidth(120);
        compCol.getColumn().setMoveable(false);
        compCol.getColumn().setText("Component");
        LabelProvider compLP = new LabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if(element instanceof ComponentResolutionCommand)
                {
                    return ((ComponentResolutionCommand) element).getComponent().getName();
                }
                else
                {
                    return "";
                }
            }
        };
        // Cells and the sorter below both use compLP, so a column sorts by the exact text it
        // shows.
        compCol.setLabelProvider(new CellLabelProvider()
        {

            @Override
            public void update(ViewerCell cell)
            {
                cell.setText(compLP.getText(cell.getElement()));
            }
        });
        ColumnViewerSorter compSorter = new ColumnViewerSorter(compsTV,compCol)
        {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2)
            {
                return String.CASE_INSENSITIVE_ORDER.compare(compLP.getText(e1), compLP.getText(e2));
            }
        };
        compSorter.setSortDirection(1);
        TableViewerColumn origCol = new TableViewerColumn(compsTV, SWT.NONE);
        origCol.getColumn().setWidth(160);
        origCol.getColumn().setMoveable(false);
        origCol.getColumn().setText("Original Type");
        // Shows the original class as "Name [url]".
        LabelProvider origLP = new LabelProvider()
        {
            @Override
            public String getText(Object element)
            {
                if(element instanceof ComponentResolutionCommand)
                {
                    OComponentClass cc = ((ComponentResolutionCommand) element).getOriginalClass();
                    return cc.getName()+" ["+cc.getUrl()+"]";
                }
                else
                {
                    return "";
                }
            }
        };
        origCol.setLabelProvider(new CellLabelProvider()
        {

            @Override
            public void update(ViewerCell cell)
            {
                cell.setText(origLP.getText(cell.getElement()));
            }
        });
        new ColumnViewerSorter(compsTV,origCol)
        {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2)
            {
                return String.CASE_INSENSITIVE_ORDER.compare(origLP.getText(e1), origLP.getText(e2));
            }
        };
        TableViewerColumn actionCol = new TableViewerColumn(compsTV, SWT.NONE);
        actionCol.getColumn().setWidth(200);
        actionCol.getColumn().setMoveable(false);
        actionCol.getColumn().setText("Action");
        actionCol.setLabelProvider(new ColumnLabelProvider()
        {
            @Override
            public void update(ViewerCell cell)
            {
                // The viewer is a TableViewer, so each cell's item is a TableItem.
                TableItem item = (TableItem) cell.getItem();
                Object o = cell.getElement();
                if(o instanceof ComponentResolutionCommand)
                {
                    ComponentResolutionCommand crc = (ComponentResolutionCommand) o;
                    ComboViewer c;
                    // Reuse keeps the user's selection and avoids making a second widget for the
                    // same row.
                    if(combos.containsKey(crc))
                    {
                        c = combos.get(crc);
                    }
                    else
                    {
                        // The combo's parent is the table itself, because the TableEditor places
                        // the widget over a table cell.
                        c = new ComboViewer((Composite)cell.getViewerRow().getControl(), SWT.READ_ONLY);
                        // Keeps the command on the widget so the selection listener can find which
                        // row it belongs to.
                        c.setData("model", crc);
                        c.setContentProvider(new IStructuredContentProvider()
                        {

                            @Override
                            public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
                            {
                            }

                            @Override
                            public void dispose()
                            {
                            }

                            @Override
                            public Object[] getElements(Object input)
                            {
                                if(input instanceof ComponentResolutionCommand)
                                {
                                    ComponentResolutionCommand crc = (ComponentResolutionCommand) input;
                                    return crc.getNewOptions();
                                }
                                else
                                {
                                    return new Object[0]; // shouldn't happen.
                                }
                            }
                        });
                        // Uses the same labels as the action column's sorter.
                        c.setLabelProvider(actionLP);
                        c.addSelectionChangedListener(new ISelectionChangedListener()
                        {
                            @Override
                            public void selectionChanged(SelectionChangedEvent event)
                            {
                                // The event source is the combo viewer that fired the event.
                                ComboViewer cv = (ComboViewer) event.getSource();
                                ISelection sel = event.getSelection();
                                if(sel instanceof StructuredSelection)
                                {
                                    StructuredSelection ss = (StructuredSelection) sel;
                                    ComponentResolutionCommand crc = (ComponentResolutionCommand) cv.getData("model");
                                    // A read-only combo selects one option, so the first element
                                    // is the chosen action.
                                    crc.setAction(ss.getFirstElement());
                                }
                            }

                        });
                        // Sorts options by their labels, ignoring case. For example, "Convert to A
                        // [url]" comes before "Delete Component" because 'c' sorts before 'd'.
                        c.setComparator(new ViewerComparator()
                        {
                            @Override
                            public int compare(Viewer viewer, Object e1, Object e2)
                            {
                                String l1 = ((LabelProvider) ((ComboViewer) viewer).getLabelProvider()).getText(e1);
                                String l2 = ((LabelProvider) ((ComboViewer) viewer).getLabelProvider()).getText(e2);
                                return String.CASE_INSENSITIVE_ORDER.compare(l1,l2);
                            }
                        });
                        // The input is set after the content provider, and the selection is set
                        // after the input, so the current action is already among the combo's
                        // items.
                        c.setInput(crc);
                        c.setSelection(new StructuredSelection(crc.getAction()));
                        combos.put(crc, c);
                    }
                    // A new TableEditor is created on every update of this cell, and the one
                    // the combo had before is disposed. The live ones are kept so that refresh
                    // can dispose them.
                    TableEditor old = (TableEditor) c.getData("editor");
                    if(old != null)
                    {
                        tableEditors.remove(old);
                        old.dispose();
                    }
                    TableEditor editor = new TableEditor(item.getParent());
                    c.setData("editor", editor);
                    tableEditors.add(editor);
                    // The combo fills the whole cell.
                    editor.grabHorizontal = true;
                    editor.grabVertical = true;
                    // Places the combo over this row's cell in this column.
                    editor.setEditor(c.getCombo(), item, cell.getColumnIndex());
                    editor.layout();
                }
            }
        });
        // Compares the label of each row's action, which its combo shows.
        new ColumnViewerSorter(compsTV,actionCol)
        {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2)
            {
                // Sorts rows by the label of each command's current action, so the order follows
                // the users' picks.
                return String.CASE_INSENSITIVE_ORDER.compare(actionLP.getText(((ComponentResolutionCommand) e1).getAction()),
                        actionLP.getText(((ComponentResolutionCommand) e2).getAction()));
            }
        };

    }

    /**
     * Disposes every combo and its editor, then clears both caches before the table refresh. The
     * refresh re-runs the action-cell update, which then builds new combos from each command's
     * current options and action. If the combos map were not cleared first, the update would reuse
     * disposed combos.
     */
    public void refresh()
    {
        for(TableEditor te: tableEditors)
        {
            // The editor's control is the combo's widget, so this disposes the combo itself.
            te.getEditor().dispose();
            te.dispose();
        }
        tableEditors.clear();
        combos.clear();
        compsTV.refresh();

    }
}
