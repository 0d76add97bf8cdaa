/*
 * Abstract component factory for solvers that reports STUDY as its single child category and
 * requires no archives, returning a new empty array on each call.
 */
package edu.illinois.mobius.solver.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;

public abstract class BaseSolverFactory extends ProjectComponentFactory {

	public ProjectComponent.ComponentCategory[] getChildCategory() {
		return new ProjectComponent.ComponentCategory[] { ProjectComponent.ComponentCategory.STUDY };
	}

	public String[] getRequiredArchives() {
		return new String[0];
	}

}
