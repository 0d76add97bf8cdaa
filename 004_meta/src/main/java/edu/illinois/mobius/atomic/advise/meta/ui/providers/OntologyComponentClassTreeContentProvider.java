/*
 * Builds a tree of component classes from an ontology for a JFace viewer. When the input changes
 * to an OOntology, buildTree wraps each top-level component class in a ComponentClassTreeNode. It
 * then walks breadth-first through child components, giving every node its children array and
 * parent link. After that, the viewer queries only read the prebuilt nodes and do not consult the
 * ontology again.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OOntology;

import java.util.LinkedList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OntologyComponentClassTreeContentProvider implements ITreeContentProvider {
	
	public class ComponentClassTreeNode
	{
		public ComponentClassTreeNode parent;
		public ComponentClassTreeNode[] children;
		public OComponentClass compClass;
		public ComponentClassTreeNode(OComponentClass c)
		{
			this.compClass = c;
		}
	}
	
	private ComponentClassTreeNode[] rootElements;
	
	public Object[] getElements(Object inputElement) {
		return rootElements;
	}

	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof ComponentClassTreeNode)
		{
			return ((ComponentClassTreeNode)parentElement).children;
		}
		return null;
	}

	public Object getParent(Object element) {
		if(element instanceof ComponentClassTreeNode)
		{
			return ((ComponentClassTreeNode)element).parent;
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		if(element instanceof ComponentClassTreeNode)
		{
			if(((ComponentClassTreeNode)element).children.length > 0)
			{
				return true;
			}
			return false;
		}
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if(newInput instanceof OOntology)
		{
			buildTree((OOntology) newInput);
		}
	}
	
	private void buildTree(OOntology ont)
	{
		EList<OComponentClass> topClasses = ont.getToplevelComponentClasses();
		this.rootElements = new ComponentClassTreeNode[topClasses.size()];
		int x = 0;
		// This linked list is a queue of nodes whose children are not yet built. For example, with
		// top-level classes A and B where A has child C, the roots become [A, B]; then A is
		// expanded (queuing C), then B, then C. Each node receives an array even when it is empty,
		// so hasChildren can read its length. A class listed under two parents gets a separate
		// node under each.
		LinkedList<ComponentClassTreeNode> findChildren = new LinkedList<ComponentClassTreeNode>();
		for(OComponentClass c : topClasses)
		{
			ComponentClassTreeNode cctn = new ComponentClassTreeNode(c);
			findChildren.add(cctn);
			rootElements[x++] = cctn;
		}
		while(!findChildren.isEmpty())
		{
			ComponentClassTreeNode cctn = findChildren.remove(0);
			EList<OComponentClass> children = cctn.compClass.getChildComponents();
			cctn.children = new ComponentClassTreeNode[children.size()];
			x = 0;
			for(OComponentClass c : children)
			{
				ComponentClassTreeNode child = new ComponentClassTreeNode(c);
				child.parent = cctn;
				cctn.children[x++] = child;
				findChildren.add(child);
			}
		}
	}
}
