package edu.illinois.mobius.reward.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Base Reward Model Factory</b></em>'. <!-- end-user-doc -->
 * 
 */
public abstract class BaseRewardModelFactoryImpl extends ProjectComponentFactoryImpl {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseRewardModelFactoryImpl() {
		super();
	}

	@Override
	public ComponentCategory getCategory() {
		return ComponentCategory.REWARD;
	}

	/**
	 * Reward variables are defined over an atomic or a composed model.
	 */
	@Override
	public ComponentCategory[] getChildCategory() {
		return new ComponentCategory[] { ComponentCategory.ATOMIC, ComponentCategory.COMPOSED };
	}

} // BaseRewardModelFactoryImpl
