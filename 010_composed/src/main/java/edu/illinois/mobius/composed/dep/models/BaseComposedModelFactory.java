package edu.illinois.mobius.composed.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;

public abstract class BaseComposedModelFactory extends ProjectComponentFactory {
	
	// This method should be invoked by all subclasses since
	// they will be representations of composed models
	// and all composed models can be made up of 
	// atomic models (by definition)
	public ProjectComponent.ComponentCategory[] getChildCategory() {
		// The array always has exactly one entry, so children of a composed model are limited to
		// the ATOMIC category. A new array is built on each call, so a caller can change it
		// without affecting later calls.
		ProjectComponent.ComponentCategory[] categories = new ProjectComponent.ComponentCategory[1];
		categories[0] = ProjectComponent.ComponentCategory.ATOMIC;
		
		return categories;
	}
}
