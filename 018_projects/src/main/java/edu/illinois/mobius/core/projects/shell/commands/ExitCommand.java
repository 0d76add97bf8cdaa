/*
 * Returns false for any arguments, which ends the run loop of the shell it is registered in, the
 * same result as close.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class ExitCommand extends ShellCommand {
	public static String CommandString = "exit";

	
	public ExitCommand(Shell ms){
		super(ms);	
	}

	public String getCommandString(){
		return CommandString;
	}		
	
	@Override
	public boolean execute(StringTokenizer st) {	
		return false;
	}

	@Override
	public String getHelp() {	
		return "Exit command:  \n\nexit\n\n";		
	}	

	public String getShortHelp(){
		return "Exit Mobius command shell";
	}
}
