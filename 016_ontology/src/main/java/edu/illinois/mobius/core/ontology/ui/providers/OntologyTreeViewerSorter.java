/*
 * Orders the ontology tree: packages by name, classes by sort category and then name, and
 * instances by name, all ignoring case. Pairs of differing kinds compare as equal. A change to the
 * "name" property triggers re-sorting.
 */
package edu.illinois.mobius.core.ontology.ui.providers;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class OntologyTreeViewerSorter extends ViewerSorter {

	@Override
	public int category(Object element)
	{
		// Component classes get category 0, relationship classes 1, everything else 2.
		if (element instanceof OComponentClass)
			return 0;
		else if (element instanceof ORelationshipClass)
			return 1;
		else
			return 2;
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof OPackage && e2 instanceof OPackage) {
			OPackage p1 = (OPackage)e1;
			OPackage p2 = (OPackage)e2;
			return p1.getName().compareToIgnoreCase(p2.getName());
		}
		if (e1 instanceof OClass && e2 instanceof OClass) {
			OClass c1 = (OClass)e1;
			OClass c2 = (OClass)e2;
			
			int cat1 = c1.getSortCategory();
			int cat2 = c2.getSortCategory();
			// A lower sort category comes first: categories 2 and 5 give 2 - 5 = -3, so c1 sorts
			// before c2; equal categories fall through to the name.
			if (cat1 != cat2)
				return cat1 - cat2;
			
			return c1.getName().compareToIgnoreCase(c2.getName());
		}
		if (e1 instanceof OInstance && e2 instanceof OInstance) {
			OInstance i1 = (OInstance)e1;
			OInstance i2 = (OInstance)e2;
			return i1.getName().compareToIgnoreCase(i2.getName());
		}
		// Mixed or unknown pairs count as equal.
		return 0;
	}

	public boolean isSorterProperty(Object element, String property) {
		// Only a "name" change can move an item, so it is the one property that triggers
		// re-sorting.
		if (property.equals("name")) return true;
		return false;
	}

}
