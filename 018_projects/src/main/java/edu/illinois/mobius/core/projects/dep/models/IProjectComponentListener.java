package edu.illinois.mobius.core.projects.dep.models;

/**
 * Interface that lets other objects
 * listen in on events for the model of
 * a component.
 * 
 *
 */
public interface IProjectComponentListener {
	/**
	 * Called after the rename, so newpc already carries the new name; oldname is the previous one.
	 */
	public void handleProjectComponentRenamed(String oldname, ProjectComponent newpc);
	public void handleProjectComponentAdded(ProjectComponent pc);
	public void handleProjectComponentDeleted(ProjectComponent pc);
}
