/*
 * Extends the generic show command so that, when given no argument, it prints the components of
 * the current project grouped by category. Atomic, composed, reward, study, transformer and solver
 * components are each printed under a heading, with the component name and factory name. Composed
 * models list all their children, while the last four categories open each component first and
 * show only its first child. The parent's sub commands are kept unchanged.
 */
package edu.illinois.mobius.core.projects.shell.commands.project;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.shell.ProjectShell;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;
import edu.illinois.mobius.core.projects.shell.commands.ShowCommand;

import org.eclipse.emf.common.util.EList;

/**
 * This command shows some information about the project such as the set of
 * project components.
 *
 */
public class ShowProjectCommand extends ShowCommand {

	/**
	 * The Command string for this command
	 */
	public static String CommandString = "show";

	/**
	 * @param sc The parent shell command
	 */
	public ShowProjectCommand(ShellCommand sc) {
		super(sc);
	}
	
	/**
	 * Constructor 
	 * @param s The shell this command operates on.
	 */
	public ShowProjectCommand(Shell s) {
		super(s);
	}


	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.commands.ShowCommand#registerSubCommands()
	 */
	@Override
	protected void registerSubCommands() {
		// No sub commands are added here, so only those registered by ShowCommand are available.
		super.registerSubCommands();
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.ShellCommand#getCommandString()
	 */
	@Override
	public String getCommandString() {
		// Reports the string declared on ShowCommand, not the CommandString field of this class.
		return ShowCommand.CommandString;
	}

	/**
	 * Get the project from the shell this command is attached to. 
	 * 
	 * @return The project if the shell is a project shell, null otherwise
	 */
	protected Project getProject() {
		if(this.getShell() instanceof ProjectShell) {
			return ((ProjectShell) this.getShell()).getProject();
		} else {
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.shell.commands.ShowCommand#handleNoArgument()
	 */
	@Override
	protected void handleNoArgument() {
		// getProject yields null outside a project shell, and in that case nothing is printed, not
		// even the headings.
		Project theProject = getProject();

		if (theProject != null) {
			
			System.out.println("Atomic Models:");
			for (ProjectComponent a : theProject.getComponents(ComponentCategory.ATOMIC)) {
				System.out.println("  " + a.getName() + " - " + a.getFactory().getName());
			}
			System.out.println("Composed Models:");
			for (ProjectComponent c : theProject.getComponents(ComponentCategory.COMPOSED)) {
				System.out.print("  " + c.getName() + " - " + c.getFactory().getName() + " - [");
				
				// notFirst puts a comma before every child except the first, so children X and Y
				// print as "[X, Y]" and a model with no children prints "[]".
				boolean notFirst = false;
				for (ProjectComponent child : c.getChildren()) {
					
					if (notFirst) {
						System.out.print(", ");
					} else {
						notFirst = true;
					}
					
					System.out.print(child.getName());
				}
				System.out.println("]");
			}
			System.out.println("Reward Models:");
			for (ProjectComponent r : theProject.getComponents(ComponentCategory.REWARD)) {
				// Each component in this and the following three loops is opened with false before
				// its children are read, while the atomic and composed loops read without opening.
				r.open(false);
				EList<ProjectComponent> children = r.getChildren();
				// Only the first child is shown, and with no children the brackets are empty, as
				// in "  R - F - []".
				System.out.println("  " + r.getName() + " - " + r.getFactory().getName() + " - [" + (children.size() > 0 ? children.get(0).getName() : "") + "]");
			}
			System.out.println("Studies:");
			for (ProjectComponent s : theProject.getComponents(ComponentCategory.STUDY)) {
				s.open(false);
				EList<ProjectComponent> children = s.getChildren();
				System.out.println("  " + s.getName() + " - " + s.getFactory().getName() + " - [" + (children.size() > 0 ? children.get(0).getName() : "") + "]");
			}
			System.out.println("Transformers:");
			for (ProjectComponent t : theProject.getComponents(ComponentCategory.TRANSFORMER)) {
				t.open(false);
				EList<ProjectComponent> children = t.getChildren();
				System.out.println("  " + t.getName() + " - " + t.getFactory().getName() + " - [" + (children.size() > 0 ? children.get(0).getName() : "") + "]");
			}
			System.out.println("Solvers:");
			for (ProjectComponent s : theProject.getComponents(ComponentCategory.SOLVER)) {
				s.open(false);
				EList<ProjectComponent> children = s.getChildren();
				System.out.println("  " + s.getName() + " - " + s.getFactory().getName() + " - [" + (children.size() > 0 ? children.get(0).getName() : "") + "]");
			}
		}
	}
}
