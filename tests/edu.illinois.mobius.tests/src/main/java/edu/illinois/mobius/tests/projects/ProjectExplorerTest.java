/*
 * Drives the Mobius Project Explorer in the active workbench window. Each test shows and activates
 * the view, builds projects and archives through Fixtures, and pumps the SWT event queue so the
 * explorer's asynchronous refreshes land before its tree is read as indented text. Commands run
 * through the handler service against the explorer's selection. Menu contents are read by filling
 * a throwaway MenuManager from the menu service. The double-click test calls the tree's
 * DefaultSelection listeners under a watchdog that halts the JVM if the handler never returns.
 */
package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.menus.IMenuService;
import org.junit.Before;
import org.junit.Test;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;
import edu.illinois.mobius.core.projects.views.MobiusProjectExplorer;
import edu.illinois.mobius.tests.Fixtures;
import edu.illinois.mobius.tests.study.StudyFixtures;

/**
 * In the main window: the Mobius Project Explorer shows the workspace, the
 * project commands act on the explorer's selection, and a double-click unarchives an archive.
 */
public class ProjectExplorerTest {
	/**
	 * Shared prefix of the project command ids; commands strips it, so the ids compared below are
	 * short, like closeProject.
	 */
	private static final String CMD = "edu.illinois.mobius.core.projects.commands.";
	private IWorkbenchWindow window;
	private MobiusProjectExplorer view;

	@Before
	public void showExplorer() throws Exception {
		window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		view = (MobiusProjectExplorer) page.showView(MobiusProjectExplorer.VIEW_ID);
		page.activate(view);
	}

	/** Runs the pending UI work (the explorer refreshes through asyncExec). */
	private static void settle() throws InterruptedException {
		// Display.getCurrent is null off the UI thread, so this must run on it. Ten rounds of
		// draining the queue with 20 ms sleeps give work posted from other threads time to arrive.
		Display d = Display.getCurrent();
		for (int i = 0; i < 10; i++) {
			while (d.readAndDispatch())
				;
			Thread.sleep(20);
		}
	}

	/**
	 * Two levels only: each top item, then its children indented by two spaces, e.g. "Open
	 * Projects", "  Shown".
	 */
	private List<String> tree(TreeItem[] items) throws InterruptedException {
		List<String> out = new ArrayList<String>();
		for (TreeItem item : items) {
			out.add(item.getText());
			for (TreeItem child : item.getItems())
				out.add("  " + child.getText());
		}
		return out;
	}

	private List<String> explorerTree() throws InterruptedException {
		settle();
		// expandAll sits between two settles so that children created lazily during expansion
		// exist before the items are read.
		view.getCommonViewer().expandAll();
		settle();
		return tree(view.getCommonViewer().getTree().getItems());
	}

	@Test
	public void explorerShowsOpenAndClosedProjectsAndArchives() throws Exception {
		Fixtures.freshProjectsDirectory();
		Fixtures.newProject("Shown").archive("ShownArch", true, false);
		Fixtures.newProject("Hidden").close();
		List<String> shown = explorerTree();
		// The archive can appear after the projects, so the tree is read again up to 100 times
		// until its entry shows.
		for (int i = 0; i < 100 && !shown.contains("  ShownArch (contains Shown)"); i++)
			shown = explorerTree();
		assertEquals(List.of("Open Projects", "  Shown", "Closed Projects", "  Hidden", "Project Archives",
				"  ShownArch (contains Shown)"), shown);
	}

	@Test
	public void closeActsOnTheSelectedProjectAndRefreshFindsNewOnes() throws Exception {
		WorkspaceManager wm = Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Closing");
		settle();
		view.getCommonViewer().setSelection(new StructuredSelection(p), true);
		IHandlerService handlers = window.getService(IHandlerService.class);
		handlers.executeCommand(CMD + "closeProject", null);
		assertFalse(p.isOpen());

		// A .prj copied into a new directory under the workspace forms a project that only refresh
		// can discover.
		File outside = new File(wm.getPath(), "Outside");
		outside.mkdirs();
		Files.copy(new File(p.getPath(), "Closing.prj").toPath(), new File(outside, "Outside.prj").toPath());
		handlers.executeCommand(CMD + "refresh", null);
		assertTrue(explorerTree().containsAll(List.of("Closed Projects", "  Closing", "  Outside")));
	}

	/** Ids (after the common prefix) of the visible commands contributed at the menu location. */
	private List<String> commands(String location) {
		// A new manager is filled and then released on each call, so contributions do not pile up
		// between calls.
		MenuManager menu = new MenuManager();
		IMenuService menus = window.getService(IMenuService.class);
		menus.populateContributionManager(menu, location);
		List<String> ids = new ArrayList<String>();
		for (IContributionItem item : menu.getItems())
			if (item.getId() != null && item.getId().startsWith(CMD) && item.isVisible())
				ids.add(item.getId().substring(CMD.length()));
		menus.releaseContributions(menu);
		return ids;
	}

