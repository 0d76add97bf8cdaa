package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>OMetric Timing Steady State</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingSteadyStateImpl#getInitTransDuration <em>Init Trans Duration</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingSteadyStateImpl#getSamplingPeriod <em>Sampling Period</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OMetricTimingSteadyStateImpl extends OMetricTimingImpl implements
		OMetricTimingSteadyState {
	/**
	 * The default value of the '{@link #getInitTransDuration() <em>Init Trans Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitTransDuration()
	 * @generated
	 * @ordered
	 */
	protected static final String INIT_TRANS_DURATION_EDEFAULT = "0.0";

	/**
	 * The cached value of the '{@link #getInitTransDuration() <em>Init Trans Duration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInitTransDuration()
	 * @generated
	 * @ordered
	 */
	protected String initTransDuration = INIT_TRANS_DURATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSamplingPeriod() <em>Sampling Period</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSamplingPeriod()
	 * @generated
	 * @ordered
	 */
	protected static final String SAMPLING_PERIOD_EDEFAULT = "0.0";

	/**
	 * The cached value of the '{@link #getSamplingPeriod() <em>Sampling Period</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSamplingPeriod()
	 * @generated
	 * @ordered
	 */
	protected String samplingPeriod = SAMPLING_PERIOD_EDEFAULT;

	protected OMetricTimingSteadyStateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OMETRIC_TIMING_STEADY_STATE;
	}

	@Override
	public String getInitTransDuration() {
		return initTransDuration;
	}

	@Override
	public void setInitTransDuration(String newInitTransDuration) {
		String oldInitTransDuration = initTransDuration;
		initTransDuration = newInitTransDuration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldInitTransDuration, initTransDuration));
	}

	@Override
	public String getSamplingPeriod() {
		return samplingPeriod;
	}

	@Override
	public void setSamplingPeriod(String newSamplingPeriod) {
		String oldSamplingPeriod = samplingPeriod;
		samplingPeriod = newSamplingPeriod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSamplingPeriod, samplingPeriod));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getInitTransDuration();
			case 1:
				return getSamplingPeriod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setInitTransDuration((String)newValue);
				return;
			case 1:
				setSamplingPeriod((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setInitTransDuration(INIT_TRANS_DURATION_EDEFAULT);
				return;
			case 1:
				setSamplingPeriod(SAMPLING_PERIOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return INIT_TRANS_DURATION_EDEFAULT == null ? initTransDuration != null : !INIT_TRANS_DURATION_EDEFAULT.equals(initTransDuration);
			case 1:
				return SAMPLING_PERIOD_EDEFAULT == null ? samplingPeriod != null : !SAMPLING_PERIOD_EDEFAULT.equals(samplingPeriod);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (initTransDuration: ");
		result.append(initTransDuration);
		result.append(", samplingPeriod: ");
		result.append(samplingPeriod);
		result.append(')');
		return result.toString();
	}
	
	@Override
	public OMetricTimingType getType() {
		return OMetricTimingType.STEADY_STATE;
	}
	
	@Override
	public boolean equals(Object obj) {
		
		if (obj instanceof OMetricTimingSteadyState) {
			OMetricTimingSteadyState other = (OMetricTimingSteadyState) obj;
			
			if ((getSamplingPeriod() == null ? other.getSamplingPeriod() == null : getSamplingPeriod().equals(other.getSamplingPeriod())) && 
				(getInitTransDuration() == null ? other.getInitTransDuration() == null : getInitTransDuration().equals(other.getInitTransDuration()))) {
				return true;
			}
			
		}

		return false;
	}

} //OMetricTimingSteadyStateImpl
