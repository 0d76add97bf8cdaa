/*
 * Abstract factory for analytical solvers that reports TRANSFORMER as its single child category,
 * in place of the STUDY category its parent factory returns.
 */
package edu.illinois.mobius.solver.dep.models;

import edu.illinois.mobius.core.projects.dep.models.ProjectComponent;

public abstract class BaseAnalyticalSolverFactory extends BaseSolverFactory {

	@Override
	public ProjectComponent.ComponentCategory[] getChildCategory() {
		return new ProjectComponent.ComponentCategory[] { ProjectComponent.ComponentCategory.TRANSFORMER };
	}
}
