package edu.illinois.mobius.composed.models.impl;

import edu.illinois.mobius.composed.models.BaseComposedModelFactory;
import edu.illinois.mobius.composed.models.ComposedPackage;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Base Composed Model Factory</b></em>'. <!-- end-user-doc -->
 * 
 */
public abstract class BaseComposedModelFactoryImpl extends ProjectComponentFactoryImpl implements BaseComposedModelFactory {

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected BaseComposedModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComposedPackage.Literals.BASE_COMPOSED_MODEL_FACTORY;
	}

	@Override
	public ComponentCategory getCategory() {
		return ComponentCategory.COMPOSED;
	}

	/**
	 * All composed models are made up of atomic models.
	 */
	@Override
	public ComponentCategory[] getChildCategory() {
		return new ComponentCategory[] { ComponentCategory.ATOMIC };
	}

} // BaseComposedModelFactoryImpl
