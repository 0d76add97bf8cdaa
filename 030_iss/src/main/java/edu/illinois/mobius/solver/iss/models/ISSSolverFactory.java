/*
 * Creates ISSSolver components for a project; new and existing components are built the same way
 * and receive this factory, while the type suffix and required archives are reported as null.
 */
package edu.illinois.mobius.solver.iss.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class ISSSolverFactory extends BaseAnalyticalSolverFactoryImpl {
	 @Override
	public ISSSolver createNewComponent(String name, Project project) {
			return new ISSSolver(name, project, this);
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
		return  new ISSSolver(name, proj, this);
	}

}
