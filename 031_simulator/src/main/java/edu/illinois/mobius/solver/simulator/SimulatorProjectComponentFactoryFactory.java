/*
 * Hands the Eclipse extension registry a fresh SimulatorSolverFactory on every create call,
 * keeping no state between calls.
 */
package edu.illinois.mobius.solver.simulator;

import edu.illinois.mobius.solver.simulator.models.SimulatorSolverFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class SimulatorProjectComponentFactoryFactory implements IExecutableExtensionFactory {
	public Object create() throws CoreException {
		return new SimulatorSolverFactory();
	}
}
