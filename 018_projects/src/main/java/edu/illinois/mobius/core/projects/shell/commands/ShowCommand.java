/*
 * Dispatches "show <keyword>" to one of four subcommands held in a map keyed by each subcommand's
 * command string, passing on the remaining tokens and returning whatever the chosen subcommand
 * returns. Both constructors fill the map during construction, and getHelp builds its keyword list
 * from that same map. An unknown keyword, or no keyword at all, prints an error together with that
 * help.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.StringTokenizer;

public class ShowCommand extends ShellCommand {

	public static String CommandString = "show";
	/**
	 * Two subcommands with the same command string would leave only the later one here, since put
	 * replaces the earlier entry.
	 */
	protected HashMap<String, ShellCommand> subcommands = new HashMap<String, ShellCommand>();

	public ShowCommand(Shell sh) {
		super(sh);
		registerSubCommands();
	}

	public ShowCommand(ShellCommand sc) {
		super(sc);
		registerSubCommands();
	}

	protected void registerSubCommands() {
		ShellCommand cmd;
		cmd = new ShowArchivesCommand(this);
		subcommands.put(cmd.getCommandString(), cmd);
		cmd = new ShowProjectsCommand(this);
		subcommands.put(cmd.getCommandString(), cmd);
		cmd = new ShowProjectsDirectoryCommand(this);
		subcommands.put(cmd.getCommandString(), cmd);
		cmd = new ShowVersionCommand(this);
		subcommands.put(cmd.getCommandString(), cmd);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		if (st.hasMoreTokens()) {
			// Show commands
			String cmdName = st.nextToken();
			ShellCommand cmd = subcommands.get(cmdName);
			if (cmd !=null) {
				return cmd.execute(st);
			} else {
				System.err.println("Unknown information keyword! (" + cmdName + ")");
				System.out.println(getHelp());				
			}
		} else {			
			handleNoArgument();
		}
		return true;
	}

	/**
	 * Protected so a subclass can react differently when no keyword is given.
	 */
	protected void handleNoArgument() {
		System.err.println("Missing information keyword argument." + "\n\n");
		System.out.println(getHelp());
	}

	@Override
	public String getHelp() {
		String ret = "Show information about Mobius command:  \n\n" + "\tshow <information>\n"
				+ "Information keywords:\n";
		Set<String> cmds = subcommands.keySet();
		String[] names = cmds.toArray(new String[cmds.size()]);
		// Names are sorted so the help lists keywords in a fixed order: archives, projects,
		// projectsDirectory, version.
		Arrays.sort(names);
		for (String cmd : names) {
			ret += "  " + cmd + " - " + subcommands.get(cmd).getShortHelp() + "\n";
		}
		return ret;
	}

	@Override
	public String getShortHelp() {
		return "Show information about Mobius";
	}

	private void handleShowProjectCommand(StringTokenizer st) {
	}

}
