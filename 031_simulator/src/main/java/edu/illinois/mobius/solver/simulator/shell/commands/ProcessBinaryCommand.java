package edu.illinois.mobius.solver.simulator.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.core.projects.shell.ShellCommand;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.simulator.legacy.ProcessorManager;
import edu.illinois.mobius.solver.simulator.legacy.Simulator;
import edu.illinois.mobius.solver.simulator.shell.SimulatorShell;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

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
		// Like the editor's Process Binary File button, without the file chooser. The shell keeps
		// running afterwards.
		if (!st.hasMoreTokens()) {
			System.err.println("ERROR: No file given\n" + getHelp());
			return true;
		}
		// Several files may be given, as the editor's chooser allows (one per experiment).
		File[] files = new File[st.countTokens()];
		for (int n = 0; n < files.length; n++)
			files[n] = new File(st.nextToken());
		Shell s = this.getShell();
		if (s instanceof SimulatorShell) {
			BaseSolver t = (BaseSolver) ((SimulatorShell) s).getProjectComponent();
			Simulator sim = (Simulator) t.getLegacyInterface().getEditor();
			// Files rejected by their header activate no experiment, and a run of none fails, so the
			// headers are checked first, as the run checks them.
			Vector<Integer> exps = new Vector<Integer>();
			for (File f : files)
				try (DataInputStream in = ProcessorManager.openFile(f, exps, sim)) {
				} catch (IOException e) {
				}
			if (exps.isEmpty()) {
				System.err.println("ERROR: No experiment read from the given files");
				return true;
			}
			sim.StartSimulation(files);
			sim.waitForStreamReader();
		}
		return true;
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
