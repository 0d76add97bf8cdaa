/*
 * Holds the projects chosen in a multi-project wizard as a data-binding list of Project elements,
 * which pages bind to and subclasses watch. setProjects replaces the list contents, and
 * getProjects copies them out as an array.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import edu.illinois.mobius.core.projects.models.Project;

import java.util.ArrayList;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.WritableList;

public abstract class MultiProjectData {

	/**
	 * Created during field initialization, so an override of getNewObservableList runs before any
	 * subclass field is set.
	 */
	protected IObservableList list = getNewObservableList();

	protected IObservableList getNewObservableList() {
		return new WritableList(new ArrayList(), Project.class);
	}
	
	public Project[] getProjects() {
		return (Project[]) list.toArray(new Project[list.size()]);
	}
	
	public int getCount() {
		return list.size();
	}
	
	public void setProjects(Project[] projs) {
		list.clear();
		for (Project p: projs) {
			list.add(p);
		}
	}
	
	public IObservableList getObservableList() {
		return list;
	}
	
}
