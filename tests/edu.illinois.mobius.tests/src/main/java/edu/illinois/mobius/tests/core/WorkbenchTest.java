/*
 * Checks the state of the active workbench window in one test: the active page's perspective id,
 * that the project explorer and console views are on the page, that the Main, Error and Detailed
 * consoles are registered after one line is logged, and that the menu bar's top-level menus appear
 * in exactly the order Project, File, Tools, Window, Help.
 */
package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.junit.Test;

import edu.illinois.mobius.core.console.ConsoleManager;

/**
 * The main window behind the licence check.
 */
@SuppressWarnings("restriction")
public class WorkbenchTest {
	@Test
	public void mainWindowShowsTheMobiusPerspectiveExplorerConsoleAndMenus() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window.getActivePage();
		assertEquals("edu.illinois.mobius.perspective", page.getPerspective().getId());
		assertNotNull(page.findView("edu.illinois.mobius.projects.projectexplorer"));
		assertNotNull(page.findView("org.eclipse.ui.console.ConsoleView"));

		ConsoleManager.GetDefault().logMain("hello from the test");
		List<String> consoles = new ArrayList<String>();
		for (IConsole c : ConsolePlugin.getDefault().getConsoleManager().getConsoles())
			consoles.add(c.getName());
		// containsAll lets other consoles exist beside these three, and the list's text is the
		// failure message so a failure shows what was registered.
		assertTrue(consoles.toString(), consoles.containsAll(List.of("Main", "Error", "Detailed")));

		List<String> menus = new ArrayList<String>();
		// The cast to the internal WorkbenchWindow reaches the menu bar manager; items that are
		// not MenuManagers are skipped, and getMenuText keeps the mnemonic ampersand, so the
		// expected names carry it.
		for (IContributionItem item : ((WorkbenchWindow) window).getMenuBarManager().getItems())
			if (item instanceof MenuManager)
				menus.add(((MenuManager) item).getMenuText());
		assertEquals(List.of("&Project", "&File", "&Tools", "&Window", "&Help"), menus);
	}
}
