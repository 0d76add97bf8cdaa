/*
 * Drives the project commands through the workbench handler service and fills their wizards as a
 * user would, with the Möbius project explorer shown before each test. finishNextDialog sets a
 * timer before run executes the command, so the timer fires while the command's wizard is up,
 * fills it and presses Finish. Selection in the explorer, which refreshes asynchronously, is
 * retried until it takes. Results are then checked on the workspace model and the files written,
 * waiting where a job runs on another thread.
 */
package edu.illinois.mobius.tests.projects;

import static edu.illinois.mobius.tests.Fixtures.all;
import static edu.illinois.mobius.tests.Fixtures.button;
import static edu.illinois.mobius.tests.Fixtures.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.atomic.san.legacy.SanPanel;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.views.MobiusProjectExplorer;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.atomic.Drawing;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * New, copy, archive and document project through the commands and their wizards, filled in as a user fills them.
 */
public class ProjectWizardsTest {
	/**
	 * Prefix of the command ids; run appends the short command name.
	 */
	private static final String CMD = "edu.illinois.mobius.core.projects.commands.";
	private IWorkbenchWindow window;
	private MobiusProjectExplorer view;

	@Before
	public void showExplorer() throws Exception {
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		// Shows and activates the explorer before each test, so the commands run with it as the
		// active view.
		view = (MobiusProjectExplorer) page.showView(MobiusProjectExplorer.VIEW_ID);
		page.activate(view);
	}

	/**
	 * Once the next dialog over the main window is up, fills it and presses Finish (also when
	 * filling fails, so nothing waits on it). The dialog is looked for among the shells, not as the
	 * active one: a model editor's Swing window may hold the focus.
	 */
	private void finishNextDialog(Consumer<Shell> fill) {
		final Display d = Display.getCurrent();
		// First checks after 200 ms, then every 100 ms, with no limit, for a visible shell whose
		// parent is the main window.
		d.timerExec(200, new Runnable() {
			public void run() {
				for (Shell s : d.getShells())
					if (s.isVisible() && s.getParent() == window.getShell()) {
						try {
							fill.accept(s);
						} finally {
							// Finish is pressed even when filling throws, so the command does not
							// stay waiting on the wizard.
							press(button(s, "Finish"));
						}
						return;
					}
				d.timerExec(100, this);
			}
		});
	}

	/** Selects the element in the explorer once the explorer lists it (it refreshes through asyncExec). */
	private void select(Object element) {
		// Sets the selection again until it is not empty, for up to 5000 ms.
		assertTrue(Fixtures.waitFor(() -> {
			view.getCommonViewer().setSelection(new StructuredSelection(element), true);
			return !view.getCommonViewer().getSelection().isEmpty();
		}, 5000));
	}

	private static String read(File f) {
		try {
			// A missing file reads as "", so a waitFor can poll before the file exists.
			return f.isFile() ? Files.readString(f.toPath()) : "";
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void run(String command) throws Exception {
		window.getService(IHandlerService.class).executeCommand(CMD + command, null);
	}

	@Test
	public void newProjectWizardMakesAnOpenProjectWithItsDetails() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		finishNextDialog(s -> {
			// The fields are taken in order as name, author and description.
			List<Text> fields = all(s, Text.class);
			fields.get(0).setText("Wizarded");
			fields.get(1).setText("me");
			fields.get(2).setText("made by the wizard");
		});
		run("newProject");
		Project p = wm.getProjects().get("Wizarded");
		assertTrue(p.isOpen());
		assertEquals("me", p.getAuthor());
		assertEquals("made by the wizard", p.getDescription());
		assertTrue(new File(p.getPath(), "Wizarded.prj").isFile());
	}

	@Test
	public void copyProjectWizardCopiesTheProjectPickedInItsTable() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Fixtures.newProject("Source");
		// With nothing selected, the wizard asks for the project in its table.
		view.getCommonViewer().setSelection(StructuredSelection.EMPTY);
		finishNextDialog(s -> {
			Table table = all(s, Table.class).get(0);
			table.setSelection(0);
			table.notifyListeners(SWT.Selection, null);
			all(s, Text.class).get(0).setText("Target");
		});
		run("copyProject");
		// The copy runs on a thread: it is listed first and opened after.
		Fixtures.waitFor(() -> wm.getProjects().containsKey("Target") && wm.getProjects().get("Target").isOpen(), 10000);
		assertTrue(wm.getProjects().get("Target").isOpen());
		assertTrue(new File(wm.getPath(), "Target" + File.separator + "Target.prj").isFile());
	}

