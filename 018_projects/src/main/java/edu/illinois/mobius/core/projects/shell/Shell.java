/*
 * Base for the line-driven shells. Subclasses fill a map from command string to ShellCommand, and
 * run and runScript pass each trimmed line to handleCommand. handleCommand splits off the first
 * word, looks it up and hands the remaining tokens to that command. A false return from a command
 * ends run's loop, and nesting is recorded only through the parent field.
 */
package edu.illinois.mobius.core.projects.shell;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;

public abstract class Shell {
	
	public Shell(Shell parent) {
		this.parent = parent;
		// registerCommands is called before any subclass constructor body runs, so overrides must
		// not rely on subclass fields that are set there.
		registerCommands();				
	}
	
	public Shell(Shell parent, boolean showPrompt){
		this(parent);
		this.showPrompt = showPrompt;
	}
	
	protected abstract void registerCommands();


	protected boolean showPrompt = true;
	protected Shell parent;
	protected HashMap<String,ShellCommand> commands;
	
		
	
	/**
	 * Blank input yields no tokens and returns true, so empty lines are ignored. An unknown first
	 * word prints an error and, when a help command is registered, its full command listing.
	 */
	protected boolean handleCommand(String input){
		StringTokenizer st = new StringTokenizer(input);
		if(st.hasMoreTokens()){
			String cmdName = st.nextToken();
			ShellCommand cmd = commands.get(cmdName);
			if(cmd != null){
				return cmd.execute(st);
			}else{
				printErr("ERROR: Unknown command entered\n\n");
				ShellCommand helpCmd = commands.get("help");
				if(helpCmd != null){
					print(helpCmd.getHelp() + "\n");
				}
			}
		}
		return true;
	}
	
	public void run(){
		BufferedReader stdin = new BufferedReader(new InputStreamReader(System.in));
		String input;
		boolean keepGoing = true;
		printIntro();
		do{
			try {
				flush();
				if(showPrompt){
					print(getPrompt() + " ");
				}
				input = stdin.readLine();
				// End of input ends the loop just as a false return from a command does.
				if(input == null)
					break;
				input = input.trim();
				keepGoing = handleCommand(input);				
			} catch (IOException e) {
				// After a read failure the loop goes on with keepGoing unchanged.
				e.printStackTrace();
			}
		}while(keepGoing);
	}
	
	public void runScript(String scriptPath){		
		BufferedReader br = null;
		
		try {			
			br = new BufferedReader(new FileReader(scriptPath));			
			String line = "";
		
			while((line = br.readLine()) != null) {
				// Command results are ignored here, so a close or exit line does not stop the
				// script, and every line of the file is read.
				handleCommand(line.trim());				
			}

			
		}catch(FileNotFoundException e){
			System.err.println("Script file not found: " + scriptPath);
			// Either failure ends the whole process with status 0, not only the script.
			System.exit(0);			
		}
		catch(IOException e){
			System.err.println(e.getMessage());
			System.exit(0);			
		} finally {
			if (br != null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public ShellCommand getCommand(String cmdName){
		return commands.get(cmdName);
	}
	
	public String[] getCommands(){
		return commands.keySet().toArray(new String[commands.size()]);
	}
	
	protected void registerCommand(ShellCommand sc){
		commands.put(sc.getCommandString(), sc);		
	}
	
	public void setShowPrompt(boolean show){
		showPrompt = show;
	}
	
	protected void printIntro(){
		
	}
	
	public String getPrompt(){
		return "Mobius>";		
	}
	
	
	public void print(String msg){
		System.out.print(msg);
	}
	
	public void printErr(String msg){
		System.err.print(msg);
	}
		
	
	public void flush(){
		System.out.flush();
		System.err.flush();
	}
}
