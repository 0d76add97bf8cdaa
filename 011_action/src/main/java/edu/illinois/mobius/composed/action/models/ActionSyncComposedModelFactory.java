/*
 * Builds ActionSyncComposedModel instances, handing itself to each as the model's factory, and
 * reports one required archive and a two-letter type suffix for this model type.
 */
package edu.illinois.mobius.composed.action.models;

import edu.illinois.mobius.composed.models.impl.BaseComposedModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class ActionSyncComposedModelFactory extends
		BaseComposedModelFactoryImpl {

	@Override
	public ActionSyncComposedModel createNewComponent(String name,
			Project project) {
	  ActionSyncComposedModel ret = new ActionSyncComposedModel(name, project, this);
	  return ret;
	}
	

	

	@Override
	public String[] getRequiredArchives() {
		return new String[]{"Composer_RepJoin"};
	}

	@Override
	public String getTypeSuffix() {
		return "RJ";
	}


	/**
	 * Existing components are built exactly like new ones, so no extra state is restored in this
	 * factory.
	 */
	@Override
	public ProjectComponent createExistingComponent(String name, Project project) {
	  ActionSyncComposedModel ret = new ActionSyncComposedModel(name, project, this);
	  return ret;
	}

}
