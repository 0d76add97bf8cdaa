/*
 * Represents a graph-composed model in a project. Construction is left to the base class, and the
 * only override supplies a new GraphInterface as the legacy interface on each call.
 */
package edu.illinois.mobius.composed.graph.models;

import edu.illinois.mobius.composed.graph.legacy.GraphInterface;
import edu.illinois.mobius.composed.models.BaseComposedModelFactory;
import edu.illinois.mobius.composed.models.impl.BaseComposedModelImpl;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

public class GraphJoinComposedModel extends BaseComposedModelImpl {

	public GraphJoinComposedModel(String name, Project p, BaseComposedModelFactory f) {

		super(name, p, f);

	}
	public BaseInterfaceClass createLegacyInterface() {

		return new GraphInterface();

	}
}
