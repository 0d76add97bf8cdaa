/*
 * Creates DISS solver components for a project: new and existing components are built the same
 * way, as a DISSSolver tied to this factory, and the type suffix and required archives are both
 * null.
 */
package edu.illinois.mobius.solver.diss.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class DISSSolverFactory extends BaseAnalyticalSolverFactoryImpl {

	@Override
	public DISSSolver createNewComponent(String name, Project proj) {
		return new DISSSolver(name, proj, this);
	}

	public String getTypeSuffix() {
		return null;
	}

	public String[] getRequiredArchives() {
		return null;
	}

	public ProjectComponent createExistingComponent(String name, Project proj) {
		return new DISSSolver(name, proj, this);
	}
}
