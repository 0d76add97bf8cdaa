package edu.illinois.mobius.core.projects.dep.models;

/**
 * Represents the "Open Projects" folder in the
 * project tree.
 * 
 *
 */
public class OpenProjectsFolder extends TopLevelFolder {
	/**
	 * Sort order 1 puts open projects first in the explorer tree.
	 */
	public OpenProjectsFolder() {
		super("Open Projects", 1);
	}
}
