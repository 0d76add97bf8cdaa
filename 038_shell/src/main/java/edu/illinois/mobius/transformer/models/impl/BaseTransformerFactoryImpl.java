package edu.illinois.mobius.transformer.models.impl;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;
import edu.illinois.mobius.transformer.models.BaseTransformerFactory;
import edu.illinois.mobius.transformer.models.TransformerPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class BaseTransformerFactoryImpl extends ProjectComponentFactoryImpl implements BaseTransformerFactory {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseTransformerFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return TransformerPackage.Literals.BASE_TRANSFORMER_FACTORY;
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
