/*
 * Eclipse executable-extension factory: the platform calls create, which returns a new
 * FaultTreeAtomicModelFactory each time, so that factory is built only on demand.
 */
package edu.illinois.mobius.atomic.faulttree;

import edu.illinois.mobius.atomic.faulttree.models.FaultTreeAtomicModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class FaultTreeProjectComponentFactoryFactory implements IExecutableExtensionFactory {
	/*
	 * @see org.eclipse.core.runtime.IExecutableExtensionFactory#create()
	 */
	public Object create() throws CoreException {
		return new FaultTreeAtomicModelFactory();
	}

}
