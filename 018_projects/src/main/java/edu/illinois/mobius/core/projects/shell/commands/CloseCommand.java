/*
 * Ends the run loop of the shell that dispatched it by returning false, whatever arguments are
 * given.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class CloseCommand extends ShellCommand {
	/**
	 * Public and non-final, so assigning it changes the word under which instances created
	 * afterwards register.
	 */
	public static String CommandString = "close";
	
	public CloseCommand(Shell s){
		super(s);
	}
	
	public String getCommandString(){
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer args) {
		//stop reading in commands
		return false;
	}

	@Override
	public String getHelp() {
		return "Close a project or project component command:  \n\nclose\n\n";
	}
	
	public String getShortHelp(){
		return "Closes a project or component.";
	}

}
