/*
 * Shows the project tree rooted at the workspace manager and reacts to double-clicks by opening
 * components, opening closed projects or unarchiving archives in the background. In init the view
 * registers itself as a listener on its workbench window's shell, and in dispose it unregisters.
 * While that shell is active it keeps the projects context switched on through the context
 * service. The constructor records the newest instance so other code can reach the view through
 * GetInstance.
 */
package edu.illinois.mobius.core.projects.views;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.navigator.CommonNavigator;

public class MobiusProjectExplorer extends CommonNavigator implements ShellListener
{
	public static final String VIEW_ID = "edu.illinois.mobius.projects.projectexplorer";
	public static final String CONTEXT_ID = "edu.illinois.mobius.core.projects.context";
	
	private IContextActivation fActivatedContext;
	
	/**
	 * Holds the most recently constructed view; GetInstance returns null until a view has been
	 * created.
	 */
	private static MobiusProjectExplorer theInstance;
	public static MobiusProjectExplorer GetInstance() {return theInstance;}
	
	public MobiusProjectExplorer()
	{
		super();
		theInstance = this;
	}
	
	@Override
	public void init(IViewSite aSite) throws PartInitException
	{
		super.init(aSite);
		aSite.getWorkbenchWindow().getShell().addShellListener(this);
	}
	
	@Override
	public void dispose()
	{
		// Removed before the inherited dispose so the shell no longer calls back into a disposed
		// view.
		getSite().getWorkbenchWindow().getShell().removeShellListener(this);
		super.dispose();
	}

	@Override
	protected Object getInitialInput()
	{
		// The workspace manager is the root object the navigator's tree is built from.
		return ProjectsFactory.eINSTANCE.getWorkspaceManager();
	}

	@Override
	protected void handleDoubleClick(DoubleClickEvent anEvent) {
		
		ISelection sel = anEvent.getSelection();
		if (sel instanceof TreeSelection) {
			TreeSelection ts = (TreeSelection)sel;
			Object o = ts.getFirstElement();
			if (o instanceof ProjectComponentWrapper) {
				ProjectComponentWrapper wrapper = (ProjectComponentWrapper)o;
				wrapper.getProjectComponent().open(true);
				return;	// avoid the expansion
			} else if (o instanceof Project) {
				Project p = (Project)o;
				// A closed project is opened first, then control falls through to the inherited
				// handling below.
				if (!p.isOpen()) p.open();
			} else if (o instanceof Archive) {
				final Archive a = (Archive)o;
				// On a thread of its own, as UnarchiveProjectHandler does: the resave after
				// unarchiving logs through the UI thread and would wait on it for good.
				new Thread(new Runnable() {
					public void run() {
						a.unarchive();
					}
				}).start();
			}
		}
		
		super.handleDoubleClick(anEvent);
	}

	public void shellActivated(ShellEvent e)
	{
		IContextService contextService = getSite().getService(IContextService.class);
		if (  contextService != null )
			fActivatedContext = contextService.activateContext(MobiusProjectExplorer.CONTEXT_ID);
	}

	public void shellClosed(ShellEvent e) { }

	public void shellDeactivated(ShellEvent e)
	{
		IContextService contextService = getSite().getService(IContextService.class);
		if ( contextService != null )
			contextService.deactivateContext(fActivatedContext);
	}

	public void shellDeiconified(ShellEvent e)
	{
		
	}

	public void shellIconified(ShellEvent e) {}
}
