/*
 * Restores a project from a named archive in the workspace. execute takes one or two tokens,
 * checks the archive name against the workspace manager's archive map, reads an optional
 * noOverwrite flag, and then asks the archive to unarchive itself. Errors are gathered in one
 * message string, where an empty string means success, and are printed with the help text at the
 * end.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.shell.MobiusShell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.Set;
import java.util.StringTokenizer;

public class UnarchiveCommand extends ShellCommand {

	public static String CommandString = "unarchive";

	public UnarchiveCommand(MobiusShell sh) {
		super(sh);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		String errorMessage = "";

		boolean overwrite = true;

		int tokenCount = st.countTokens();
		// With zero tokens, or three or more, execute goes straight to the argument error without
		// touching the workspace.
		if ((tokenCount >= 1) && (tokenCount <= 2)) {

			String archiveName = st.nextToken();

			WorkspaceManager workspace = ProjectsFactory.eINSTANCE
					.getWorkspaceManager();
			Set<String> archives = workspace.getArchives().keySet();

			boolean found = false;
			for (String a : archives) {
				if (a.equals(archiveName)) {
					found = true;
					break;
				}
			}
			if (!found) {
				errorMessage = "Archive not found.";
			}
			
			// Only the exact token noOverwrite turns overwriting off; any other second token is
			// accepted and ignored.
			if (st.hasMoreTokens()) {
				if(st.nextElement().equals("noOverwrite")){
					overwrite = false;
				}
			}

			if (errorMessage.equals("")) {
				Archive theArch = workspace.getArchives().get(archiveName);
				// With noOverwrite, an archive whose project name is already in the project map is
				// skipped, and the skip is reported as an error.
				if (!overwrite && workspace.getProjects().containsKey(theArch.getProjectName())){
					errorMessage = "Project exists and noOverwrite option provided. Unarchive skipped!";					
				}else{
					theArch.unarchive();					
				}
			}
		} else {
			errorMessage = "Incorrect number of arguments for clean command.";
		}

		if (!errorMessage.equals("")) {
			System.err.println("ERROR: " + errorMessage);
			System.err.println(getHelp());
		}
		return true;
	}

	@Override
	public String getHelp() {
		return "Unarchive project command:  \n\n" + "unarchive < archive name> [noOverwrite]\n"
				+ "\tnoOverwrite    - Do not overwrite if the archive already exists (archive will overwrite by default)\n";
	}

	@Override
	public String getShortHelp() {
		return "Unarchive a project";
	}

}
