/*
 * Supplies the DSS solver factory to the Eclipse extension registry; each create call returns a
 * new DSSSolverFactory instance.
 */
package edu.illinois.mobius.solver.dss;

import edu.illinois.mobius.solver.dss.models.DSSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class DSSProjectComponentFactoryFactory implements IExecutableExtensionFactory {
    @Override
    public Object create() throws CoreException {
        return new DSSSolverFactory();
    }
}
