/*
 * Supplies an extension factory whose create method returns a new DOEStudyFactory on each call, so
 * each request gets its own instance.
 */
package edu.illinois.mobius.study.doe;

import edu.illinois.mobius.study.doe.models.DOEStudyFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class DOEProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	public DOEProjectComponentFactoryFactory() {
	}

	@Override
	public Object create() throws CoreException {
		return new DOEStudyFactory();
	}

}
