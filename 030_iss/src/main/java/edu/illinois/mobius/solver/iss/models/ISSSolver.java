/*
 * Project-model solver for the iterative steady-state method, created by ISSSolverFactory; the
 * base analytical solver implementation does the work, and this class only supplies a new
 * IterativeSSSolverInterface as its legacy interface.
 */
package edu.illinois.mobius.solver.iss.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.iss.legacy.IterativeSSSolverInterface;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;

public class ISSSolver extends BaseAnalyticalSolverImpl {

	public ISSSolver (String name, Project project, ProjectComponentFactory f) {
		super(name, project, f);
	}
	public BaseInterfaceClass createLegacyInterface() {
		return new IterativeSSSolverInterface();
	}
}
