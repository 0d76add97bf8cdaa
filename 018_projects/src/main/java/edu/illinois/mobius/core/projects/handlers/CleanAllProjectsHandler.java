/*
 * Cleans projects through a wizard seeded with every open project from the workspace manager,
 * without looking at the current selection. Once the dialog returns OK, a background thread walks
 * the chosen projects. It either cleans each one fully or cleans only the extensions the wizard
 * recorded under that project's name.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.cleanProject.CleanProjectData;
import edu.illinois.mobius.core.projects.wizards.cleanProject.CleanProjectWizard;

import java.util.HashMap;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

public class CleanAllProjectsHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		CleanProjectWizard wizard = new CleanProjectWizard(ProjectsFactory.eINSTANCE.getWorkspaceManager().getOpenProjects());
		MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		if(dialog.open()==WizardDialog.OK) {
			final CleanProjectData data = wizard.getCleanProjectData();
			final Project[] projects = data.getProjects();
			// Extension lists are keyed by project name, so the later lookup depends on these keys
			// matching getName of each project.
			final HashMap<String, EList<String>> exts = data.getAllExtensions();
			new Thread(new Runnable() {
				@Override
				public void run() {
					for(Project proj : projects) {
						// The full-clean choice is asked of the wizard data inside the background
						// thread, not copied beforehand as in CleanProjectHandler.
						if(data.isCleaningAll(proj.getName())) {
							proj.clean();
						} else {
							proj.clean(exts.get(proj.getName()));
						}
					}
				}
			}).start();
		}
		return null;
	}
}
