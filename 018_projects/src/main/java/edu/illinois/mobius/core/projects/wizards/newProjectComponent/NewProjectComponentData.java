package edu.illinois.mobius.core.projects.wizards.newProjectComponent;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

import java.util.ArrayList;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

/**
 * Shared model for the three component-wizard pages; each page binds its widgets to these
 * observables, and the wizard seeds project and category up front.
 */
public class NewProjectComponentData {
	
	/**
	 * The observable value for the project selected to create the component in.
	 */
	IObservableValue project;

	/**
	 * The observable value for Project Component category 
	 */
	IObservableValue componentCategory;

	/**
	 * The observable value for Project Component type
	 */
	IObservableValue componentType;

	/**
	 * The observable value for Project Component name
	 */
	IObservableValue componentName;

	/**
	 * The list of children for the new Project Component.
	 */
	IObservableList children;
	
	/**
	 * All values start null; a null category means the wizard opens on the project and category
	 * page.
	 */
	public NewProjectComponentData() {
		project = new WritableValue(null, Project.class);
		componentCategory = new WritableValue(null, ComponentCategory.class);
		componentType = new WritableValue(null, ProjectComponentFactory.class);
		componentName = new WritableValue(null, String.class);
		children = getNewObservableList();
	}

	/**
	 * Called from the constructor, so an override runs before the subclass's own fields are
	 * initialized.
	 */
	protected IObservableList getNewObservableList() {
		return new WritableList(new ArrayList(), ProjectComponent.class);
	}
	
	/**
	 *Sets the project we want to create the component in 
	 * 
	 * @param p
	 */
	public void setProject(Project p) {
		this.project.setValue(p);
	}

	/**
	 * gets the project component is to be created in
	 * 
	 * @return project
	 */
	public Project getProject() {
		return (Project) this.project.getValue();
	}
	
	/**
	 * Sets the selected componentCategory
	 * 
	 * @param cat
	 */
	public void setComponentCategory(ComponentCategory cat) {
		this.componentCategory.setValue(cat);
	}

	/**
	 * Gets the component category to be created
	 * 
	 * @return componentCategory
	 */
	public ComponentCategory getComponentCategory() {
		return (ComponentCategory) this.componentCategory.getValue();
	}
	
	/**
	 * Set's the type of component to be created
	 * 
	 * @param type Component Type
	 */
	public void setComponentType(ProjectComponentFactory type) {
		this.componentType.setValue(type);
	}

	/**
	 * Get's the Project Component type for the new component
	 * 
	 * @return componentType
	 */
	public ProjectComponentFactory getComponentType() {
		return (ProjectComponentFactory) this.componentType.getValue();
	}
	
	public void setComponentName(String name) {
		this.componentName.setValue(name);
	}
	
	public String getComponentName() {
		return (String) this.componentName.getValue();
	}

	public ProjectComponent[] getChildren() {
		// Returns a fresh array; changing it does not change the bound list.
		return (ProjectComponent[]) children.toArray(new ProjectComponent[children.size()]);
	}
	
	public int getCount() {
		return children.size();
	}

	public void setChildren(ProjectComponent[] pcs) {
		// Replaces the contents in place rather than swapping the list, so existing bindings keep
		// observing it. An empty array just clears it; duplicates are kept.
		children.clear();
		for (ProjectComponent p : pcs) {
				children.add(p);
			
		}
	}
	
	/**
	 * Package-visible accessors hand the raw observables to the pages for data binding.
	 */
	IObservableValue getObservableProjectNameValue() {
		return this.project;
	}

	IObservableValue getObservableCategoryValue() {
		return this.componentCategory;
	}

	IObservableValue getObservableTypeValue() {
		return this.componentType;
	}

	IObservableValue getObservableComponentNameValue() {
		return this.componentName;
	}

	IObservableList getObservableChildren() {
		return this.children;
	}
}
