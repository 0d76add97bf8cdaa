/*
 * Renames a project through RenameProjectWizard, preselecting the first tree-selected element when
 * it is a Project. After OK, the original and new names are read from RenameProjectData. A
 * background thread then looks the project up by its original name in the workspace manager's
 * project map and renames it, so execute returns before the rename completes.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.renameProject.RenameProjectData;
import edu.illinois.mobius.core.projects.wizards.renameProject.RenameProjectWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class RenameProjectHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		Project selProj = null;
		
		// Multiple projects could be selected; only the first is used
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;
			
			Object o = ts.getFirstElement();
			if (o instanceof Project) {
				selProj = (Project) o;
			}
		}
		
		// selProj is null for a non-tree or empty selection, or when the first element is not a
		// Project, and the wizard still opens.
		RenameProjectWizard wizard = new RenameProjectWizard(selProj);
		MobiusWizardDialog dialog = new MobiusWizardDialog(
				PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getShell(), wizard);
		
		
		if (dialog.open() == Window.OK) {
			RenameProjectData data = wizard.getRenameData();
			
			final String origName = data.getProjectName();
			
			final String newName = data.getFieldValue();
			
			Thread r = new Thread(new Runnable() {
				
				@Override
				public void run() {
					// TODO Not transactional
					EMap<String,Project> projects = ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects();
					// The lookup happens when the thread runs, so it finds whichever project is
					// registered under origName at that moment.
					Project p = projects.get(origName);
					p.rename(newName);
				}
			});
			
			r.start();

			
		}
		
		return null;
	}

}
