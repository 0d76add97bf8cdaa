/*
 * Command handler that resaves projects on background threads. Projects in the current tree
 * selection are resaved directly, and the wizard for choosing projects opens only when the
 * selection holds no project. Each project gets its own thread, which opens the project if it is
 * closed and then calls resave. Because of this, execute returns before any resave finishes, and
 * threads for different projects may run at the same time.
 */
package edu.illinois.mobius.core.projects.handlers;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;
import edu.illinois.mobius.core.projects.wizards.resaveProject.ResaveProjectData;
import edu.illinois.mobius.core.projects.wizards.resaveProject.ResaveProjectWizard;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ResaveProjectHandler extends AbstractHandler implements IHandler {
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException 
	{
		// Set only when the selection yields at least one Project, and it alone decides whether
		// the wizard is shown.
		boolean somethingResaved = false;
		
		// See if we've got an object selected
		ISelection sel = HandlerUtil.getCurrentSelection(event);
		if(sel instanceof TreeSelection)
		{
			TreeSelection ts = (TreeSelection)sel;
			// If it's a project we have, just do it.
			for(Object o : ts.toArray())
			{
				if(o instanceof Project)
				{
					final Project p = (Project)o;
					
					// One thread per project: with three selected projects, three threads start
					// and nothing orders them.
					new Thread(new Runnable(){
						public void run()
						{
							// A closed project is opened first so resave runs on an open project.
							if(!p.isOpen())
							{
								p.open();
							}
							
							p.resave();
						}
					}).start();
					somethingResaved = true;
				}
			}
		}
		
		// Unless a project was selected, present a dialog.
		if(!somethingResaved)
		{
			ResaveProjectWizard wizard = new ResaveProjectWizard();
			// The dialog is parented on the active workbench window's shell.
			MobiusWizardDialog dialog = new MobiusWizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			if(dialog.open() == Window.OK)
			{
				ResaveProjectData data = wizard.getResaveData();
				for(Project p : data.getProjects())
				{
					new Thread(new Runnable(){
						public void run()
						{
							if(!p.isOpen())
							{
								p.open();
							}
							
							p.resave();
						}
					}).start();
				}
			}
		}
		
		// Returns null whether or not anything was resaved.
		return null;
	}
}
