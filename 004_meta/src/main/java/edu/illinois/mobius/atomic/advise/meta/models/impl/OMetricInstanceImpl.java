package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>OMetric Instance</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricInstanceImpl#getUserInputs
 * <em>User Inputs</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class OMetricInstanceImpl extends OInstanceImpl implements OMetricInstance {
	/**
	 * The cached value of the '{@link #getUserInputs() <em>User Inputs</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getUserInputs()
	 * @generated
	 * @ordered
	 */
	protected EList<UserInputInstance> userInputs;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected OMetricInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OMETRIC_INSTANCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<UserInputInstance> getUserInputs() {
		if (userInputs == null) {
			userInputs = new EObjectContainmentEList.Resolving<UserInputInstance>(UserInputInstance.class, this, AdviseMPackage.OMETRIC_INSTANCE__USER_INPUTS);
		}
		return userInputs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_INSTANCE__USER_INPUTS:
				return ((InternalEList<?>)getUserInputs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_INSTANCE__USER_INPUTS:
				return getUserInputs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_INSTANCE__USER_INPUTS:
				getUserInputs().clear();
				getUserInputs().addAll((Collection<? extends UserInputInstance>)newValue);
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
			case AdviseMPackage.OMETRIC_INSTANCE__USER_INPUTS:
				getUserInputs().clear();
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
			case AdviseMPackage.OMETRIC_INSTANCE__USER_INPUTS:
				return userInputs != null && !userInputs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // OMetricInstanceImpl
