/*
 * Command handler that brings up the data manager window, creating it when needed. If the plugin
 * holds a window with a shell, that shell is forced active. Otherwise a provider returning a
 * DataManagerWorkbenchWindowAdvisor is registered with the application advisor, and a workbench
 * window with the data manager perspective is opened. The new window is stored in the plugin for
 * later calls.
 */
package edu.illinois.mobius.datamanager.handlers;

import edu.illinois.mobius.ApplicationWorkbenchAdvisor;
import edu.illinois.mobius.WorkbenchWindowAdvisorProvider;
import edu.illinois.mobius.datamanager.DataManagerPlugin;
import edu.illinois.mobius.datamanager.ui.DataManagerWorkbenchWindowAdvisor;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class LaunchDataManagerHandler extends AbstractHandler implements IHandler {
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if ((null != DataManagerPlugin.GetDataManagerWindow()) && (null != DataManagerPlugin.GetDataManagerWindow().getShell())) {
			DataManagerPlugin.GetDataManagerWindow().getShell().forceActive();
		} else {
			try {
				ApplicationWorkbenchAdvisor.GetInstance().setNextWorkbenchWindowAdvisorProvider(new WorkbenchWindowAdvisorProvider() {
					@Override
					public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
						return new DataManagerWorkbenchWindowAdvisor(configurer);
					}
				});
				DataManagerPlugin.SetDataManagerWindow(PlatformUI.getWorkbench().openWorkbenchWindow(
						"edu.illinois.mobius.datamanager.perspective", null));
			} catch (WorkbenchException e) {
				// On failure the plugin's stored window is left as it was, so the next execute
				// takes the create path again.
				e.printStackTrace();
			}
		}
		
		return null;
	}
		
}
