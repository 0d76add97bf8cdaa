package edu.illinois.mobius.core.projects.dep.models;

/**
 * Interface that lets other objects
 * listen in on events for the model
 * of the entire workspace
 * 
 * 
 *
 */
public interface IWorkspaceListener extends IProjectListener, IArchiveListener {
	/**
	 * Combines project and archive events and adds a whole-workspace refresh.
	 */
	public void handleWorkspaceRefreshed();	
}
