package edu.illinois.mobius.transformer.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;

public abstract class BaseTransformerFactoryImpl extends ProjectComponentFactoryImpl {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseTransformerFactoryImpl() {
		super();
	}

	@Override
	public ComponentCategory getCategory() {
		return ComponentCategory.TRANSFORMER;
	}

	/**
	 * A transformer generates the state space of a study.
	 */
	@Override
	public ComponentCategory[] getChildCategory() {
		return new ComponentCategory[] { ComponentCategory.STUDY };
	}

}
