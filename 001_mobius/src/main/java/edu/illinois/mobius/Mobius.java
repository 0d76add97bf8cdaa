/*
 * Starts a MobiusShell that either runs one script or runs interactively. In both cases headless
 * mode is turned on first.
 */
package edu.illinois.mobius;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.shell.MobiusShell;

/**
 * Starts Mobius in headless script or console mode.
 */
public class Mobius {
	private static boolean headless = false;
	
	public static void startScript(String scriptPath) {
		setIsHeadless(true);
		MobiusShell ms = new MobiusShell();
		ms.runScript(scriptPath);
	}
	public static void startConsole() {
		setIsHeadless(true);
		MobiusShell ms = new MobiusShell();
		ms.run();
	}
	
	/**
	 * Sets the same flag in the workspace manager, ConsoleManager and this class, so IsHeadless
	 * matches both.
	 */
	private static void setIsHeadless(boolean val) {
		ProjectsFactory.eINSTANCE.getWorkspaceManager().setIsHeadless(val);
		ConsoleManager.SetIsHeadless(val);
		headless = val;		
	}
	
	public static boolean IsHeadless() {
		return headless;
	}
}
