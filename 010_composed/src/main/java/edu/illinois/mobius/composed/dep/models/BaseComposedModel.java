/*
 * Abstract base type for composed models in a project. The constructor takes a model name, the
 * owning Project and the BaseComposedModelFactory that creates it. Its public accessors report a
 * parent directory name, the child ProjectComponents as an ArrayList, and the names of those
 * children as strings.
 */
package edu.illinois.mobius.composed.dep.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

import java.util.ArrayList;

public abstract class BaseComposedModel {

	public BaseComposedModel(String inModelName, Project inProject,
			BaseComposedModelFactory factory) {
		// TODO NOT IMPLEMENTED YET
		throw new Error("Unresolved compilation problems: \n\tProjectComponentWithGVS cannot be resolved to a type\n\tThe method getParentDirectoryName() of type BaseComposedModel must override or implement a supertype method\n\tThe method getChildren() of type BaseComposedModel must override or implement a supertype method\n\tThe method getLegacyInterface() is undefined for the type BaseComposedModel\n\tThe method getProject() is undefined for the type BaseComposedModel\n\tThe method getChildrenNames() of type BaseComposedModel must override or implement a supertype method\n");
	}

	public String getParentDirectoryName() {
		// TODO NOT IMPLEMENTED YET
		throw new Error("Unresolved compilation problem: \n\tThe method getParentDirectoryName() of type BaseComposedModel must override or implement a supertype method\n");
	}

	public ArrayList<ProjectComponent> getChildren() {
		// TODO NOT IMPLEMENTED YET
		throw new Error("Unresolved compilation problems: \n\tThe method getChildren() of type BaseComposedModel must override or implement a supertype method\n\tThe method getLegacyInterface() is undefined for the type BaseComposedModel\n\tThe method getProject() is undefined for the type BaseComposedModel\n");
	}

	public ArrayList<String> getChildrenNames() {
		// TODO NOT IMPLEMENTED YET
		throw new Error("Unresolved compilation problem: \n\tThe method getChildrenNames() of type BaseComposedModel must override or implement a supertype method\n");
	}
}
