/*
 * Supplies the Eclipse extension registry with an ARS solver factory; each create() call returns a
 * new ARSSolverFactory instance.
 */
package edu.illinois.mobius.solver.ars;

import edu.illinois.mobius.solver.ars.models.ARSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class ARSProjectComponentFactoryFactory implements IExecutableExtensionFactory{

	@Override
	public Object create() throws CoreException {
		return new ARSSolverFactory();
	}

}
