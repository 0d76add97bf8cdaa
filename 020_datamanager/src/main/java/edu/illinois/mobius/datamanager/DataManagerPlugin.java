package edu.illinois.mobius.datamanager;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The activator class controls the plug-in life cycle
 */
public class DataManagerPlugin extends AbstractUIPlugin {
   
	// The workbench ID for DataManager
	public static String PLUGIN_ID= "edu.illinois.mobius.datamanager"; //$NON-NLS-1$
		
	/**
	 * Holds one window for the whole process. It is null until SetDataManagerWindow is called.
	 */
	private static IWorkbenchWindow dmWindow;
	
	public static void SetDataManagerWindow(IWorkbenchWindow w) {
		dmWindow = w;	
	}

	public static IWorkbenchWindow GetDataManagerWindow() {
		return dmWindow;
	}
}
