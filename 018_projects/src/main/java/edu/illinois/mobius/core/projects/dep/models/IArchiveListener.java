/*
 * Callbacks an Archive fires to its registered listeners after renaming, copying, deleting or
 * background loading; the workspace listener extends it.
 */
package edu.illinois.mobius.core.projects.dep.models;

public interface IArchiveListener {
	public void handleArchiveRenamed(String oldname, Archive newone);
	public void handleArchiveUnarchived(Archive arc, Project newproj);
	public void handleArchiveCopied(Archive newone);
	public void handleArchiveDeleted(Archive arc);
	public void handleArchiveLoaded(Archive arc);
}
