package edu.illinois.mobius.atomic.advise.ui;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of
 * the actions added to a workbench window. Each window will be populated with
 * new actions.
 * 
 */
public class AdviseActionBarAdvisor extends ActionBarAdvisor {
	
	/**
	 * Menu ids, so other contributions can add items into the matching top-level menu.
	 */
	public static final String M_FILE = "adviseFile";
	public static final String M_EDIT = "adviseEdit";
	public static final String M_LAYOUT = "adviseLayout";
	public static final String M_VIEW = "adviseView";
	public static final String M_HELP = "adviseHelp";

	public AdviseActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void makeActions(final IWorkbenchWindow window) {

	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		// The & marks the mnemonic letter; menus appear in the order they are added.
		MenuManager file = new MenuManager("&File", M_FILE);
		menuBar.add(file);
		
		MenuManager edit = new MenuManager("&Edit", M_EDIT);
		menuBar.add(edit);
		
		MenuManager layout = new MenuManager("&Layout", M_LAYOUT);
		menuBar.add(layout);
		
		MenuManager view = new MenuManager("&View", M_VIEW);
		menuBar.add(view);
		
		MenuManager help = new MenuManager("&Help", M_HELP);
		menuBar.add(help);
	}
}
