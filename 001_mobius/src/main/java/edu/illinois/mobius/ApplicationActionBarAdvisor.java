package edu.illinois.mobius;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of
 * the actions added to a workbench window. Each window will be populated with
 * new actions.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {
	
	/**
	 * Ids of the top-level menus. The menus are created empty here, so their items must be added
	 * by id.
	 */
	private static final String M_PROJECT = "mobiusProject";

	private static final String M_FILE = "mobiusFile";

	private static final String M_TOOLS = "mobiusTools";
	
	private static final String M_WINDOW = "mobiusWindow";

	private static final String M_HELP = "mobiusHelp";

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	/**
	 * No actions are created here.
	 */
	protected void makeActions(final IWorkbenchWindow window) {
	}

	/**
	 * The order of the add calls sets the left-to-right order of the menu bar; '&' marks each
	 * mnemonic letter.
	 */
	protected void fillMenuBar(IMenuManager menuBar) {
		MenuManager projectMenu = new MenuManager("&Project", M_PROJECT);
		menuBar.add(projectMenu);
		
		MenuManager fileMenu = new MenuManager("&File", M_FILE);
		menuBar.add(fileMenu);
			
		MenuManager toolsMenu = new MenuManager("&Tools", M_TOOLS);
		menuBar.add(toolsMenu);
		
		MenuManager windowMenu = new MenuManager("&Window", M_WINDOW);
		menuBar.add(windowMenu);

		MenuManager helpMenu = new MenuManager("&Help", M_HELP);
		menuBar.add(helpMenu);
	}
}
