package edu.illinois.mobius.solver.connection.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.connection.legacy.SimpleConnectionModelInterface;
import edu.illinois.mobius.solver.models.impl.BaseSolverImpl;

/**
 * Only the legacy interface it creates is specific to this class; all other behavior comes from
 * BaseSolverImpl.
 */
public class ConnectionSolver extends BaseSolverImpl
{

	public ConnectionSolver(String name, Project project, ProjectComponentFactory f)
	{
		super(name, project, f);
	}

	/**
	 * Each call builds a fresh SimpleConnectionModelInterface (the connection model with its
	 * iteration settings and the editor's Solve Connection Model), and none is cached or shared
	 * between calls.
	 */
	@Override
	public BaseInterfaceClass createLegacyInterface()
	{
		return new SimpleConnectionModelInterface();
	}
}
