package edu.illinois.mobius.reward.models.impl;

import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Base Reward Model</b></em>'. Reward models have no features of their own; their
 * meta object is the project component's. <!-- end-user-doc -->
 * 
 */
public abstract class BaseRewardModelImpl extends ProjectComponentImpl {

	public BaseRewardModelImpl(String name, Project project, ProjectComponentFactory factory) {
		super(name, project, factory);
	}

} // BaseRewardModelImpl
