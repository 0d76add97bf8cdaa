/*
 * Cleans the projects chosen in a wizard, which is seeded from the tree selection when that
 * selection holds only projects. After OK, the clean-all flag for each project is copied into an
 * array on the UI thread. A background thread then cleans each project either fully or by the
 * extension list stored under its name.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.cleanProject.CleanProjectData;
import edu.illinois.mobius.core.projects.wizards.cleanProject.CleanProjectWizard;

import java.util.HashMap;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CleanProjectHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		Project[] selProjs = null;
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			// Sized to the whole selection. A single element that is not a project sets the array
			// back to null, so the wizard opens without a preselection.
			selProjs = new Project[ts.size()];
			int x=0;
			for(Object o : ts.toArray()) {
				if(!(o instanceof Project)) {
					selProjs = null;
					break;
				}
				selProjs[x++] = (Project)o;
			}
		}
		
		CleanProjectWizard wizard;
		if(selProjs==null)
			wizard = new CleanProjectWizard();
		else
			wizard = new CleanProjectWizard(selProjs);
		MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		if(dialog.open()==WizardDialog.OK) {
			final CleanProjectData data = wizard.getCleanProjectData();
			final HashMap<String, EList<String>> exts = data.getAllExtensions();
			final Project[] projs = data.getProjects();
			// cleanAll[x] belongs to projs[x]. The flags are read before the thread starts, so the
			// thread needs only these arrays and the extension map.
			final boolean[] cleanAll = new boolean[projs.length];
			for(int x=0;x<projs.length;x++)
				cleanAll[x] = data.isCleaningAll(projs[x].getName());
			new Thread(new Runnable() {
				@Override
				public void run() {
					for(int x=0;x<projs.length;x++) {
						if(cleanAll[x]) {
							projs[x].clean();
						} else {
							// A partial clean looks up the project's extension list by name in the
							// map captured above.
							projs[x].clean(exts.get(projs[x].getName()));
						}
					}
				}
			}).start();
		}
		
		return null;
	}
}
