/*
 * Defines the rename keyword for the shell with its help text, which uses the same one-letter
 * component type codes as the open command; execute returns true.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.MobiusShell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class RenameCommand extends ShellCommand {

	public static String CommandString = "rename";

	public RenameCommand(MobiusShell sh) {
		super(sh);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		return true;
	}

	@Override
	public String getHelp() {
		// The documented syntax puts the project name first, an optional type code and component
		// name pair next, and the new name last.
		return "Rename project or model component command:  \n\n"
				+ "rename <project name> [(a|c|r|y|t|s) <component name>] <new name>\n" + "\ta  - Atomic model type\n"
				+ "\tc  - Composed model type\n" + "\tr  - Reward model type\n" + "\ty  - Study type\n"
				+ "\tt  - Transformer type\n" + "\ts  - Solver type\n";
	}

	@Override
	public String getShortHelp() {
		return "Rename a project or model component";
	}

}
