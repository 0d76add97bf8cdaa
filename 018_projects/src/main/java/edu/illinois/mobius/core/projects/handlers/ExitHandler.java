/*
 * Asks the running Eclipse workbench to close, along with all its open windows, when the exit
 * command fires; the handler yields null.
 */
package edu.illinois.mobius.core.projects.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.ui.PlatformUI;

/**
 * Command handler that closes the workbench.
 */
public class ExitHandler extends AbstractHandler implements IHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		PlatformUI.getWorkbench().close();
		return null;
	}

}
