package edu.illinois.mobius.core.projects.wizards.cleanProject;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsWizard;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * The Wizard for Clean Project.
 */
public class CleanProjectWizard extends MultiProjectWithOptionsWizard {

	// data contains: list of projects, and the cleaning options per project
	private CleanProjectData data;
	private boolean canFinish;

	public CleanProjectWizard() {
		data = new CleanProjectData();
		// canFinish follows the project list: it is true whenever that list holds any
		// entry.
		data.getObservableList().addListChangeListener(new IListChangeListener() {

			public void handleListChange(ListChangeEvent event) {
				// if list is empty, can't finish
				canFinish = !data.getObservableList().isEmpty();
			}
		});
		canFinish = false;
	}

	public CleanProjectWizard(Project[] projects) {
		// this() runs first so the listener is registered before the projects are set.
		this();
		setProjectsToClean(projects);
	}

	public CleanProjectData getCleanProjectData() {
		return data;
	}

	public boolean canFinish() {
		return canFinish;
	}

	public void addPages() {
		setWindowTitle("Clean Projects");

		// Both pages share one CleanProjectData, so the options page sees the projects checked on
		// the selection page.
		thePage = new CleanProjectWizardPage(data);
		addPage(thePage);

		optionsPage = new CleanProjectOptionsWizardPage(data);
		addPage(optionsPage);
	}

	private void setProjectsToClean(Project[] projects) {
		data.setProjects(projects);
	}

	/**
	 * When projects are preselected, the wizard opens on the options page and skips selection.
	 */
	public IWizardPage getStartingPage() {
		if (data.getProjects().length > 0) {
			return optionsPage;
		} else {
			return thePage;
		}
	}

}
