/*
 * Document wizard with a project-selection page and an options page that share one
 * DocumentProjectData. A listener on the data's observable project list enables Finish when the
 * list is non-empty. performFinish only returns true, and callers read the options through
 * getDocumentProjectData.
 */
package edu.illinois.mobius.core.projects.wizards.documentProject;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsWizard;

import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.jface.wizard.IWizardPage;

public class DocumentProjectWizard extends MultiProjectWithOptionsWizard
{

	private DocumentProjectData data;
	private boolean canFinish;

	public DocumentProjectWizard()
	{
		super();
		data = new DocumentProjectData();
		data.getObservableList().addListChangeListener(
				new IListChangeListener()
				{

					@Override
					public void handleListChange(ListChangeEvent event)
					{
						// Finish follows whether any projects are currently selected.
						DocumentProjectWizard.this.canFinish = !event.getObservableList()
								.isEmpty();
					}
				});

		// Starts false; only list changes after this point can turn it on.
		canFinish = false;
	}

	public DocumentProjectWizard(Project[] projects)
	{
		this();
		setProjectsToDocument(projects);
	}

	public DocumentProjectData getDocumentProjectData()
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
		setWindowTitle("Document Projects");
		thePage = new DocumentProjectWizardPage(data);
		addPage(thePage);
		optionsPage = new DocumentProjectOptionsWizardPage(data);
		addPage(optionsPage);
	}

	private void setProjectsToDocument(Project[] projects)
	{
		data.setProjects(projects);
	}

	public IWizardPage getStartingPage()
	{
		// When projects were set in advance, the selection page is skipped and the wizard opens on
		// the options page.
		if(data.getProjects().length > 0)
			return optionsPage;

		return thePage;
	}

}
