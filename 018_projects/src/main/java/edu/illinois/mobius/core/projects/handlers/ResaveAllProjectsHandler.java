package edu.illinois.mobius.core.projects.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

/**
 * Command handler that resaves every open project.
 */
public class ResaveAllProjectsHandler extends AbstractHandler implements
		IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// TODO Resave All
		// Each open project is resaved on its own background thread, as ResaveProjectHandler does.
		for (final Project p : ProjectsFactory.eINSTANCE.getWorkspaceManager().getOpenProjects()) {
			new Thread(new Runnable() {
				public void run() {
					p.resave();
				}
			}).start();
		}
		return null;
	}
	
	
}
