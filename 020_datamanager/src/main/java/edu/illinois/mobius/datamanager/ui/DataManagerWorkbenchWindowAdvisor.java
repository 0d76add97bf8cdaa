/*
 * Sets up the main workbench window. Before the window opens, it sets the title, a 1000x600
 * initial size and which bars appear: only the menu bar and status line are shown. After the
 * window opens, it runs the log-in handler once. It also supplies the data manager's own action
 * bar advisor, and a log-in failure is only printed to standard error.
 */
package edu.illinois.mobius.datamanager.ui;

import edu.illinois.mobius.datamanager.DataManagerActionBarAdvisor;
import edu.illinois.mobius.datamanager.handlers.LogInHandler;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class DataManagerWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public DataManagerWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setTitle("Möbius Data Manager");
		configurer.setInitialSize(new Point(1000, 600));
		configurer.setShowCoolBar(false);
		configurer.setShowFastViewBars(false);
		configurer.setShowPerspectiveBar(false);
		configurer.setShowMenuBar(true);
		configurer.setShowProgressIndicator(false);
		configurer.setShowStatusLine(true);
	}
	
	@Override
	public void postWindowOpen() {
		// The base behaviour runs first, so the log-in starts only once the window is fully open.
		super.postWindowOpen();
		try {
			LogInHandler logIn = new LogInHandler();
			// The handler is given no execution event; this runs each time a window of this
			// advisor opens.
			logIn.execute(null);
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The workbench calls this to build the menus and toolbars for the window.
	 */
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new DataManagerActionBarAdvisor(configurer);
	}
}
