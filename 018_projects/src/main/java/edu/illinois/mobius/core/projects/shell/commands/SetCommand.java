/*
 * Parses "set <variable> <value>" and applies it to the shell; the only variable handled is
 * prompt, which switches the shell's prompt display on or off.
 */
package edu.illinois.mobius.core.projects.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class SetCommand extends ShellCommand {

	public static String CommandString = "set";

	public SetCommand(Shell sh) {
		super(sh);
	}

	@Override
	public String getCommandString() {
		return CommandString;
	}

	@Override
	public boolean execute(StringTokenizer st) {
		try {
			// A missing variable or value makes nextToken throw NoSuchElementException, which
			// lands in the same catch as an unknown setting.
			String variable = st.nextToken();
			String value = st.nextToken();
			String s = variable;
			// The equals check rejects any other string that reaches this case; any unmatched
			// variable or value breaks out to the throw below, so "set prompt yes" prints the
			// error and help.
			switch (s.hashCode()) {
			case -979805852:
				if (!s.equals("prompt")) {
					break;
				}
				if (value.equals("on")) {
					shell.setShowPrompt(true);
					return true;
				}
				if (value.equals("off")) {
					shell.setShowPrompt(false);
					return true;
				}
				break;
			}
			throw new NoSuchElementException();

		} catch (NoSuchElementException e) {
			System.err.println("ERROR: Invalid command\n" + getHelp());
		}
		return true;
	}

	@Override
	public String getHelp() {
		return "Set a preference or option command:  \n\n" + "set <variable name> <variable value>\n" + "Variables:\n"
				+ "\tprompt  - Turns the Mobius command prompt on/off (values: on, off)\n";
	}

	@Override
	public String getShortHelp() {
		return "Set a preference or option";
	}

}
