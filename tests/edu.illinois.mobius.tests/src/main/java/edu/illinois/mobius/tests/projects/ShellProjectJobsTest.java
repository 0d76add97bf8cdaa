package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The project jobs of the console/script shell (archive from the project shell, unarchive
 * with and without noOverwrite, delete, clean), run as "mobius -s" runs them.
 */
public class ShellProjectJobsTest {
	@Test
	public void shellArchivesDeletesAndUnarchivesAProject() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Fixtures.newProject("Kept");
		// console and script mode run the workspace headless
		wm.setIsHeadless(true);
		try {
			String out = Fixtures.runScript("open Kept\nunarchive KeptMin noOverwrite\ndelete Kept\n"
					+ "unarchive KeptMin\nexit\n", "archive -min KeptMin\nclose\n");
			assertTrue(out, out.contains("Unarchive skipped"));
			assertTrue(new File(wm.getPath(), "KeptMin.tar.gz").isFile());
			Project back = wm.getProjects().get("Kept");
			assertTrue(out, back != null && back.isOpen());
			assertTrue(new File(wm.getPath(), "Kept" + File.separator + "Kept.prj").isFile());

			File object = new File(back.getPath(), "M.o");
			object.createNewFile();
			out = Fixtures.runScript("clean Kept\nexit\n", "");
			assertFalse(out, object.exists());
			assertTrue(new File(back.getPath(), "Kept.prj").isFile());

			out = Fixtures.runScript("open Kept q M\nexit\n", "");
			assertTrue(out, out.contains("q component M does not exist in the project Kept!"));
		} finally {
			wm.setIsHeadless(false);
		}
	}
}
