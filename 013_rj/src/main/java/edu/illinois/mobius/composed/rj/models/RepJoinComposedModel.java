/*
 * Connects the Rep/Join composed model to the project layer. Each call to createLegacyInterface
 * builds a new RepJoinInterface for the model named at construction.
 */
package edu.illinois.mobius.composed.rj.models;

import edu.illinois.mobius.composed.models.BaseComposedModelFactory;
import edu.illinois.mobius.composed.models.impl.BaseComposedModelImpl;
import edu.illinois.mobius.composed.rj.legacy.RepJoinInterface;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

public class RepJoinComposedModel extends BaseComposedModelImpl {

	public RepJoinComposedModel(String name, Project p, BaseComposedModelFactory f) {
		super(name, p, f);
	}

	public BaseInterfaceClass createLegacyInterface() {
		return new RepJoinInterface();
	}

}
