/*
 * Copies a project under a new name. The first selected tree element seeds the copy wizard if it
 * is a project, and otherwise the wizard gets null. After OK, the original project name and the
 * new name typed in the wizard field are read. A background thread then looks the project up by
 * name in the workspace manager's project map and copies it.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.copyProject.CopyProjectData;
import edu.illinois.mobius.core.projects.wizards.copyProject.CopyProjectWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CopyProjectHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		Project selProj = null;
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			Object o = ts.getFirstElement();
			if(o instanceof Project) {
				selProj = (Project)o;
			}
		}
		
		// selProj is still null here when the first element was not a project or the selection was
		// not a tree selection.
		CopyProjectWizard wizard = new CopyProjectWizard(selProj);
		MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		if(dialog.open()==WizardDialog.OK) {
			final CopyProjectData data = wizard.getCopyData();
			final String origName = data.getProjectName();
			final String newName = data.getFieldValue();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The lookup by name happens when the thread runs, so getProjectName must
					// return a key present in the project map at that time.
					ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects().get(origName).copy(newName);
				}
			}).start();
		}
		
		return null;
	}
}
