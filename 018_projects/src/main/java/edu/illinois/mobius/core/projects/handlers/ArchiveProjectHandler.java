/*
 * Archives workspace projects chosen in a wizard, which is seeded with the current tree selection
 * when that selection holds only projects. After the user confirms, the UI thread reads each
 * project's target archive name, full-archive flag and overwrite choice. When a tar file of the
 * same name already exists in the projects directory, a yes/no prompt decides whether to replace
 * it. The results sit in parallel arrays indexed like the project array. One background thread
 * then archives every project that is not marked to skip.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.TarUtils;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.archiveProject.ArchiveProjectData;
import edu.illinois.mobius.core.projects.wizards.archiveProject.ArchiveProjectWizard;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.io.File;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ArchiveProjectHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		Project[] selProjs = null;
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			// The array is sized to the whole selection. Any element that is not a project sets
			// the array back to null, so a mixed selection opens the wizard with nothing
			// preselected.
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
		
		ArchiveProjectWizard wizard;
		if(selProjs==null)
			wizard = new ArchiveProjectWizard();
		else
			wizard = new ArchiveProjectWizard(selProjs);
		
		MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		if(dialog.open()==WizardDialog.OK) {
			final ArchiveProjectData data = wizard.getArchiveProjectData();
			final Project[] projs = data.getProjects();
			// These arrays share the indexing of projs. They are final so the background thread
			// below can read them after the loop has filled them.
			final String[] newNames = new String[projs.length];
			final boolean[] fullArch = new boolean[projs.length];
			final boolean[] skipIt = new boolean[projs.length];
			for(int x=0;x<projs.length;x++) {
				String cur = projs[x].getName();
				newNames[x] = data.getNewArchiveName(cur);
				fullArch[x] = data.isFullArchive(cur);
				boolean promptForOverwrite = !data.overwriteWithoutPrompt(cur);
				skipIt[x] = false;
				if(promptForOverwrite) {
					// The check looks for the name with the tar extension added, placed directly
					// in the projects directory taken from the saved preferences.
					String extendedName = TarUtils.addTarExtension(newNames[x]);
					File archFile = new File(
							LocationsModel.GetFromPreferences().getProjectsDirectory() + File.separator + extendedName
							);
					if(archFile.exists()) {
						int reply = MessageBoxHelper.ShowYesNo("Archive Exists",
								"An archive named " + extendedName + " currently exists. Do you want to replace it?"
								);
						// Yes deletes the old archive before archiving, and a thrown exception is
						// only logged to the console. Any other reply marks this project to be
						// skipped.
						if(reply==SWT.YES) {
							try {
								archFile.delete();
							} catch(Exception ex) {
								ConsoleManager.GetDefault().logError(
									"ERROR trying to remove: " + archFile + "\n\n" + ex + "\n"
									);
							}
						} else {
							skipIt[x] = true;
						}
					}
				}
			}
			// All archiving runs in this one thread, one project after another, so the command
			// returns without waiting. The third argument to archive is always false here.
			new Thread(new Runnable() {
				@Override
				public void run() {
					for(int x=0;x<projs.length;x++) {
						if(!skipIt[x])
							projs[x].archive(newNames[x],fullArch[x],false);
					}
				}
			}).start();
		}
		
		return null;
	}
}
