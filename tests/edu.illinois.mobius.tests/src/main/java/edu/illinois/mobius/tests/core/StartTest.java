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

import edu.illinois.mobius.Application;
import edu.illinois.mobius.core.preferences.models.LocationsModel;

import edu.illinois.mobius.tests.Products;

/**
 * J1, J2, J3, J4, J6: the product folder started as users start it.
 */
public class StartTest {
	/**
	 * J3: the GUI start on a display of its own (Xvfb, no window manager): the "License Not Found"
	 * box, answered with Return, opens the Add License wizard; cancelling it gives the "License
	 * Error" box, and after it the workbench, which cannot close during start-up, exits with -1.
	 */
	@Test
	public void guiStartWithoutALicenceShowsTheBoxesAndTheWizardThenExits() throws Exception {
		Process x = new ProcessBuilder("Xvfb", "-displayfd", "1", "-screen", "0", "1280x900x24").start();
		Process mobius = null;
		String display = ":" + new BufferedReader(new InputStreamReader(x.getInputStream())).readLine().trim();
		try {
			File home = Products.tempDir("home-gui");
			ProcessBuilder pb = new ProcessBuilder(new File(Products.productDir(), "mobius").getPath())
					.redirectErrorStream(true).redirectOutput(new File(home, "out.txt"));
			pb.environment().put("HOME", home.getPath());
			pb.environment().put("JAVA_TOOL_OPTIONS", "-Duser.home=" + home.getPath());
			pb.environment().put("DISPLAY", display);
			mobius = pb.start();
			// each answer is given again until it takes (a window mapped may not take keys yet); an
			// answer to a window that is gone is not sent
			String notFound = xdotool(display, "search", "--sync", "--onlyvisible", "--class", "Möbius");
			String wizard = "";
			for (int i = 0; i < 40 && wizard.isEmpty(); i++, Thread.sleep(500)) {
				xdotool(display, "windowfocus", "--sync", notFound, "key", "Return");
				wizard = xdotool(display, "search", "--onlyvisible", "--name", "Add Licenses");
			}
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
			assertEquals(255, mobius.exitValue());
		} finally {
			if (mobius != null)
				mobius.destroyForcibly();
			x.destroy();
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

	@Test
	public void installationDirectoryOptionIsStoredInThePreferences() throws Exception {
		LocationsModel before = LocationsModel.GetFromPreferences();
		File dir = Products.tempDir("another-root");
		try {
			new Application().parseCommandLineArguments(new String[] { "-M", " " + dir.getPath() + " " });
			assertEquals(dir.getPath(), LocationsModel.GetFromPreferences().getMobiusDirectory());
		} finally {
			before.storeToPreferences();
		}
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
