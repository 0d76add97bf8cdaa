package edu.illinois.mobius.solver.simulator.shell;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.shell.SolverShell;

/**
 * Just a default shell as used by the BaseSolver. No methods are provided
 * to customize it at this point in time. This allows for growth later
 * on.
 */
public class SimulatorShell extends SolverShell {

	public SimulatorShell(Shell parent) {
		super(parent);
	}
	
	/**
	 * showPrompt is passed on unchanged to SolverShell.
	 */
	public SimulatorShell(Shell parent, boolean showPrompt) {
		super(parent, showPrompt);
	}
}
