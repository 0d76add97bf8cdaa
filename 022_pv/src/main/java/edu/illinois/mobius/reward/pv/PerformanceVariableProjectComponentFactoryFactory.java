/*
 * Supplies the object for an Eclipse executable extension; each call to create returns a new
 * Performance Variable reward model factory.
 */
package edu.illinois.mobius.reward.pv;

import edu.illinois.mobius.reward.pv.models.PerformanceVariableRewardModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * Factory factory for the Performance Variable reward models.
 */
public class PerformanceVariableProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	public Object create() throws CoreException {
		return new PerformanceVariableRewardModelFactory();
	}
}
