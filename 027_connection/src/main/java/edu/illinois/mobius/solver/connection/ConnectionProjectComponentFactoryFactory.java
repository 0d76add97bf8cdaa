/*
 * Supplies the connection solver factory to the Eclipse extension registry; each create call
 * returns a new ConnectionSolverFactory and keeps no state between calls.
 */
package edu.illinois.mobius.solver.connection;

import edu.illinois.mobius.solver.connection.models.ConnectionSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class ConnectionProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	@Override
	public Object create() throws CoreException {
		return new ConnectionSolverFactory();
	}

}
