package edu.illinois.mobius.core.projects.dep.models;

/**
 * Represents the "Project Archives" folder in the
 * model
 * 
 *
 */
public class ArchivesFolder extends TopLevelFolder {

	/**
	 * Sort order 3 places archives after open (1) and closed (2) projects.
	 */
	public ArchivesFolder() {
		super("Project Archives", 3);		
	}

}
