/*
 * Defines an analytical solver that keeps all behaviour inherited from the base solver and
 * supplies an AdvancedDeterministicISSInterface as its legacy interface.
 */
package edu.illinois.mobius.solver.adiss.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.solver.adiss.legacy.AdvancedDeterministicISSInterface;
import edu.illinois.mobius.solver.models.impl.BaseAnalyticalSolverImpl;

public class ADISSSolver extends BaseAnalyticalSolverImpl{

	public ADISSSolver(String name, Project project,
			ProjectComponentFactory factory) {
		super(name, project, factory);
	}
	
	/**
	 * Builds a new legacy interface object on each call, with nothing cached, so repeated calls
	 * never share an instance.
	 */
	public BaseInterfaceClass createLegacyInterface(){
		return new AdvancedDeterministicISSInterface();
		}

}
