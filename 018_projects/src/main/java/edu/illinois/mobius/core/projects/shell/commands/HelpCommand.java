/*
 * Prints one command's detailed help. With no argument or an unknown name, it prints a listing of
 * every command registered in its shell instead. Shell also prints this listing after an unknown
 * command.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.Arrays;
import java.util.StringTokenizer;

public class HelpCommand extends ShellCommand {
	public static String CommandString = "help";
	
	public HelpCommand(Shell ms){
		super(ms);	
	}

	public String getCommandString(){
		return CommandString;
	}		
	
	@Override
	public boolean execute(StringTokenizer st) {
		if(st.hasMoreTokens())
		{
			String cmdName = st.nextToken();
			// Looks only in the current shell's map, so help for a command registered in another
			// shell is reported as missing.
			ShellCommand cmd = shell.getCommand(cmdName);
			if(cmd != null){
				System.out.println(cmd.getHelp());
			}else{
				System.err.println("Command " + cmdName + " does not exist!");
				System.out.println(getHelp());
			}
		}else{
			System.out.println(getHelp());
		}
		return true;
	}

	@Override
	public String getHelp() {	
		//get available commands
		String[] cmds = shell.getCommands();
		// HashMap key order is unspecified, so sorting gives a stable alphabetical listing.
		Arrays.sort(cmds);
		String ret = 
				"Mobius Console Command Help\n" +
				"Further help can be found for each command by executing: \n\n" +
				"\thelp <command>\n\n";
		ret = ret + "Available Commands:\n";

		for(String cmd : cmds){
			ShellCommand sc = shell.getCommand(cmd);			
			ret = ret + sc.getCommandString() +	" - " + sc.getShortHelp() + "\n";		
		}

		return ret;
	}	
	
	public String getShortHelp(){
		return "Print this help message";
	}
	
	
}
