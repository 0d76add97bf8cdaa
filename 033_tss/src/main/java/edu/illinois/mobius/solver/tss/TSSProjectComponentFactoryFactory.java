/*
 * Gives the platform's extension registry a new TSSSolverFactory on every call to create, acting
 * as an executable extension factory.
 */
package edu.illinois.mobius.solver.tss;

import edu.illinois.mobius.solver.tss.models.TSSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class TSSProjectComponentFactoryFactory implements IExecutableExtensionFactory
{
	@Override
	public Object create() throws CoreException
	{
		return new TSSSolverFactory();
	}

}
