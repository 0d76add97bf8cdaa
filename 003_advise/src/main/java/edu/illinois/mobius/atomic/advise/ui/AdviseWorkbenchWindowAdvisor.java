/*
 * Configures the workbench window in three steps. Before the window opens, it sets the title, size
 * and visible bars. After creation, it opens the model editor if the active page's input is an
 * AdviseEditorInput and retitles the window after that input. It also supplies the action bar
 * advisor that builds the menus.
 */
package edu.illinois.mobius.atomic.advise.ui;

import edu.illinois.mobius.atomic.advise.editors.AdviseEditorInput;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Responsible for setting up the initial properties of the Workbench window.
 */
public class AdviseWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	public AdviseWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public void preWindowOpen() {

		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();

		configurer.setTitle("ADVISE Model");

		// The window starts at 1000 by 600 pixels, showing only the menu bar and status line.
		configurer.setInitialSize(new Point(1000,600));
		configurer.setShowCoolBar(false);
		configurer.setShowFastViewBars(false);
		configurer.setShowPerspectiveBar(false);
		configurer.setShowMenuBar(true);
		configurer.setShowProgressIndicator(false);
		configurer.setShowStatusLine(true);

	}

	@Override
	public void postWindowCreate() {

		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();

		// The page input type decides whether an editor opens; any other input leaves the window
		// empty with its default title.
		IAdaptable iadapt = configurer.getWindow().getActivePage().getInput();
		if (iadapt instanceof AdviseEditorInput) {
			try {
				AdviseEditorInput aei = (AdviseEditorInput)iadapt;
				IWorkbenchPage wbPage = configurer.getWindow().getActivePage();
				wbPage.openEditor(aei, "edu.illinois.mobius.atomic.advise.editors.advise");
				configurer.setTitle(aei.getName());
			} catch (PartInitException e) {
				e.printStackTrace();
				// If opening fails, the window keeps its default title and an error dialog shows
				// the exception message.
				MessageDialog.openError(configurer.getWindow().getShell(), "ADVISE Model",
						"The model editor could not be opened: " + e.getMessage());
			}
		}
		super.postWindowCreate();
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		return new AdviseActionBarAdvisor(configurer);
	}

}
