/*
 * Exercises a performance-variable model that StudyFixtures.perf builds over the atomic model from
 * StudyFixtures.server, with each test creating its own project first. The first test checks the
 * generated C++ sources and compiles them. It then drops the editor so a fresh one reads the model
 * back, and confirms the variables, their order and their settings. The second test deletes
 * generated files and has the shell regenerate and compile them. The third toggles the Edit menu's
 * prompt check box twice.
 */
package edu.illinois.mobius.tests.reward;

import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.reward.pv.legacy.PVEditor;
import edu.illinois.mobius.tests.atomic.ComponentShellBuildTest;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * A PV model (over an atomic model) with an instant-of-time and a steady-state variable is
 * generated, compiled through the framework stand-in and reopened unchanged.
 */
public class PerformanceVariableTest {

	@Test
	public void pvModelIsGeneratedCompiledAndReopenedUnchanged() throws Exception {
		Project p = StudyFixtures.project("Rewards");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		// The server component is passed in so the variables depend on it; that dependency is what
		// the AddVariableDependency lines for "jobs" and "busy" in model "Server" record.
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		assertEquals("pvm", pv.getFactory().getExtension());
		assertTrue(new File(pv.getPath(), "Perf.pvm").exists());

		// The generated source is matched as plain text, so these checks depend on the exact
		// spelling, including the escaped quotes.
		String nodes = Files.readString(new File(pv.getPath(), "PerfPVNodes.cpp").toPath());
		assertTrue(nodes.contains("AddVariableDependency(\"jobs\",\"Server\");"));
		assertTrue(nodes.contains("AddVariableDependency(\"busy\",\"Server\");"));
		assertTrue(nodes.contains("Type = steady_state;"));
		assertTrue(new File(pv.getPath(), "PerfPVModel.cpp").exists());
		// One buffer takes both the output and the error stream, so a failed compile puts the
		// whole log into the assertion message.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertTrue(out.toString(), pv.compile(new PrintStream(out, true), new PrintStream(out, true), false, false));

		// Disposing the editor and clearing the interface makes getLegacyInterface hand out a new
		// one, so the editor below is read back rather than the one that wrote the model.
		pv.getLegacyInterface().getEditor().dispose();
		pv.setLegacyInterface(null);
		PVEditor again = (PVEditor) pv.getLegacyInterface().getEditor();
		VariableInfoClass queue = again.getVariable("queue"), util = again.getVariable("util");
		// Order matters: queue is index 0 and util is index 1.
		assertEquals(Arrays.asList("queue", "util"), Arrays.asList(again.getVariableList().get(0).getName(),
				again.getVariableList().get(1).getName()));
		assertEquals("return Server->jobs->Mark();", queue.getRewardFunction());
		assertEquals("Instant of Time", queue.readType());
		assertEquals("10.0", queue.getStartString(0));
		assertEquals("Steady State", util.readType());
		// Any problem StudyFixtures collected during the run fails the test here.
		assertEquals(Arrays.asList(), StudyFixtures.unexpected);
	}

	/** A PV model read from its file generates and compiles into its own folder from the shell. */
	@Test
	public void shellGeneratesAndCompilesAPvModelReadFromItsFile() throws Exception {
		Project p = StudyFixtures.project("Plant");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pv = StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm));
		// The editor is disposed on the Swing event thread through edt.
		edt(() -> pv.getLegacyInterface().getEditor().dispose());
		pv.setLegacyInterface(null);
		// Deleting these files means the final checks pass only if the shell's generate step
		// recreates them.
		for (String f : new String[] { "PerfPVNodes.cpp", "PerfPVModel.h", "makefile" })
			new File(pv.getPath(), f).delete();
		// The script opens Perf, then runs generate and compile, one command per line.
		String out = ComponentShellBuildTest.shell("Plant", "open r Perf\ngenerate\ncompile\n");
		assertTrue(out, out.contains("Compile completed: SUCCESS"));
		assertTrue(Files.readString(new File(pv.getPath(), "PerfPVNodes.cpp").toPath()).contains("Type = steady_state;"));
		assertTrue(new File(pv.getPath(), "PerfPVModel.h").exists());
	}

	/** The Edit menu's check box turns the accept-edits prompt off and on again. */
	@Test
	public void acceptEditsPromptCheckBoxTurnsThePromptOffAndOn() throws Exception {
		Project p = StudyFixtures.project("Prompt");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		PVEditor e = (PVEditor) StudyFixtures.perf(p, wm, StudyFixtures.server(p, wm)).getLegacyInterface().getEditor();
		StudyFixtures.menu(e, "Display 'Accept Edits Prompt'");
		assertTrue(e.getSkipAcceptPopup());
		StudyFixtures.menu(e, "Display 'Accept Edits Prompt'");
		assertFalse(e.getSkipAcceptPopup());
	}
}
