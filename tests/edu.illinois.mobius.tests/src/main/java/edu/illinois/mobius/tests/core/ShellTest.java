/*
 * Runs scripts through the console shell against a projects directory holding Alpha and Beta, made
 * once for the class, and checks the shell's printed output. Fixtures.runScript takes the
 * top-level script and the script for any project shell opened from it. The last test swaps in a
 * security manager so that the shell's exit on a missing script is caught and its code recorded,
 * instead of ending the JVM.
 */
package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The console/script shell behind the licence check, against a projects directory made here.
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
		// bogus is the unknown command that must print an error, and help must list unarchive
		// among the commands.
		String out = Fixtures.runScript("help\nset prompt off\nshow projects\nshow projectsDirectory\n"
				+ "show version\nshow archives\nbogus\nexit\n", "");
		assertTrue(out, out.contains("unarchive"));
		// Alpha must be printed before Beta.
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

	@Test
	@SuppressWarnings("removal")
	public void aMissingScriptIsReportedAndEndsTheProgram() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		SecurityManager before = System.getSecurityManager();
		int[] status = { -1 };
		System.setErr(new PrintStream(buf, true));
		// checkExit throws to stop the exit and keeps its code; checkPermission allows everything
		// else so the test's own calls still run.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			Fixtures.topShell().runScript("/nonexistent/script.txt");
		} catch (SecurityException expected) {
		} finally {
			// Restored in finally, so later tests run under the earlier manager and print to the
			// real error stream.
			System.setSecurityManager(before);
			System.setErr(err);
		}
		assertEquals(0, status[0]);
		assertTrue(buf.toString(), buf.toString().contains("Script file not found: /nonexistent/script.txt"));
	}
}
