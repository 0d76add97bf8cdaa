/*
 * A single-page wizard that shares one NewProjectData with its page, which edits it through
 * bindings; finishing stamps the creation date, and callers then read the result through
 * getProjectData.
 */
package edu.illinois.mobius.core.projects.wizards.newProject;

import org.eclipse.jface.wizard.Wizard;

public class NewProjectWizard extends Wizard {

	private NewProjectData data;
	private NewProjectWizardPage defineProject;
	
	public NewProjectWizard() {
		data = new NewProjectData();
	}
	
	@Override
	public boolean performFinish() {
		this.data.setCreationDate();
		return true;
	}
	
	public NewProjectData getProjectData() {
		return this.data;
	}
	
	@Override
	public void addPages() {
		setWindowTitle("Create New Project");
		defineProject = new NewProjectWizardPage(data);
		addPage(defineProject);
	}

	
}
