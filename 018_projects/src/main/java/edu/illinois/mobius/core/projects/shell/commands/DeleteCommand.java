/*
 * Deletes a whole project or one of its components, taking the same argument forms as clean: a
 * project name alone, or a project name, a one-letter category abbreviation and a component name.
 * Lookups fill a single error string. When it stays empty the delete has already run; otherwise
 * the message and the help text go to standard error. It returns true either way, so the shell
 * keeps running.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.StringTokenizer;

public class DeleteCommand extends ShellCommand {
	public static String CommandString = "delete";
	
	public DeleteCommand(Shell ms){
		super(ms);	
	}
	
	public String getCommandString(){
		return CommandString;
	}

	
	@Override
	public boolean execute(StringTokenizer st) {
		Project p;
		ProjectComponent pc = null;
		String errorMessage = "";
			
		// Counts arguments only, because handleCommand consumed the command word: "delete P" is 1
		// and "delete P c m" is 3.
		int tokenCount = st.countTokens();
		
		//delete a project
		if(tokenCount == 1){			
			String projectName = st.nextToken();
			WorkspaceManager workspace = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			p = workspace.getProjects().get(projectName);
			
			//verify the instance is valid
			if(p == null){
				errorMessage = "Project does not exist!";						
			}	
			
			//no errors occured so delete project
			if(errorMessage.equals("")){
				p.delete();				
			}
			
		}
		//delete a project component
		else if(tokenCount == 3){
			//get the project name			
			String projectName = st.nextToken();
			String compType = st.nextToken();
			String componentName = st.nextToken();
			WorkspaceManager workspace = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			p = workspace.getProjects().get(projectName);
			// Null means the abbreviation matched no category.
			ComponentCategory ct = ComponentCategory.GetTypeFromAbbreviation(compType);
			
			//verify the instance is valid
			if(p == null){
				errorMessage = "Project does not exist!";						
			}else if(ct == null){
				errorMessage = "Invalid component type specified!";
			}else{
				// Unlike clean, the component is deleted inside this branch as soon as it is
				// found, so it needs no later check of errorMessage.
				pc = p.getComponent(componentName, ct);
				if(pc == null)
					errorMessage = "Project component does not exist!";
				else
					pc.delete();
			}									
		}else{
			errorMessage = "Incorrect number of arguments for delete command.";			
		}	
		
		if(!errorMessage.equals("")){
			System.err.println("ERROR: " + errorMessage);
			System.err.println(getHelp());
		}

		return true;
	}

	@Override
	public String getHelp() {	
		// The listed letters are the abbreviations the usage line accepts for the category
		// argument.
		return "Delete project or model component command:  \n\n" +
				"delete <project name> [(a|c|r|y|t|s) <component name>]\n" +
				"\ta  - Atomic model type\n" +
				"\tc  - Composed model type\n" +
				"\tr  - Reward model type\n" +
				"\ty  - Study type\n" +
				"\tt  - Transformer type\n" +
				"\ts  - Solver type\n";		
	}	
	
	public String getShortHelp(){
		return "Delete a project or model component";
	}

}
