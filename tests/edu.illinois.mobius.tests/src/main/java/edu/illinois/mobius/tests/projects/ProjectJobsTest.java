/*
 * Exercises project and archive jobs against one projects directory that Fixtures sets up before
 * all tests and that every test shares through wm. Tests make projects with Fixtures.newProject
 * and act on them through Project, Archive and WorkspaceManager. They then check both the maps
 * from wm.getProjects and wm.getArchives and the files under wm.getPath(). Several tests write
 * legacy save files with SaveFileWriter to drive the conversion on open and unarchive. Because the
 * directory is shared, each test uses its own project and archive names, so the tests can run in
 * any order.
 */
package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.Platform;

import org.eclipse.emf.common.util.BasicEList;
import org.junit.BeforeClass;
import org.junit.Test;

import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.projects.legacy.IntStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.legacy.SetStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.tests.Fixtures;

/**
 * The project jobs through the projects model, on projects made here.
 */
public class ProjectJobsTest {
	/**
	 * Set once in projects() and shared by every test, so project and archive names must not
	 * repeat across tests.
	 */
	private static WorkspaceManager wm;

	@BeforeClass
	public static void projects() {
		wm = Fixtures.freshProjectsDirectory();
	}

	private static File file(String... parts) {
		// Joins the parts with the platform separator under the workspace path; for example,
		// file("Packed", "Atomic", "M", "M.o") gives <projects>/Packed/Atomic/M/M.o.
		return new File(wm.getPath(), String.join(File.separator, parts));
	}

