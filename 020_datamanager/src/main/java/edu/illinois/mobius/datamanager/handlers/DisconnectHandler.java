/*
 * Command handler that ends the current database session and reopens the login flow. execute does
 * nothing unless Session reports a valid session. Otherwise it terminates the session and runs a
 * new LogInHandler with a null event, which LogInHandler.execute does not read.
 */
package edu.illinois.mobius.datamanager.handlers;

import edu.illinois.mobius.datamanager.model.Session;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

public class DisconnectHandler implements IHandler {
	public void addHandlerListener(IHandlerListener handlerListener) {
		
	}

	public void dispose() {
		
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (Session.getInstance().isValid()) {
			Session.getInstance().terminateSession();
			LogInHandler handler = new LogInHandler();

			handler.execute(null);
		}
			
		return null;
	}

	/**
	 * Reports itself enabled and handled; execute checks the session state.
	 */
	public boolean isEnabled() {
		return true;
	}

	public boolean isHandled() {
		return true;
	}

	public void removeHandlerListener(IHandlerListener handlerListener) {
		
	}

}
