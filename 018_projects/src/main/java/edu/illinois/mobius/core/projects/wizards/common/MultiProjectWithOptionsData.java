/*
 * Turns changes to the inherited project list into per-project callbacks. A listener registered in
 * the constructor calls projectChecked with the name of each added Project and projectUnchecked
 * with the name of each removed one, so subclasses can keep per-project options in step with the
 * selection.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.core.databinding.observable.list.ListDiffEntry;

public abstract class MultiProjectWithOptionsData extends MultiProjectData {

	public MultiProjectWithOptionsData() {
		// The list already exists here because the superclass field initializer ran before this
		// constructor body.
		list.addListChangeListener(new IListChangeListener() {

			@Override
			public void handleListChange(ListChangeEvent event) {
				// One event can carry several entries; setProjects clears first, so each old
				// project is reported as unchecked before the new ones are reported as checked.
				ListDiffEntry[] entries = event.diff.getDifferences();
				for(ListDiffEntry e: entries) {
					Project p = (Project)e.getElement();
					if(e.isAddition()) {
						projectChecked(p.getName());					
					} else {
						projectUnchecked(p.getName());
					}
				}
			}
			
		});
	}
	
	public Project getProjectAt(int index) {
		return (Project) list.get(index);
	}
	
	protected abstract void projectChecked(String name);
	
	protected abstract void projectUnchecked(String name);
	
}
