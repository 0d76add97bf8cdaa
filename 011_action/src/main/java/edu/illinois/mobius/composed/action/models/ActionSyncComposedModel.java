/*
 * Defines a composed model type whose legacy counterpart is a SyncInterface. Construction passes
 * straight to the base implementation, and the single override supplies the legacy interface
 * object.
 */
package edu.illinois.mobius.composed.action.models;

import edu.illinois.mobius.composed.action.legacy.SyncInterface;
import edu.illinois.mobius.composed.models.BaseComposedModelFactory;
import edu.illinois.mobius.composed.models.impl.BaseComposedModelImpl;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;

public class ActionSyncComposedModel extends BaseComposedModelImpl {

	public ActionSyncComposedModel(String name, Project project,
			BaseComposedModelFactory factory) {
		super(name, project, factory);
	}

	

	/**
	 * Each call builds a fresh SyncInterface rather than returning a shared one.
	 */
	@Override
	public BaseInterfaceClass createLegacyInterface() {
		return new SyncInterface();
	}
}
