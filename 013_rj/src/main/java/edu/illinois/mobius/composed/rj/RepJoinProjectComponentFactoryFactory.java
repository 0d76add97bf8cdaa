/*
 * Acts as an Eclipse executable extension factory: each call to create builds and returns a new
 * RepJoinComposedModelFactory for the platform to use.
 */
package edu.illinois.mobius.composed.rj;

import edu.illinois.mobius.composed.rj.models.RepJoinComposedModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class RepJoinProjectComponentFactoryFactory implements
		IExecutableExtensionFactory {
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.IExecutableExtensionFactory#create()
	 */
	@Override
	public Object create() throws CoreException {
		return new RepJoinComposedModelFactory();
	}

}
