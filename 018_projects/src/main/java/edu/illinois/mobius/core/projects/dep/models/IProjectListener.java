package edu.illinois.mobius.core.projects.dep.models;

/**
 * Interface that lets other objects
 * listen in on events for the model of
 * a project
 * 
 *
 */
public interface IProjectListener extends IProjectComponentListener {
	/**
	 * Implementers also get component events through IProjectComponentListener, so they must
	 * handle both projects and their components.
	 */
	public void handleProjectRenamed(String oldname, Project p);
	public void handleProjectClosed(Project p);
	public void handleProjectOpened(Project p);
	public void handleProjectDeleted(Project p);	
	public void handleProjectCopied(Project p);
	public void handleProjectArchived(Project proj, Archive arc);
}
