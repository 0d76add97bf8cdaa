/*
 * Supplies a new BnBAtomicModelFactory each time the Eclipse extension framework calls create, so
 * the model factory is built on demand.
 */
package edu.illinois.mobius.atomic.bnb;

import edu.illinois.mobius.atomic.bnb.models.BnBAtomicModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class BnBComponentFactoryFactory implements IExecutableExtensionFactory {

	@Override
	public Object create() throws CoreException {
		return new BnBAtomicModelFactory();
	}

}
