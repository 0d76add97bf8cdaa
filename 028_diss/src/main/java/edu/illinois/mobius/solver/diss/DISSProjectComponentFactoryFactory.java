/*
 * Supplies the platform with a solver factory: each create call returns a new DISSSolverFactory,
 * so callers never share an instance.
 */
package edu.illinois.mobius.solver.diss;

import edu.illinois.mobius.solver.diss.models.DISSSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * Creates a Project Component Factory.
 */
public class DISSProjectComponentFactoryFactory implements IExecutableExtensionFactory {
    public Object create() throws CoreException {
        return new DISSSolverFactory();
    }
}
