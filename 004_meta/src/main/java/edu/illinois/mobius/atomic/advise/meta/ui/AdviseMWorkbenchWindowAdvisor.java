/*
 * Configures the ADVISE-Meta model window in two phases. Before it opens, the inherited setup
 * runs, then the title and a 1200x800 size are set. After it is created, an AdviseMEditorInput on
 * the active page gets the ADVISEMEditor opened on it, and the window takes the input's name as
 * its title; a failure is shown in an error dialog.
 */
package edu.illinois.mobius.atomic.advise.meta.ui;

import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.advise.ui.AdviseWorkbenchWindowAdvisor;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;

/**
 * Sets up the window of an ADVISE-Meta model: the ADVISE window with its menus, larger, and the
 * model's editor opened on the page input.
 */
public class AdviseMWorkbenchWindowAdvisor extends AdviseWorkbenchWindowAdvisor {

	public AdviseMWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public void preWindowOpen() {
		// The inherited setup runs first, so the title and size set after it are the ones that
		// stay.
		super.preWindowOpen();
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		configurer.setTitle("ADVISE-Meta Model");
		configurer.setInitialSize(new Point(1200, 800));
	}

	@Override
	public void postWindowCreate() {
		IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
		// The page input is what the window was opened on; any other input type leaves the window
		// without an editor.
		IAdaptable iadapt = configurer.getWindow().getActivePage().getInput();
		if (iadapt instanceof AdviseMEditorInput) {
			try {
				AdviseMEditorInput aei = (AdviseMEditorInput) iadapt;
				IWorkbenchPage wbPage = configurer.getWindow().getActivePage();
				wbPage.openEditor(aei, ADVISEMEditor.ID);
				// The window is renamed only once the editor has opened.
				configurer.setTitle(aei.getName());
			} catch (PartInitException e) {
				// On failure the window stays open without an editor, and the user sees the
				// exception message.
				e.printStackTrace();
				MessageDialog.openError(configurer.getWindow().getShell(), "ADVISE-Meta Model",
						"The model editor could not be opened: " + e.getMessage());
			}
		}
		// The inherited post-creation step runs last, after the editor attempt, whether or not it
		// succeeded.
		super.postWindowCreate();
	}
}
