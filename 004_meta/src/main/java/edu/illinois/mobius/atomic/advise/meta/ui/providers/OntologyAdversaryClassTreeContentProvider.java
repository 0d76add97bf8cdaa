/*
 * Supplies a JFace tree viewer with every adversary class of an ontology as a flat list. When the
 * input changes to an OOntology, buildTree scans all its classes, keeps the OAdversaryClass
 * instances in the order the ontology returns them, and wraps each in an AdversaryTreeNode.
 * getElements then returns that array whatever input element it is given.
 * OntologyClassTreeLabelProvider unwraps these nodes to label them.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OOntology;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OntologyAdversaryClassTreeContentProvider implements ITreeContentProvider {
	private AdversaryTreeNode[] rootElements;
	
	public class AdversaryTreeNode
	{
		public AdversaryTreeNode parent;
		public AdversaryTreeNode[] children;
		public OAdversaryClass advClass;
		public AdversaryTreeNode(OAdversaryClass c)
		{
			this.advClass = c;
		}	
	}
	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Inputs that are not an OOntology leave the previously built roots in place.
		if(newInput instanceof OOntology)
		{
			buildTree((OOntology)newInput);
		}
	}

	public Object[] getElements(Object inputElement) {
		return rootElements;
	}

	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof AdversaryTreeNode)
		{
			return ((AdversaryTreeNode)parentElement).children;
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if(element instanceof AdversaryTreeNode)
		{
			return ((AdversaryTreeNode)element).parent;
		}
		return null;
	}

	/**
	 * Nodes are only built as roots, so no element is reported as expandable.
	 */
	public boolean hasChildren(Object element) {
		return false;
	}
	
	private void buildTree(OOntology ont)
	{
		ArrayList<OAdversaryClass> advs = new ArrayList<OAdversaryClass>();
		for(OClass c : ont.getAllClasses())
		{
			if(c instanceof OAdversaryClass)
			{
				advs.add((OAdversaryClass)c);
			}
		}
		rootElements = new AdversaryTreeNode[advs.size()];
		for(int x = 0; x < advs.size(); x++)
		{
			rootElements[x] = new AdversaryTreeNode(advs.get(x));
		}
	}
}
