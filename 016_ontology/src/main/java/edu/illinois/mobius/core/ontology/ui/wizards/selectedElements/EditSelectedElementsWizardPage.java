/*
 * Lays out an available table, add and remove buttons, and a selected table with one editable text
 * column per header. Moving elements between the tables changes the shared
 * EditSelectedElementsData collections in place and then refreshes both viewers, which use those
 * same collections as their input. Cell edits write straight into the row arrays held in the
 * data's map.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectedElements;

import edu.illinois.mobius.core.ontology.ui.viewers.OntologyTableViewer;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class EditSelectedElementsWizardPage extends WizardPage {
	private EditSelectedElementsData data;
	private OntologyTableViewer avail;
	private Button addBut;
	private Button removeBut;
	private OntologyTableViewer selected;
	/**
	 * Holds the sorter for tables that do not exist yet, because setViewerSorter may run before
	 * createControl.
	 */
	private ViewerSorter vs;
	
	public EditSelectedElementsWizardPage(EditSelectedElementsData elements, String title, String description) {
		super("addRemovePage");
		data = elements;
		setTitle(title);
		setDescription(description);
	}
	
	public void createControl(Composite parent) {
		
		Composite comp = new Composite(parent, SWT.NONE);
		// Uses three columns: the available list, the buttons, and the selected list. The outer
		// two columns take the extra space, and the middle one stays centered at its preferred
		// size.
		comp.setLayout(new GridLayout(3, false));
		setControl(comp);

		Composite leftComp = new Composite(comp, SWT.NONE);
		GridLayout gl = new GridLayout(1, false);
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		leftComp.setLayout(gl);
		leftComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Composite middleComp = new Composite(comp, SWT.NONE);
		gl = new GridLayout(1, false);
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		middleComp.setLayout(gl);
		middleComp.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));

		Composite rightComp = new Composite(comp, SWT.NONE);
		gl = new GridLayout(1, false);
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		rightComp.setLayout(gl);
		rightComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		Label availLbl = new Label(leftComp, SWT.NONE);
		availLbl.setText("Available:");

		avail = new OntologyTableViewer(leftComp, SWT.MULTI | SWT.BORDER);		
		if (vs != null)
			avail.setNameViewerSorter(vs);
		avail.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// ArrayContentProvider takes the available HashSet directly, so refresh picks up elements
		// added to or removed from that set.
		avail.setContentProvider(new ArrayContentProvider());
		avail.setInput(data.getAvailableClasses());

		// The add button is enabled only while something in the available list is selected.
		// Double-clicking adds without using the button.
		avail.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				addBut.setEnabled(!((IStructuredSelection)avail.getSelection()).isEmpty());
			}
		});
		
		avail.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				addSelected();
			}
		});

		addBut = new Button(middleComp, SWT.PUSH);
		addBut.setText(">");
		addBut.setEnabled(false);
		addBut.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addSelected();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		removeBut = new Button(middleComp, SWT.PUSH);
		removeBut.setText("<");
		removeBut.setEnabled(false);
		removeBut.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeSelected();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		Label addedLabel = new Label(rightComp, SWT.NONE);
		addedLabel.setText("Selected:");

		selected = new OntologyTableViewer(rightComp, SWT.MULTI | SWT.BORDER);
		if (vs != null)
			selected.setNameViewerSorter(vs);
		selected.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		selected.getTable().setHeaderVisible(true);
		String[] headers = data.getHeaders();
		// Each header gets its own column, which shows and edits position colIndex of the
		// element's row array. colIndex is a final copy of x, so each provider keeps its own
		// index.
		for (int x = 0; x < headers.length; x++) {
			final int colIndex = x;
			TableViewerColumn col = new TableViewerColumn(selected, SWT.NONE);
			col.getColumn().setWidth(200);
			col.getColumn().setMoveable(false);
			col.getColumn().setText(headers[x]);
			col.setLabelProvider(new CellLabelProvider() {
				@Override
				public void update(ViewerCell cell) {
					cell.setText(data.getSelectedClassData(cell.getElement())[colIndex]);
				}
			});

			final TextCellEditor textCellEditor = new TextCellEditor(selected.getTable());
			selected.setCellEditors(new CellEditor[] { textCellEditor });
			col.setEditingSupport(new EditingSupport(selected) {

				@Override
				protected boolean canEdit(Object element) {
					return true;
				}

				@Override
				protected CellEditor getCellEditor(Object element) {
					return textCellEditor;
				}

				@Override
				protected Object getValue(Object element) {
					return data.getSelectedClassData(element)[colIndex];
				}

				@Override
				protected void setValue(Object element, Object value) {
					// The edit goes straight into the array held in the data's map, and update
					// then redraws only that row. Because addSelected clones the defaults, the
					// edit changes only this element's row.
					data.getSelectedClassData(element)[colIndex] = (String) value;
					selected.update(element, null);
				}
			});
			new ColumnViewerSorter(selected, col) {
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					return String.CASE_INSENSITIVE_ORDER.compare((String) e1, (String) e2);
				}
			};
		}

		// The rows are the keys of the selected map; any other input shows an empty table.
		selected.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

			@Override
			public void dispose() {}

			@Override
			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof Map<?, ?>) {
					return ((Map<?, ?>) inputElement).keySet().toArray();
				} else
					return new Object[0];
			}
		});
		selected.setInput(data.getSelectedClasses());
		// The remove button follows the same rule as add: it is enabled only while the selected
		// list has a selection, and double-clicking removes directly.
		selected.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				removeBut.setEnabled(!((IStructuredSelection)selected.getSelection()).isEmpty());
			}
		});
		
		selected.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				removeSelected();
			}
		});
	}

	/**
	 * Each chosen element leaves the available set and enters the map with its own copy of the
	 * defaults. For example, defaults {"0"} give every newly added row {"0"}. Both viewers are
	 * refreshed once, after the loop.
	 */
	private void addSelected() {
		for (Object o : ((IStructuredSelection) avail.getSelection()).toArray()) {
			data.getAvailableClasses().remove(o);
			data.getSelectedClasses().put(o, data.getDataDefaults().clone()); // clone to provide each instance with its own unique array
		}
		selected.refresh();
		avail.refresh();
	}

	/**
	 * Removed elements go back to the available set and lose their row values, so adding one again
	 * starts from the defaults.
	 */
	private void removeSelected() {
		for (Object o : ((IStructuredSelection) selected.getSelection()).toArray()) {
			data.getAvailableClasses().add(o);
			data.getSelectedClasses().remove(o);
		}
		selected.refresh();
		avail.refresh();
	}

	/**
	 * Asks the selected table to finish any cell edit still in progress, so the wizard's finish
	 * does not lose it.
	 */
	public void performFinish() {
		selected.completeEdit();
	}

	/**
	 * The tables are created together in createControl, so before that point avail is null and the
	 * sorter is only stored, to be applied when both tables are built. After that point it goes to
	 * both tables at once.
	 */
	public void setViewerSorter(ViewerSorter viewerSorter) {
		if (avail != null) {
			avail.setNameViewerSorter(viewerSorter);
			selected.setNameViewerSorter(viewerSorter);
		}
		vs = viewerSorter;
	}
}
