/*
 * Checks the "Mobius Simulator" factory: its type, the extension "sim" and the single child
 * category STUDY. It also checks that a new component's shell is a SimulatorShell whose "run" and
 * "process" commands have their own classes. Running "process" with no arguments must return true,
 * so the shell carries on.
 */
package edu.illinois.mobius.tests.simulator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.StringTokenizer;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.shell.Shell;
import edu.illinois.mobius.solver.simulator.models.SimulatorSolverFactory;
import edu.illinois.mobius.solver.simulator.shell.SimulatorShell;
import edu.illinois.mobius.solver.simulator.shell.commands.ProcessBinaryCommand;
import edu.illinois.mobius.solver.simulator.shell.commands.RunCommand;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The simulator solves studies and its shell (open p s sim) has its own run and process.
 */
public class SimulatorShellTest {

	@Test
	public void simulatorShellHasItsOwnRunAndProcess() {
		// A fresh projects directory gives a workspace whose factories are looked up by display
		// name.
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		ProjectComponentFactory f = wm.getSolverFactories().get("Mobius Simulator");
		assertTrue(f instanceof SimulatorSolverFactory);
		assertEquals("sim", f.getExtension());
		assertArrayEquals(new ComponentCategory[] { ComponentCategory.STUDY }, f.getChildCategory());
		Project p = Fixtures.newProject("Simulated");
		// The component is created inside the project just made, and its shell is asked for
		// straight away.
		Shell s = f.createNewComponent("Sim", p).getShell(null);
		assertTrue(s instanceof SimulatorShell);
		assertTrue(s.getCommand("run") instanceof RunCommand);
		// The exact command classes are checked, not just that some command answers the name.
		assertTrue(s.getCommand("process") instanceof ProcessBinaryCommand);
		// without a file name it reports the error and the shell keeps running
		assertTrue(s.getCommand("process").execute(new StringTokenizer("")));
	}
}
