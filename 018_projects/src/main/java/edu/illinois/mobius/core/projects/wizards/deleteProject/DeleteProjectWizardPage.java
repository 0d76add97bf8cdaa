/*
 * Selection page for the delete wizard. It gives the base multi-select page the data's observable
 * list as its model, so checked projects land directly in the wizard's data.
 */
package edu.illinois.mobius.core.projects.wizards.deleteProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiSelectProjectPage;

import org.eclipse.core.databinding.observable.list.IObservableList;

public class DeleteProjectWizardPage extends MultiSelectProjectPage
{

	private DeleteProjectData data;

	public DeleteProjectWizardPage(DeleteProjectData data)
	{
		super(3);
		this.data = data;
		setTitle("Select Projects");
		setDescription("Select one or more projects to be deleted.");
	}

	@Override
	protected IObservableList getModelObservableList()
	{
		return data.getObservableList();
	}

}
