/*
 * Represents one DISS solver component in a project; the base analytical solver keeps the name,
 * project and factory, while createLegacyInterface returns a new DeterministicIterativeInterface
 * for the legacy layer.
 */
package edu.illinois.mobius.solver.diss.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.diss.legacy.DeterministicIterativeInterface;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;

public class DISSSolver extends BaseAnalyticalSolverImpl {
	
	public DISSSolver(String name, Project project, ProjectComponentFactory f) {
		super(name, project, f);
	}
	
	public BaseInterfaceClass createLegacyInterface() {
		return new DeterministicIterativeInterface();
	}
}
