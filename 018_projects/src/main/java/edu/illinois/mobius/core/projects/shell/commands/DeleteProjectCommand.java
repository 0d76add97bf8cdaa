/*
 * Delete command whose help describes only the project form. execute is inherited, so the
 * three-argument component form still works.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;

public class DeleteProjectCommand extends DeleteCommand {
	public static String CommandString = "delete";
	
	public DeleteProjectCommand(Shell ms){
		super(ms);	
	}
	
	public String getCommandString(){
		return CommandString;
	}
	
	public String getHelp() {	
		return "Delete project command:  \n\ndelete <project name>\n\n";		
	}

	public String getShortHelp(){
		return "Delete a project";
	}

}
