/*
 * Feeds a tree viewer with the instance model of an ADVISE meta model. The roots are one
 * global-state-variable placeholder followed by every component instance. A component expands to
 * those of its dependent instances that are state variables, and the placeholder expands to the
 * model's global instances. inputChanged must receive an AdviseMAtomicModel before the viewer asks
 * for elements, since the other methods read the instance model it caches. getParent sends any
 * dependent instance without a parent instance to the placeholder.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OntologyComponentAndStateVariableContentProvider implements ITreeContentProvider {
	public class GlobalSVTreeNode {}
	
	/**
	 * One placeholder exists per provider, so getElements and getParent return the same object and
	 * the viewer can match them. AdviseMOntologyInstanceLabelProvider recognises it by its type.
	 */
	private GlobalSVTreeNode globNode = new GlobalSVTreeNode(); 
	private OInstanceModel im;
	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if(newInput instanceof AdviseMAtomicModel)
		{
			im = ((AdviseMAtomicModel)newInput).getOntology().getInstanceModel();
		}
	}

	public Object[] getElements(Object inputElement) {
		EList<OComponentInstance> comps = im.getComponents();
		// Slot 0 holds the placeholder and components follow from slot 1. For example, 3
		// components give an array of length 4.
		Object[] ret = new Object[comps.size() + 1];
		ret[0] = globNode;
		int x = 1;
		for (OComponentInstance c : comps){
			ret[x++] = c;
		}
		return ret;
	}

	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof OComponentInstance)
		{
			ArrayList<ODependentObjectInstance> children = new ArrayList<ODependentObjectInstance>();
			for (ODependentObjectInstance i : ((OComponentInstance) parentElement).getDependentInstances()) {
				if (i.isStateVariable()) {
					children.add(i);
				}
			}
			return children.toArray();
		}
		else if (parentElement instanceof GlobalSVTreeNode) {
			return im.getGlobalInstances().toArray();
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if (element instanceof ODependentObjectInstance){
			ODependentObjectInstance di = (ODependentObjectInstance)element;
			if (di.getParentInstance() == null) return globNode;
			return di.getParentInstance();
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if(element instanceof OComponentInstance)
		{
			if(getChildren(element).length > 0)
			{
				return true;
			}
			return false;
		}
		else if(element instanceof GlobalSVTreeNode)
		{
			if(im.getGlobalInstances().size() > 0)
			{
				return true;
			}
			return false;
		}
		return false;
	}
}
