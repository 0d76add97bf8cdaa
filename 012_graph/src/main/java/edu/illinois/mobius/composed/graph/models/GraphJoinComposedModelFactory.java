/*
 * Builds graph-join composed models, constructing new and existing components the same way with
 * the factory passing itself in. It also reports the model kind's required archive name and its
 * "GRAPH" type suffix.
 */
package edu.illinois.mobius.composed.graph.models;

import edu.illinois.mobius.composed.models.impl.BaseComposedModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

public class GraphJoinComposedModelFactory extends BaseComposedModelFactoryImpl {

	@Override

	public GraphJoinComposedModel createNewComponent(String name, Project project) {

		return new GraphJoinComposedModel(name, project, this);

	}

	public String[] getRequiredArchives() {

		return new String[] {

				"Composer_Graph"

		};

	}

	public String getTypeSuffix() {

		return "GRAPH";

	}

	public ProjectComponent createExistingComponent(String name, Project proj) {

		return new GraphJoinComposedModel(name, proj, this);

	}
}
