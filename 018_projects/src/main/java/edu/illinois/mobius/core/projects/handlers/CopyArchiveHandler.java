/*
 * Copies an archive under a new name chosen in the copy wizard. The wizard is given the first
 * selected tree element when it is an archive, and null otherwise. After OK, the source name and
 * the new name are read from the wizard data, and the copy runs on a background thread so the
 * command returns at once.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Archive;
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

public class CopyArchiveHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		Archive arch = null;
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			// Only the first element counts, and any further selected items are ignored.
			Object o = ts.getFirstElement();
			if(o instanceof Archive) {
				arch = (Archive)o;
			}
		}
		
		CopyProjectWizard wizard = new CopyProjectWizard(arch);
		MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		if(dialog.open()==WizardDialog.OK) {
			final CopyProjectData data = wizard.getCopyData();
			final String origName = data.getProjectName();
			final String newName = data.getFieldValue();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The archive is looked up again by name in the workspace manager's archive
					// map when the thread runs, not taken from the selected object. The name from
					// getProjectName must therefore be a key of that map.
					ProjectsFactory.eINSTANCE.getWorkspaceManager().getArchives().get(origName).copy(newName);
				}
			}).start();
		}
		
		return null;
	}
}
