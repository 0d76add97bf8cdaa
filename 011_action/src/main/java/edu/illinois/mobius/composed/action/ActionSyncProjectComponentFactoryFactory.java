package edu.illinois.mobius.composed.action;

import edu.illinois.mobius.composed.action.models.ActionSyncComposedModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

/**
 * Simple factory for Mobius integration that adapts ActionSyncComposedModelFactory:
 * which is the real factory capable of creating a ActionSyncProjectComponent,
 * to the factory interface that Eclipse needs in order to launch the GEF editor
 * and attach it to our Mobius view
 *
 */
public class ActionSyncProjectComponentFactoryFactory implements IExecutableExtensionFactory {
	/**
	 * This function is called by Eclipse to create the factory based on the
	 * specified class ("class" attribute in the <mprojectcomponent> element
	 */
	public Object create() throws CoreException
	{
		// Each call returns a new ActionSyncComposedModelFactory, and Eclipse receives that object
		// in place of an instance of the declared class.
		return new ActionSyncComposedModelFactory();
	}
}
