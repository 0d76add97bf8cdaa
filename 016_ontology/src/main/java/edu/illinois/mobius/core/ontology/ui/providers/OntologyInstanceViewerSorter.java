/*
 * Orders viewer items of type OInstance alphabetically by name, ignoring case.
 */
package edu.illinois.mobius.core.ontology.ui.providers;

import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class OntologyInstanceViewerSorter extends ViewerSorter {

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof OInstance && e2 instanceof OInstance) {
			OInstance i1 = (OInstance)e1;
			OInstance i2 = (OInstance)e2;
			return i1.getName().compareToIgnoreCase(i2.getName());
		}
		// Any pair that is not two instances counts as equal.
		return 0;
	}

}
