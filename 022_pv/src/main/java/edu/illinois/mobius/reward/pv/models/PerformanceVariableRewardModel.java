/*
 * A performance-variable reward model whose construction is passed straight to
 * BaseRewardModelImpl. Its only added behaviour is supplying a PVInterface as its legacy
 * interface.
 */
package edu.illinois.mobius.reward.pv.models;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.reward.models.impl.BaseRewardModelImpl;
import edu.illinois.mobius.reward.pv.legacy.PVInterface;

public class PerformanceVariableRewardModel extends BaseRewardModelImpl {

	public PerformanceVariableRewardModel(String name, Project proj, ProjectComponentFactory factory) {
		super(name, proj, factory);
	}

	
	
	/**
	 * A new PVInterface is built on every call; nothing is cached here.
	 */
	public BaseInterfaceClass createLegacyInterface() {
		return new PVInterface();
	}


}
