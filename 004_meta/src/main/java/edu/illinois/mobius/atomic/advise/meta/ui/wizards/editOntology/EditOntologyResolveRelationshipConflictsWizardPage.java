/*
 * Shows the wizard's relationship conflicts in a table and lets the user pick an action for each
 * one. The table is filled from the shared EditOntologyData, with one row per
 * RelationshipResolutionCommand. Each row shows source, target and original type, plus a read-only
 * combo that writes the chosen action back into its command. Combos are built lazily while cells
 * are labelled, cached per command and placed over their cells with TableEditors. refresh() throws
 * the combos away and re-reads the table, and the wizard calls it after it recomputes conflicts.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.HashMap;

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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class EditOntologyResolveRelationshipConflictsWizardPage extends WizardPage
{
	/**
	 * Shared with the other wizard pages; createControl takes the table input from its
	 * relationship conflicts, and refresh() later re-reads that same input object.
	 */
	private EditOntologyData data;
	private TableViewer relsTV;

	protected EditOntologyResolveRelationshipConflictsWizardPage(EditOntologyData data)
	{
		super("relConflicts");
		this.data = data;
		this.setTitle("Relationship Change Conflicts");
		this.setDescription("The following relationships use types that"
				+ " have changed in the new ontology configuration."
				+ " Select an action for each relationship.");
	}

	/**
	 * Stays null until the wizard calls setNextPage; getNextPage returns this field as is, so the
	 * wizard alone decides where Next goes.
	 */
	private IWizardPage nextPage;

	public void setNextPage(IWizardPage np)
	{
		nextPage = np;
	}

	public IWizardPage getNextPage()
	{
		return nextPage;
	}

	/**
	 * Set by the wizard; getPreviousPage returns this field instead of the page the dialog came
	 * from.
	 */
	private IWizardPage backPage;

	public void setBackPage(IWizardPage pp)
	{
		backPage = pp;
	}

	public IWizardPage getPreviousPage()
	{
		return backPage;
	}

	@Override
	public void createControl(Composite parent)
	{
		// Main Composite for the page
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				true));
		GridLayout layout = new GridLayout(1, false);
		comp.setLayout(layout);
		setControl(comp);

		// Relationship resolution actions table
		relsTV = new TableViewer(comp, SWT.NONE);
		relsTV.getTable().setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true));
		relsTV.setContentProvider(ArrayContentProvider.getInstance());
		// Sets the input only once; refresh() redraws rows from this object rather than setting a
		// new one.
		relsTV.setInput(data.getRelationshipConflicts().values());

		// Table columns
		Table relsTable = relsTV.getTable();
		relsTable.setHeaderVisible(true);
		relsTable.setLinesVisible(true);

		{
			// source Component column
			// and sorter
			TableViewerColumn srcCol = new TableViewerColumn(relsTV, SWT.NONE);
			srcCol.getColumn().setWidth(120);
			srcCol.getColumn().setMoveable(false);
			srcCol.getColumn().setText("Source Component");
			srcCol.setLabelProvider(new CellLabelProvider()
			{
				@Override
				public void update(ViewerCell cell)
				{
					Object element = cell.getElement();
					if (element instanceof RelationshipResolutionCommand)
					{
						RelationshipResolutionCommand rrc = (RelationshipResolutionCommand) element;
						String lbl = rrc.getRelationship().getSource().getName();
						cell.setText(lbl);
					}
				}
			});
			// Only this sorter is given an initial direction, so rows start ordered by source
			// component name.
			new ColumnViewerSorter(relsTV, srcCol)
			{
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2)
				{
					if (e1 instanceof RelationshipResolutionCommand
							&& e2 instanceof RelationshipResolutionCommand)
					{
						RelationshipResolutionCommand rrc1 = (RelationshipResolutionCommand) e1;
						RelationshipResolutionCommand rrc2 = (RelationshipResolutionCommand) e2;
						String lbl1 = rrc1.getRelationship().getSource().getName();
						String lbl2 = rrc2.getRelationship().getSource().getName();
						return String.CASE_INSENSITIVE_ORDER.compare(lbl1, lbl2);
					}
					// Rows that are not commands compare as equal and keep their relative order.
					return 0;
				}
			}.setSortDirection(1);
		}
		{
			// target Component column
			// and sorter
			TableViewerColumn tgtCol = new TableViewerColumn(relsTV, SWT.NONE);
			tgtCol.getColumn().setWidth(120);
			tgtCol.getColumn().setMoveable(false);
			tgtCol.getColumn().setText("Target Component");
			tgtCol.setLabelProvider(new CellLabelProvider()
			{
				@Override
				public void update(ViewerCell cell)
				{
					Object element = cell.getElement();
					if (element instanceof RelationshipResolutionCommand)
					{
						RelationshipResolutionCommand rrc = (RelationshipResolutionCommand) element;
						String lbl = rrc.getRelationship().getTarget().getName();
						cell.setText(lbl);
					}
				}
			});
			new ColumnViewerSorter(relsTV, tgtCol)
			{
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2)
				{
					if (e1 instanceof RelationshipResolutionCommand
							&& e2 instanceof RelationshipResolutionCommand)
					{
						RelationshipResolutionCommand rrc1 = (RelationshipResolutionCommand) e1;
						RelationshipResolutionCommand rrc2 = (RelationshipResolutionCommand) e2;
						String lbl1 = rrc1.getRelationship().getTarget().getName();
						String lbl2 = rrc2.getRelationship().getTarget().getName();
						return String.CASE_INSENSITIVE_ORDER.compare(lbl1, lbl2);
					}
					return 0;
				}
			};
		}
		{
			// original type column
			// and sorter
			TableViewerColumn origCol = new TableViewerColumn(relsTV, SWT.NONE);
			origCol.getColumn().setWidth(160);
			origCol.getColumn().setMoveable(false);
			origCol.getColumn().setText("Original Type");
			// The cell text and the sorter below both use this provider, so rows sort by exactly
			// the text shown, for example "Name [url]".
			final LabelProvider origLP = new LabelProvider()
			{
				@Override
				public String getText(Object element)
				{
					if (element instanceof RelationshipResolutionCommand)
					{
						ORelationshipClass rc = ((RelationshipResolutionCommand) element)
								.getOriginalClass();
						return rc.getName() + " [" + rc.getUrl() + "]";
					}
					// Non-command rows get an empty label, which also sorts ahead of any non-empty
					// label.
					return "";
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
			new ColumnViewerSorter(relsTV, origCol)
			{
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2)
				{
					return String.CASE_INSENSITIVE_ORDER.compare(origLP.getText(e1), origLP
							.getText(e2));
				}
			};
		}
		{
			// action column
			// and sorter
			TableViewerColumn actionCol = new TableViewerColumn(relsTV, SWT.NONE);
			actionCol.getColumn().setWidth(200);
			actionCol.getColumn().setMoveable(false);
			actionCol.getColumn().setText("Action");
			// This provider sets no text; the cell is covered by the combo placed by the
			// TableEditor.
			actionCol.setLabelProvider(new ColumnLabelProvider()
			{
				@Override
				public void update(ViewerCell cell)
				{
					final TableItem item = (TableItem) cell.getItem();
					Object o = cell.getElement();
					if (o instanceof RelationshipResolutionCommand)
					{
						RelationshipResolutionCommand rrc = (RelationshipResolutionCommand) o;
						ComboViewer c;
						// update runs again on every refresh and re-sort, so the cache keeps one
						// combo per command instead of stacking a new one each time.
						if (combos.containsKey(rrc))
						{
							c = combos.get(rrc);
						}
						else
						{
							// The combo is a child of the table control and is only positioned
							// over the cell by the editor below.
							c = new ComboViewer((Composite) cell.getViewerRow().getControl(), SWT.READ_ONLY);
							
							// The selection listener reads the command back from this key.
							c.setData("model", rrc);
							c.setContentProvider(new IStructuredContentProvider(){

								@Override
								public void inputChanged(Viewer viewer,
										Object oldInput, Object newInput) {}

								@Override
								public void dispose() {}

								@Override
								public Object[] getElements(Object inputElement) 
								{
									if(inputElement instanceof RelationshipResolutionCommand)
									{
										RelationshipResolutionCommand rrc = (RelationshipResolutionCommand) inputElement;
										// Each command offers its own list of actions, so rows can
										// have different choices.
										return rrc.getPossibleActions();
									}
									return new Object[0];
								}
								
							});
							// actionLP is an instance field, so it is already set when
							// createControl runs.
							c.setLabelProvider(actionLP);
							c.addSelectionChangedListener(new ISelectionChangedListener(){

								@Override
								public void selectionChanged(SelectionChangedEvent event) 
								{
									ComboViewer cv = (ComboViewer) event.getSource();
									ISelection sel = event.getSelection();
									if(sel instanceof StructuredSelection)
									{
										StructuredSelection ss = (StructuredSelection) sel;
										RelationshipResolutionCommand rrc = (RelationshipResolutionCommand) cv.getData("model");
										// Stores the first selected element; an empty selection
										// stores null.
										rrc.setAction(ss.getFirstElement());
									}
								}
								
							});
							// Options sort by label, so "Convert to …" entries come before "Delete
							// Relationship", because C sorts before D regardless of case.
							c.setComparator(new ViewerComparator()
							{
								@Override
								public int compare(Viewer viewer, Object e1, Object e2)
								{
									// This cast holds because the label provider set on the combo
									// is actionLP, which is a LabelProvider.
									String l1 = ((LabelProvider)((ComboViewer) viewer).getLabelProvider()).getText(e1);
									String l2 = ((LabelProvider)((ComboViewer) viewer).getLabelProvider()).getText(e2);
									return String.CASE_INSENSITIVE_ORDER.compare(l1, l2);
								}
							});
							// The input is set before the selection, so the command's current
							// action is already among the combo's elements when it is selected.
							c.setInput(rrc);
							c.setSelection(new StructuredSelection(rrc.getAction()));
							combos.put(rrc, c);
						}

						// The editor is made once per combo and kept on it under "editor";
						// refresh() reads it from there to dispose it.
						TableEditor editor = (TableEditor) c.getData("editor");
						if (editor == null)
						{
							editor = new TableEditor(item.getParent());
							editor.grabHorizontal = true;
							editor.grabVertical = true;
							c.setData("editor", editor);
						}
						// Re-attaching on every update moves the combo to whichever table item now
						// holds this command after a sort.
						editor.setEditor(c.getCombo(), item, cell
								.getColumnIndex());
						editor.layout();
					}
				}

			});
			new ColumnViewerSorter(relsTV, actionCol)
			{
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2)
				{
					// Rows sort by the label of their action, which their combo shows.
					return String.CASE_INSENSITIVE_ORDER.compare(actionLP.getText(((RelationshipResolutionCommand) e1).getAction()),
							actionLP.getText(((RelationshipResolutionCommand) e2).getAction()));
				}
			};
		}
	}

	// Labels each action; the combos show it and the action column sorts by it.
	private final LabelProvider actionLP = new LabelProvider(){
		@Override
		public String getText(Object element) 
		{
			// Compared by identity with the delete singleton.
			if(element == DeleteAction.GetInstance())
			{
				return "Delete Relationship";
			}

			if(element instanceof ORelationshipClass)
			{
				ORelationshipClass rc = (ORelationshipClass) element;
				return "Convert to " + rc.getName() + " [" + rc.getUrl() + "]";
			}

			// Anything that is neither the delete action nor a relationship class is shown with an
			// "ERROR" prefix.
			return "ERROR" + element.toString();
		}
	};

	/**
	 * Keys are the command objects; the values are the combos built for them in the action column.
	 */
	private HashMap<Object, ComboViewer> combos = new HashMap<Object, ComboViewer>();

	public void refresh()
	{
		// The combos and editors of earlier commands are disposed, so none stays over a row that
		// now shows another command.
		for (ComboViewer c : combos.values())
		{
			((TableEditor) c.getData("editor")).dispose();
			c.getCombo().dispose();
		}
		// With the cache empty, the next label update builds fresh combos and editors for the
		// current commands.
		combos.clear();
		relsTV.refresh();
	}
}
