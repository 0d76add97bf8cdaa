/*
 * Renames the project component wrapped by the first element of a tree selection. The wrapped
 * component seeds RenameProjectComponentWizard. After OK, the component and the new name are read
 * back from RenameProjectComponentData, and rename runs on a background thread, so execute returns
 * before the rename finishes.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.renameProjectComponent.RenameProjectComponentData;
import edu.illinois.mobius.core.projects.wizards.renameProjectComponent.RenameProjectComponentWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class RenameProjectComponentHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection) sel;
			
			// Assuming only one item can be selected
			Object o = ts.getFirstElement();
			
			// A first element of any other type, or a non-tree selection, ends the command without
			// a dialog.
			if (o instanceof ProjectComponentWrapper) {
				RenameProjectComponentWizard wizard = new RenameProjectComponentWizard(
						((ProjectComponentWrapper) o).getProjectComponent());
				MobiusWizardDialog dialog = new MobiusWizardDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell(), wizard);
				
				if (dialog.open() == Window.OK) {
					RenameProjectComponentData data = wizard.getRenameData();
					
					// The component to rename is taken from the wizard data, not from the
					// selection, so whatever the wizard reports is what gets renamed.
					final ProjectComponent pc = data.getProjectComponent();
					final String newName = data.getNewName();
					
					Thread t = new Thread(new Runnable() {

						@Override
						public void run() {
							pc.rename(newName);		
						}
						
					});
					
					t.start();
				}
			}
			
		}
		
		return null;
	}

}
