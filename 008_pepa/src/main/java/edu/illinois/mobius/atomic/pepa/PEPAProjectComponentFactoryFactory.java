/*
 * Gives the Eclipse extension point a new PEPAAtomicModelFactory each time the extension is
 * instantiated through create.
 */
package edu.illinois.mobius.atomic.pepa;

import edu.illinois.mobius.atomic.pepa.models.PEPAAtomicModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class PEPAProjectComponentFactoryFactory implements IExecutableExtensionFactory {
	public Object create() throws CoreException {
		return new PEPAAtomicModelFactory();
	}

}
