package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversary;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAdversary</b></em>': the
 * decision parameters of an adversary. <!-- end-user-doc -->
 *
 * @generated
 */
public class OAdversaryImpl extends EObjectImpl implements OAdversary {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String HORIZON_EDEFAULT = "1";

	/**
	 * @generated
	 * @ordered
	 */
	protected String horizon = HORIZON_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String COST_OF_DETECTION_EDEFAULT = "1";

	/**
	 * @generated
	 * @ordered
	 */
	protected String costOfDetection = COST_OF_DETECTION_EDEFAULT;

	/**
	 * @generated
	 */
	protected OAdversaryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OADVERSARY;
	}

	/**
	 * @generated
	 */
	@Override
	public String getHorizon() {
		return horizon;
	}

	/**
	 * @generated
	 */
	@Override
	public void setHorizon(String newHorizon) {
		String oldHorizon = horizon;
		horizon = newHorizon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OADVERSARY__HORIZON, oldHorizon, horizon));
	}

	/**
	 * @generated
	 */
	@Override
	public String getCostOfDetection() {
		return costOfDetection;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCostOfDetection(String newCostOfDetection) {
		String oldCostOfDetection = costOfDetection;
		costOfDetection = newCostOfDetection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OADVERSARY__COST_OF_DETECTION,
					oldCostOfDetection, costOfDetection));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.OADVERSARY__HORIZON:
				return getHorizon();
			case AdviseMPackage.OADVERSARY__COST_OF_DETECTION:
				return getCostOfDetection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.OADVERSARY__HORIZON:
				setHorizon((String) newValue);
				return;
			case AdviseMPackage.OADVERSARY__COST_OF_DETECTION:
				setCostOfDetection((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdviseMPackage.OADVERSARY__HORIZON:
				setHorizon(HORIZON_EDEFAULT);
				return;
			case AdviseMPackage.OADVERSARY__COST_OF_DETECTION:
				setCostOfDetection(COST_OF_DETECTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdviseMPackage.OADVERSARY__HORIZON:
				return HORIZON_EDEFAULT == null ? horizon != null : !HORIZON_EDEFAULT.equals(horizon);
			case AdviseMPackage.OADVERSARY__COST_OF_DETECTION:
				return COST_OF_DETECTION_EDEFAULT == null ? costOfDetection != null
						: !COST_OF_DETECTION_EDEFAULT.equals(costOfDetection);
		}
		return super.eIsSet(featureID);
	}

} //OAdversaryImpl
