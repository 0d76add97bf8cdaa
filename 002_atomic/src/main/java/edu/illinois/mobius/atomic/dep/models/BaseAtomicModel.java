/*
 * Abstract base for atomic models in the older project layer. It passes name, project and factory
 * to the parent constructor.
 */
package edu.illinois.mobius.atomic.dep.models;

import edu.illinois.mobius.core.projects.dep.models.Project;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentWithGVS;
import edu.illinois.mobius.core.projects.legacy.DummyInterface;
import edu.illinois.mobius.core.util.GlobalVariableSet;

public abstract class BaseAtomicModel extends ProjectComponentWithGVS {
	protected Project project;
	protected DummyInterface dummyInterface;

	public BaseAtomicModel(String name, Project p, BaseAtomicModelFactory f) {
		super(name, p, f);
		// Each instance gets its own new, empty GlobalVariableSet, so no two models start out
		// sharing one.
		this.gvs = new GlobalVariableSet();
	}

	@Override
	public String getParentDirectoryName() {
		return "Atomic";
	}
}
