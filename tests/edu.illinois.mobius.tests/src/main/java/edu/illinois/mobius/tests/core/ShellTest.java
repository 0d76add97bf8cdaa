package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * J27: the console/script shell behind the licence check, against a projects directory made here.
 */
public class ShellTest {
	private static WorkspaceManager wm;

	@BeforeClass
	public static void projects() {
		wm = Fixtures.freshProjectsDirectory();
		Fixtures.newProject("Alpha");
		Fixtures.newProject("Beta");
	}

	@Test
	public void topLevelCommandsShowWhatTheWorkspaceHolds() throws Exception {
		String out = Fixtures.runScript("help\nset prompt off\nshow projects\nshow projectsDirectory\n"
				+ "show version\nshow archives\nbogus\nexit\n", "");
		assertTrue(out, out.contains("unarchive"));
		assertTrue(out, out.indexOf("Alpha") >= 0 && out.indexOf("Beta") > out.indexOf("Alpha"));
		assertTrue(out, out.contains(wm.getPath()));
		assertTrue(out, out.contains("2.5"));
		assertTrue(out, out.contains("ERROR: Unknown command entered"));
	}

	@Test
	public void openEntersTheProjectShellWhichReadsItsCommands() throws Exception {
		String out = Fixtures.runScript("open Alpha\nshow projects\n", "help\nshow\nclose\n");
		assertTrue(out, out.contains("Alpha>"));
		assertTrue(out, out.contains("resave"));
		assertTrue(out, out.contains("Mobius>") || out.contains("Beta"));
	}
}
