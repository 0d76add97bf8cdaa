/*
 * Eclipse executable extension factory: when the platform resolves this extension, create()
 * returns a new RangeStudyFactory.
 */
package edu.illinois.mobius.study.range;

import edu.illinois.mobius.study.range.models.RangeStudyFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class RangeProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	/**
	 * Constructor
	 */
	public RangeProjectComponentFactoryFactory() {}

	public Object create() throws CoreException {
		// Each call builds a new instance; nothing is cached or shared between callers.
		return new RangeStudyFactory();
	}
}
