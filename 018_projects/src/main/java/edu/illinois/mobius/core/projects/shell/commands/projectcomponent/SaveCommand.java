package edu.illinois.mobius.core.projects.shell.commands.projectcomponent;

import edu.illinois.mobius.core.projects.shell.ProjectComponentShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

/**
 * This command generates the code for a model component and then compiles it.
 *
 */
public class SaveCommand extends ShellCommand {

	/**
	 * The Command String.
	 */
	public static String CommandString = "save";
	
	
	/**
	 * @param ms The project component shell that this command operates on
	 */
	public SaveCommand(ProjectComponentShell ms) {
		super(ms);
	}
	
	/**
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getCommandString()
	 */
	@Override
	public String getCommandString() {
		return CommandString;
	}

	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#execute(java.util.StringTokenizer)
	 */
	@Override
	public boolean execute(StringTokenizer st) {
		
		// Both subcommands must be registered on this shell under their command strings.
		Shell s = this.getShell();		
		// The same tokenizer goes to both commands; generate reads none of it, so the opt and 64
		// arguments still reach compile.
		s.getCommand(GenerateCommand.CommandString).execute(st);
		// Compile runs second, so an invalid argument is reported only after code generation has
		// already happened.
		s.getCommand(CompileCommand.CommandString).execute(st);
		
		return true;
	}

	/**
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getHelp()
	 */
	@Override
	public String getHelp() {
		return "Write the specification file for a model component command:  \n"
		+ "\n"
		+ "save [opt] [64]\n"
		+ "	opt - Compile the optimized version (otherwise it defaults to debug version)\n"
		+ "\n"
		+ "	64  - Compile in 64-bit mode (otherwise it defaults to 32-bit)\n"
		+ "\n";
	}

	/**
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getShortHelp()
	 */
	@Override
	public String getShortHelp() {
		return "Generate and compile a model component";
	}
}
