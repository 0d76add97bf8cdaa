/*
 * Supplies the Eclipse extension registry with a factory: each call to create returns a new
 * GraphJoinComposedModelFactory instance.
 */
package edu.illinois.mobius.composed.graph;

import edu.illinois.mobius.composed.graph.models.GraphJoinComposedModelFactory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExecutableExtensionFactory;

public class GraphJoinProjectComponentFactoryFactory implements IExecutableExtensionFactory {

	public Object create() throws CoreException {
		return new GraphJoinComposedModelFactory();
	}

}
