package edu.illinois.mobius.tests;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the assembled product folder's start script as a user would, with its own home folder.
 */
public class Products {
	public static File productDir() {
		return new File(System.getProperty("mobius.product.dir"));
	}

	/** A fresh folder under the test run's temporary folder. */
	public static File tempDir(String name) {
		File d = new File(System.getProperty("mobius.test.dir", System.getProperty("java.io.tmpdir")), name);
		d.mkdirs();
		return d;
	}

	/** Runs "mobius args..." with its home folder at home; returns exit code then the combined output. */
	public static String[] run(File home, String... args) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(new File(productDir(), "mobius").getPath());
		cmd.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
		pb.environment().put("HOME", home.getPath());
		pb.environment().put("JAVA_TOOL_OPTIONS", "-Duser.home=" + home.getPath());
		pb.environment().remove("DISPLAY");
		Process p = pb.start();
		p.getOutputStream().close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = p.getInputStream()) {
			in.transferTo(out);
		}
		if (!p.waitFor(120, TimeUnit.SECONDS))
			p.destroyForcibly();
		return new String[] { Integer.toString(p.exitValue()), out.toString() };
	}
}
