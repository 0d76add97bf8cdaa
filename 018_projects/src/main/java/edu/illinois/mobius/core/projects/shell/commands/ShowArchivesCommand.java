/*
 * Prints the names of the archives known to the workspace manager, one per line, and serves as the
 * archives keyword of the show command.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;

public class ShowArchivesCommand extends ShellCommand {
	
	public static String CommandString = "archives";
	
	public ShowArchivesCommand(ShellCommand sc) {
		super(sc);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		// The key set is copied into a list so it can be sorted without regard to case, e.g.
		// "Beta" and "alpha" print as alpha then Beta; an empty archive map prints nothing.
		ArrayList<String> archs = new ArrayList<String>(ProjectsFactory.eINSTANCE
				.getWorkspaceManager().getArchives().keySet());
		Collections.sort(archs, String.CASE_INSENSITIVE_ORDER);
		for (String a : archs)
			System.out.println(a);
		return true;
	}

	@Override
	public String getHelp() {
		return "Print the list of archives in the projects directory.";
	}
	
	@Override
	public String getShortHelp() {
		return "Print the list of archives in the projects directory.";
	}
}
