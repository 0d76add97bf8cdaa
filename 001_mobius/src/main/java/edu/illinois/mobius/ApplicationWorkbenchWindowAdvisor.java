/*
 * Prepares the main window before it opens: the running product's name as title, a 1000 by 700
 * start size, and only the menu bar, status line and progress indicator shown.
 */
package edu.illinois.mobius;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Configures the main Mobius window: its title, size and bars, and the menus of
 * {@link ApplicationActionBarAdvisor}.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		// The workbench asks for a new advisor for each window it creates.
		return new ApplicationActionBarAdvisor(configurer);
	}

	/**
	 * Runs before the window's controls are built, so bar visibility can still be chosen here.
	 */
	public void preWindowOpen() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setTitle(Platform.getProduct().getName());
		// Starting size only; the user may resize later.
		configurer.setInitialSize(new Point(1000, 700));
		configurer.setShowCoolBar(false);
		configurer.setShowFastViewBars(false);
		configurer.setShowPerspectiveBar(false);
		configurer.setShowMenuBar(true);
		configurer.setShowProgressIndicator(true);
		configurer.setShowStatusLine(true);
	}
}
