package edu.illinois.mobius.atomic.advise.meta;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * Executable extension factory that supplies the ADVISE-Meta atomic model factory, whose
 * constructor is not public.
 */
public class AdviseMComponentFactoryFactory implements IExecutableExtensionFactory
{
	public AdviseMComponentFactoryFactory()
	{
	}

	@Override
	public AdviseMAtomicModelFactory create() throws CoreException
	{
		return AdviseMFactory.eINSTANCE.createAdviseMAtomicModelFactory();
	}

}
