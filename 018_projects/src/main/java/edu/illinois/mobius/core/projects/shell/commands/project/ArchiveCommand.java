/*
 * Parses the options of the archive command and asks the current project to write an archive.
 * Tokens that begin with a dash are flags, and any other token sets the archive name, which
 * defaults to the project's name.
 */
package edu.illinois.mobius.core.projects.shell.commands.project;

import edu.illinois.mobius.core.projects.shell.ProjectShell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

/**
 * This command archives a project.
 */
public class ArchiveCommand extends ShellCommand {

	/**
	 * Holds the same shell that was passed to the superclass, typed as a ProjectShell so that
	 * getProject can be called without a cast.
	 */
	public ProjectShell shell;

	public static String CommandString = "archive";

	/**
	 * @param s The project shell this command operates on
	 */

	public ArchiveCommand(ProjectShell s) {
		super(s);
		this.shell = s;
	}

	/**
	 * @return the command string associated with this shell command.
	 */
	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {

		// min starts false, so a plain archive is a full one. The project receives the inverse of
		// min as its full flag, and when both -min and -full are given, the later one wins.
		boolean min = false;
		boolean overwrite = true;

		String archive = shell.getProject().getName();

		while (st.hasMoreTokens()) {
			String arg = st.nextToken();
			if (arg
				.charAt(0) == '-') { // If the argument starts with a - then it's a flag

				arg = arg.substring(1);

				switch (arg) {
				case "min": {
					min = true;
				}
				break;
				case "full": {
					min = false;
				}
				break;
				case "noOverwrite": {
					overwrite = false;
				}
				break;
				// An unknown flag prints the error and the help text but does not stop the loop,
				// so the archive is still written with the other settings.
				default: {
					System.err.println("ERROR: Invalid argument \"-" + arg + "\"\n" + this.getHelp());
				}
				}
			} else {
				// A later name replaces an earlier one, so for "archive a b" the archive is named
				// b.
				archive = arg;
			}
		}

		shell.getProject().archive(archive, !min, overwrite);

		return true;
	}

	@Override
	public String getHelp() {
		return "Archive project command:  \n" + "\n" + "archive [-min|-full] [-noOverwrite] [archive name]\n" + "\t-min            - Create minimal archive\n" + "\t-full           - Create full archive\n" + "\t-noOverwrite    - Do not overwrite if the archive already exists (archive will overwrite by default)\n" + "\tarchive name    - Name of the archive to output (.tar.gz will be appended automatically)\n";
	}

	/**
	 * @see ShellCommand#getShortHelp()
	 *
	 */
	@Override
	public String getShortHelp() {
		return "Archive a project";
	}
}
