/*
 * Creates ADISSSolver components for a project, passing itself to each solver's constructor so
 * every solver holds the factory that made it.
 */
package edu.illinois.mobius.solver.adiss.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverFactoryImpl;

public class ADISSSolverFactory extends BaseAnalyticalSolverFactoryImpl{

	@Override
	public ADISSSolver createNewComponent(String name, Project project) {
		ADISSSolver adiss = new ADISSSolver(name,project,this);
		return adiss;
	}

	
	@Override
	public String getTypeSuffix() {
		// Returns null, so this factory supplies no type suffix.
		return null;
	}

	@Override
	public String[] getRequiredArchives() {
		// Returns null rather than an empty array when listing required archives.
		return null;
	}


	@Override
	public ProjectComponent createExistingComponent(String name, Project proj) {
		// Built exactly like a new component, from only the name and project.
		ADISSSolver adiss = new ADISSSolver(name,proj,this);
		return adiss;
	}


}
