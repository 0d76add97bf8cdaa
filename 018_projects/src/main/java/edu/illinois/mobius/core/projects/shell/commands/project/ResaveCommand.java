/*
 * Saves every atomic, composed, reward and study component of the current project again, one
 * category at a time in that order, through each component's save(true, true). Arguments are
 * ignored, and transformers and solvers are not touched. Outside a project shell the command does
 * nothing.
 */
package edu.illinois.mobius.core.projects.shell.commands.project;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.shell.ProjectShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

import org.eclipse.emf.common.util.EList;

/**
 * This command resaves the atomic, composed, reward and study components in a project.
 *
 */
public class ResaveCommand extends ShellCommand {

	/**
	 * The Command String.
	 */
	public static String CommandString = "resave";
	
	/**
	 * @param ms The project shell that this command operates on
	 */
	public ResaveCommand(ProjectShell ms) {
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
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#execute(java.util.StringTokenizer)
	 */
	@Override
	public boolean execute(StringTokenizer st) {
		
		Shell s = this.getShell();
		
		if (s instanceof ProjectShell) {
			ProjectShell ps = (ProjectShell) s;
			Project p = ps.getProject();
			// getComponents returns the components of one category, so each of the four categories
			// needs its own lookup and loop. The same list variable is reused for each.
			EList<ProjectComponent> pcs = p.getComponents(ComponentCategory.ATOMIC);
			for (ProjectComponent pc : pcs) {
				pc.save(true, true);
			}
			
			pcs = p.getComponents(ComponentCategory.COMPOSED);
			for (ProjectComponent pc : pcs) {
				pc.save(true, true);
			}
			
			
			pcs = p.getComponents(ComponentCategory.REWARD);
			for (ProjectComponent pc : pcs) {
				pc.save(true, true);
			}
			
			pcs = p.getComponents(ComponentCategory.STUDY);
			for (ProjectComponent pc : pcs) {
				pc.save(true, true);
			}
		}
		
		// True is returned whether or not anything was saved.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getHelp()
	 */
	@Override
	public String getHelp() {
		return "Resave project command:  \n"
				+ "\n"
				+ "resave\n";
	}

	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getShortHelp()
	 */
	@Override
	public String getShortHelp() {
		return "Resave a project";
	}
}
