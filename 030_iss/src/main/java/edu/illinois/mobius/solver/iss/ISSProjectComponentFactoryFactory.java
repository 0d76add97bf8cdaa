/*
 * Supplies the extension registry with an ISSSolverFactory, returning a new factory instance from
 * each create() call.
 */
package edu.illinois.mobius.solver.iss;

import edu.illinois.mobius.solver.iss.models.ISSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class ISSProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	@Override
	public Object create() throws CoreException {
		return new ISSSolverFactory();
	}

}
