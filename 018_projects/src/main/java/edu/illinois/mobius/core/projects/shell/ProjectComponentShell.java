/*
 * Nested shell for one project component, offering close, help, exit, compile, generate and save.
 * Its prompt shows the component's project, category and name. The component is supplied after
 * construction through setProjectComponent and must be set before a prompt is printed.
 */
package edu.illinois.mobius.core.projects.shell;

import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.shell.commands.CloseCommand;
import edu.illinois.mobius.core.projects.shell.commands.ExitCommand;
import edu.illinois.mobius.core.projects.shell.commands.HelpCommand;
import edu.illinois.mobius.core.projects.shell.commands.projectcomponent.CompileCommand;
import edu.illinois.mobius.core.projects.shell.commands.projectcomponent.GenerateCommand;
import edu.illinois.mobius.core.projects.shell.commands.projectcomponent.SaveCommand;

import java.io.File;
import java.util.HashMap;

public class ProjectComponentShell extends Shell {	
	/**
	 * Null until setProjectComponent is called; getPrompt dereferences it without a check.
	 */
	protected ProjectComponent pc;

	public ProjectComponentShell(Shell parent) {
		super(parent);			
	}
	
	public ProjectComponentShell(Shell parent, boolean showPrompt){
		super(parent,showPrompt);
	}
	
	public void setProjectComponent(ProjectComponent pc){
		this.pc = pc;	
	}

	@Override
	protected void registerCommands() {	
		commands = new HashMap<String,ShellCommand>();		
		registerCommand(new CloseCommand(this));
		registerCommand(new HelpCommand(this));		
		registerCommand(new ExitCommand(this));
		registerCommand(new CompileCommand(this));
		registerCommand(new GenerateCommand(this));
		registerCommand(new SaveCommand(this));		
	}
	
	@Override
	public String getPrompt() {
		// Joins the three names with the platform separator. For example, project P, a category
		// named C and component m give "P/C/m>" where the separator is a slash.
		return pc.getProject().getName() + File.separator + pc.getFactory().getCategory().getName() + 
				File.separator + pc.getName() + ">";		
	}
	
	public ProjectComponent getProjectComponent(){
		return pc;
	}

}
