/*
 * Closes every project with one call on the shared workspace manager, without a wizard, a
 * confirmation or any use of the selection, running on the calling thread.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class CloseAllProjectsHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ProjectsFactory.eINSTANCE.getWorkspaceManager().closeAllProjects();
		return null;
	}
}
