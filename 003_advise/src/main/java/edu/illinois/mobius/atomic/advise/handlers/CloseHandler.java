/*
 * Closes the shell of the active workbench window when the command runs; the handler keeps no
 * state of its own.
 */
package edu.illinois.mobius.atomic.advise.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

public class CloseHandler extends AbstractHandler implements IHandler {
	public CloseHandler() {
		super();
	}
	
	public Object execute(ExecutionEvent event) throws ExecutionException {
	    // The result is always null, because the command needs no return value.
	    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().close();
	    return null;
	}
}
