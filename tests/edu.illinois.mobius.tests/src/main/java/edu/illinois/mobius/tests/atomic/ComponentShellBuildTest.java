package edu.illinois.mobius.tests.atomic;

import static edu.illinois.mobius.tests.study.StudyFixtures.edt;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.Products;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * Generate and compile of a saved atomic model (Buckets and Balls "Jobs") through the
 * component shell, reached as a user types it: "open Builds", then "open a Jobs" in the project
 * shell; the framework stand-in's make builds the library archive the makefile names, fails on a
 * missing generated source, and a missing makefile is reported before make.
 */
public class ComponentShellBuildTest {
	private ProjectComponent jobs;

	@Before
	public void savedModel() throws Exception {
		Project p = StudyFixtures.project("Builds");
		jobs = BucketsAndBallsModelTest.drawJobs(p);
		edt(() -> jobs.save(false, false));
		edt(() -> jobs.getLegacyInterface().getEditor().dispose());
		jobs.setLegacyInterface(null);
		for (String f : new String[] { "JobsMARCA.cpp", "JobsMARCA.h", "makefile" })
			new File(jobs.getPath(), f).delete();
	}

	/**
	 * Runs "open &lt;project&gt;" as a script; the nested shells read the commands from standard input
	 * one line at a time, as from a terminal. Returns what the shells printed.
	 */
	public static String shell(String project, String commands) throws Exception {
		byte[] lines = (commands + "close\nclose\n").getBytes();
		InputStream in = new InputStream() {
			int pos;

			public int read() {
				return pos < lines.length ? lines[pos++] : -1;
			}

			public int read(byte[] b, int off, int len) {
				int n = 0;
				while (n < len && pos < lines.length && (n == 0 || lines[pos - 1] != '\n'))
					b[off + n++] = lines[pos++];
				return n == 0 ? -1 : n;
			}
		};
		File script = File.createTempFile("script", ".txt", Products.tempDir("scripts"));
		Files.writeString(script.toPath(), "open " + project + "\n");
		PrintStream out = System.out, err = System.err;
		InputStream stdin = System.in;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		wm.setIsHeadless(true);
		try {
			System.setOut(new PrintStream(buf, true));
			System.setErr(System.out);
			System.setIn(in);
			Fixtures.topShell().runScript(script.getPath());
		} finally {
			System.setOut(out);
			System.setErr(err);
			System.setIn(stdin);
			wm.setIsHeadless(false);
		}
		return buf.toString();
	}

	@Test
	public void generateAndCompileBuildTheArchiveTheMakefileNames() throws Exception {
		String out = shell("Builds", "open a Jobs\ngenerate\ncompile\n");
		assertTrue(out, out.contains("Compile completed: SUCCESS"));
		assertTrue(Files.readString(new File(jobs.getPath(), "JobsMARCA.h").toPath()).contains("class JobsMARCA: public MARCAModel"));
		assertTrue(Files.readString(new File(jobs.getPath(), "JobsMARCA.cpp").toPath()).contains("JobsMARCA::JobsMARCA()"));
		String makefile = Files.readString(new File(jobs.getPath(), "makefile").toPath());
		assertTrue(makefile, makefile.contains("OBJS=JobsMARCA.o"));
		Matcher archive = Pattern.compile("normal debug trace: \\$\\(MOBIUSPROJECT\\)/lib/\\$\\(PLATFORM\\)/(\\S+)").matcher(makefile);
		assertTrue(makefile, archive.find());
		File lib = new File(jobs.getProject().getPath(), "lib" + File.separator + "linux" + File.separator + archive.group(1));
		assertTrue(lib.getPath(), Files.readString(lib.toPath()).contains("JobsMARCA.o"));
	}

	@Test
	public void aMissingSourceFailsTheBuildAndAMissingMakefileIsReported() throws Exception {
		edt(() -> jobs.generateCode());
		new File(jobs.getPath(), "JobsMARCA.cpp").delete();
		String out = shell("Builds", "open a Jobs\ncompile\n");
		assertTrue(out, out.contains("Compile completed: FAIL"));
		assertFalse(out, out.contains("Compile completed: SUCCESS"));

		new File(jobs.getPath(), "makefile").delete();
		out = shell("Builds", "open a Jobs\ncompile\n");
		assertTrue(out, out.contains("ERROR: Makefile does not exist! Makefile needs to be generated."));
		assertFalse(out, out.contains("Compile completed"));
	}
}
