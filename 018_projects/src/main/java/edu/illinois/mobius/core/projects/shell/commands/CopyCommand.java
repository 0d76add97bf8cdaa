/*
 * Takes an original project name and a copy name. When the original exists in the workspace
 * manager, it calls refresh on the workspace. If the project is missing or the argument count is
 * not two, it prints an error and the help text to standard error. It always returns true.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.shell.MobiusShell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class CopyCommand extends ShellCommand {
	public static String CommandString = "copy";

	
	/**
	 * Accepts only the top-level shell type, so it can be registered only in that shell.
	 */
	public CopyCommand(MobiusShell ms){
		super(ms);
	}

	public String getCommandString(){
		return CommandString;
	}	
	
	@Override
	public boolean execute(StringTokenizer st) {
		Project p;
		String errorMessage = "";
		int tokenCount = st.countTokens();
		
		// The word "copy" has already been removed by handleCommand, so "copy A B" counts 2.
		if(tokenCount == 2){		
			//get the project name			
			String origProjectName = st.nextToken();
			@SuppressWarnings("unused")
			String copyName = st.nextToken();
			WorkspaceManager workspace = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			p = workspace.getProjects().get(origProjectName);
			
			//verify the instance is valid
			if(p == null){
				errorMessage = "Project does not exist!";						
			}	
			
			//no errors occured so refresh the workspace
			if(errorMessage.equals("")){
				workspace.refresh();
			}
			
		}else{
			errorMessage = "Incorrect number of arguments for copy command.";			
		}	
		
		if(!errorMessage.equals("")){
			System.err.println("ERROR: " + errorMessage);
			System.err.println(getHelp());
		}
		
		return true;
	}
	
	
	@Override
	public String getHelp() {	
		return "Copy project command:  \n\ncopy <original project name> <new copy name>\n\n";		
	}
	
	public String getShortHelp(){
		return "Copy a project";
	}

}
