/*
 * Shows the standard Eclipse properties dialog for a Project selected in a tree view, using the
 * active workbench window's shell as parent.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.internal.dialogs.PropertyDialog;

public class ProjectPropertiesHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		if (sel instanceof TreeSelection) {
			
			TreeSelection ts = (TreeSelection) sel;
			
			Object pObj = ts.getFirstElement();
			
			// Only the first element counts; if it is not a Project, nothing is shown, even when
			// later elements are projects.
			if (pObj instanceof Project) {
				
				Project p = (Project) pObj;
			
				// The null page id leaves the dialog to choose which property page it starts on.
				PropertyDialog.createDialogOn(PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getShell(), null, p).open();
			}
		}
		
		return null;
	}

}