	@Test
	public void menusAndThePopupOfferTheCommandsThatFitTheSelection() throws Exception {
		List<String> project = commands("menu:mobiusProject");
		assertTrue(project.toString(), project.containsAll(List.of("openProject", "closeProject", "closeAllProjects",
				"copyProject", "renameProject", "deleteProjectArchive", "archiveProject", "unarchiveProject",
				"cleanProject", "cleanAllProjects", "resaveProject", "resaveAllProjects", "documentProject",
				"documentAllProjects", "projectProperties")));
		List<String> file = commands("menu:mobiusFile");
		assertTrue(file.toString(), file.containsAll(List.of("newProject", "newProjectComponent", "refresh", "exit")));

		Fixtures.freshProjectsDirectory();
		Project p = Fixtures.newProject("Popup");
		p.archive("PopupArch", true, false);
		settle();
		String popup = "popup:" + MobiusProjectExplorer.VIEW_ID;
		view.getCommonViewer().setSelection(new StructuredSelection(p), true);
		List<String> onProject = commands(popup);
		assertTrue(onProject.toString(), onProject.containsAll(List.of("closeProject", "copyProject", "renameProject",
				"deleteProjectArchive", "archiveProject", "projectProperties", "newProjectComponent")));
		// An open project is offered neither open nor unarchive.
		assertFalse(onProject.toString(), onProject.contains("openProject") || onProject.contains("unarchiveProject"));

		// The archive object is taken from the workspace map so the popup is computed for an
		// archive selection.
		view.getCommonViewer().setSelection(new StructuredSelection(p.getWorkspaceManager().getArchives().get("PopupArch")), true);
		List<String> onArchive = commands(popup);
		assertTrue(onArchive.toString(), onArchive.containsAll(List.of("unarchiveProject", "copyArchive", "renameArchive",
				"deleteProjectArchive")));
		assertFalse(onArchive.toString(), onArchive.contains("closeProject") || onArchive.contains("copyProject"));
	}

	/**
	 * Double-clicks the element in the explorer as a user does. A window that stops answering
	 * cannot be freed from inside, so a double-click that has not returned within a minute ends the
	 * whole run as failed.
	 */
	private void doubleClick(Object element) {
		view.getCommonViewer().setSelection(new StructuredSelection(element), true);
		Tree tree = view.getCommonViewer().getTree();
		Event e = new Event();
		// The event carries the selected TreeItem, as a real double-click would.
		e.item = tree.getSelection()[0];
		// Sleeps 60 s; an interrupt makes it return quietly. Otherwise it prints the failure and
		// halts with status 1, which ends the JVM even while the UI thread is blocked.
		Thread watchdog = new Thread(() -> {
			try {
				Thread.sleep(60000);
			} catch (InterruptedException x) {
				return;
			}
			System.out.println("FAILED: the double-click on " + element + " froze the window");
			Runtime.getRuntime().halt(1);
		});
		watchdog.start();
		// notifyListeners runs the handlers on this thread, so the interrupt comes only after they
		// return.
		tree.notifyListeners(SWT.DefaultSelection, e);
		watchdog.interrupt();
	}

	@Test
	public void doubleClickUnarchivesAnArchiveWhetherItsProjectExistsOrNot() throws Exception {
		// a framework is chosen: the resave after unarchiving compiles the components
		Project p = StudyFixtures.project("Boxed");
		WorkspaceManager wm = p.getWorkspaceManager();
		wm.getFactory(ComponentCategory.ATOMIC, "SAN Model").createNewComponent("Net", p).save(false, false);
		p.archive("BoxedArch", true, false);
		// This library file appears once the resave has built the component, so it serves as the
		// signal that unarchiving finished.
		File lib = new File(p.getPath(), "lib" + File.separator + "linux" + File.separator + "libNetSAN.a");
		// Two passes: the first with the project present, the second after deleting it.
		for (boolean exists : new boolean[] { true, false }) {
			if (!exists)
				wm.getProjects().get("Boxed").delete();
			// On the second pass this is null; either way, the unarchived project must be a
			// different, open object.
			Project before = wm.getProjects().get("Boxed");
			settle();
			doubleClick(wm.getArchives().get("BoxedArch"));
			assertTrue(Fixtures.waitFor(() -> lib.isFile(), 60000));
			Project back = wm.getProjects().get("Boxed");
			assertTrue(back != before && back.isOpen());
			assertTrue(back.getComponent("Net", ComponentCategory.ATOMIC) != null);
			List<String> tree = explorerTree();
			// The project must be listed under Open Projects, that is, before Project Archives.
			assertTrue(tree.toString(), tree.indexOf("  Boxed") > tree.indexOf("Open Projects")
					&& tree.indexOf("  Boxed") < tree.indexOf("Project Archives"));
		}
	}
}
