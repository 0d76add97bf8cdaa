/*
 * Opens a component of the current project by putting the project's name in front of the user's
 * arguments and passing them to the general open command. In any other kind of shell it does
 * nothing and still reports success.
 */
package edu.illinois.mobius.core.projects.shell.commands.project;

import edu.illinois.mobius.core.projects.shell.ProjectShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.commands.OpenCommand;

import java.util.StringTokenizer;

/**
 * This command opens a project component within a project
 *
 */
public class OpenProjectComponentCommand extends OpenCommand {

	/**
	 * The Command String.
	 */
	public static String CommandString = "open";
	
	/**
	 * @param ms The shell that this command operates on
	 */
	public OpenProjectComponentCommand(Shell ms) {
		super(ms);
	}
	
	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getCommandString()
	 */
	@Override
	public String getCommandString() {
		return CommandString;
	}
	
	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getHelp()
	 */
	@Override
	public String getHelp() {
		return "Open a project component command:  \n"
				+ "\n"
				+ "open (a|c|r|y|t|s) <component name>\n"
				+ "	a   - Atomic model type\n"
				+ "	c   - Composed model type\n"
				+ "	r   - Reward model type\n"
				+ "	y   - Study type\n"
				+ "	t   - Transformer type\n"
				+ "	s   - Solver type\n"
				+ "\n";
	}
	
	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getShortHelp()
	 */
	@Override
	public String getShortHelp() {
		return "Open a project component.";
	}
	
	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.commands.OpenCommand#execute(java.util.StringTokenizer)
	 */
	@Override
	public boolean execute(StringTokenizer st) {
		
		Shell shell = this.getShell();
		
		if (shell instanceof ProjectShell) {
			ProjectShell ps = (ProjectShell) shell;
			// The project name becomes the first token, so in project P the input "a M1" is
			// rebuilt as "P a M1" before OpenCommand parses it.
			String withProj = ps.getProject().getName();
			
			while(st.hasMoreTokens()) {
				withProj = withProj+" "+st.nextToken();
			}
			
			// A StringTokenizer cannot be rewound or added to at the front, so the joined string
			// is split again on the default whitespace delimiters.
			StringTokenizer updatedST = new StringTokenizer(withProj);
			
			return super.execute(updatedST);
		}
		
		// Any shell that is not a project shell is ignored, and true is returned either way.
		return true;
	}
}
