/*
 * Forwards each chunk of process output both to the default console log and, with no line break
 * added, to the compilation dialog given at construction.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.CompilationDialog;

class PMOutputAdaptor implements ProcessMonitorAdaptor
{
	CompilationDialog _listDialog;
	
	PMOutputAdaptor(CompilationDialog listDialog) {
		_listDialog = listDialog;
	}
	
	@Override
	public void processOutputReported(String out) {
		ConsoleManager.GetDefault().logDetailed(out, false);
		_listDialog.appendStringNoCR(out);
	}
}
