package edu.illinois.mobius.core.projects.providers;

import edu.illinois.mobius.core.projects.models.ProjectComponentFolder;
import edu.illinois.mobius.core.projects.models.TopLevelFolder;

import java.text.Collator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A Viewer Sorter class for sorting projects and their components in the
 * Project Navigator and other viewers
 * 
 */
public class ProjectSorter extends ViewerSorter {

	/**
	 * Construct the project sorter
	 */
	public ProjectSorter() {
		super();
	}

	/**
	 * Construct the project sorter with a collator
	 * 
	 * @param collator
	 */
	public ProjectSorter(Collator collator) {
		super(collator);
	}

	/**
	 * Mixed pairs, such as a folder compared with a project, fall back to the category and
	 * collator label comparison of ViewerSorter.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {

		// sort project component folders in the order determined by the
		// enumerated type
		if (e1 instanceof ProjectComponentFolder
				&& e2 instanceof ProjectComponentFolder) {
			ProjectComponentFolder pcf1 = (ProjectComponentFolder) e1;
			ProjectComponentFolder pcf2 = (ProjectComponentFolder) e2;

			// Folders are ordered by their type's compareTo, which gives component folders a fixed
			// order instead of an alphabetical one.
			return pcf1.getType().compareTo(pcf2.getType());
		}

		// sort top level folders by their own ordering
		if (e1 instanceof TopLevelFolder && e2 instanceof TopLevelFolder) {
			TopLevelFolder tlf1 = (TopLevelFolder) e1;
			TopLevelFolder tlf2 = (TopLevelFolder) e2;

			// Root folders are ordered by TopLevelFolder's own compareTo, not by their labels.
			return tlf1.compareTo(tlf2);
		}

		// everything else defaults to default behavior
		return super.compare(viewer, e1, e2);
	}

}
