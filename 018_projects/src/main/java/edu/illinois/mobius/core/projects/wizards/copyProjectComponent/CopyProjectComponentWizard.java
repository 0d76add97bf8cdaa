/*
 * Copies one project component. The constructor stores the component in new data, which also sets
 * the new name to the component's current name. The single page edits that name, and performFinish
 * copies nothing; callers read the choice through getCopyData.
 */
package edu.illinois.mobius.core.projects.wizards.copyProjectComponent;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

import org.eclipse.jface.wizard.Wizard;

public class CopyProjectComponentWizard extends Wizard
{

	private CopyProjectComponentData data;
	private CopyProjectComponentWizardPage thePage;

	public CopyProjectComponentWizard(ProjectComponent pc)
	{
		data = new CopyProjectComponentData();
		data.setProjectComponent(pc);
	}

	@Override
	public boolean performFinish()
	{
		return true;
	}

	public CopyProjectComponentData getCopyData()
	{
		return data;
	}

	@Override
	public void addPages()
	{
		setWindowTitle("Copy Project Component");
		thePage = new CopyProjectComponentWizardPage(data);
		addPage(thePage);
	}

}
