/*
 * Single page of the copy wizard. The inherited selection page picks the source, and this page
 * labels the text field and keeps a default new name in it. A change listener on the shared
 * project-name observable rewrites the field to the selected name plus "_copy" whenever the name
 * changes. The two overrides at the end hand the shared data's observables to the base class.
 */
package edu.illinois.mobius.core.projects.wizards.copyProject;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.common.SingleSelectProjectAndStringWizardPage;

import org.eclipse.core.databinding.observable.ChangeEvent;
import org.eclipse.core.databinding.observable.IChangeListener;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.swt.widgets.Composite;

/**
 * The first page for the {@link CopyProjectWizard}. This page allows the user
 * to select a project or an archive to copy, then provide a name for the new
 * copy.
 * 
 */
public class CopyProjectWizardPage extends SingleSelectProjectAndStringWizardPage
{

	private CopyProjectData data;
	private boolean isForProjectOperation; // if false, then this page is for an archive operation
	
	public CopyProjectWizardPage(CopyProjectData data, Project project, Archive arch)
	{
		super(project, arch);
		// Archive mode depends only on a non-null archive, so a null archive means project mode
		// even when the project is also null.
		this.isForProjectOperation = arch == null;
		this.data = data;
		setTitle("Select " + (isForProjectOperation ? "Project" : "Archive"));
		setDescription("Select " + (isForProjectOperation ? "a project" : "an archive") + " to copy and a new name for it.");
	}

	@Override
	public void createControl(Composite parent)
	{
		super.createControl(parent);

		data.getObservableProjectName().addChangeListener(
				new IChangeListener()
				{

					@Override
					public void handleChange(ChangeEvent event)
					{
						// Runs on every change of the selected name and overwrites anything the
						// user already typed, e.g. switching to "Beta" replaces a custom name with
						// "Beta_copy".
						fieldText.setText(data.getObservableProjectName().getValue() + "_copy");
					}
				});

		fieldLabel.setText("New Project Name:");
		// With no hard-coded name and at least one workspace project, index 0 is selected and the
		// field is filled from the current observable name, e.g. "Alpha" gives "Alpha_copy". With
		// an empty workspace and no hard-coded name, the field stays as the base page left it.
		if(hardCodedProjectName == null 
			&& ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects().size() > 0)
		{
			selectionIndexValue.setValue(0);
			fieldText.setText(data.getObservableProjectName().getValue() + "_copy");
		}
		else if(hardCodedProjectName != null)
			fieldText.setText(hardCodedProjectName + "_copy");
	}

	@Override
	protected IObservableValue getObservableProjectName()
	{
		return data.getObservableProjectName();
	}

	@Override
	protected IObservableValue getObservableField()
	{
		return data.getObservableField();
	}
}
