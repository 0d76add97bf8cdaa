/*
 * Represents an accumulated reward solver within a project, reusing the base analytical solver
 * behaviour and supplying a new AccumulatedRewardSolverInterface as its legacy interface;
 * ARSSolverFactory creates it for both new and existing components.
 */
package edu.illinois.mobius.solver.ars.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.ars.legacy.AccumulatedRewardSolverInterface;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;

public class ARSSolver extends BaseAnalyticalSolverImpl {

	public ARSSolver(String name, Project project, ProjectComponentFactory f) {
		super(name, project, f);
	}
	
	@Override
	public BaseInterfaceClass createLegacyInterface() {
		return new AccumulatedRewardSolverInterface();
	}

}
