/*
 * Creates ATSSolver components for projects. New and existing components are built the same way,
 * with this factory passed back to each, and getTypeSuffix and getRequiredArchives both return
 * null.
 */
package edu.illinois.mobius.solver.ats.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class ATSSolverFactory extends BaseAnalyticalSolverFactoryImpl {

	@Override
	public ATSSolver createNewComponent(String name, Project project) {
		return new ATSSolver(name, project, this);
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
		return new ATSSolver(name, proj, this);
	}

}
