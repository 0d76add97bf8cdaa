/*
 * Stands in for the general solver run command: it takes the simulator editor from the shell's
 * project component, starts the simulation, then calls waitForStreamReader before returning.
 */
package edu.illinois.mobius.solver.simulator.shell.commands;

import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.models.BaseSolver;
import edu.illinois.mobius.solver.simulator.legacy.Simulator;
import edu.illinois.mobius.solver.simulator.shell.SimulatorShell;

import java.util.StringTokenizer;

public class RunCommand extends edu.illinois.mobius.solver.shell.commands.RunCommand {

	public RunCommand(SimulatorShell s) {
		super(s);
	}

	
	@Override
	public boolean execute(StringTokenizer st) {
		Shell s = this.getShell();
		// Under any other shell nothing is started.
		if (s instanceof SimulatorShell) {
			BaseSolver t = (BaseSolver) ((SimulatorShell) s).getProjectComponent();
			Simulator sim = (Simulator) t.getLegacyInterface().getEditor();
			sim.StartSimulation();
			sim.waitForStreamReader();
		}
		// Returning true keeps the shell running, as the process command does.
		return true;
	}

	@Override
	public String getHelp() {
		return "Run simulator command:  \n\n" + "run" + "\n\n";
	}

	@Override
	public String getShortHelp() {
		return "Run simulator.";
	}

}
