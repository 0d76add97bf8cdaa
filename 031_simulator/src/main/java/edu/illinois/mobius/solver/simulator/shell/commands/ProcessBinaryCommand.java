package edu.illinois.mobius.solver.simulator.shell.commands;

import edu.illinois.mobius.core.projects.shell.ShellCommand;
import edu.illinois.mobius.solver.simulator.shell.SimulatorShell;

import java.util.StringTokenizer;

public class ProcessBinaryCommand extends ShellCommand {

	public ProcessBinaryCommand(SimulatorShell s) {
		super(s);
	}

	public ProcessBinaryCommand(ShellCommand sc) {
		super(sc);
	}

	@Override
	public String getCommandString() {
		return "process";
	}

	@Override
	public boolean execute(StringTokenizer st) {
		// The tokenizer is never read here, and this always returns false.
		return false;
	}

	@Override
	public String getHelp() {
		// The help text names the file argument this command expects.
		return "Process binary file command:  \n\n" + "process "
				+ "< file name/path>" + "\n\n";
	}

	@Override
	public String getShortHelp() {
		return "Process binary file.";
	}

}
