/*
 * Abstract base for factories of atomic models, which lists no child categories.
 */
package edu.illinois.mobius.atomic.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;

public abstract class BaseAtomicModelFactory extends ProjectComponentFactory {

	@Override
	public ProjectComponent.ComponentCategory[] getChildCategory() {
		// A new empty array is returned on every call, never null.
		return new ProjectComponent.ComponentCategory[] {};
	}

}
