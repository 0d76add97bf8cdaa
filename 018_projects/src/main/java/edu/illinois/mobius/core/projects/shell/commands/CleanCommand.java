/*
 * Cleans either a whole project or one of its components, found in the workspace manager by
 * project name, a one-letter category abbreviation and the component name. Problems are collected
 * in one message string, and an empty string means every lookup succeeded. Otherwise the message
 * and the help text go to standard error. It returns true in every case, so the shell keeps
 * reading.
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

public class CleanCommand extends ShellCommand {
	public static String CommandString = "clean";
	
	public CleanCommand(Shell s){
		super(s);
	}
	
	public String getCommandString(){
		return CommandString;		
	}
	
	@Override
	public boolean execute(StringTokenizer st) {		
		Project p;
		ProjectComponent pc = null;
		String errorMessage = "";
			
		// handleCommand has already taken the command word, so this counts only arguments. "clean
		// P" gives 1, "clean P a m" gives 3, and any other count is an error.
		int tokenCount = st.countTokens();
		
		//clean a project
		if(tokenCount == 1){			
			String projectName = st.nextToken();
			WorkspaceManager workspace = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			p = workspace.getProjects().get(projectName);
			
			//verify the instance is valid
			if(p == null){
				errorMessage = "Project does not exist!";						
			}	
			
			//no errors occured so clean project
			if(errorMessage.equals("")){
				p.clean();				
			}
			
		}
		//clean a project component
		else if(tokenCount == 3){
			//get the project name			
			String projectName = st.nextToken();
			String compType = st.nextToken();
			String componentName = st.nextToken();
			WorkspaceManager workspace = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			p = workspace.getProjects().get(projectName);
			// A null result is treated as an unknown abbreviation.
			ComponentCategory ct = ComponentCategory.GetTypeFromAbbreviation(compType);
			
			//verify the instance is valid
			if(p == null){
				errorMessage = "Project does not exist!";						
			}else if(ct == null){
				errorMessage = "Invalid component type specified!";
			}else{
				// Looked up only once both the project and the category are known, so pc is
				// non-null whenever errorMessage is still empty below.
				pc = p.getComponent(componentName, ct);
				if(pc == null)
					errorMessage = "Project component does not exist!";
			}
						
			//no errors occured so clean component
			if(errorMessage.equals("")){
				// Output from cleaning the component goes straight to the process's standard
				// streams.
				pc.clean(System.out, System.err);
			}
		}else{
			errorMessage = "Incorrect number of arguments for clean command.";			
		}	
		
		if(!errorMessage.equals("")){
			System.err.println("ERROR: " + errorMessage);
			System.err.println(getHelp());
		}

		return true;
	}

	@Override
	public String getHelp() {	
		return "Clean project or project component command:  \n\nclean <project name> [(a|c|r|y|t|s) <component name>]\n\ta   - Atomic model type\n\tc   - Composed model type\n\tr   - Reward model type\n\ty   - Study type\n\tt   - Transformer type\n\ts   - Solver type\n\n";		
	}	
	
	public String getShortHelp(){
		return "Clean a project or model component";
	}	
}
