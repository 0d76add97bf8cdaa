/*
 * Builds a one-page rename wizard for either a project or an archive, seeding the shared data with
 * the current name when one is given. Each constructor sets only one of the two fields, and
 * addPages and the page treat a null archive as project mode.
 */
package edu.illinois.mobius.core.projects.wizards.renameProject;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.jface.wizard.Wizard;

public class RenameProjectWizard extends Wizard {
	
	private RenameProjectData data = 
		new RenameProjectData();
	
	private RenameProjectWizardPage thePage;
	
	private Project project;
	private Archive arch;
	
	public RenameProjectWizard(Project selProj) {
		project = selProj;
		if (project != null)
			data.setProjectName(project.getName());
	}
	
	public RenameProjectWizard(Archive selArch) {
		arch = selArch;
		if (arch != null)
			data.setProjectName(arch.getName());
	}

	public boolean performFinish() {
		return true;
	}
	
	public RenameProjectData getRenameData() {
		return data;
	}

	public void addPages() {
		// A null archive selects the project wording, including when the archive constructor was
		// given null.
		if (arch == null)
			this.setWindowTitle("Rename Project");
		else
			this.setWindowTitle("Rename Archive");

		thePage = new RenameProjectWizardPage(data, project, arch);
		addPage(thePage);
	}
	
}
