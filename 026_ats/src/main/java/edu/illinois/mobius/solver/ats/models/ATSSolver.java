/*
 * Project component for the adaptive transient solver. It inherits analytical-solver behaviour
 * from BaseAnalyticalSolverImpl and supplies a new AdaptiveTransientSolverInterface on each
 * createLegacyInterface call.
 */
package edu.illinois.mobius.solver.ats.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.ats.legacy.AdaptiveTransientSolverInterface;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;

public class ATSSolver extends BaseAnalyticalSolverImpl {

	public ATSSolver(String name, Project project,
			ProjectComponentFactory f) {
		super(name, project, f);
	}

	@Override
	public BaseInterfaceClass createLegacyInterface() {
		return new AdaptiveTransientSolverInterface();
	}

}
