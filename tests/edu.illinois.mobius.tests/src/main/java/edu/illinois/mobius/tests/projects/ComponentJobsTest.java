/*
 * Tests jobs on project components in a fresh projects directory. Each test gets a new
 * WorkspaceManager and a project named Comps, makes SAN components through the workspace factory,
 * then checks the files under the project path and what a reopened project reads back. readBack
 * closes the shared project and opens a new Project object by name, so tests call it last or keep
 * using only the returned object. The documentation tests drive the Swing DocumentSelectDialog by
 * clicking its buttons and wait for its DocModelsThread; others cover the legacy save, TarUtils
 * archives and the text shell's delete command.
 */
package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.eclipse.emf.common.util.BasicEList;

import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.DocumentSelectDialog;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.tests.Fixtures;

/**
 * Copy, rename, delete, document and the new component wizard for project components (SAN models made
 * as the New Component wizard makes them), and the shell's component deletion.
 */
public class ComponentJobsTest {
	private WorkspaceManager wm;
	private Project p;

	@Before
	public void project() {
		wm = Fixtures.freshProjectsDirectory();
		p = Fixtures.newProject("Comps");
	}

	/** The steps of NewProjectComponentHandler after its wizard, without opening the editor. */
	private ProjectComponent newComponent(String name) {
		// The factory is looked up by category and display name, as the wizard's choice supplies
		// them.
		ProjectComponentFactory san = wm.getFactory(ComponentCategory.ATOMIC, "SAN Model");
		ProjectComponent pc = san.createNewComponent(name, p);
		// Saving writes the specification file, for example Atomic/Fresh/Fresh.san.
		pc.save(false, false);
		return pc;
	}

	/**
	 * Builds a path under the project directory from name parts, e.g. file("Atomic", "A",
	 * "A.san").
	 */
	private File file(String... parts) {
		return new File(p.getPath(), String.join(File.separator, parts));
	}

	private Project readBack() {
		// p is closed first, so the new Project's open reads back what was saved to disk.
		p.close();
		Project read = ProjectsFactory.eINSTANCE.createProject();
		read.setName(p.getName());
		read.open();
		return read;
	}

	@Test
	public void newComponentIsSavedAndComesBackWithItsProject() {
		newComponent("Fresh");
		assertTrue(file("Atomic", "Fresh", "Fresh.san").isFile());
		Project read = readBack();
		ProjectComponent pc = read.getComponent("Fresh", ComponentCategory.ATOMIC);
		assertNotNull(pc);
		assertEquals("SAN Model", pc.getFactory().getName());
		assertSame(read, pc.getProject());
		// The wrapper list holds one entry per atomic component; with one component, index 0 must
		// be this component's wrapper.
		assertSame(pc.getWrapper(), read.getComponentWrappers(ComponentCategory.ATOMIC).get(0));
	}

	@Test
	public void renameMovesTheFilesAndReKeysTheProject() {
		ProjectComponent pc = newComponent("Before");
		pc.rename("After");
		assertTrue(file("Atomic", "After", "After.san").isFile());
		// A rename moves the component directory, so no directory stays under the old name.
		assertFalse(file("Atomic", "Before").exists());
		assertNull(p.getComponent("Before", ComponentCategory.ATOMIC));
		assertSame(pc, p.getComponent("After", ComponentCategory.ATOMIC));
		assertNotNull(readBack().getComponent("After", ComponentCategory.ATOMIC));
	}

	@Test
	public void copyMakesASecondComponentFromTheSpecificationFile() {
		ProjectComponent pc = newComponent("Src");
		pc.copy("Dup");
		assertTrue(file("Atomic", "Dup", "Dup.san").isFile());
		ProjectComponent dup = p.getComponent("Dup", ComponentCategory.ATOMIC);
		assertNotNull(dup);
		assertNotSame(pc, dup);
		// Two atomic components: the source and its copy.
		assertEquals(2, p.getNumComponents(ComponentCategory.ATOMIC));
		assertNotNull(readBack().getComponent("Dup", ComponentCategory.ATOMIC));
	}

