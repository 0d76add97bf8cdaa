/*
 * Builds ConnectionSolver components for both new and existing project entries, passing itself as
 * the factory to each one, and reports the "CON" type suffix with solvers as the only child
 * category.
 */
package edu.illinois.mobius.solver.connection.models;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.models.impl.BaseSolverFactoryImpl;

public class ConnectionSolverFactory extends BaseSolverFactoryImpl
{
	@Override
	public ConnectionSolver createNewComponent(String name, Project project)
	{
		return new ConnectionSolver(name, project, this);
	}

	@Override
	public String getTypeSuffix()
	{
		return "CON";
	}

	/**
	 * A connection model connects solvers.
	 */
	@Override
	public ComponentCategory[] getChildCategory()
	{
		return new ComponentCategory[] { ComponentCategory.SOLVER };
	}

	@Override
	public String[] getRequiredArchives()
	{
		return null;
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project proj)
	{
		// Uses the same constructor call as createNewComponent, so existing and new connection
		// models are built the same way.
		return new ConnectionSolver(name, proj, this);
	}
}
