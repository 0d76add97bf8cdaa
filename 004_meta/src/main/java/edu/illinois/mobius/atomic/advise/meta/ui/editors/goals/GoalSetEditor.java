/*
 * Builds the goal-set editing page: a left pane with a draggable tree of available state variables
 * above an ontology package list, and a right pane with a goals table above a scrollable detail
 * composite for one goal. init takes the goal set from the editor input and registers an EMF
 * adapter that refreshes the table whenever goals are added to or removed from the set; dispose
 * removes that adapter. Selecting a table row loads that goal into the detail composite, whose
 * dirty events set the dirty flag on parent. Deleting goals first strips them from every adversary
 * profile and configuration.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.goals;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.ui.composites.OntologyPackageListComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.common.AdviseMEditorPart;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.AdviseMOntologyInstanceLabelProvider;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyComponentAndStateVariableContentProvider;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.util.TreeViewerComparator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class GoalSetEditor extends AdviseMEditorPart {

	/**
	 * Assigned in init, so createPartControl, dispose and the adapter callbacks all depend on init
	 * having run first.
	 */
	private GoalSet goals;

	private TreeViewer availableSVs;
	private GoalDefinitionComposite currentGoalComp;
	/**
	 * Created with the editor so the same instance that init adds can later be removed in dispose.
	 */
	private GoalSetAdapter gsAdapter = new GoalSetAdapter();
	private GoalDefinitionTableComposite goalsTable;

	private OntologyPackageListComposite ontListComp;

	public GoalSetEditor(ADVISEMEditor advisemEditor) {
		super(advisemEditor);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		// The cast requires an AdviseMEditorInput; any other input type throws ClassCastException.
		goals = ((AdviseMEditorInput) input).getAdviseMAtomicModel().getGoals();

		// From here on, goal additions and removals call refreshGoalsList, which uses goalsTable
		// and currentGoalComp, so those controls must be built by createPartControl before such
		// changes occur.
		goals.eAdapters().add(gsAdapter);
	}

	@Override
	public void dispose() {
		goals.eAdapters().remove(gsAdapter);
		super.dispose();
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
		sash.setLayout(new FillLayout());
		sash.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
		createLeftComp(sash);
		createRightComp(sash);
		// Gives the left pane a fifth of the width and the goals area the remaining four fifths.
		sash.setWeights(new int[] { 20, 80 });
		sash.setSashWidth(3);
	}

	private void createRightComp(SashForm sash) {
		Composite comp = new Composite(sash, SWT.NONE);
		GridLayout gl = new GridLayout(1, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		comp.setLayout(gl);
		createGoalListComp(comp);
		createCurrentGoalComp(comp);
		// Ensures row 0 exists before it is selected; that selection fires the table listener that
		// loads the goal into currentGoalComp, so both controls must already exist, which is why
		// the table and detail composite are created first.
		if (goals.getGoals().size() == 0) {
			goals.addNewGoalDefinition();
		}
		goalsTable.setSelection(new StructuredSelection(goalsTable.getElementAt(0)));
	}

	private void createCurrentGoalComp(Composite par) {
		Group g = new Group(par, SWT.NONE);
		g.setLayout(new FillLayout());
		g.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ScrolledComposite sc = new ScrolledComposite(g, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		currentGoalComp = new GoalDefinitionComposite(sc, SWT.NONE);
		currentGoalComp.addDirtyListener(new Listener() {
			@Override
			public void handleEvent(Event event) {
				parent.setDirty(true);
			}
		});
		// The minimum scroll size is taken from the composite's preferred size at this point.
		sc.setMinSize(currentGoalComp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		sc.setContent(currentGoalComp);
	}

	private void createGoalListComp(Composite par) {
		goalsTable = new GoalDefinitionTableComposite(par);
		goalsTable.setLabelText("Goals");
		goalsTable.setInput(goals);
		goalsTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		goalsTable.addAddButtonSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Adding the goal fires an ADD notification that refreshes the table
				// synchronously, so the new row exists before it is selected.
				GoalDefinition gd = goals.addNewGoalDefinition();
				goalsTable.setSelection(new StructuredSelection(gd));

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		goalsTable.addDeleteButtonSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				removeSelectedGoalDefinitions();

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		goalsTable.addTableKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Only the Delete key acts; every other key is ignored.
				switch (e.keyCode) {
				case SWT.DEL:
					removeSelectedGoalDefinitions();
				}
			}
		});
		goalsTable.addTableSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection ss = (IStructuredSelection) goalsTable.getSelection();
				// Only the first selected goal is shown; an empty selection passes null.
				currentGoalComp.setInput((GoalDefinition) ss.getFirstElement());
			}
		});

	}

	/**
	 * Chooses the row to select after deletion as the row just above the first selected goal,
	 * clamped to 0. For example, deleting the goal at row 3 selects row 2, and deleting row 0
	 * selects whatever moves into row 0. If the first element is not found, the index stays 0.
	 */
	private void removeSelectedGoalDefinitions() {
		ISelection s = goalsTable.getSelection();
		if (s instanceof StructuredSelection) {
			StructuredSelection ss = (StructuredSelection) s;
			int newSelIndex = 0;
			for (int x = 0; x < goals.getGoals().size(); x++) {
				if (goalsTable.getElementAt(x) == ss.getFirstElement()) {
					newSelIndex = x - 1;
					break;
				}
			}
			if (newSelIndex < 0) {
				newSelIndex = 0;
			}
			// Each goal is removed from the adversary maps and configurations before it leaves the
			// goal set, keyed by its ontology instance, so no profile or configuration still
			// refers to it; each removal from the set fires REMOVE and refreshes the table.
			for (Object o : ss.toArray()) {
				GoalDefinition gd = (GoalDefinition) o;
				for (OAdversaryInstance ai : goals.getAdviseMModel().getAdversaries().getProfiles()) {
					ai.getGoalToInitValue().removeKey(gd.getOInstance());
					ai.getGoalToPayoff().removeKey(gd.getOInstance());
				}

				for (Configuration c : goals.getAdviseMModel().getConfigurationSet().getConfigurations().values()) {
					c.getGoals().remove(gd);
				}
				goals.removeGoal(gd.getName());
			}
			// When the index is past the remaining rows, for example after every goal is deleted,
			// no element is returned and the selection is left unchanged.
			Object element = goalsTable.getElementAt(newSelIndex);
			if (element != null) {
				goalsTable.setSelection((new StructuredSelection(element)));
			}
		}
	}

	/**
	 * Refreshes the table while keeping the first selected goal selected. If the detail composite
	 * is mid-rename, its own goal is reselected instead, overriding the earlier selection.
	 */
	private void refreshGoalsList() {
		IStructuredSelection ss = (IStructuredSelection) goalsTable.getSelection();
		Object selectedEl = ss.getFirstElement();
		goalsTable.refresh();
		if (selectedEl != null) {
			goalsTable.setSelection(new StructuredSelection(selectedEl));
		}
		if (currentGoalComp.isRenameInProgress()) {
			goalsTable.setSelection(new StructuredSelection(currentGoalComp.getInput()));
		}
	}

	private void createLeftComp(SashForm sash) {
		Composite comp = new Composite(sash, SWT.NONE);
		GridLayout gl = new GridLayout(1, false);
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		comp.setLayout(gl);
		createAvailableStateVariablesComp(comp);
		createOntologiesListComp(comp);

	}

	private void createOntologiesListComp(Composite par) {
		ontListComp = new OntologyPackageListComposite(par, SWT.NONE);
		ontListComp.setAdviseMEditorPart(this);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		// A fixed height of 200 for the package list leaves all remaining vertical space to the
		// state-variable tree above it, which grabs excess height.
		gd.heightHint = 200;
		ontListComp.setLayoutData(gd);
		ontListComp.setModel(parent.getAdviseMAtomicModel());
	}

	private void createAvailableStateVariablesComp(Composite par) {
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

		Label l = new Label(headerComp, 16385);
		l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		l.setText("Available State Variables");
		FontDescriptor boldDesc = FontDescriptor.createFrom(l.getFont()).setStyle(SWT.BOLD);
		// The bold font is a new OS resource owned here, so it is disposed together with the label
		// to avoid leaking it.
		final Font boldFont = boldDesc.createFont(l.getDisplay());
		l.setFont(boldFont);
		l.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				boldFont.dispose();
			}
		});

		availableSVs = new TreeViewer(comp);
		availableSVs.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		availableSVs.setContentProvider(new OntologyComponentAndStateVariableContentProvider());
		availableSVs.setLabelProvider(new AdviseMOntologyInstanceLabelProvider(true));

		// Global state variables sort before components; components and state variables by name
		new TreeViewerComparator(availableSVs, TreeViewerComparator.Direction.ASCENDING) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {

				// Pairs of any other kinds compare as equal (0). Name comparison ignores case, so
				// a component named "alpha" sorts before one named "Beta".
				if (e1 instanceof OntologyComponentAndStateVariableContentProvider.GlobalSVTreeNode
						&& e2 instanceof OComponentInstance) {
					return -1;
				} else if (e2 instanceof OntologyComponentAndStateVariableContentProvider.GlobalSVTreeNode
						&& e1 instanceof OComponentInstance) {
					return 1;
				} else if (e1 instanceof OComponentInstance && e2 instanceof OComponentInstance) {
					return ((OComponentInstance) e1).getName().compareToIgnoreCase(((OComponentInstance) e2).getName());
				} else if (e1 instanceof ODependentObjectInstance && e2 instanceof ODependentObjectInstance) {
					return ((ODependentObjectInstance) e1).getName()
							.compareToIgnoreCase(((ODependentObjectInstance) e2).getName());
				} else {
					return 0;
				}

			}
		};

		// Drags offer move or copy and carry the tree's selection through LocalSelectionTransfer,
		// which a StateVariableDropAdapter receives as an IStructuredSelection.
		int operations = DND.DROP_MOVE | DND.DROP_COPY;
		Transfer[] transferTypes = new Transfer[] { LocalSelectionTransfer.getTransfer() };
		availableSVs.addDragSupport(operations, transferTypes, new StateVariableDragListener(availableSVs));
		// The atomic model is the tree's root input; the content provider derives the
		// global-variable node and component children from it.
		availableSVs.setInput(parent.getAdviseMAtomicModel());

	}

	@Override
	public void setFocus() {
		availableSVs.getTree().setFocus();

	}

	/**
	 * Reacts only to ADD and REMOVE changes of the GoalSet's goals feature; other notifications
	 * pass straight to the superclass.
	 */
	private class GoalSetAdapter extends EContentAdapter {

		@Override
		public void notifyChanged(Notification notification) {
			if (notification.getNotifier() instanceof GoalSet) {
				switch (notification.getFeatureID(GoalSet.class)) {
				case GoalsPackage.GOAL_SET__GOALS:
					switch (notification.getEventType()) {
					case Notification.ADD:
					case Notification.REMOVE:
						refreshGoalsList();

						break;
					}
					break;
				}
			}
			// Always delegated so the content adapter can attach itself to newly added contents
			// and detach from removed ones.
			super.notifyChanged(notification);
		}

		@Override
		public Notifier getTarget() {
			// No target is tracked, so the adapter can be registered on several notifiers without
			// recording any of them.
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {

		}

		@Override
		public boolean isAdapterForType(Object type) {
			// Matches every type, so any lookup of adapters by type returns this one.
			return true;
		}

	}

	@Override
	public void refresh() {
		// Brings all four views in line with the current model state, for example after the model
		// changes elsewhere in the editor.
		availableSVs.refresh();
		refreshGoalsList();
		currentGoalComp.refreshDetails();
		ontListComp.refresh();

	}

}