	@Test
	public void documentWritesTheHtmlWithTheModelPicture() throws Exception {
		// an empty model has no extent to draw as PNG, so the vector picture is asked for
		ProjectComponent pc = newComponent("Drawn");
		// The HTML goes to Documentation/Doc/Doc.html, and the pictures are written beside it,
		// named after the component.
		String html = p.getPath() + File.separator + "Documentation" + File.separator + "Doc" + File.separator + "Doc.html";
		p.document(html, new BasicEList<ProjectComponent>(List.of(pc)), true, true, false, true, true);
		assertTrue(Files.readString(new File(html).toPath()).contains("Comps Documentation"));
		assertTrue(Files.readString(file("Documentation", "Doc", "Drawn.svg").toPath()).contains("<svg"));
		// The PDF is read as ISO-8859-1 so its binary bytes decode one to one, and only the %PDF
		// header is checked.
		assertTrue(Files.readString(file("Documentation", "Doc", "Drawn.pdf").toPath(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
	}

	/** The first component of the given type (and text, for buttons) in the dialog. */
	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		// Depth-first over the Swing tree. A non-null text is cast to AbstractButton, so text is
		// only given for button types.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T t = find((Container) child, type, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Presses Document in the select dialog (PNG off: an empty model has no extent to draw) and waits for it. */
	private static void documentSelected(DocumentSelectDialog d) {
		// One click on Generate PNG switches that option off.
		find(d.getContentPane(), AbstractButton.class, "Generate PNG").doClick();
		find(d.getContentPane(), AbstractButton.class, "Document").doClick();
		// the documenting thread logs to the console through the UI thread, so UI events are run meanwhile
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().endsWith("DocModelsThread"))
				assertTrue(Fixtures.waitFor(() -> !t.isAlive(), 60000));
	}

	@Test
	public void documentSelectDialogDocumentsEverySelectedModel() throws Exception {
		for (String n : new String[] { "A", "B", "C" })
			newComponent(n);
		DocumentSelectDialog d = new DocumentSelectDialog(p, true);
		JTable table = find(d.getContentPane(), JTable.class, null);
		// Rows 0 and 1 are A and B in the unsorted table, so C must stay undocumented.
		table.setRowSelectionInterval(0, 1);
		documentSelected(d);
		// Dialog output goes to Documentation/Comps, named after the project.
		assertTrue(file("Documentation", "Comps", "A.svg").isFile());
		assertTrue(file("Documentation", "Comps", "B.svg").isFile());
		assertFalse(file("Documentation", "Comps", "C.svg").exists());
		d.dispose();
	}

	@Test
	public void documentSelectDialogDocumentsTheRowPickedAfterSorting() throws Exception {
		for (String n : new String[] { "A", "B", "C" })
			newComponent(n);
		DocumentSelectDialog d = new DocumentSelectDialog(p, true);
		JTable table = find(d.getContentPane(), JTable.class, null);
		// two clicks on the Component header sort it descending: C, B, A
		for (int i = 0; i < 2; i++)
			table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 1, 1, 1, false));
		// Cells read "factory->component". After sorting, view row 0 is C, so selecting it must
		// document C and not model row 0 (A).
		assertEquals("SAN Model->C", table.getValueAt(0, 0));
		table.setRowSelectionInterval(0, 0);
		documentSelected(d);
		assertTrue(file("Documentation", "Comps", "C.svg").isFile());
		assertFalse(file("Documentation", "Comps", "A.svg").exists());
		// The status column of the documented row reads Done.
		assertEquals("Done", table.getValueAt(0, 1));
		d.dispose();
	}

