/*
 * Nested shell bound to one project, offering archive, close, help, show, exit, resave and opening
 * a component. The project is supplied after construction through setProject and also supplies the
 * prompt text.
 */
package edu.illinois.mobius.core.projects.shell;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.shell.commands.CloseCommand;
import edu.illinois.mobius.core.projects.shell.commands.ExitCommand;
import edu.illinois.mobius.core.projects.shell.commands.HelpCommand;
import edu.illinois.mobius.core.projects.shell.commands.project.ArchiveCommand;
import edu.illinois.mobius.core.projects.shell.commands.project.OpenProjectComponentCommand;
import edu.illinois.mobius.core.projects.shell.commands.project.ResaveCommand;
import edu.illinois.mobius.core.projects.shell.commands.project.ShowProjectCommand;

import java.util.HashMap;

public class ProjectShell extends Shell {
	private Project proj;
	
	public ProjectShell(Shell parent) {
		// Inherits the parent's prompt setting, so a shell run without prompts keeps its nested
		// shells silent too. With no parent it defaults to showing prompts.
		this(parent, parent != null ? parent.showPrompt : true);		
	}
	
	public ProjectShell(Shell parent, boolean showPrompt){
		super(parent, showPrompt);	
	}

	public void setProject(Project p){
		proj = p;
	}

	@Override
	protected void registerCommands() {
		commands = new HashMap<String,ShellCommand>();		
		registerCommand(new ArchiveCommand(this));
		registerCommand(new CloseCommand(this));
		registerCommand(new HelpCommand(this));
		registerCommand(new ShowProjectCommand(this));
		registerCommand(new ExitCommand(this));
		registerCommand(new OpenProjectComponentCommand(this));
		registerCommand(new ResaveCommand(this));
	}

	public Project getProject(){
		return proj;
	}

	@Override
	public String getPrompt() {
		// Needs setProject to have been called first; otherwise proj is null and this throws a
		// NullPointerException.
		return proj.getName() + ">";
	}

}
