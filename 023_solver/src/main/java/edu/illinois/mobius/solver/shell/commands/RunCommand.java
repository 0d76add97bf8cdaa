/*
 * Registers "run" as a shell command; on a SolverShell it takes the shell's project component as a
 * BaseSolver, gets that solver's legacy editor and starts a headless solve.
 */
package edu.illinois.mobius.solver.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.shell.SolverShell;

import java.util.StringTokenizer;

/**
 * Run solver command.
 */
public class RunCommand extends ShellCommand 
{
	
	public RunCommand(SolverShell s)
	{
		super(s);
	}
	
	
	public String getCommandString()
	{
		return "run";
	}
	
	public boolean execute(StringTokenizer st)
	{
		Shell s = this.getShell();
		// Any other shell kind skips the solve, but the command still returns true.
		if (s instanceof SolverShell)
		{
			SolverShell ss = (SolverShell) s;
			// The component must be a BaseSolver and its editor a BaseSolverEditor, or these casts
			// throw ClassCastException.
			BaseSolver t = (BaseSolver) ss.getProjectComponent();
			BaseSolverEditor bse = (BaseSolverEditor)
			t.getLegacyInterface().getEditor();
			
			bse.runHeadlessSolver();
		}
		return true;
	}
	
	public String getHelp()
	{
		return "Run solver command:  \n\nrun\n\n";
	}
	
	public String getShortHelp()
	{
		return "Run solver.";
	}
	
}
