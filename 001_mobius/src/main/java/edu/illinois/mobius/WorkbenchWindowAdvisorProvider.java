/*
 * Builds the advisor for one upcoming workbench window when handed to ApplicationWorkbenchAdvisor.
 */
package edu.illinois.mobius;

import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public interface WorkbenchWindowAdvisorProvider {
	WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer);
}
