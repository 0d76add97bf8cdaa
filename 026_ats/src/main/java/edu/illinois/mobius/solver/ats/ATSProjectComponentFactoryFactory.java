/*
 * Supplies the Eclipse extension mechanism with a new ATSSolverFactory each time the platform
 * calls create.
 */
package edu.illinois.mobius.solver.ats;

import edu.illinois.mobius.solver.ats.models.ATSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class ATSProjectComponentFactoryFactory implements IExecutableExtensionFactory {


	@Override
	public Object create() throws CoreException {
		return new ATSSolverFactory();
	}

}
