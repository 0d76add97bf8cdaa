/*
 * Builds SimulatorSolver components, both brand-new ones and existing ones reopened by name,
 * always passing itself as the child factory so the solver can create its own children; it also
 * names one required archive and supplies no type suffix.
 */
package edu.illinois.mobius.solver.simulator.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseSolverFactoryImpl;

public class SimulatorSolverFactory extends BaseSolverFactoryImpl {

	@Override
	public SimulatorSolver createNewComponent(String name, Project project) {
		return new SimulatorSolver(name, project, this);
	}

	public String[] getRequiredArchives() {
		return new String[] { "TRex" };
	}

	public String getTypeSuffix() {
		return null;
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project proj) {
		return new SimulatorSolver(name, proj, this);
	}
	
}
