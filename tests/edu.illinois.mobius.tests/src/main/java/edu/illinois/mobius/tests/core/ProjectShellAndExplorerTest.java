/*
 * Tests two project actions: a double-click in the Mobius project explorer on a closed project,
 * and the console shell's copy and project-level resave run from scripts. Both tests build their
 * projects through the test fixtures. The second switches the workspace to headless mode only for
 * the script run and restores it in a finally block.
 */
package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.views.MobiusProjectExplorer;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * The parts of the explorer and shell jobs the projects tests leave out: double-click on a closed project in the
 * explorer, the top-level shell's copy (as written it checks the project and refreshes) and the
 * project shell's resave.
 */
public class ProjectShellAndExplorerTest {
	@Test
	public void doubleClickOpensAClosedProject() throws Exception {
		Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Clicked");
		p.close();
		IWorkbenchPage page = PlatformUI.getWorkbench().getWorkbenchWindows()[0].getActivePage();
		MobiusProjectExplorer view = (MobiusProjectExplorer) page.showView(MobiusProjectExplorer.VIEW_ID);
		// Handles the events of showing the view so that the viewer has its items before the
		// selection is set.
		while (Display.getCurrent().readAndDispatch())
			;
		// true reveals the element, so the tree has a selected item to put in the event.
		view.getCommonViewer().setSelection(new StructuredSelection(p), true);
		Tree tree = view.getCommonViewer().getTree();
		Event e = new Event();
		e.item = tree.getSelection()[0];
		// DefaultSelection is the SWT event for a double-click, and the explorer's handler on it
		// must open the project.
		tree.notifyListeners(SWT.DefaultSelection, e);
		assertTrue(p.isOpen());
	}

	@Test
	public void copyChecksTheProjectAndProjectShellResaveGeneratesTheComponentsCode() throws Exception {
		Project p = StudyFixtures.project("Resaved");
		WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
		ProjectComponent pc = wm.getFactory(ComponentCategory.ATOMIC, "SAN Model").createNewComponent("Net", p);
		pc.save(false, false);
		File dir = new File(p.getPath(), "Atomic" + File.separator + "Net");
		// The generated files are deleted first, so only the resave can bring them back.
		for (String f : new String[] { "NetSAN.cpp", "NetSAN.h", "makefile" })
			assertTrue(f, new File(dir, f).delete());

		// console and script mode run the workspace headless
		wm.setIsHeadless(true);
		String out;
		try {
			// At the top level, copying a missing project gives the one expected error, copying
			// Resaved must leave no Twin, and open Resaved enters the project shell, which reads
			// the second script: resave, then close.
			out = Fixtures.runScript("copy Nowhere Elsewhere\ncopy Resaved Twin\nopen Resaved\nexit\n", "resave\nclose\n");
		} finally {
			wm.setIsHeadless(false);
		}
		assertTrue(out, out.contains("ERROR: Project does not exist!"));
		// The first and last ERROR being at the same index means exactly one error was printed.
		assertFalse(out, out.indexOf("ERROR") != out.lastIndexOf("ERROR"));
		assertFalse(wm.getProjects().containsKey("Twin"));
		assertTrue(List.of(dir.list()).toString(), List.of(dir.list()).containsAll(List.of("NetSAN.cpp", "NetSAN.h", "makefile")));
		File lib = new File(p.getPath(), "lib" + File.separator + "linux" + File.separator + "libNetSAN.a");
		// The library can appear after the script returns, so it is polled for up to 60 seconds.
		for (int i = 0; i < 600 && !lib.isFile(); i++)
			Thread.sleep(100);
		assertTrue(out, lib.isFile());
	}
}
