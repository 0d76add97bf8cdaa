/*
 * Asks the workspace manager held by ProjectsFactory.eINSTANCE to refresh when the command runs;
 * NewProjectHandler makes the same call before opening its wizard.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class RefreshHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ProjectsFactory.eINSTANCE.getWorkspaceManager().refresh();
		return null;
	}

}
