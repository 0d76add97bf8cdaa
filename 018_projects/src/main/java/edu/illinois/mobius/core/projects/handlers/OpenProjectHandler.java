/*
 * Opens projects: either those selected in a tree view or, when that yields nothing, those the
 * user picks in OpenProjectWizard. Project elements in the selection are opened directly on the
 * calling thread. The wizard path opens its projects on a background thread, so execute returns
 * before they finish.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.openProject.OpenProjectData;
import edu.illinois.mobius.core.projects.wizards.openProject.OpenProjectWizard;

import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenProjectHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean openedSomething = false;
		
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		
		if (sel instanceof TreeSelection) {
			
			TreeSelection ts = (TreeSelection) sel;
			
			Iterator<Object> i = ts.iterator();
			
			while (i.hasNext()) {
				Object o = i.next();
				
				if (o instanceof Project) {
					((Project) o).open();
					// Any one Project in the selection sets this flag, which suppresses the wizard
					// even if other elements were not projects.
					openedSomething = true;
				}
			}
		}
		
		// Reached for a non-tree selection or one with no Project in it, including an empty
		// selection.
		if (!openedSomething) {
		
			OpenProjectWizard wizard = new OpenProjectWizard();
			MobiusWizardDialog dialog = new MobiusWizardDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
					.getShell(), wizard);
			
			if (dialog.open() == Window.OK) {
				final OpenProjectData data = wizard.getOpenData();
				
				final Project[] projects = data.getProjects();
				
				// Make this a separate thread
				Thread op = new Thread(new Runnable() {
					@Override
					public void run() {
						for (Project proj : projects) {
							proj.open();
						}
					}
				});
				
				op.start();
			}
			
		}
		
		return null;
	}

}
