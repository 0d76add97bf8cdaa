/*
 * Generates the code of the component held by the current component shell. Any arguments are
 * ignored, and outside a component shell nothing happens.
 */
package edu.illinois.mobius.core.projects.shell.commands.projectcomponent;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.shell.ProjectComponentShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

/**
 * This command generates the code for a model component.
 *
 */
public class GenerateCommand extends ShellCommand {

	/**
	 * Default Command String
	 */
	public static String CommandString = "generate";

	/**
	 * @param ms The shell that this command operates on
	 */
	public GenerateCommand(Shell ms) {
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

		if(s instanceof ProjectComponentShell) {
			ProjectComponentShell pcs = (ProjectComponentShell) s;
			ProjectComponent pc = pcs.getProjectComponent();
			// SaveCommand calls this before compile with the same tokenizer. No tokens are
			// consumed here, so compile still sees the user's arguments.
			pc.generateCode();
		}
		// True is returned whether or not code was generated, so a caller cannot tell an ignored
		// shell from a real run.
		return true;
	}

	/**
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getHelp()
	 */
	@Override
	public String getHelp() {
		return "Generate the C++ code for a model component command:  \n"
		+ "\n"
		+ "generate\n";
	}

	/**
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getShortHelp()
	 */
	@Override
	public String getShortHelp() {
		return "Generate the code for a project component";
	}
}
