package edu.illinois.mobius.transformer.ssg;

import edu.illinois.mobius.transformer.ssg.models.SSGTransformerFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * SSGProjectComponentFactoryFactory is used to link up the TransformerFactory extension point to the
 * extension, so we can build our TransformerFactory out of our classes rather than having an
 * extended version of the extension point. 
 * @ingroup SSG
 */
 
public class SSGProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	/**
	 * Method required by IExecutableExtensionFactory, creates the transformer
	 * factory object that the extension point actually refers to.
	 */
	@Override
	public Object create() throws CoreException {
		// Each call builds a new SSGTransformerFactory, and the extension point receives that
		// object rather than an instance of this class.
		return new SSGTransformerFactory();
	}

}