	@Test
	public void documentSelectDialogIgnoresASecondDocumentClickWhileRunning() throws Exception {
		newComponent("A");
		DocumentSelectDialog d = new DocumentSelectDialog(p, true);
		find(d.getContentPane(), JTable.class, null).setRowSelectionInterval(0, 0);
		AbstractButton document = find(d.getContentPane(), AbstractButton.class, "Document");
		find(d.getContentPane(), AbstractButton.class, "Generate PNG").doClick();
		document.doClick();
		// the run waits for this (UI) thread to log its start, so it is still running at the second click
		document.doClick();
		// Only runs still alive after the second click are collected; exactly one means the second
		// click started no new run.
		List<Thread> runs = new ArrayList<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().endsWith("DocModelsThread") && t.isAlive())
				runs.add(t);
		for (Thread t : runs)
			assertTrue(Fixtures.waitFor(() -> !t.isAlive(), 60000));
		assertEquals(1, runs.size());
		// The Document button is enabled again once the run ends.
		assertTrue(document.isEnabled());
		assertTrue(file("Documentation", "Comps", "A.svg").isFile());
		d.dispose();
	}

	@Test
	public void documentSelectDialogMarksTheModelThatFailed() throws Exception {
		ProjectComponent pc = newComponent("A");
		DocumentSelectDialog d = new DocumentSelectDialog(p, true);
		// the listed model is gone from the project by the time Document is pressed
		p.removeComponent(pc);
		JTable table = find(d.getContentPane(), JTable.class, null);
		table.setRowSelectionInterval(0, 0);
		documentSelected(d);
		// A model that cannot be documented is reported with Failed in its status cell.
		assertEquals("Failed", table.getValueAt(0, 1));
		d.dispose();
	}

	@Test
	public void legacySaveReportsAModelFileThatCannotBeWritten() {
		// The component's legacy interface is taken before its file is replaced below.
		BaseInterfaceClass bi = newComponent("Locked").getLegacyInterface();
		File f = file("Atomic", "Locked", "Locked.san");
		// a directory in the file's place makes opening it for writing fail
		assertTrue(f.delete() && f.mkdir());
		// The save reports failure, and the editor still shows unsaved changes.
		assertFalse(bi.save(false, false, false));
		assertTrue(bi.getEditor().changesMade());
	}

	@Test
	public void tarAppendAddsAComponentToTheCompressedArchiveOfAnother() {
		newComponent("One");
		newComponent("Two");
		// The archive base path is Comps inside the project; members are named relative to the
		// Atomic directory.
		String arch = p.getPath() + File.separator + "Comps";
		String atomic = p.getPath() + File.separator + "Atomic";
		TarUtils tu = new TarUtils();
		assertTrue(tu.createTarFile(arch, atomic, "One", "tar", File.separator, "linux"));
		boolean appended = tu.appendTarFile(arch, atomic, "Two", "tar", File.separator, "linux");
		// The status string serves as the failure message.
		assertTrue(tu.getStatusString(), appended);
		String list = tu.listTarContents(arch, "*", "tar", "linux");
		// Both component files must be listed, under paths relative to Atomic, after the append.
		assertTrue(list, list.contains("One/One.san") && list.contains("Two/Two.san"));
	}

	@Test
	public void shellDeletesAComponentOnceItsProjectIsOpen() throws Exception {
		newComponent("Gone");
		// a later start: the project is known from its directory but not opened
		p.close();
		// The key is removed and refresh is called, so the workspace knows the project only from
		// its directory, as a closed project.
		wm.getProjects().removeKey("Comps");
		wm.refresh();
		// The first delete runs before open and prints the missing-component message; the delete
		// after open removes the directory.
		String out = Fixtures.runScript("delete Comps a Gone\nopen Comps\ndelete Comps a Gone\nexit\n", "close\n");
		assertTrue(out, out.contains("Project component does not exist!"));
		assertFalse(file("Atomic", "Gone").exists());
		assertNull(readBack().getComponent("Gone", ComponentCategory.ATOMIC));
	}
}
