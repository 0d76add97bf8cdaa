package edu.illinois.mobius.core.projects.wizards.cleanProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;
import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectWithOptionsWizardPage;

/**
 * Instantiated by the CleanProjectWizard class to allow user to select projects and check which to clean
 * with checkboxes.
 * 
 */
public class CleanProjectWizardPage extends MultiSelectProjectWithOptionsWizardPage {

	/**
	 * CleanProjectWizardPage constructor.
	 * 
	 */
	public CleanProjectWizardPage(MultiProjectWithOptionsData data) {
		// The shared data reaches the base page here, so projects checked on this page get their
		// default clean options in the same CleanProjectData.
		super(data);
		setTitle("Select Projects");
		setDescription("Select one or more projects to be cleaned.");
	}

}
