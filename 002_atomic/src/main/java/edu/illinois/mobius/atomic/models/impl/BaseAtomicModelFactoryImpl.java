package edu.illinois.mobius.atomic.models.impl;

import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentFactoryImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Base Atomic Model Factory</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class BaseAtomicModelFactoryImpl extends ProjectComponentFactoryImpl implements BaseAtomicModelFactory {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected BaseAtomicModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AtomicPackage.Literals.BASE_ATOMIC_MODEL_FACTORY;
	}

	@Override
	public ComponentCategory getCategory() {
		return ComponentCategory.ATOMIC;
	}

	@Override
	public ComponentCategory[] getChildCategory() {
		return new ComponentCategory[] {};
	}

} //BaseAtomicModelFactoryImpl
