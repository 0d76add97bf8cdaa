/*
 * Runs a one-page wizard whose page fills an UnarchiveProjectData with chosen archives. A listener
 * on the data's observable list recomputes a finish flag after every change, and canFinish returns
 * that flag, so Finish is enabled only after a change leaves the list non-empty. performFinish
 * does no work itself, and the selection remains readable through getUnarchiveData.
 */
package edu.illinois.mobius.core.projects.wizards.unarchiveProject;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.Wizard;

/**
 * A wizard for unarchiving projects. 
 */
public class UnarchiveProjectWizard extends Wizard {

	private UnarchiveProjectData data;
	private UnarchiveProjectWizardPage thePage;
	/**
	 * Written only by the list listener and the constructor.
	 */
	private boolean canFinish;
	
	public UnarchiveProjectWizard() {
		data = new UnarchiveProjectData();
		data.getObservableList().addListChangeListener(new IListChangeListener() {
			@SuppressWarnings("rawtypes")
			@Override
			public void handleListChange(ListChangeEvent event) {
				// The flag follows whether the resulting list holds any entries.
				canFinish = !event.getObservableList().isEmpty();
			}
		});
		// Starts false, so an empty wizard cannot finish until the list changes.
		canFinish = false;
	}
	
	@Override
	public boolean performFinish() {
		return true; // we return true so the dialog closes
	}

	public UnarchiveProjectData getUnarchiveData() {
		return data;
	}
	
	@Override
	public boolean canFinish() {
		return canFinish;
	}
	
	@Override
	public void addPages() {
		setWindowTitle("Unarchive Projects");
		thePage = new UnarchiveProjectWizardPage(data);
		addPage(thePage);
	}

}
