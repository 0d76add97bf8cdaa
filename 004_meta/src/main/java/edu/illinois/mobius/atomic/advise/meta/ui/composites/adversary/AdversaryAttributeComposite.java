/*
 * Provides a table editor for choosing elements of one attribute type and editing a row of string
 * values for each chosen element, with Add and Remove buttons beside it. The map of selected
 * elements is the viewer's input, and the set of available elements holds the remaining
 * candidates. Add, remove, set and removePossibleElement move elements between the two and keep
 * them disjoint. Cell edits and membership changes notify the registered dirty listeners. isDirty
 * compares the current rows with the adversary's stored initial-value maps.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversary;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.ui.viewers.OntologyTableViewer;
import edu.illinois.mobius.core.ontology.ui.wizards.selectedElements.EditSelectedElementsWizard;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

public class AdversaryAttributeComposite extends Composite {

	/**
	 * Chooses which adversary map isDirty compares against, and filters setAvailableElements down
	 * to instances of this class.
	 */
	private Class<?> attributeClass;
	private ArrayList<Listener> dirtyListeners;

	private OntologyTableViewer tableViewer;
	private Button addBut;
	private Button removeBut;
	/**
	 * Each key is one table row, and its array holds one string per header, indexed by column.
	 * Because the map itself is the viewer input, any change to it shows only after
	 * tableViewer.refresh().
	 */
	private HashMap<Object, String[]> selectedElements;
	/**
	 * Candidates offered by the add wizard, kept free of the keys in selectedElements.
	 */
	private HashSet<Object> availableElements;

	private String typeString;

	private String[] headers;
	private String[] dataDefaults;

	public AdversaryAttributeComposite(Composite parent, int style, Class<?> attClass, String typeString,
			String[] headers, String[] dataDefaults) {
		super(parent, style);

		this.headers = headers;
		this.dataDefaults = dataDefaults;
		this.typeString = typeString;

		dirtyListeners = new ArrayList<Listener>();
		selectedElements = new HashMap<Object, String[]>();
		availableElements = new HashSet<Object>();
		attributeClass = attClass;

		// The fields must be assigned before this call, because createContents reads headers and
		// selectedElements.
		createContents();
	}

	protected void createContents() {
		// Layout
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		this.setLayout(gl);

		// Table of selected elements
		tableViewer = new OntologyTableViewer(this, SWT.BORDER | SWT.MULTI);
		// Dependent object classes are ordered by sort category and then by name, ignoring case.
		// Instances are ordered by long name, and mixed pairs use the default sorter. For example,
		// a class in category 1 sorts before one in category 2 whatever their names.
		tableViewer.setNameViewerSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof ODependentObjectClass && e2 instanceof ODependentObjectClass) {
					ODependentObjectClass c1 = (ODependentObjectClass) e1;
					ODependentObjectClass c2 = (ODependentObjectClass) e2;
					int cat1 = c1.getSortCategory();
					int cat2 = c2.getSortCategory();

					if (cat1 != cat2) {
						return cat1 - cat2;
					} else {
						return c1.getName().compareToIgnoreCase(c2.getName());
					}
				} else if (e1 instanceof ODependentObjectInstance && e2 instanceof ODependentObjectInstance) {
					ODependentObjectInstance c1 = (ODependentObjectInstance) e1;
					ODependentObjectInstance c2 = (ODependentObjectInstance) e2;
					return c1.getLongName().compareToIgnoreCase(c2.getLongName());
				} else {
					return super.compare(viewer, e1, e2);
				}
			}
		});
		tableViewer.getTable().setHeaderVisible(true);

		for (int x = 0; x < headers.length; x++) {
			// Each column's label provider and editing support capture their own index through
			// this final copy.
			final int colIndex = x;
			TableViewerColumn col = new TableViewerColumn(tableViewer, SWT.NONE);
			col.getColumn().setWidth(200);
			col.getColumn().setMoveable(false);
			col.getColumn().setText(headers[x]);
			col.setLabelProvider(new CellLabelProvider() {
				@Override
				public void update(ViewerCell cell) {
					// Assumes every row array has at least headers.length entries.
					cell.setText(selectedElements.get(cell.getElement())[colIndex]);
				}
			});
			TextCellEditor textCellEditor = new TextCellEditor(tableViewer.getTable());
			// This is replaced on every pass; the editor actually used is the one each column's
			// EditingSupport returns.
			tableViewer.setCellEditors(new CellEditor[] { textCellEditor });
			col.setEditingSupport(new EditingSupport(tableViewer) {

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
					return selectedElements.get(element)[colIndex];
				}

				@Override
				protected void setValue(Object element, Object value) {
					// Writes into the stored row array in place. Listeners are notified only if
					// the committed text differs from the old value, so a commit with no change
					// does not mark the editor dirty.
					String oldVal = selectedElements.get(element)[colIndex];
					selectedElements.get(element)[colIndex] = (String) value;
					tableViewer.update(element, null);

					if (!oldVal.equals(value)) {
						notifyDirtyListeners();
					}
				}
			});
			new ColumnViewerSorter(tableViewer, col) {
				@Override
				protected int doCompare(Viewer viewer, Object e1, Object e2) {
					return String.CASE_INSENSITIVE_ORDER.compare((String) e1, (String) e2);
				}
			};
		}
		tableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tableViewer.setContentProvider(new IStructuredContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public Object[] getElements(Object inputElement) {
				// Rows are the map's keys; any other input shows an empty table.
				if (inputElement instanceof Map<?, ?>) {
					return ((Map<?, ?>) inputElement).keySet().toArray();
				} else {
					return new Object[0];
				}
			}
		});
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Remove is enabled exactly when at least one row is selected.
				checkRemoveButEnableState();
			}
		});
		tableViewer.setInput(selectedElements);

		Composite butComp = new Composite(this, SWT.NONE);
		gl = new GridLayout(1, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		butComp.setLayout(gl);
		addBut = new Button(butComp, SWT.PUSH);
		addBut.setText("Add...");
		addBut.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addButtonPushed();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		removeBut = new Button(butComp, SWT.PUSH);
		removeBut.setText("Remove");
		// Starts disabled because no row is selected yet.
		removeBut.setEnabled(false);
		removeBut.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeButtonPushed();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	private void checkRemoveButEnableState() {
		removeBut.setEnabled(!tableViewer.getSelection().isEmpty());
	}

	public void addButtonPushed() {
		boolean shouldNotifyDirty = false;

		// The wizard receives the current selected and available sets. The title is built from
		// typeString, so "Skill" gives "Add Skill Elements".
		EditSelectedElementsWizard wizard = new EditSelectedElementsWizard(selectedElements, availableElements,
				headers, dataDefaults, "Add " + typeString + " Elements",
				"Select the " + typeString.toLowerCase() + " elements you wish to add.");
		wizard.setViewerSorter(new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				if (e1 instanceof ODependentObjectClass && e2 instanceof ODependentObjectClass) {
					ODependentObjectClass c1 = (ODependentObjectClass) e1;
					ODependentObjectClass c2 = (ODependentObjectClass) e2;
					int cat1 = c1.getSortCategory();
					int cat2 = c2.getSortCategory();

					if (cat1 != cat2) {
						return cat1 - cat2;
					} else {
						return c1.getName().compareToIgnoreCase(c2.getName());
					}
				} else if (e1 instanceof ODependentObjectInstance && e2 instanceof ODependentObjectInstance) {
					ODependentObjectInstance c1 = (ODependentObjectInstance) e1;
					ODependentObjectInstance c2 = (ODependentObjectInstance) e2;
					return c1.getLongName().compareToIgnoreCase(c2.getLongName());
				} else {
					return super.compare(viewer, e1, e2);
				}
			}
		});
		WizardDialog wd = new WizardDialog(this.getShell(), wizard);
		if (wd.open() == Dialog.OK) {
			// Only an OK result changes state; cancelling leaves both sets untouched and fires no
			// notification.
			Set<Object> selected = wizard.getSelectedElements();

			// Mark those removed from selection as available
			for (Object c : selectedElements.keySet()) {
				if (!selected.contains(c)) {
					availableElements.add(c);
					shouldNotifyDirty = true;
				}
			}

			// Reset elements
			int oldSize = selectedElements.size();
			selectedElements.clear();
			for (Object c : selected) {
				availableElements.remove(c);
				selectedElements.put(c, wizard.getSelectedElementsData(c));
			}
			if (selectedElements.size() != oldSize) {
				shouldNotifyDirty = true;
			}

			tableViewer.refresh();
		}

		// Handle update if necessary
		if (shouldNotifyDirty)
			notifyDirtyListeners();
	}

	public void removeButtonPushed() {
		boolean shouldNotifyDirty = false;

		// Every selected row moves back to the available set; removing any row marks the editor
		// dirty.
		ISelection s = tableViewer.getSelection();
		if (s instanceof StructuredSelection) {
			StructuredSelection ss = (StructuredSelection) s;
			for (Object o : ss.toArray()) {
				selectedElements.remove(o);
				availableElements.add(o);
				shouldNotifyDirty = true;
			}
			tableViewer.refresh();
		}

		// Handle update if necessary
		if (shouldNotifyDirty)
			notifyDirtyListeners();
	}

	/**
	 * Builds a map from the adversary's stored values for attributeClass and compares it row by
	 * row. Class-level types give one-element arrays; goal instances give two. An attributeClass
	 * matching no branch yields an empty map, so any selected row counts as dirty. Adversaries
	 * that are neither classes nor instances are never dirty.
	 */
	public boolean isDirty(OAdversary ap) {
		if (ap instanceof OAdversaryClass) {
			OAdversaryClass ac = (OAdversaryClass) ap;
			HashMap<Object, String[]> mapToCompare = new HashMap<Object, String[]>();
			if (attributeClass == OAccessClass.class) {
				for (OClass c : ac.getAccessToInitValue().keySet()) {
					mapToCompare.put(c, new String[] { ac.getAccessToInitValue().get(c) });
				}
			} else if (attributeClass == OKnowledgeClass.class) {
				for (OClass c : ac.getKnowledgeToInitValue().keySet()) {
					mapToCompare.put(c, new String[] { ac.getKnowledgeToInitValue().get(c) });
				}
			} else if (attributeClass == OSkillClass.class) {
				for (OClass c : ac.getSkillToInitValue().keySet()) {
					mapToCompare.put(c, new String[] { ac.getSkillToInitValue().get(c) });
				}
			}

			// With equal sizes, checking only the selected keys is enough: a key missing from
			// mapToCompare returns null, which never equals a row array.
			if (selectedElements.size() != mapToCompare.size()) {
				return true;
			}

			for (Object o : selectedElements.keySet()) {
				if (!Arrays.equals(selectedElements.get(o), mapToCompare.get(o))) {
					return true;
				}
			}

			return false;
		} else if (ap instanceof OAdversaryInstance) {
			OAdversaryInstance ac = (OAdversaryInstance) ap;
			HashMap<Object, String[]> mapToCompare = new HashMap<Object, String[]>();
			if (attributeClass == OAccessInstance.class) {
				for (OInstance c : ac.getAccessToInitValue().keySet()) {
					mapToCompare.put(c, new String[] { ac.getAccessToInitValue().get(c) });
				}
			} else if (attributeClass == OKnowledgeInstance.class) {
				for (OInstance c : ac.getKnowledgeToInitValue().keySet()) {
					mapToCompare.put(c, new String[] { ac.getKnowledgeToInitValue().get(c) });
				}
			} else if (attributeClass == OSkillInstance.class) {
				for (OInstance c : ac.getSkillToInitValue().keySet()) {
					mapToCompare.put(c, new String[] { ac.getSkillToInitValue().get(c) });
				}
			} else if (attributeClass == OGoalInstance.class) {
				for (OInstance c : ac.getGoalToInitValue().keySet()) {
					// Goal rows are compared as two-element arrays: the initial value, then the
					// payoff.
					mapToCompare.put(c, new String[] { ac.getGoalToInitValue().get(c), ac.getGoalToPayoff().get(c) });
				}
			}

			if (selectedElements.size() != mapToCompare.size()) {
				return true;
			}

			for (Object o : selectedElements.keySet()) {
				if (!Arrays.equals(selectedElements.get(o), mapToCompare.get(o))) {
					return true;
				}
			}

			return false;
		} else {
			return false;
		}
	}

	public void addDirtyListener(Listener listener) {
		dirtyListeners.add(listener);
	}

	public void notifyDirtyListeners() {
		for (Listener l : dirtyListeners) {
			// Listeners receive a null event and must not read it.
			l.handleEvent(null);
		}
	}

	/**
	 * Drops the element from both sets; listeners are notified only if it was selected.
	 */
	public void removePossibleElement(Object o) {
		if (selectedElements.containsKey(o)) {
			selectedElements.remove(o);
			tableViewer.refresh();
			notifyDirtyListeners();
		}
		availableElements.remove(o);
	}

	public void addPossibleElement(Object o) {
		availableElements.add(o);
	}

	public void setSelectedElements(Map<Object, String[]> eles) {
		// Removes a null key from the caller's map before copying it. putAll stores the same
		// arrays, so later cell edits write into the caller's arrays. No dirty notification is
		// sent.
		if (eles.containsKey(null)) {
			eles.remove(null);
		}

		selectedElements.clear();
		selectedElements.putAll(eles);

		availableElements.removeAll(selectedElements.keySet());
		tableViewer.refresh();
	}

	/**
	 * Order follows the HashMap and is unspecified.
	 */
	public Object[] getSelectedElements() {
		return selectedElements.keySet().toArray();
	}

	public void setAvailableElements(EList<? extends Object> available) {
		// Adds to the existing set rather than replacing it, then keeps only instances of
		// attributeClass that are not already selected.
		availableElements.addAll(available);
		availableElements.removeIf(new Predicate<Object>() {
			@Override
			public boolean test(Object t) {
                return !attributeClass.isInstance(t);
			}
		});
		availableElements.removeAll(selectedElements.keySet());
	}

	public String[] getSelectedElementsData(Object o) {
		// Returns null for an element that is not selected.
		return selectedElements.get(o);
	}

	public void finishEditing() {
		// Commits any active cell edit through setValue; call this before reading row data so a
		// pending edit is not lost.
		tableViewer.completeEdit();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			addBut.setEnabled(true);
			checkRemoveButEnableState();
			tableViewer.getTable().setEnabled(true);
		} else {
			addBut.setEnabled(false);
			removeBut.setEnabled(false);
			tableViewer.getTable().setEnabled(false);
		}
	}
}
