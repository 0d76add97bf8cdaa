package edu.illinois.mobius.atomic.models.impl;

import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.impl.ProjectComponentImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Base Atomic Model</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl#getCustomInit <em>Custom Init</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class BaseAtomicModelImpl extends ProjectComponentImpl implements BaseAtomicModel {
	/**
	 * The default value of the '{@link #getCustomInit() <em>Custom Init</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCustomInit()
	 * @generated
	 * @ordered
	 */
	protected static final String CUSTOM_INIT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCustomInit() <em>Custom Init</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see #getCustomInit()
	 * @generated
	 * @ordered
	 */
	protected String customInit = CUSTOM_INIT_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected BaseAtomicModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AtomicPackage.Literals.BASE_ATOMIC_MODEL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getCustomInit() {
		return customInit;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setCustomInit(String newCustomInit) {
		String oldCustomInit = customInit;
		customInit = newCustomInit;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AtomicPackage.BASE_ATOMIC_MODEL__CUSTOM_INIT, oldCustomInit, customInit));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<String> getActionNames() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<String> getStateVariableNames() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AtomicPackage.BASE_ATOMIC_MODEL__CUSTOM_INIT:
				return getCustomInit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AtomicPackage.BASE_ATOMIC_MODEL__CUSTOM_INIT:
				setCustomInit((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AtomicPackage.BASE_ATOMIC_MODEL__CUSTOM_INIT:
				setCustomInit(CUSTOM_INIT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AtomicPackage.BASE_ATOMIC_MODEL__CUSTOM_INIT:
				return CUSTOM_INIT_EDEFAULT == null ? customInit != null : !CUSTOM_INIT_EDEFAULT.equals(customInit);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (customInit: ");
		result.append(customInit);
		result.append(')');
		return result.toString();
	}

	protected BaseAtomicModelImpl(String name, Project p, BaseAtomicModelFactory f) {
		super(name, p, f);
	}

	@Override
	public EList<String> getListOfAtomicModelNames() {

		EList<String> ret = new BasicEList<>();
		ret.add(this.getName());
		return ret;

	}
} //BaseAtomicModelImpl
