package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static edu.illinois.mobius.tests.Fixtures.xdotool;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import edu.illinois.mobius.tests.Products;

/**
 * The product folder started as users start it.
 */
public class StartTest {
	/**
	 * The GUI start on a display of its own (Xvfb, no window manager). The first start asks
	 * for the project directory (the Startup page's prompt, on by default; the directory field holds
	 * the most recent directory, selected): a new one is typed, "Use this as the default and do not
	 * ask again" ticked and OK pressed; it becomes the projects directory and heads the recent list.
	 * Then come the licence boxes. The next start asks nothing and shows the licence boxes at once.
	 */
	@Test
	public void guiStartAsksForTheProjectDirectoryThenShowsTheLicenceBoxesAndExits() throws Exception {
		Process x = new ProcessBuilder("Xvfb", "-displayfd", "1", "-screen", "0", "1280x900x24").start();
		String display = ":" + new BufferedReader(new InputStreamReader(x.getInputStream())).readLine().trim();
		try {
			File home = Products.tempDir("home-gui"), chosen = new File(home, "chosen");
			Process mobius = startGui(home, display);
			String prompt = xdotool(display, "search", "--sync", "--onlyvisible", "--class", "Möbius");
			// typing over the selected text is given three times, so it takes even if the window
			// did not take keys at first; Tab, Tab reach the check box
			for (int i = 0; i < 3; i++, Thread.sleep(500))
				xdotool(display, "windowfocus", "--sync", prompt, "key", "ctrl+a", "type", chosen.getPath());
			xdotool(display, "key", "Tab", "Tab", "space", "Return");
			assertEquals(255, answerLicenceBoxes(display, mobius, prompt));
			Properties prefs = new Properties();
			prefs.load(new StringReader(Files.readString(new File(home, ".mobius25/workspace/.metadata/.plugins/"
					+ "org.eclipse.core.runtime/.settings/edu.illinois.mobius.core.preferences.prefs").toPath())));
			assertEquals(chosen.getPath(), prefs.getProperty("projectsDir"));
			String recent = Files.readString(
					new File(home, ".java/.userPrefs/edu/illinois/mobius/core/preferences/models/prefs.xml").toPath());
			assertTrue(recent, recent.contains("\"saved0\" value=\"" + chosen.getPath() + "\""));
			assertTrue(recent, recent.contains("\"saved1\" value=\"" + new File(home, "MobiusProject") + "\""));

			assertEquals(255, answerLicenceBoxes(display, startGui(home, display), ""));
		} finally {
			x.destroy();
		}
	}

	private static Process startGui(File home, String display) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(new File(Products.productDir(), "mobius").getPath())
				.redirectErrorStream(true).redirectOutput(new File(home, "out.txt"));
		pb.environment().put("HOME", home.getPath());
		pb.environment().put("JAVA_TOOL_OPTIONS", "-Duser.home=" + home.getPath());
		pb.environment().put("DISPLAY", display);
		return pb.start();
	}

	/**
	 * The first window after gone (a window id or "") must be the "License Not Found" box: answered
	 * with Return, it opens the Add License wizard; cancelling it gives the "License Error" box, and
	 * after it the workbench, which cannot close during start-up, exits with -1. Returns the exit code.
	 */
	private static int answerLicenceBoxes(String display, Process mobius, String gone) throws Exception {
		try {
			// each answer is given again until it takes (a window mapped may not take keys yet); an
			// answer to a window that is gone is not sent
			String notFound = "";
			for (int i = 0; i < 40 && notFound.isEmpty(); i++, Thread.sleep(500))
				notFound = xdotool(display, "search", "--onlyvisible", "--class", "Möbius").replace(gone, "").trim();
			String wizard = "";
			for (int i = 0; i < 40 && wizard.isEmpty(); i++, Thread.sleep(500)) {
				xdotool(display, "windowfocus", "--sync", notFound, "key", "Return");
				wizard = xdotool(display, "search", "--onlyvisible", "--name", "Add Licenses");
			}
			assertTrue("no Add License wizard after " + notFound, !wizard.isEmpty());
			// Cancel is second from the right in the wizard's button bar
			Properties size = new Properties();
			size.load(new StringReader(xdotool(display, "getwindowgeometry", "--shell", wizard)));
			String error = "";
			for (int i = 0; i < 40 && (error.isEmpty() || error.contains(wizard)); i++, Thread.sleep(500)) {
				xdotool(display, "mousemove", "--window", wizard, Integer.parseInt(size.getProperty("WIDTH")) - 184,
						Integer.parseInt(size.getProperty("HEIGHT")) - 33, "click", "1");
				error = xdotool(display, "search", "--onlyvisible", "--class", "Möbius");
			}
			assertTrue(error, !error.isEmpty() && !error.contains(wizard));
			for (int i = 0; i < 40 && !mobius.waitFor(500, TimeUnit.MILLISECONDS); i++)
				xdotool(display, "windowfocus", "--sync", error, "key", "Return");
			assertTrue(mobius.waitFor(30, TimeUnit.SECONDS));
			return mobius.exitValue();
		} finally {
			mobius.destroyForcibly();
		}
	}

	@Test
	public void versionPrintsTheProductVersionBeforeAnyLicenceCheck() throws Exception {
		String[] r = Products.run(Products.tempDir("home-v"), "-v");
		assertEquals(r[1], "0", r[0]);
		assertTrue(r[1], r[1].contains("Mobius Version 2.5"));
		assertTrue(r[1], !r[1].contains("valid license"));
	}

	@Test
	public void consoleAndScriptModesAreRefusedWithoutALicence() throws Exception {
		File home = Products.tempDir("home-c");
		String[] c = Products.run(home, "-c");
		assertEquals(c[1], "0", c[0]);
		assertTrue(c[1], c[1].contains("A valid license for Mobius was not found"));
		File script = new File(home, "script.txt");
		Files.writeString(script.toPath(), "show version\nexit\n");
		String[] s = Products.run(home, "-s", script.getPath());
		assertEquals(s[1], "0", s[0]);
		assertTrue(s[1], s[1].contains("A valid license for Mobius was not found"));
		assertTrue(s[1], !s[1].contains("Mobius Version"));
	}

	/** -M is refused with -c as every start is, yet the next start runs Arch from the stored directory. */
	@Test
	public void installationDirectoryOptionIsUsedByTheNextStart() throws Exception {
		File home = Products.tempDir("home-M"), dir = Products.tempDir("another-root");
		String[] m = Products.run(home, "-M", dir.getPath(), "-c");
		assertTrue(m[1], m[1].contains("A valid license for Mobius was not found"));
		String[] next = Products.run(home, "-c");
		assertTrue(next[1], next[1].contains("java -classpath " + dir.getPath() + "/bin:"));
	}

	@Test
	public void archPrintsArchitectureOsAndHelp() throws Exception {
		File jar = new File(Products.productDir(), "plugins/edu.illinois.mobius_2.5.0.jar");
		Process p = new ProcessBuilder("java", "-cp", jar.getPath(), "Arch", "m", "s", "h")
				.redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor());
		assertTrue(out, out.contains("MobiusArch: " + System.getProperty("os.arch")));
		assertTrue(out, out.contains("MobiusOS: linux"));
		assertTrue(out, out.contains("Java System Information Options:"));
	}
}
