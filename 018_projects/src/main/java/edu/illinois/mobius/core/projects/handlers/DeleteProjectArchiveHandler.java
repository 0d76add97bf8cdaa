/*
 * Deletes projects and archives, either those selected in the tree or, when the selection holds
 * none, projects picked in a delete wizard. Both paths ask a yes/no question whose wording counts
 * the projects and archives. Only Yes starts a background thread that deletes them.
 * attemptedToDeleteSomething chooses between the paths: it is set once the selection holds at
 * least one project or archive, even if the user then answers No, so declining does not fall
 * through to the wizard.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.deleteProject.DeleteProjectData;
import edu.illinois.mobius.core.projects.wizards.deleteProject.DeleteProjectWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class DeleteProjectArchiveHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean attemptedToDeleteSomething = false;
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		Object[] selProjs = null;
		if(sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			selProjs = ts.toArray();
			// An empty selection is treated the same as a selection that is not a tree selection.
			if(selProjs.length==0)
				selProjs = null;
		}
		if(selProjs!=null) {
			int projCount = 0;
			int archCount = 0;
			// The counts feed only the confirmation text. Other element types are counted as
			// neither and are also passed over by the delete thread.
			for(Object o : selProjs) {
				if(o instanceof Project) {
					projCount++;
				} else if(o instanceof Archive) {
					archCount++;
				}
			}
			if(projCount + archCount > 0) {
				attemptedToDeleteSomething = true;
			}
			if(attemptedToDeleteSomething && confirmDeleteAction(HandlerUtil.getActiveShell(event),projCount,archCount)) {
				// Copied into a final local so the anonymous thread can capture the array.
				final Object[] theProjs = selProjs;
				new Thread(new Runnable() {
					@Override
					public void run() {
						for(Object proj : theProjs) {
							if(proj instanceof Project) {
								((Project)proj).delete();
							} else if(proj instanceof Archive) {
								((Archive)proj).delete();
							}
						}
					}
				}).start();
			}
		}
		// Nothing deletable was selected, so let the user pick projects in the wizard.
		if(!attemptedToDeleteSomething) {
			final DeleteProjectWizard wizard = new DeleteProjectWizard();
			MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			if(dialog.open()==WizardDialog.OK) {
				final DeleteProjectData data = wizard.getDeleteData();
				final Project[] deleteProjs = data.getProjects();
				// This path confirms with an archive count of zero, since the wizard data returns
				// only projects.
				if(confirmDeleteAction(HandlerUtil.getActiveShell(event),deleteProjs.length,0)) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							for(Project proj : deleteProjs)
								proj.delete();
						}
					}).start();
				}
			}
		}
		return null;
	}

	/**
	 * Builds the question from the counts and returns true only for Yes. Any other response
	 * returns false. For example, projCount 3 and archCount 1 give "Are you sure you want to
	 * permanently delete these 3 projects and this archive?"; 1 and 0 give "...delete this
	 * project?".
	 */
	private boolean confirmDeleteAction(Shell parent, int projCount, int archCount) {
		MessageBox messageBox = new MessageBox(parent, SWT.ICON_WARNING | SWT.YES | SWT.NO);
		messageBox.setText("Confirm Deletion");
		String ending = "";
		if(projCount>0)
			ending += (projCount > 1 ? "these " + projCount + " projects" : "this project");
		if(projCount>0 && archCount>0)
			ending += " and ";
		if(archCount>0)
			ending += (archCount > 1 ? "these " + archCount + " archives" : "this archive");
		ending += "?";
		messageBox.setMessage("Are you sure you want to permanently delete " + ending);
		int response = messageBox.open();

		switch(response) {
		case SWT.YES:
			return true;
		default:
			return false;
		}
	}
}
