/*
 * Hands the platform's extension mechanism a new ADISSSolverFactory each time create is called.
 */
package edu.illinois.mobius.solver.adiss;

import edu.illinois.mobius.solver.adiss.models.ADISSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class ADISSProjectComponentFactoryFactory implements IExecutableExtensionFactory {
	public Object create() throws CoreException {
		return new ADISSSolverFactory();
	}
}
