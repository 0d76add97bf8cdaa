/*
 * Base for shell commands, each bound to the shell that dispatches it. A subcommand built from
 * another command shares that command's shell and records it as its parent. execute receives the
 * tokens after the command word and returns false to end the shell's loop.
 */
package edu.illinois.mobius.core.projects.shell;

import java.util.StringTokenizer;

public abstract class ShellCommand {
	public ShellCommand(Shell s){
		shell = s;
		parent = null;		
	}
	
	public ShellCommand(ShellCommand sc){
		parent = sc;
		shell = sc.getShell();		
	}
	
	public Shell getShell(){
		return shell;
	}
	
	public ShellCommand getParent(){
		return parent;
	}	
	
	public abstract String getCommandString();
	
	public abstract boolean execute(StringTokenizer st);
	
	public abstract String getHelp();
	
	public abstract String getShortHelp();
	
	protected Shell shell;
	protected ShellCommand parent;	
}
