/*
 * Supplies the tree structure of an ontology to a JFace tree viewer. The roots are the ontology's
 * packages. Children are found by element type: package classes, component attributes, the path
 * root of an element collection, the conditions of a path condition, or a class's own tree
 * children. Parents come from the EMF containment chain. getChildren and hasChildren share the
 * same optional depth cut-off and type order, so the expand marker agrees with what expanding
 * shows.
 */
package edu.illinois.mobius.core.ontology.ui.providers;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Class that populates a tree with ontology elements.
 *
 */
public class OntologyTreeContentProvider implements ITreeContentProvider {
	
	/**
	 * Deepest level allowed to show children; -1 means no limit.
	 */
	private int levelLimit;
	
	public OntologyTreeContentProvider(int levelLimit)
	{
		super();
		this.levelLimit = levelLimit;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		
		if (inputElement instanceof OOntology)
		{
			// Only an OOntology input yields roots; any other input yields null.
			return ((OOntology)inputElement).getPackages().toArray();
		}
		else
		{
			return null;
		}		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		
		// The depth is the number of eContainer steps from the element up to the OOntology, so
		// every element reaching here must sit below an OOntology in the containment chain. With
		// levelLimit 1 a package is at level 1, 1 >= 1, so only packages are shown.
		if (levelLimit != -1)
		{
			// depth of the element below the ontology root
			int level = 0;
			
			Object el = parentElement;
			while(!(el instanceof OOntology)) 
			{
				level++;
				el = getParent(el);
			}
			
			if (level >= levelLimit)
				return null;
		}
		
		if (parentElement instanceof OPackage)
		{
			// OAttributeWrapperClass entries are hidden; hasChildren applies the same filter.
			ArrayList<OClass> children = new ArrayList<OClass>();
			for(OClass c: ((OPackage)parentElement).getClasses())
				if (!(c instanceof OAttributeWrapperClass))
					children.add(c);
			return children.toArray();
		}
		else if (parentElement instanceof OComponentClass)
		{
			return ((OComponentClass)parentElement).getAttributes().toArray();
		}
		else if (parentElement instanceof ElementCollection)
		{
			PathCondition pc = ((ElementCollection)parentElement).getPathRoot();
			// A collection with no path root shows an empty child list rather than null.
			if (pc == null) return new Object[0];
				else return new Object[] { pc };
		}
		else if (parentElement instanceof PathCondition)
		{
			return ((PathCondition)parentElement).getCondition().toArray();
		}
		else if (parentElement instanceof OClass)
		{
			return ((OClass)parentElement).getChildrenForOntologyTree().toArray();
		}
		else
		{
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// Non-EObject elements have no parent in this tree.
		if (element instanceof EObject)
			return ((EObject)element).eContainer();
		else
			return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		
		if (levelLimit != -1)
		{
			// depth of the element below the ontology root
			int level = 0;
			
			Object el = element;
			while(!(el instanceof OOntology)) 
			{
				level++;
				el = getParent(el);
			}
			
			if (level >= levelLimit)
				return false;
		}
		
		if (element instanceof OPackage)
		{
			// True as soon as one class passes the wrapper filter used by getChildren.
			for(OClass c: ((OPackage)element).getClasses())
				if (!(c instanceof OAttributeWrapperClass))
					return true;
			return false;
		}
		else if (element instanceof OComponentClass)
		{
			if (((OComponentClass)element).getAttributes().size() > 0)
				return true;
			else
				return false;
		}
		else if (element instanceof ODependentObjectClass)
		{
			return ((ODependentObjectClass)element).hasChildrenForOntologyTree();
		}
		else if (element instanceof ElementCollection)
		{
			if (((ElementCollection)element).getPathRoot() != null)
				return true;
			else
				return false;
		}
		else if (element instanceof PathCondition)
		{
			if (((PathCondition)element).getCondition().size() > 0)
				return true;
			else
				return false;
		}
		else if (element instanceof OClass)
		{
			return ((OClass)element).hasChildrenForOntologyTree();
		}
		else
		{
			return false;
		}
	}
}
