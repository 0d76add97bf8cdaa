/*
 * Factory for performance-variable reward models, tagged with the "PV" type suffix and requiring
 * the "PV" archive. New and existing components are built the same way, each receiving this
 * factory.
 */
package edu.illinois.mobius.reward.pv.models;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.reward.models.impl.BaseRewardModelFactoryImpl;

public class PerformanceVariableRewardModelFactory extends BaseRewardModelFactoryImpl {


	public PerformanceVariableRewardModel createNewComponent(String name, Project proj) {
		return new PerformanceVariableRewardModel(name, proj, this);
	}

	public String [] getRequiredArchives() {
		return new String[] { "PV" };
	}


	public String getTypeSuffix() {
		return "PV";
	}

	@Override
	public ProjectComponent createExistingComponent(String name, Project proj) {
		return new PerformanceVariableRewardModel(name, proj, this);
	}


}
