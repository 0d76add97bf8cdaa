package edu.illinois.mobius.solver.simulator.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.models.impl.BaseSolverImpl;
import edu.illinois.mobius.solver.simulator.legacy.SimInterfaceClass;
import edu.illinois.mobius.solver.simulator.shell.SimulatorShell;

/**
 * Simulator solver is just as created by default from the BaseSolverClass.
 * This is here simply for consistency with the model hierarchy, which is the
 * same for each class of solvers.
 */
public class SimulatorSolver extends BaseSolverImpl {

	/**
	 * The factory is passed on unchanged to the base solver.
	 */
	public SimulatorSolver(String name, Project project,
			ProjectComponentFactory childFactory) {
		super(name, project, childFactory);
	}

	/**
	 * A new legacy simulator interface is built on every call, with nothing shared between calls.
	 */
	public BaseInterfaceClass createLegacyInterface() {
		return new SimInterfaceClass();
	}

	/**
	 * The simulator's shell has its own run and process commands.
	 */
	@Override
	public Shell getShell(Shell parent) {
		SimulatorShell ss = new SimulatorShell(parent);
		ss.setProjectComponent(this);
		return ss;
	}
	
}
