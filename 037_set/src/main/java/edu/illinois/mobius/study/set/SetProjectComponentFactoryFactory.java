/*
 * Gives the Eclipse extension registry a new SetStudyFactory on each call to create.
 */
package edu.illinois.mobius.study.set;

import edu.illinois.mobius.study.set.models.SetStudyFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class SetProjectComponentFactoryFactory implements IExecutableExtensionFactory {

    public Object create() throws CoreException {
        return new SetStudyFactory();
    }
}
