/*
 * Abstract factory for one kind of project component, instantiated by Eclipse as an executable
 * extension. setInitializationData reads its name, file extension and category from the
 * extension's configuration attributes. Subclasses build components and legacy interfaces and
 * declare required archives, type suffix and child categories.
 */
package edu.illinois.mobius.core.projects.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent.ComponentCategory;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;

public abstract class ProjectComponentFactory implements IExecutableExtension {
	
	/**
	 * Creates a new project component object for the appropriate category of 
	 * components
	 * 
	 * @param name
	 * @return
	 */
	public abstract ProjectComponent createComponent(String name, Project project);
		
	/**
	 * Returns the archives this kind of
	 * project component requires.
	 * 
	 * @return
	 */
	public abstract String[] getRequiredArchives();
	
	public abstract String getTypeSuffix();
	
	public abstract ComponentCategory[] getChildCategory();
	
	private String extension;
	
	private String name;
	
	public abstract BaseInterfaceClass createLegacyInterface();
	
	private ComponentCategory componentType;
	
	public ComponentCategory getComponentCategory() {
		return componentType;
	}
	
	public String getExtension() {
		return extension;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
			throws CoreException {
		name = config.getAttribute("name");
		extension = config.getAttribute("extension");
		// An unrecognised type attribute gives UNKNOWN, while a missing one passes null and
		// throws.
		componentType = ComponentCategory.GetTypeFromString(config.getAttribute("type"));
	}
	
	/**
	 * Returns the configured name, which is null before initialization.
	 */
	public String toString() {
		return getName();
	}

}
