package edu.illinois.mobius.transformer.symssg;

import edu.illinois.mobius.transformer.symssg.models.SymSSGTransformerFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * A factory to create an instance of <code>SymSSGTransformerFactory</code>. The
 * factory class is an eclipse requirement.
 */
public class SymSSGProjectComponentFactoryFactory implements IExecutableExtensionFactory
{
	/**
	 * Called through the Eclipse extension registry. Each call returns a new
	 * SymSSGTransformerFactory rather than a shared one.
	 */
	@Override
	public Object create() throws CoreException
	{
		return new SymSSGTransformerFactory();
	}
}
