/*
 * Prints every project name in the workspace manager's project map on its own line, sorted without
 * regard to case; it serves as the projects keyword of the show command.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

public class ShowProjectsCommand extends ShellCommand {
	
	public ShowProjectsCommand(ShellCommand sc) {
		super(sc);
	}

	@Override
	public String getCommandString() {
		// The keyword comes back as a literal rather than from a static field, so ShowCommand can
		// find this subcommand only through this method.
		return "projects";
	}

	@Override
	public boolean execute(StringTokenizer st) {
		ArrayList<String> projNames = new ArrayList<String>(ProjectsFactory.eINSTANCE
				.getWorkspaceManager().getProjects().keySet());
		Collections.sort(projNames, String.CASE_INSENSITIVE_ORDER);
		for (String s : projNames)
			System.out.println(s);
		return true;
	}

	@Override
	public String getHelp() {
		return "Print the list of projects in the projects directory.";
	}
	
	@Override
	public String getShortHelp() {
		return "Print the list of projects in the projects directory.";
	}
}
