/*
 * Behaves like close and registers under the same word, with help text that describes closing the
 * current project.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;

public class CloseProjectCommand extends CloseCommand {
	/**
	 * Hides the parent's field; getCommandString is overridden so that this copy is the one used.
	 */
	public static String CommandString = "close";
	
	public CloseProjectCommand(Shell s){
		super(s);
	}
	
	
	public String getCommandString(){
		return CommandString;
	}
	
	public String getHelp() {
		return "Close the current project command:  \n\nclose\n\n";
	}
	
	public String getShortHelp(){
		return "Closes the current project.";
	}

}