	private static void write(File f) throws Exception {
		// Creates the parent folders so that deep paths work; the content is only the file's own
		// name, because the tests check whether the file exists, never what it holds.
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), f.getName());
	}

	/** Extracts &lt;projects dir&gt;/&lt;archive&gt;.tar.gz into a fresh folder and returns it. */
	private static File extract(String archive) throws Exception {
		// The archive name is given without its extension; ".tar.gz" is added here.
		return Fixtures.extract(file(archive + ".tar.gz"));
	}

	private static String loadedProjectName(Archive a) throws InterruptedException {
		// Polls up to 200 times at 100 ms, about 20 seconds, for the archive to report its project
		// name; it returns null if the name is still unknown by then.
		for (int i = 0; i < 200 && a.getProjectName() == null; i++)
			Thread.sleep(100);
		return a.getProjectName();
	}

	@Test
	public void newProjectIsSavedAndReadBackWithItsProperties() throws Exception {
		Project p = Fixtures.newProject("Written");
		p.setDescription("about it");
		GlobalVariable gv = ProjectsFactory.eINSTANCE.createGlobalVariable();
		gv.setName("rate");
		gv.setType(GVType.DOUBLE);
		p.getGlobalVariable().add(gv);
		UserDefinedHeader h = ProjectsFactory.eINSTANCE.createUserDefinedHeader();
		h.setPath("inc/my.h");
		h.setRelative(true);
		p.getUserDefinedHeader().add(h);
		// After close, the loop below checks that the project folder holds the seven category
		// folders.
		p.close();
		assertFalse(p.isOpen());
		for (String d : new String[] { "Atomic", "Composed", "Reward", "Study", "Transformer", "Solver", "Documentation" })
			assertTrue(d, file("Written", d).isDirectory());

		// A new Project object with the same name, so the values below come from the saved file
		// and not from the instance that wrote them.
		Project read = ProjectsFactory.eINSTANCE.createProject();
		read.setName("Written");
		read.open();
		assertTrue(read.isOpen());
		// The author is not set in this test; "tester" is the author the project was given by
		// Fixtures.newProject.
		assertEquals("tester", read.getAuthor());
		assertEquals("about it", read.getDescription());
		assertEquals("rate", read.getGlobalVariable().get(0).getName());
		assertEquals(GVType.DOUBLE, read.getGlobalVariable().get(0).getType());
		assertEquals("inc/my.h", read.getUserDefinedHeader().get(0).getPath());
		assertTrue(read.getUserDefinedHeader().get(0).isRelative());
		assertEquals(wm.getProjects().get("Written").getLastSavedVersion(), read.getLastSavedVersion());
	}

	@Test
	public void refreshListsProjectDirectoriesHoldingTheirProjectFile() throws Exception {
		Fixtures.newProject("Listed");
		// This folder holds no project file, so refresh must not list it.
		file("NotAProject").mkdirs();
		wm.refresh();
		assertTrue(wm.getProjects().containsKey("Listed"));
		assertFalse(wm.getProjects().containsKey("NotAProject"));
		// Once the folder is gone, refresh has to drop the project from the map.
		FilePathUtils.deleteDirectory(file("Listed"));
		wm.refresh();
		assertFalse(wm.getProjects().containsKey("Listed"));
	}

	@Test
	public void fullArchiveHoldsEverythingMinimalOnlyTheDefinitions() throws Exception {
		Project p = Fixtures.newProject("Packed");
		write(file("Packed", "Atomic", "M", "M.o"));
		write(file("Packed", "notes.txt"));
		// The second argument chooses a full archive (true) or a minimal one (false).
		p.archive("PackedFull", true, false);
		p.archive("PackedMin", false, false);
		assertTrue(wm.getArchives().containsKey("PackedFull"));
		assertTrue(wm.getArchives().containsKey("PackedMin"));
		// Each archive is extracted into its own folder, and its contents sit under the project's
		// name.
		File full = extract("PackedFull"), min = extract("PackedMin");
		for (String f : new String[] { "Packed.prj", "Atomic/M/M.o", "notes.txt" })
			assertTrue(f, new File(full, "Packed/" + f).isFile());
		assertTrue(new File(min, "Packed/Packed.prj").isFile());
		assertFalse(new File(min, "Packed/Atomic/M/M.o").exists());
		assertFalse(new File(min, "Packed/notes.txt").exists());
	}

	@Test
	public void unarchiveBringsADeletedProjectBackOpen() throws Exception {
		Project p = Fixtures.newProject("Stored");
		p.archive("StoredArch", true, false);
		p.delete();
		assertFalse(file("Stored").exists());
		assertFalse(wm.getProjects().containsKey("Stored"));

		wm.refresh();
		Archive a = wm.getArchives().get("StoredArch");
		// Waits until the archive has loaded its project name before unarchiving.
		assertEquals("Stored", loadedProjectName(a));
		a.unarchive();
		Project back = wm.getProjects().get("Stored");
		assertNotNull(back);
		assertTrue(back.isOpen());
		assertEquals("tester", back.getAuthor());
		assertTrue(file("Stored", "Stored.prj").isFile());
	}

	@Test
	public void unarchivedLegacyProjectIsConvertedAndResaved() throws Exception {
		File dir = file("Old");
		// Writes a project file in the legacy text format, field by field, so that the unarchive
		// has to convert it.
		SaveFileWriter w = new SaveFileWriter(new File(dir, "Old.prj").getPath(), ":", ",", "--!!StartMobiusClass!!--",
				"--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");
		w.writeStartOfClass("Mobius.ProjectManager.ProjectInfo", 8);
		w.writeStringField("TheProjectName", "Old");
		w.writeStringField("LastSavedByMobius", "2.0.0");
		// Writes the same fields for each category, except that Atomic has no ChildrenLength
		// field.
		for (String c : new String[] { "Atomic", "Composed", "Reward", "Study", "Transformer", "Solver" }) {
			w.writeStringVectorField(c + "Names", new Vector<String>());
			w.writeStringVectorField(c + "FormalismTypes", new Vector<String>());
			if (!c.equals("Atomic"))
				w.writeIntField(c + "ChildrenLength", 0);
			w.writeIntField(c + "StatusLength", 0);
		}
		w.writeStringField("UserDefinedLibrary", "");
		w.writeStringField("UserDefinedHeader", "old.h");
		new SanTypeManager().writeObject(w);
		w.writeEndOfClass();
		w.done();
		write(file("Old", "Atomic", "stale.d"));
		// Tars the Old folder into OldArch with the tar tool from the preferences, then deletes
		// the folder so that only the archive is left.
		assertTrue(new TarUtils().createTarFile(wm.getPath() + File.separator + "OldArch", wm.getPath(), "Old",
				ExternalToolsModel.GetFromPreferences().getTarPath(), File.separator, Platform.getOS()));
		FilePathUtils.deleteDirectory(dir);
		wm.refresh();

		Archive a = wm.getArchives().get("OldArch");
		assertEquals("Old", loadedProjectName(a));
		a.unarchive();
		Project p = wm.getProjects().get("Old");
		assertTrue(p.isOpen());
		assertEquals("old.h", p.getUserDefinedHeader().get(0).getPath());
		// The file now holds XMI, which shows it was rewritten in the current format; the stale .d
		// file shows the resave also cleaned the project.
		assertTrue(Files.readString(file("Old", "Old.prj").toPath()).contains("xmi"));
		assertFalse("resave cleans the stale dependency files", file("Old", "Atomic", "stale.d").exists());
	}

	@Test
	public void projectFileThatCannotBeReadIsNotOverwrittenOnOpen() throws Exception {
		File prj = file("Broken", "Broken.prj");
		prj.getParentFile().mkdirs();
		// A truncated XMI header that cannot be parsed; the open fails, and close must leave the
		// file byte for byte as it was.
		String cut = "<?xml version=\"1.0\" encoding=\"ASCII\"?>\n<projects:Project xmlns:projects=\"";
		Files.writeString(prj.toPath(), cut);
		wm.refresh();
		Project p = wm.getProjects().get("Broken");
		p.open();
		p.close();
		assertEquals(cut, Files.readString(prj.toPath()));
	}

	@Test
	public void legacyProjectNamingAnUnknownComposedOrSolverFormalismIsNotOpenedNorOverwritten() throws Exception {
		// the solver type is looked up among the solver and then the transformer factories
		for (String unknown : new String[] { "Composed", "Solver" }) {
			String name = "Unknown" + unknown;
			File prj = file(name, name + ".prj");
			prj.getParentFile().mkdirs();
			SaveFileWriter w = new SaveFileWriter(prj.getPath(), ":", ",", "--!!StartMobiusClass!!--",
					"--!!EndMobiusClass!!--", "--!!StartOfString!!--", "--!!EndOfString!!--");
			w.writeStartOfClass("Mobius.ProjectManager.ProjectInfo", 8);
			w.writeStringField("TheProjectName", name);
			w.writeStringField("LastSavedByMobius", "2.0.0");
			for (String c : new String[] { "Atomic", "Composed", "Reward", "Study", "Transformer", "Solver" }) {
				boolean named = c.equals(unknown);
				// Only the category under test names a component, "C", with a formalism that does
				// not exist; the other categories stay empty.
				w.writeStringVectorField(c + "Names", new Vector<String>(named ? Arrays.asList("C") : Arrays.asList()));
				w.writeStringVectorField(c + "FormalismTypes",
						new Vector<String>(named ? Arrays.asList("No Such Formalism") : Arrays.asList()));
				if (!c.equals("Atomic"))
					w.writeIntField(c + "ChildrenLength", 0);
				w.writeIntField(c + "StatusLength", 0);
			}
			w.writeEndOfClass();
			w.done();
			// Kept so that the file can be compared after the failed open.
			String legacy = Files.readString(prj.toPath());
			wm.refresh();
			Project p = wm.getProjects().get(name);
			// the error box the open shows, the one new window, is answered with Return
			String display = System.getenv("DISPLAY");
			// Records the Möbius windows already visible, so that the one that appears afterwards
			// is known to be the error box.
			List<String> before = Arrays.asList(Fixtures.xdotool(display, "search", "--onlyvisible", "--class", "Möbius").split("\n"));
			// Background helper: it polls up to 60 times at 500 ms for a new window, then presses
			// Return on it, up to 40 times, while the window stays visible; any exception simply
			// ends the thread.
			new Thread(() -> {
				try {
					String box = "";
					for (int i = 0; i < 60 && box.isEmpty(); i++, Thread.sleep(500))
						for (String win : Fixtures.xdotool(display, "search", "--onlyvisible", "--class", "Möbius").split("\n"))
							if (!before.contains(win))
								box = win;
					for (int i = 0; i < 40 && !box.isEmpty()
							&& Fixtures.xdotool(display, "search", "--onlyvisible", "--class", "Möbius").contains(box); i++, Thread.sleep(500))
						Fixtures.xdotool(display, "windowfocus", "--sync", box, "key", "Return");
				} catch (Exception e) {
				}
			}).start();
			// Returns once the error box has been answered by the thread above.
			p.open();
			assertFalse(unknown, p.isOpen());
			assertEquals(unknown, legacy, Files.readString(prj.toPath()));
		}
	}

	@Test
	public void projectWhoseFileCannotBeWrittenStaysOpenOnCloseAndIsNotCopied() throws Exception {
		Project p = Fixtures.newProject("Unwritable");
		File prj = file("Unwritable", "Unwritable.prj");
		// a folder where the project file goes
		prj.delete();
		prj.mkdir();
		try {
			// A close that cannot write the project file may throw; only the project's open state
			// is checked afterwards.
			p.close();
		} catch (RuntimeException e) {
		}
		assertTrue(p.isOpen());
		// The copy must not be listed, because the source project could not be saved.
		p.copy("UnwritableCopy");
		assertFalse(wm.getProjects().containsKey("UnwritableCopy"));
		// the exit still goes on
		wm.mobiusClosing();
		// Removing the folder lets the next close write the project file.
		prj.delete();
		p.close();
		assertFalse(p.isOpen());
		assertTrue(prj.isFile());
	}

	@Test
	public void savedSetIsReadBackWithAnElementOfItsSavedClass() throws Exception {
		String path = file("set.txt").getPath();
		SaveFileWriter w = new SaveFileWriter(path);
		// A set of size 3 whose element is the integer variable "count"; reading it back must
		// rebuild an element of that same class.
		new SetStateVariableObject("S", 3, new IntStateVariableObject("count", false), false).writeObject(w);
		w.done();
		SetStateVariableObject back = new SetStateVariableObject();
		back.readObject(new SaveFileReader(path));
		assertTrue(back.getElement() instanceof IntStateVariableObject);
		assertEquals("count", back.getElement().getName());
		assertEquals(3, back.getSetSize());
	}

	@Test
	public void unarchivedProjectLastSavedByAnOlderVersionIsResaved() throws Exception {
		Project p = Fixtures.newProject("Older");
		File prj = file("Older", "Older.prj");
		// Marks the file as saved by an older version; the assertion that follows checks that the
		// pattern matched.
		String xmi = Files.readString(prj.toPath()).replaceFirst("lastSavedVersion=\"[^\"]*\"",
				"lastSavedVersion=\"1.9.0.v1\"");
		assertTrue(xmi.contains("1.9.0.v1"));
		Files.writeString(prj.toPath(), xmi);
		// A stale dependency file whose removal shows that the project was resaved.
		write(file("Older", "Atomic", "stale.d"));
		p.archive("OlderArch", true, false);
		p.delete();
		wm.refresh();

		Archive a = wm.getArchives().get("OlderArch");
		assertEquals("Older", loadedProjectName(a));
		a.unarchive();
		assertTrue(wm.getProjects().get("Older").isOpen());
		assertFalse("resave cleans the stale dependency files", file("Older", "Atomic", "stale.d").exists());
	}

	@Test
	public void copyRenameAndDeleteAProject() throws Exception {
		Project p = Fixtures.newProject("Orig");
		p.copy("Copied");
		Project c = wm.getProjects().get("Copied");
		assertNotNull(c);
		assertTrue(c.isOpen());
		assertTrue(file("Copied", "Copied.prj").isFile());
		assertFalse(file("Copied", "Orig.prj").exists());
		assertTrue(file("Orig", "Orig.prj").isFile());

		c.rename("Renamed");
		// The rename keeps the same object and moves it to the new key.
		assertSame(c, wm.getProjects().get("Renamed"));
		assertFalse(wm.getProjects().containsKey("Copied"));
		assertTrue(file("Renamed", "Renamed.prj").isFile());
		assertFalse(file("Copied").exists());

		c.delete();
		assertFalse(file("Renamed").exists());
		assertFalse(wm.getProjects().containsKey("Renamed"));
	}

	@Test
	public void copyRenameAndDeleteAnArchive() throws Exception {
		Fixtures.newProject("Boxed").archive("Box", true, false);
		// Copies the archive file; the last check shows the original is untouched by the later
		// rename and delete of the copy.
		wm.getArchives().get("Box").copy("Box2");
		Archive b = wm.getArchives().get("Box2");
		assertNotNull(b);
		assertTrue(file("Box2.tar.gz").isFile());

		b.rename("Box3");
		assertTrue(file("Box3.tar.gz").isFile());
		assertFalse(file("Box2.tar.gz").exists());
		assertSame(b, wm.getArchives().get("Box3"));
		assertFalse(wm.getArchives().containsKey("Box2"));

		b.delete();
		assertFalse(file("Box3.tar.gz").exists());
		assertFalse(wm.getArchives().containsKey("Box3"));
		assertTrue(file("Box.tar.gz").isFile());
	}

	@Test
	public void cleanDeletesTheChosenPatternsOrAllButTheDefinitions() throws Exception {
		Project p = Fixtures.newProject("Dirty");
		for (String f : new String[] { "M.o", "M.d", "M.cpp" })
			write(file("Dirty", "Atomic", "M", f));
		write(file("Dirty", "core.77"));
		// Only files that match a pattern are removed: M.o and core.77 go, while M.d and M.cpp
		// stay.
		p.clean(new BasicEList<String>(Arrays.asList("*.o", "core.*")));
		assertFalse(file("Dirty", "Atomic", "M", "M.o").exists());
		assertFalse(file("Dirty", "core.77").exists());
		assertTrue(file("Dirty", "Atomic", "M", "M.d").exists());
		assertTrue(file("Dirty", "Atomic", "M", "M.cpp").exists());

		// With no patterns, clean removes everything except the definitions; the project file
		// stays.
		p.clean();
		assertFalse(file("Dirty", "Atomic", "M", "M.d").exists());
		assertFalse(file("Dirty", "Atomic", "M", "M.cpp").exists());
		assertTrue(file("Dirty", "Dirty.prj").isFile());
	}
}
