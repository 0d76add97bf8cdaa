package edu.illinois.mobius.solver.simulator.shell;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.shell.SolverShell;
import edu.illinois.mobius.solver.simulator.shell.commands.ProcessBinaryCommand;
import edu.illinois.mobius.solver.simulator.shell.commands.RunCommand;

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

	/**
	 * The simulator's own run replaces the solver run, and process is added.
	 */
	protected void registerCommands() {
		super.registerCommands();
		registerCommand(new RunCommand(this));
		registerCommand(new ProcessBinaryCommand(this));
	}
}
