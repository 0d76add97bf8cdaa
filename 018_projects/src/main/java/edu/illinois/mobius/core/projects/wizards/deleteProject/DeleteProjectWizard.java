/*
 * Delete wizard whose single page edits the shared data's observable list of projects. A listener
 * on that list keeps canFinish true exactly when the list is non-empty after its latest change.
 * performFinish only returns true; callers read the selection through getDeleteData.
 */
package edu.illinois.mobius.core.projects.wizards.deleteProject;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.Wizard;

public class DeleteProjectWizard extends Wizard
{

	private DeleteProjectData data;
	private DeleteProjectWizardPage thePage;
	private boolean canFinish;

	public DeleteProjectWizard()
	{
		super();
		data = new DeleteProjectData();
		data.getObservableList().addListChangeListener(
				new IListChangeListener()
				{

					@Override
					public void handleListChange(ListChangeEvent event)
					{
						// Finish follows whether any projects are currently selected.
						DeleteProjectWizard.this.canFinish = !event.getObservableList()
								.isEmpty();
					}
				});
		// Starts false because the listener reacts only to later list changes, not to the list's
		// contents at registration.
		canFinish = false;
	}

	public DeleteProjectData getDeleteData()
	{
		return data;
	}

	@Override
	public boolean canFinish()
	{
		return canFinish;
	}

	@Override
	public void addPages()
	{
		setWindowTitle("Delete Projects");
		thePage = new DeleteProjectWizardPage(data);
		addPage(thePage);
	}

	@Override
	public boolean performFinish()
	{
		return true;
	}

}
