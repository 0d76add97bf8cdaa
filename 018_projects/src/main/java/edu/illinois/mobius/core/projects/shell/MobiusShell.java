/*
 * Top-level interactive shell with no parent, so it sits at the root of any shell nesting.
 * Building it registers the workspace-level commands, loads licenses and ends the process unless a
 * valid license is found. run then prints a welcome line with the workspace manager's version and
 * passes each typed line to the registered commands.
 */
package edu.illinois.mobius.core.projects.shell;

import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.commands.CleanCommand;
import edu.illinois.mobius.core.projects.shell.commands.CopyCommand;
import edu.illinois.mobius.core.projects.shell.commands.DeleteProjectCommand;
import edu.illinois.mobius.core.projects.shell.commands.ExitCommand;
import edu.illinois.mobius.core.projects.shell.commands.HelpCommand;
import edu.illinois.mobius.core.projects.shell.commands.OpenProjectCommand;
import edu.illinois.mobius.core.projects.shell.commands.SetCommand;
import edu.illinois.mobius.core.projects.shell.commands.ShowCommand;
import edu.illinois.mobius.core.projects.shell.commands.UnarchiveCommand;

import java.util.HashMap;

public class MobiusShell extends Shell {

	@Override
	protected void registerCommands() {
		// Runs from the Shell constructor, before this class's constructor body, so the map exists
		// before the license check starts. Each command is keyed by its own command string, so two
		// commands reporting the same string would leave only the later one. This does the same as
		// calling registerCommand for each.
		commands = new HashMap<String, ShellCommand>();
		ShellCommand cmd = new CopyCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new DeleteProjectCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new ExitCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new HelpCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new SetCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new ShowCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new UnarchiveCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new OpenProjectCommand(this);
		commands.put(cmd.getCommandString(), cmd);
		cmd = new CleanCommand(this);
		commands.put(cmd.getCommandString(), cmd);	
	}

	@Override
	protected void printIntro() {
		System.out.println("Welcome to Mobius " + ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusVersion() + "!");
		System.out.println("  Enter \"help\" for a list of commands.");
	}

	/**
	 * The license check runs after registerCommands, because the superclass constructor runs
	 * first. A failed check ends the whole process with status 0, so nothing after construction
	 * runs.
	 */
	public MobiusShell() {
		super(null);	
		LicenseModel.addLicensesFromTheMobiusRoot();
		if (! LicenseModel.checkForValidLicense()){
			System.err.println("A valid license for Mobius was not found. Please launch\n" +
					"Mobius in graphical mode and add a valid license.\n" + 
					"Alternatively, you can place a License.mli file containing\n" +
					"a valid Mobius license in the Mobius install directory and\n" +
					"try launching Mobius again. Please contact\n" +
					"contact@toolsupport.example for further help.\n");
			System.exit(0);
		}
	}


}
