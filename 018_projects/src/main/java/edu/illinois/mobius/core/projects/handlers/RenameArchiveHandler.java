/*
 * Renames an Archive selected in a tree view, reusing RenameProjectWizard to collect the new name.
 * Nothing happens unless the first selected element is an Archive. After OK, the wizard's field
 * value is passed to the archive's rename method on a background thread, so execute returns before
 * the rename completes.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.renameProject.RenameProjectData;
import edu.illinois.mobius.core.projects.wizards.renameProject.RenameProjectWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class RenameArchiveHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		Archive selArch = null;
		
		// Multiple items could be selected; only the first is used
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;
			
			Object o = ts.getFirstElement();
			if (o instanceof Archive) {
				selArch = (Archive) o;
			}
		}
		
		// A null here means an empty or non-tree selection, or a first element of another type,
		// and no dialog opens.
		if (selArch != null) {
			RenameProjectWizard wizard = new RenameProjectWizard(selArch);
			MobiusWizardDialog dialog = new MobiusWizardDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell(), wizard);
			
			
			if (dialog.open() == Window.OK) {
				RenameProjectData data = wizard.getRenameData();
				
				data.getProjectName();
				
				final String newName = data.getFieldValue();
				
				// A final copy is needed because selArch is assigned twice and so cannot be
				// captured by the anonymous Runnable.
				final Archive theArch = selArch;
				// Rename on a separate thread
				Thread r = new Thread(new Runnable() {
					
					@Override
					public void run() {
						theArch.rename(newName);
					}
				});
				
				r.start();
			}
			
		}
		
		return null;
	}

}
