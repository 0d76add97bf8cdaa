/*
 * Command handler that unarchives archives into the workspace. Archives come from the current tree
 * selection or, when it has none, from a wizard. Any archive whose project name is still null
 * stops the whole command with an error listing it. If a workspace entry named after an archive's
 * project already exists, the user must confirm. The archives are then unarchived in order on one
 * background thread, so execute returns before they finish.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.unarchiveProject.UnarchiveProjectWizard;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.ui.handlers.HandlerUtil;

public class UnarchiveProjectHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException 
	{
		// True only when the selection contributed an archive; a non-tree selection, or one
		// without archives, leads to the wizard.
		boolean unarchivedSomething = false;
		// Gather up a collection of unarchives to perform.
		final ArrayList<Archive> archs = new ArrayList<Archive>();
		
		
		// If possible, use the archives selected in the project navigator.
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if(sel instanceof TreeSelection)
		{
			TreeSelection ts = (TreeSelection)sel;
			for(Iterator<Object> i = ts.iterator(); i.hasNext(); ) 
			{
				Object o = i.next();
				if(o instanceof Archive)
				{
					archs.add((Archive)o);
					unarchivedSomething = true;
				}
			}
		}
		
		// If nothing was selected, prompt for which archives to unarchive.
		if(!unarchivedSomething)
		{
			UnarchiveProjectWizard wizard = new UnarchiveProjectWizard();
			MobiusWizardDialog dialog = new MobiusWizardDialog(HandlerUtil.getActiveShell(event), wizard);
			// On Cancel archs stays empty, so the checks below find nothing and the thread started
			// at the end has no archives to process.
			if(dialog.open() == Window.OK)
			{
				for(Archive arch : wizard.getUnarchiveData().getArchives())
				{
					archs.add(arch);
				}
			}
		}
		
		
		// Make sure every archive has been fully loaded.
		ArrayList<String> archsNotLoaded = new ArrayList<String>();
		for(Archive a : archs)
		{
			// A null project name marks an archive not yet loaded; a single such archive aborts
			// the command for every archive.
			if(a.getProjectName() == null)
			{
				archsNotLoaded.add(a.getName());
			}
		}
		if(archsNotLoaded.size() > 0)
		{
			String message = "The following archives have not been fully loaded. Please wait until they have been loaded and try again.";
			for(String a : archsNotLoaded)
			{
				message += "\n\t" + a;
			}
			MessageBoxHelper.ShowError("Archives not ready...", message);
			return null;
		}
		
		
		// If an archive will overwrite an existing project, verify overwrite.
		ArrayList<String> archsNeedingOverwriteConfirmation = new ArrayList<String>();
		for(Archive a : archs)
		{
			// Example: workspace path /w and project name Foo give /w/Foo; any existing file or
			// directory there counts as an overwrite.
			File f = new File(ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath() + File.separator + a.getProjectName());
			if(f.exists())
			{
				archsNeedingOverwriteConfirmation.add(a.getProjectName());
			}
		}
		String message = "The following projects will be overwritten:";
		if(archsNeedingOverwriteConfirmation.size() > 0)
		{
			for(String n : archsNeedingOverwriteConfirmation)
			{
				message += "\n\t" + n;
			}
			message += "\n\nWould you like to continue anyway?";
		}
		// Short-circuit: the Yes/No box appears only when some project would be overwritten, and
		// answering No unarchives none of the archives.
		if(archsNeedingOverwriteConfirmation.size() == 0 || MessageBoxHelper.ShowYesNo("Confirm Project Overwrite", message) == SWT.YES)
		{
			// A single thread unarchives the archives one after another, in selection or wizard
			// order.
			new Thread(new Runnable(){
				public void run()
				{
					for(Archive a : archs)
					{
						a.unarchive();
					}
				}
			}).start();
		}
		
		
		return null;
	}
}
