/*
 * Eclipse extension factory; when the platform calls create(), it returns a new ADVISE atomic
 * model factory made through the shared AdviseFactory instance.
 */
package edu.illinois.mobius.atomic.advise;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * Executable extension factory that supplies the ADVISE atomic model factory.
 */
public class AdviseComponentFactoryFactory implements IExecutableExtensionFactory
{
	/**
	 * No-argument constructor, which the extension registry needs to instantiate this class.
	 */
	public AdviseComponentFactoryFactory()
	{
	}

	@Override
	public AdviseAtomicModelFactory create() throws CoreException
	{
		return AdviseFactory.eINSTANCE.createAdviseAtomicModelFactory();
	}

}
