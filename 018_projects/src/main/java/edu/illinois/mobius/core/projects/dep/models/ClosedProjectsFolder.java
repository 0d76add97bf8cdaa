/*
 * Top-level folder "Closed Projects"; sort order 2 places it between open projects and archives.
 */
package edu.illinois.mobius.core.projects.dep.models;

public class ClosedProjectsFolder extends TopLevelFolder {

	public ClosedProjectsFolder() {
		super("Closed Projects", 2);
	}
}
