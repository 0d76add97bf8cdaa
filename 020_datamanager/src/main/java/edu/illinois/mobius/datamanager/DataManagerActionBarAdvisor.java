package edu.illinois.mobius.datamanager;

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
// The purpose of this class is to build and manage actions (add/remove from GUI
// and keep track of them)
public class DataManagerActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * ID of the File menu contributed to the window's menu bar.
	 */
	public static final String M_FILE = "dmFile"; //$NON-NLS-1$

	public DataManagerActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void makeActions(final IWorkbenchWindow window) {
	}

	/**
	 * Adds only an empty File menu. The '&' makes F its keyboard mnemonic.
	 */
	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		// create File Menu
		MenuManager datamanagerMenu = new MenuManager(
				"&File", M_FILE); //$NON-NLS-1$
		menuBar.add(datamanagerMenu);
	}
}
