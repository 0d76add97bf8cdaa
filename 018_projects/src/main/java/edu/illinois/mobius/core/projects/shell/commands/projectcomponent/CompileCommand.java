/*
 * Compiles the component of the current component shell after checking its arguments. Up to two
 * tokens are accepted, "opt" and "64", which switch the build from debug to optimized and from
 * 32-bit to 64-bit. On an error it prints the message and the help text and compiles nothing.
 * Otherwise it saves the whole project first and then compiles.
 */
package edu.illinois.mobius.core.projects.shell.commands.projectcomponent;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.shell.ProjectComponentShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

/**
 * This command saves the project and compiles a model component.
 *
 */
public class CompileCommand extends ShellCommand {

	/**
	 * Default Command String
	 */
	public static String CommandString = "compile";

	/**
	 * @param ms The shell that this command operates on
	 */
	public CompileCommand(Shell ms) {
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

		Shell s = this.getShell();

		if (s instanceof ProjectComponentShell) {
			ProjectComponentShell pcs = (ProjectComponentShell) s;

			String errorMessage = "";
			ProjectComponent pc = pcs.getProjectComponent();

			int tokenCount = st.countTokens();
			boolean in32bit = true;
			boolean debug = true;

			// More than two tokens is an error. Duplicates such as "opt opt" are accepted, and
			// with no tokens the build is debug and 32-bit.
			if (tokenCount <= 2) {
				while (st.hasMoreElements()) {

					String temp = st.nextToken();

					if (temp.equals("opt")) {
						debug = false;
					} else if (temp.equals("64")) {
						in32bit = false;
					} else {
						// An unknown token does not stop the loop, so when two tokens are bad only
						// the last one is reported.
						errorMessage = "Unknown argument! (" + temp + ")";
					}
				}
			} else {
				errorMessage = "Incorrect number of arguments for compile command.";
			}

			if (!errorMessage.equals("")) {
				System.err.println("ERROR: " + errorMessage);
				System.err.println(this.getHelp());
			} else {
				// The whole project is saved, not just this component, before compile writes its
				// output to standard out and standard error.
				pc.getProject().save();
				pc.compile(System.out,System.err,debug,in32bit);
			}

		}
		return true;
	}

	/**
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getHelp()
	 */
	@Override
	public String getHelp() {
		return "Compile project component command:  \n"
				+ "\n"
				+ "compile [opt] [64]\n"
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
		return "Compile project component.";
	}
}
