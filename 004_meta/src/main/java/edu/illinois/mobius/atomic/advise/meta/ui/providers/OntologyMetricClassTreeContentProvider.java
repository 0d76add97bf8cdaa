/*
 * Supplies a tree viewer with every metric class of an ontology as a flat list, in the same way as
 * the adversary class provider. On each OOntology input, buildTree keeps the OMetricClass
 * instances from all of the ontology's classes in the order they are returned. It wraps each in a
 * MetricTreeNode, which getElements returns and OntologyClassTreeLabelProvider unwraps for text
 * and images.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.providers;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OOntology;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OntologyMetricClassTreeContentProvider implements
		ITreeContentProvider {
	private MetricTreeNode[] rootElements;
	
	public class MetricTreeNode
	{
		public MetricTreeNode parent;
		public MetricTreeNode[] children;
		public OMetricClass metClass;
		public MetricTreeNode(OMetricClass m)
		{
			this.metClass = m;
		}	
	}
	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Inputs that are not an OOntology keep the previously built roots.
		if(newInput instanceof OOntology)
		{
			buildTree((OOntology)newInput);
		}
	}

	public Object[] getElements(Object inputElement) {
		return rootElements;
	}

	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof MetricTreeNode)
		{
			return ((MetricTreeNode)parentElement).children;
		}
		return new Object[0];
	}

	public Object getParent(Object element) {
		if(element instanceof MetricTreeNode)
		{
			return ((MetricTreeNode)element).parent;
		}
		return null;
	}

	/**
	 * Nodes are only created as roots, so no element is reported as expandable.
	 */
	public boolean hasChildren(Object element) {
		return false;
	}
	
	private void buildTree(OOntology ont)
	{
		ArrayList<OMetricClass> mets = new ArrayList<OMetricClass>();
		for(OClass c : ont.getAllClasses())
		{
			if(c instanceof OMetricClass)
			{
				mets.add((OMetricClass)c);
			}
		}
		rootElements = new MetricTreeNode[mets.size()];
		for(int x = 0; x < mets.size(); x++)
		{
			rootElements[x] = new MetricTreeNode(mets.get(x));
		}
	}

}
