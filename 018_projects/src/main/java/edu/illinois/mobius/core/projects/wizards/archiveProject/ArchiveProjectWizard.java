package edu.illinois.mobius.core.projects.wizards.archiveProject;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsWizard;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.IWizardPage;

/**
 * The Wizard class for Archive Project.
 */
public class ArchiveProjectWizard extends MultiProjectWithOptionsWizard {

	private ArchiveProjectData data;
	// keep track of whether this wizard can finish or can only go next
	private boolean canFinish;

	/**
	 * ArchiveProjectWizard constructor.
	 * 
	 * Also establishes a listener on the projectList of the data page, so that canFinish is updated
	 * dynamically when the list of selected projects changes.
	 */
	public ArchiveProjectWizard() {
		data = new ArchiveProjectData();
		// canFinish follows the last change event: it is true whenever the observed list holds any
		// entry.
		data.getObservableList().addListChangeListener(new IListChangeListener() {

			public void handleListChange(ListChangeEvent event) {
				// if list is empty, can't finish
				canFinish = !data.getObservableList().isEmpty();
			}
		});
		// Stays false until the first list change event arrives.
		canFinish = false;
	}

	/**
	 * ArchiveProjectWizard constructor.
	 * 
	 * @param selProjs the non-null selected projects
	 */
	public ArchiveProjectWizard(Project[] selProjs) {
		// this() runs first so data and its listener exist before the projects are set.
		this();
		setProjectsToArchive(selProjs);
	}

	private void setProjectsToArchive(Project[] selProjs) {
		data.setProjects(selProjs);
	}
	
	public ArchiveProjectData getArchiveProjectData() {
		return data;
	}
	
	/**
	 * Returns whether the wizard can currently finish.
	 */
	public boolean canFinish() {
		return canFinish;
	}

	/**
	 * Sets the window title, and adds the project selection and options pages.
	 */
	@Override
	public void addPages() {
		setWindowTitle("Archive Projects");

		// Both pages get the same data instance, so checks on one page drive the options on the
		// other.
		thePage = new ArchiveProjectWizardPage(data);
		addPage(thePage);
		
		optionsPage = new ArchiveProjectOptionsWizardPage(data);
		addPage(optionsPage);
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
