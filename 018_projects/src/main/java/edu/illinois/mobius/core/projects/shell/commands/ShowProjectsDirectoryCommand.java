/*
 * Prints the path reported by the workspace manager for the projectsDirectory keyword of show;
 * ShowCommand looks keywords up in a HashMap, so "show projectsdirectory" is reported as unknown.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class ShowProjectsDirectoryCommand extends ShellCommand {
	
	public static String CommandString = "projectsDirectory";
	
	public ShowProjectsDirectoryCommand(ShellCommand sc) {
		super(sc);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		System.out.println(ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath());
		return true;
	}

	@Override
	public String getHelp() {
		return "Print the project directory path";
	}
	
	@Override
	public String getShortHelp() {
		return "Print the project directory path";
	}
}
