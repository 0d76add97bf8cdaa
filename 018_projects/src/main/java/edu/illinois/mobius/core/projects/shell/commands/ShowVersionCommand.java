/*
 * Prints the Mobius version reported by the workspace manager when the version keyword is given to
 * show; tokens after the keyword are ignored and execute returns true.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class ShowVersionCommand extends ShellCommand {
	
	public static String CommandString = "version";
	
	public ShowVersionCommand(ShellCommand sc) {
		super(sc);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		System.out.println(ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusVersion());
		return true;
	}

	@Override
	public String getHelp() {
		return "Print Mobius version.";
	}
	
	@Override
	public String getShortHelp() {
		return "Print Mobius version";
	}
}