	@Test
	public void archiveWizardArchivesTheSelectedProjectUnderTheNameAndTypeChosen() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Alpha");
		// A SAN component gives the archive a definition file to keep and generated code that a
		// minimal archive leaves out.
		wm.getFactory(ComponentCategory.ATOMIC, "SAN Model").createNewComponent("Net", p).save(false, false);
		// one project selected: the wizard opens on its options page
		select(p);
		finishNextDialog(s -> {
			all(s, Text.class).get(0).setText("AlphaMin");
			Fixtures.choose(button(s, "Minimal Archive: Only include project definition files."));
		});
		run("archiveProject");
		assertTrue(Fixtures.waitFor(() -> wm.getArchives().containsKey("AlphaMin"), 20000));
		// The archive takes the name typed in the wizard, not the project's name.
		assertFalse(new File(wm.getPath(), "Alpha.tar.gz").exists());
		File dir = new File(Fixtures.extract(new File(wm.getPath(), "AlphaMin.tar.gz")), "Alpha");
		assertTrue(new File(dir, "Alpha.prj").isFile());
		assertTrue(new File(dir, "Atomic/Net/Net.san").isFile());
		assertFalse("minimal: no generated code", new File(dir, "Atomic/Net/NetSAN.cpp").exists());
	}

	@Test
	public void documentWizardDocumentsTheComponentPickedOnItsOptionsPage() throws Exception {
		Project p = StudyFixtures.project("Alpha");
		ProjectComponent c = p.getWorkspaceManager().getFactory(ComponentCategory.ATOMIC, "SAN Model").createNewComponent("Queue", p);
		c.save(false, false);
		SanPanel panel = Drawing.open(c, SanPanel.class);
		// Answers the Place Attributes dialog with the name "queue" and the value "2" for the
		// place drawn next.
		StudyFixtures.answer("Place Attributes", "Ok", "queue", "2");
		Drawing.draw(panel, "Place", 100, 100);
		// The save runs through StudyFixtures.edt, because the panel is a Swing editor.
		StudyFixtures.edt(() -> c.save(false, false));
		select(p);
		finishNextDialog(s -> {
			// the component table (the project table of the hidden selection page comes first)
			Table table = all(s, Table.class).stream().filter(Table::isVisible).findFirst().get();
			table.setSelection(0);
			table.notifyListeners(SWT.Selection, null);
		});
		run("documentProject");
		// The documentation is written under Documentation/<project name> inside the project.
		File png = new File(p.getPath(), "Documentation/Alpha/Queue.png");
		File html = new File(p.getPath(), "Documentation/Alpha/Alpha.html");
		// Waits up to 20 s until the picture exists and the HTML is complete up to its closing
		// body tag.
		assertTrue(Fixtures.waitFor(() -> png.isFile() && read(html).contains("</body>"), 20000));
		String text = read(html);
		assertTrue(text, text.contains("name=\"Place.Queue.queue\"") && text.contains("<img"));
		BufferedImage image = ImageIO.read(png);
		// More than one distinct colour means the picture is not blank.
		Set<Integer> colours = new HashSet<Integer>();
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				colours.add(image.getRGB(x, y));
		assertTrue("the picture shows the model", colours.size() > 1);
	}
}
