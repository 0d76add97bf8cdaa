package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>OMetric Time Interval</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimeIntervalImpl#getStart
 * <em>Start</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimeIntervalImpl#getStop
 * <em>Stop</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class OMetricTimeIntervalImpl extends EObjectImpl implements OMetricTimeInterval {
	/**
	 * The default value of the '{@link #getStart() <em>Start</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected static final double START_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getStart() <em>Start</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected double start = START_EDEFAULT;

	/**
	 * The default value of the '{@link #getStop() <em>Stop</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStop()
	 * @generated
	 * @ordered
	 */
	protected static final double STOP_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getStop() <em>Stop</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStop()
	 * @generated
	 * @ordered
	 */
	protected double stop = STOP_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected OMetricTimeIntervalImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OMETRIC_TIME_INTERVAL;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public double getStart() {
		return start;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setStart(double newStart) {
		double oldStart = start;
		start = newStart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OMETRIC_TIME_INTERVAL__START, oldStart, start));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public double getStop() {
		return stop;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setStop(double newStop) {
		double oldStop = stop;
		stop = newStop;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OMETRIC_TIME_INTERVAL__STOP, oldStop, stop));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__START:
				return getStart();
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__STOP:
				return getStop();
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
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__START:
				setStart((Double)newValue);
				return;
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__STOP:
				setStop((Double)newValue);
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
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__START:
				setStart(START_EDEFAULT);
				return;
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__STOP:
				setStop(STOP_EDEFAULT);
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
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__START:
				return start != START_EDEFAULT;
			case AdviseMPackage.OMETRIC_TIME_INTERVAL__STOP:
				return stop != STOP_EDEFAULT;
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (start: ");
		result.append(start);
		result.append(", stop: ");
		result.append(stop);
		result.append(')');
		return result.toString();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof OMetricTimeInterval) {
			OMetricTimeInterval i = (OMetricTimeInterval)obj;
			if (this.getStart() == i.getStart() && this.getStop() == i.getStop()) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// adding 0.0 turns -0.0 into 0.0, matching the == comparison in equals
		long bits = Double.doubleToLongBits(getStart() + 0.0);
		bits = 31 * bits + Double.doubleToLongBits(getStop() + 0.0);
		return (int)(bits ^ (bits >>> 32));
	}

} // OMetricTimeIntervalImpl
