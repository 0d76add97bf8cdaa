/*
 * Creates ARSSolver components for a project, returning a new instance tied to this factory both
 * for new components and for existing ones named by the caller. It reports no type suffix and no
 * required archives, returning null for each.
 */
package edu.illinois.mobius.solver.ars.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class ARSSolverFactory extends BaseAnalyticalSolverFactoryImpl{

	@Override
	public ARSSolver createNewComponent(String name, Project project) {
		return new ARSSolver(name, project, this);
	}

	@Override
	public String getTypeSuffix() {
		return null;
	}

	@Override
	public String[] getRequiredArchives() {
		return null;
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project proj) {
		return new ARSSolver(name, proj, this);
	}

}
