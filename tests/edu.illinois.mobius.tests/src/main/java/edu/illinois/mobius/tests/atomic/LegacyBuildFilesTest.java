/*
 * Three independent checks on legacy file helpers, each in its own fresh project. A state
 * variable's header list must survive a write and read through the save-file classes. The solver
 * makefile for a relative user library must name it with -l and point -L at the project root.
 * Extraction with a nonexistent tar binary must return false rather than throw.
 */
package edu.illinois.mobius.tests.atomic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.ECollections;
import org.junit.Test;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedLibrary;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * Files the legacy model classes write and read: a state variable naming a system header, the
 * solver makefile of a project with a user library in its root, and unpacking with no tar.
 */
public class LegacyBuildFilesTest {

	@Test
	public void aStateVariableWithASystemHeaderIsReadBack() throws Exception {
		Project p = StudyFixtures.project("Headers");
		String path = new File(p.getPath(), "sv.txt").getPath();
		BaseStateVariableObject sv = new BaseStateVariableObject();
		// The absolute system header path must come back unchanged, compared through the list's
		// toString.
		sv.addHeaderFile("/usr/include/math.h");
		SaveFileWriter w = new SaveFileWriter(path);
		sv.writeObject(w);
		// done finishes the file before it is read back.
		w.done();
		BaseStateVariableObject back = new BaseStateVariableObject();
		back.readObject(new SaveFileReader(path));
		assertEquals("[/usr/include/math.h]", back.getHeaderFiles().toString());
	}

	@Test
	public void solverMakefileLinksAUserLibraryInTheProjectRoot() throws Exception {
		Project p = StudyFixtures.project("Libs");
		File dir = new File(p.getPath(), "Solver" + File.separator + "Sim");
		// The makefile is written into Solver/Sim under the project, so that directory must exist
		// first.
		dir.mkdirs();
		UserDefinedLibrary lib = ProjectsFactory.eINSTANCE.createUserDefinedLibrary();
		// A relative path of mylib must become -lmylib, with the search directory the project root
		// itself.
		lib.setPath("mylib");
		lib.setRelative(true);
		MakeFileWriter.writeSolverMakefile("Libs", "Solver/Sim", "SimExe", "Sim", new Vector<String>(),
				new Vector<String>(), new Vector<BaseInterfaceClass>(), ECollections.asEList(lib));
		String makefile = Files.readString(new File(dir, "makefile").toPath());
		assertTrue(makefile, makefile.contains("USERDEFLIBNAME= -lmylib"));
		// The newline right after the slash pins the library directory to the project root, with
		// nothing appended.
		assertTrue(makefile, makefile.contains("USERDEFLIBDIR= -L$(MOBIUSPROJECT)/\n"));
		assertTrue(makefile, makefile.contains("SUBMODELS/opt SUBMODELS/debug:"));
	}

	@Test
	public void unpackingWithoutATarCommandFails() throws Exception {
		Project p = StudyFixtures.project("Untar");
		// A tar command path that does not exist must make extraction report failure;
		// Platform.getOS passes the running system's name.
		assertFalse(new TarUtils().extractTarFile(p.getPath() + File.separator + "none.tar.gz", p.getPath(),
				"/no/such/tar", File.separator, Platform.getOS()));
	}
}
