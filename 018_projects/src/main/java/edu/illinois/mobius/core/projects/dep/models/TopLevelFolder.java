package edu.illinois.mobius.core.projects.dep.models;

/**
 * Groups projects (open or closed) or archives and stores them as a tree 
 * item in the model explorer.
 * 
 *
 */
public class TopLevelFolder {
	private String label;
	
	private int sortOrder;
	
	protected TopLevelFolder(String lbl, int sort) {
		this.label = lbl;
		this.sortOrder = sort;
	}
	
	public String toString() {
		return label;
	}
	
	/**
	 * Negative when this folder sorts first: open (1) against archives (3) gives -2.
	 */
	public int compareOrderTo(TopLevelFolder tlf2) {
		return sortOrder - tlf2.sortOrder;
	}
}
