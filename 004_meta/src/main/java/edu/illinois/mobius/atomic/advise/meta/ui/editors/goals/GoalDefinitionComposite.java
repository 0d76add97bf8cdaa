/*
 * Edits one goal definition through three widgets: a name field, a table of the goal's dependent
 * state variables and a multi-line goal expression. Each user edit tells the dirty listeners first
 * and then writes straight into the model. An EMF adapter on the current goal refreshes the table
 * whenever the goal's state-variable list changes. setInput moves that adapter from the old goal
 * to the new one and reloads the widgets through refreshDetails, and disposing the composite
 * detaches it.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.goals;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyCellLabelProvider;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyLabelProvider;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class GoalDefinitionComposite extends Composite  {
	/**
	 * Goal being edited; when null, refreshDetails disables every input widget and user edits
	 * write nothing.
	 */
	private GoalDefinition goal;
	/**
	 * Listeners are called with a null event just before each model change; addDirtyListener keeps
	 * out duplicates.
	 */
	private ArrayList<Listener> dirtyListeners;
	private Text nameText;
	private TableViewer dependentSVs;
	private Text goalExpression;
	/**
	 * True only while the name listener runs goal.setName, so setInput calls made during that
	 * rename return without swapping the goal.
	 */
	private boolean renameInProgress = false;
	/**
	 * A single adapter instance is reused so the remove calls in setInput and on dispose match the
	 * one that was added.
	 */
	private GoalDefinitionAdapter gAdapt = new GoalDefinitionAdapter();

	public GoalDefinitionComposite(Composite parent, int style) {
		super(parent, style);
		
		this.dirtyListeners = new ArrayList<Listener>();
		
		this.init();
		/**
		 * Detach our adapter from the current goal when this composite is disposed
		 */
		this.addDisposeListener(new DisposeListener() {

			@Override
			public void widgetDisposed(DisposeEvent e) {
				if(GoalDefinitionComposite.this.getInput() != null) {
					GoalDefinitionComposite.this.getInput().eAdapters().remove(gAdapt);
				}
			}
		});
	}

	private void init() {
		this.setLayout(new GridLayout(1,false));
		
		Composite nameComp = new Composite(this,SWT.NONE);
		GridLayout gl = new GridLayout(2,false);
		gl.verticalSpacing = 0;
		gl.horizontalSpacing = 0;
		gl.marginWidth = 0;
		gl.marginHeight = 0;
		nameComp.setLayout(gl);
		nameComp.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false));
		
		Label nameLabel = new Label(nameComp,SWT.RIGHT);
		nameLabel.setText("Name:");
		nameLabel.setLayoutData(new GridData(SWT.RIGHT,GridData.CENTER,false,false));
		
		nameText = new Text(nameComp,SWT.BORDER | SWT.SINGLE);
		nameText.setLayoutData(new GridData(SWT.FILL,GridData.CENTER,true,false));
		// Renames only when a goal is shown, the text differs, the goal belongs to a goal set and
		// no goal in that set already has the typed name. Example: with goals "a" and "b", typing
		// "b" over "a" leaves the model name "a" while the field shows "b".
		nameText.addListener(SWT.Modify, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// Comparing with the model means refreshDetails, which sets the field to the
				// goal's own name, does not mark the editor dirty.
				if(goal != null && !goal.getName().equals(nameText.getText())) {
					GoalSet gs=goal.getGoalSet();
					if (gs!=null && !gs.getGoals().containsKey(nameText.getText()))
					{
						notifyDirtyListeners();
						renameInProgress=true;
						goal.setName(nameText.getText());
						renameInProgress = false;

					}
				}				
			}
		});
		
		Label svLabel = new Label(this,SWT.LEFT);
		svLabel.setText("Dependent State Variables:");
		
		dependentSVs = new TableViewer(this);
		TableViewerColumn nameColumn = new TableViewerColumn(dependentSVs,SWT.NONE);
		nameColumn.getColumn().setWidth(300);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new OntologyCellLabelProvider(new OntologyLabelProvider(false)));
		dependentSVs.getTable().setSortColumn(nameColumn.getColumn());
		dependentSVs.getTable().setSortDirection(SWT.UP);
		dependentSVs.getTable().setHeaderVisible(true);
		// Lists the goal's state variables; for any other input, including the null set at
		// construction, it returns null.
		dependentSVs.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}
			@Override
			public void dispose() {}
			@Override
			public Object[] getElements(Object inputElement) {
				if(inputElement instanceof GoalDefinition) {
					return ((GoalDefinition) inputElement).getStateVariables().toArray();
				}
				return null;
			}			
		});
		// Orders rows by name, ignoring case; both elements are cast, so every row must be a
		// dependent object instance.
		ColumnViewerSorter s=new ColumnViewerSorter(dependentSVs,nameColumn) {

			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String name1=((ODependentObjectInstance)e1).getName();
				String name2=((ODependentObjectInstance)e2).getName();
				return name1.compareToIgnoreCase(name2);
			}
			
		};
		s.setSortDirection(1);
		int operations = DND.DROP_MOVE | DND.DROP_COPY;
        Transfer[] transferTypes = new Transfer[]{LocalSelectionTransfer.getTransfer()};
		// Dropped local selections are handled by StateVariableDropAdapter, which receives this
		// composite as well as the table.
		dependentSVs.addDropSupport(operations,
                transferTypes,
                new StateVariableDropAdapter(this,dependentSVs));
		dependentSVs.getTable().addKeyListener(new KeyListener() {

			@Override
			public void keyReleased(KeyEvent e) { }

			@Override
			public void keyPressed(KeyEvent e) {
				// Delete removes each selected state variable from the goal, telling dirty
				// listeners once before every removal. The adapter then refreshes the table. This
				// needs a goal, and the table is disabled when there is none.
				switch(e.keyCode) {
				case SWT.DEL:
					ISelection s = dependentSVs.getSelection();
					if(s instanceof StructuredSelection) {
						StructuredSelection ss = (StructuredSelection)s;
						for(Object o : ss.toArray()) {
							if(o instanceof ODependentObjectInstance) {
								ODependentObjectInstance sv = (ODependentObjectInstance)o;
								notifyDirtyListeners();
								goal.getStateVariables().remove(sv);
							}
						}
					}
					break;					
				default:
					break;
				}
			}
		});
		dependentSVs.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				ISelection s = event.getSelection();
				if(s instanceof StructuredSelection) {
					StructuredSelection ss = (StructuredSelection)s;
					// Inserts the first selected variable's long name into the expression at the
					// caret, replacing any selected text.
					String name = ((ODependentObjectInstance)ss.getFirstElement()).getLongName();
					// With nothing selected the mark is always added unless the name already ends
					// with it. Example: double-clicking "x" inserts "x->Mark()".
					boolean appendMark = true;
					String str=goalExpression.getSelectionText();
					if (!str.isEmpty())
					{
						String text=goalExpression.getText();
						int i=goalExpression.getSelection().x;
						if (i>=0)
						{
							// If the selected text is already followed by "->Mark()", the insert
							// replaces only the selection and the existing mark stays, so no
							// second mark is added. Example: in "a->Mark() + b", selecting "a" and
							// double-clicking "x" gives "x->Mark() + b". The check uses the
							// position of the current selection.
							appendMark=(!text.startsWith("->Mark()", i+str.length()));
						}
					}
					if (appendMark)
					{
						//need to append the mark
						if (!name.endsWith("->Mark()"))
						{
							name=name+"->Mark()";
						}
					}
					// The insert fires the expression's Modify listener, which copies the new text
					// into the goal.
					goalExpression.insert(name);
				}
				
			}
			
		});
		// goal is still null during construction, so the table starts empty until setInput is
		// called.
		dependentSVs.setInput(goal);//init to the current goal
		GridData gd = new GridData(SWT.FILL,SWT.FILL,true,false);
		gd.heightHint = 80;
		dependentSVs.getTable().setLayoutData(gd);
		
		Label goalExpLabel = new Label(this,SWT.LEFT);
		goalExpLabel.setText("Goal Expression:");
		
		goalExpression = new Text(this,SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData(SWT.FILL,SWT.FILL,true,true);
		gd.minimumHeight = 80;
		goalExpression.setLayoutData(gd);
		goalExpression.addListener(SWT.Modify, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				// Equal text is skipped, so refreshDetails loading the goal's expression does not
				// mark the editor dirty.
				if(goal != null && !goal.getGoalExpression().equals(goalExpression.getText())) {
					notifyDirtyListeners();
					goal.setGoalExpression(goalExpression.getText());
				}				
			}
		});
	}

	public void addDirtyListener(Listener l) {
		if(!dirtyListeners.contains(l)) {
			dirtyListeners.add(l);
		}
	}
	
	/**
	 * Listeners receive a null event and must not read from it.
	 */
	protected void notifyDirtyListeners() {
		for(Listener l : dirtyListeners) {
			l.handleEvent(null);
		}
	}

	/**
	 * With no goal the widgets are disabled but keep the text of the previously shown goal.
	 */
	public void refreshDetails() {
		boolean enabled = (goal != null);
		nameText.setEnabled(enabled);
		dependentSVs.getTable().setEnabled(enabled);
		goalExpression.setEnabled(enabled);
		if(enabled) {
			this.nameText.setText(goal.getName());
			dependentSVs.refresh();
			this.goalExpression.setText(goal.getGoalExpression());
		}
	}
	public boolean isRenameInProgress() {
		return renameInProgress;
	}

	/**
	 * Order matters: detach from the old goal, set the table input, reload the widgets, then
	 * attach to the new goal.
	 */
	public void setInput(GoalDefinition gd) {
		if(renameInProgress) {
			return;
		}
		if(goal != null) {
			goal.eAdapters().remove(gAdapt);
		}
		goal = gd;
		dependentSVs.setInput(gd);
		refreshDetails();
		if(goal != null) {
			goal.eAdapters().add(gAdapt);
		}
	}

	public GoalDefinition getInput() {
		return goal;
	}
	/**
	 * Only notifyChanged does any work; the adapter does not record its target and reports no
	 * adapter type.
	 */
	private class GoalDefinitionAdapter implements Adapter {

		@Override
		public void notifyChanged(Notification notification) {
			// Only the state variables cause the dependent state-variable table to refresh; all other
			// notifications are ignored.
			switch(notification.getFeatureID(GoalDefinition.class)) {
				case GoalsPackage.GOAL_DEFINITION__STATE_VARIABLES:
					dependentSVs.refresh();
					break;
			}
		}

		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {
			
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return false;
		}
	}
}
