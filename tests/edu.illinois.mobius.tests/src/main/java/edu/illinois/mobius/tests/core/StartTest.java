package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import edu.illinois.mobius.Application;
import edu.illinois.mobius.core.preferences.models.LocationsModel;

import edu.illinois.mobius.tests.Products;

/**
 * J1, J2, J4, J6: the product folder started as users start it.
 */
public class StartTest {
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
