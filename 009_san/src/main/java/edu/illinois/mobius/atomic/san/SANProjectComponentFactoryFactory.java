/*
 * Supplies the SAN atomic model factory to the Eclipse extension registry: each create() call
 * returns a new SANAtomicModelFactory, and nothing is cached between calls.
 */
package edu.illinois.mobius.atomic.san;

import edu.illinois.mobius.atomic.san.models.SANAtomicModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * This factory will create instances of SANAtomicModelFactory.
 */
public class SANProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	public Object create() throws CoreException {
		return new SANAtomicModelFactory();
	}

}
