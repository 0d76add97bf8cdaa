/*
 * Abstract base for analytical solvers that adds nothing to BaseSolver and only passes name,
 * project and factory up to its constructor.
 */
package edu.illinois.mobius.solver.dep.models;

import edu.illinois.mobius.core.projects.dep.models.Project;
import edu.illinois.mobius.core.projects.dep.models.ProjectComponentFactory;

public abstract class BaseAnalyticalSolver extends BaseSolver {

	public BaseAnalyticalSolver(final String name, final Project project, final ProjectComponentFactory factory) {
		super(name, project, factory);

	}
}
