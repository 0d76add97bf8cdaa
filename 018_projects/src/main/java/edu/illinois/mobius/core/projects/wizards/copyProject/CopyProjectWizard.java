/*
 * Copies either a project or an archive. Each constructor fills the shared data with the selected
 * item's name when the item is non-null. addPages gives that same data, and whichever of project
 * and archive was set, to one copy page. performFinish does no copying; callers read the result
 * through getCopyData.
 */
package edu.illinois.mobius.core.projects.wizards.copyProject;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.common.SingleSelectProjectAndStringWizardPage;

import org.eclipse.jface.wizard.Wizard;

public class CopyProjectWizard extends Wizard
{

	private CopyProjectData data;
	private SingleSelectProjectAndStringWizardPage thePage;
	private Project project;
	private Archive arch;
	
	public CopyProjectWizard(Project selProj)
	{
		data = new CopyProjectData();
		this.project = selProj;
		if(project != null)
			data.setProjectName(project.getName());
	}
	
	public CopyProjectWizard(Archive selArch)
	{
		data = new CopyProjectData();
		this.arch = selArch;
		if(arch != null)
			data.setProjectName(arch.getName());
	}
	
	@Override
	public boolean performFinish()
	{
		return true;
	}
	
	public CopyProjectData getCopyData()
	{
		return data;
	}

	@Override
	public void addPages()
	{
		// Archive wording appears only when the archive constructor got a non-null archive, so a
		// null archive falls back to the project title.
		if(arch == null)
			setWindowTitle("Copy Project");
		else setWindowTitle("Copy Archive");
		
		thePage = new CopyProjectWizardPage(data, project, arch);	
		addPage(thePage);
	}

}
