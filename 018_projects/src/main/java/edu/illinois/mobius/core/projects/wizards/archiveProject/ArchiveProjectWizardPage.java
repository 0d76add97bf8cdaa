package edu.illinois.mobius.core.projects.wizards.archiveProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;
import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectWithOptionsWizardPage;

/**
 * Instantiated by the ArchiveProjectWizard class to allow user to select projects and check them
 * with checkboxes.
 * 
 */
public class ArchiveProjectWizardPage extends MultiSelectProjectWithOptionsWizardPage {

	/**
	 * ArchiveProjectWizardPage constructor.
	 * 
	 */
	public ArchiveProjectWizardPage(MultiProjectWithOptionsData data) {
		// The shared data reaches the base page here, so projects checked on this page fill the
		// same ArchiveProjectData that the options page reads.
		super(data);
		setTitle("Select Projects");
		setDescription("Select one or more projects to be archived.");
	}
}
