/*
 * Creates a new project from the values the user enters in NewProjectWizard. The workspace manager
 * is refreshed before the wizard opens. On OK, a Project is built from the wizard's name, author,
 * description and creation date. It is registered with the workspace manager both as a listener
 * and in its name-keyed project map, then saved and opened.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.newProject.NewProjectData;
import edu.illinois.mobius.core.projects.wizards.newProject.NewProjectWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

public class NewProjectHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ProjectsFactory.eINSTANCE.getWorkspaceManager().refresh();
		
		NewProjectWizard wizard = new NewProjectWizard();
		MobiusWizardDialog dialog = new MobiusWizardDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell(), wizard);
		
		if (dialog.open() == Window.OK) {
			// After dialog is closed...
			
			NewProjectData data = wizard.getProjectData();
			
			Project p = ProjectsFactory.eINSTANCE.createProject();
			p.setName(data.getName());
			p.setAuthor(data.getAuthor());
			p.setDescription(data.getDescription());
			p.setCreationDate(data.getCreationDate());
			
			p.getListeners().add(ProjectsFactory.eINSTANCE.getWorkspaceManager());
			
			WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			// The map is keyed by name, so a project with an existing name replaces the earlier
			// entry.
			wm.getProjects().put(p.getName(), p);
			
			p.save();
			p.open();
			
		}
		
		return null;
	}

}
