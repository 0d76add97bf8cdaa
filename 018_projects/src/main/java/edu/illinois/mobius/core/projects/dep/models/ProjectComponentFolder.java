package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent.ComponentCategory;

/**
 * Used to separate top-level folders
 * in the project components folder
 * of the model explorer.
 * 
 *
 */
public class ProjectComponentFolder {
	
	private ComponentCategory ct;
	private Project p;
	
	/**
	 * Groups one project's components of a single category; its label is the category's display
	 * name.
	 */
	public ProjectComponentFolder(Project p, ComponentCategory ct) {
		this.ct = ct;
		this.p = p;
	}
	
	public ComponentCategory getComponentType() {
		return ct;
	}
	
	public Project getProject() {
		return p;
	}
	
	public String toString() {
		return ct.toString();
	}

}
