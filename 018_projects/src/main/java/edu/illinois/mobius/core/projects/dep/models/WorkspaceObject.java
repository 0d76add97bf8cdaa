package edu.illinois.mobius.core.projects.dep.models;

import java.io.File;

public abstract class WorkspaceObject {
	protected String name;
	
	public WorkspaceObject(String name)
	{
		this.name = name;
	}
	
	/**
	 * Each workspace object must be able
	 * to return a full path to itself
	 * in the local file system.
	 * 
	 * @return
	 */
	public abstract String getPath();

	public String getName() {
		return name;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * getPath is read before and after the name change, so subclass paths follow the name. The
	 * name changes even if renameTo fails, since its result is ignored.
	 */
	public void rename(String newName) {
		String oldPath = this.getPath();
		this.name = newName;
		String newPath = this.getPath();
		File f = new File(oldPath);
		f.renameTo(new File(newPath));
	}

}
