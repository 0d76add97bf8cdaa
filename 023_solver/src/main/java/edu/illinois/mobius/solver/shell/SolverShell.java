package edu.illinois.mobius.solver.shell;

import edu.illinois.mobius.core.projects.shell.ProjectComponentShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.shell.commands.RunCommand;

/**
 * Command line shell.
 */
public class SolverShell extends ProjectComponentShell {

	/**
	 * Construct a new shell.
	 */
	public SolverShell(Shell parent)
	{
		super(parent);
	}
	
	public SolverShell(Shell parent, boolean showPrompt)
	{
		super(parent,showPrompt);
	}
	
	/**
	 * Register the commands supported by the solver shell
	 * with the shell.
	 */
	protected void registerCommands() {
		// Inherited commands are registered first, and the run command is then added alongside
		// them.
		super.registerCommands();
		registerCommand(new RunCommand(this));
	}


}
