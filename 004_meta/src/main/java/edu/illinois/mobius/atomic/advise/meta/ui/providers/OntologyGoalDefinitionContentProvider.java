/*
 * Presents a goal definition's state variables as a tree of strings. inputChanged must receive a
 * GoalDefinition first; it keeps the goal and the ADVISE meta model reached through the goal's
 * goal set. The roots are the goal's state variables. Children and parents are looked up by string
 * in that model's ontology on every call, so every element is cast to String.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OntologyGoalDefinitionContentProvider implements ITreeContentProvider {
	private AdviseMAtomicModel amam;
	private GoalDefinition goal;
	public OntologyGoalDefinitionContentProvider(){}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if(newInput instanceof GoalDefinition)
		{
			this.goal = (GoalDefinition)newInput;
			amam = goal.getGoalSet().getAdviseMModel();
		}
	}

	public Object[] getElements(Object inputElement) {
		return goal.getStateVariables().toArray();
	}

	public Object[] getChildren(Object parentElement) {
		EList<String> children = amam.getOntology().getDependentStateVariableInstances((String)parentElement);
		return children.toArray();
	}

	public Object getParent(Object element) {
		String parent = amam.getOntology().getParentInstance((String)element);
		return parent;
	}

	public boolean hasChildren(Object element) {
		// This builds the full child list only to test its size, which means one ontology lookup
		// per call.
		if(this.getChildren(element).length > 0)
		{
			return true;
		}
		return false;
	}
	
	public AdviseMAtomicModel getAdviseMetaModel()
	{
		return amam;
	}
}
