/*
 * Creates Rep/Join composed models for a project. New and existing components are built in the
 * same way, and the factory is passed in as each model's factory. It also reports the archive
 * these models need and the "RJ" type suffix.
 */
package edu.illinois.mobius.composed.rj.models;

import edu.illinois.mobius.composed.models.impl.BaseComposedModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class RepJoinComposedModelFactory extends BaseComposedModelFactoryImpl
{

	@Override
	public RepJoinComposedModel createNewComponent(String name, Project project) {
		return new RepJoinComposedModel(name, project, this);
	}

	public String[] getRequiredArchives() {
		// Names the library archive that Rep/Join models require.
		return new String[] { "Composer_RepJoin" };
	}

	public String getTypeSuffix() {
		return "RJ";
	}

	public ProjectComponent createExistingComponent(String name, Project proj) {
		return new RepJoinComposedModel(name, proj, this);
	}
}
