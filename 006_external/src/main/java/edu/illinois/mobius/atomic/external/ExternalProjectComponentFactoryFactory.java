package edu.illinois.mobius.atomic.external;

import edu.illinois.mobius.atomic.external.models.ExternalAtomicModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * A factory to create the factory which creates IExternalAtomicModel components on Mobius
 * 
 *
 */
public class ExternalProjectComponentFactoryFactory implements
		IExecutableExtensionFactory {

	/**
	 * Eclipse calls this for the extension point; every call returns a fresh
	 * ExternalAtomicModelFactory.
	 */
	@Override
	public Object create() throws CoreException {
		return new ExternalAtomicModelFactory();
	}

}
