package edu.illinois.mobius.solver.trs;

import edu.illinois.mobius.solver.trs.models.TRSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * Simple class for returning the TRS solver component factory.
 */
public class TRSProjectComponentFactoryFactory implements
		IExecutableExtensionFactory {

	@Override
	public Object create() throws CoreException {
		// Each call returns a new factory instance; nothing is cached between calls.
		return new TRSSolverFactory();
	}

}
