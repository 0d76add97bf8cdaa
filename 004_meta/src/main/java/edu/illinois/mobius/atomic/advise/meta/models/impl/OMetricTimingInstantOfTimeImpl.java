package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>OMetric Timing Instant Of Time</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingInstantOfTimeImpl#isManual <em>Manual</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingInstantOfTimeImpl#getFirstTimePoint <em>First Time Point</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingInstantOfTimeImpl#getUpperBound <em>Upper Bound</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingInstantOfTimeImpl#getStepSize <em>Step Size</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingInstantOfTimeImpl#getInstants <em>Instants</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OMetricTimingInstantOfTimeImpl extends OMetricTimingImpl implements OMetricTimingInstantOfTime {
	/**
	 * The default value of the '{@link #isManual() <em>Manual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isManual()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MANUAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isManual() <em>Manual</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isManual()
	 * @generated
	 * @ordered
	 */
	protected boolean manual = MANUAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getFirstTimePoint() <em>First Time Point</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirstTimePoint()
	 * @generated
	 * @ordered
	 */
	protected static final String FIRST_TIME_POINT_EDEFAULT = "0.0";

	/**
	 * The cached value of the '{@link #getFirstTimePoint() <em>First Time Point</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFirstTimePoint()
	 * @generated
	 * @ordered
	 */
	protected String firstTimePoint = FIRST_TIME_POINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpperBound()
	 * @generated
	 * @ordered
	 */
	protected static final String UPPER_BOUND_EDEFAULT = "0.0";

	/**
	 * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpperBound()
	 * @generated
	 * @ordered
	 */
	protected String upperBound = UPPER_BOUND_EDEFAULT;

	/**
	 * The default value of the '{@link #getStepSize() <em>Step Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStepSize()
	 * @generated
	 * @ordered
	 */
	protected static final String STEP_SIZE_EDEFAULT = "0.0";

	/**
	 * The cached value of the '{@link #getStepSize() <em>Step Size</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStepSize()
	 * @generated
	 * @ordered
	 */
	protected String stepSize = STEP_SIZE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInstants() <em>Instants</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstants()
	 * @generated
	 * @ordered
	 */
	protected EList<OMetricTimeInstant> instants;

	protected OMetricTimingInstantOfTimeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OMETRIC_TIMING_INSTANT_OF_TIME;
	}

	@Override
	public boolean isManual() {
		return manual;
	}

	@Override
	public void setManual(boolean newManual) {
		boolean oldManual = manual;
		manual = newManual;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldManual, manual));
	}

	@Override
	public String getFirstTimePoint() {
		return firstTimePoint;
	}

	@Override
	public void setFirstTimePoint(String newFirstTimePoint) {
		String oldFirstTimePoint = firstTimePoint;
		firstTimePoint = newFirstTimePoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFirstTimePoint, firstTimePoint));
	}

	@Override
	public String getUpperBound() {
		return upperBound;
	}

	@Override
	public void setUpperBound(String newUpperBound) {
		String oldUpperBound = upperBound;
		upperBound = newUpperBound;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUpperBound, upperBound));
	}

	@Override
	public String getStepSize() {
		return stepSize;
	}

	@Override
	public void setStepSize(String newStepSize) {
		String oldStepSize = stepSize;
		stepSize = newStepSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldStepSize, stepSize));
	}

	@Override
	public EList<OMetricTimeInstant> getInstants() {
		if (instants == null) {
			instants = new EObjectContainmentEList.Resolving<OMetricTimeInstant>(OMetricTimeInstant.class, this, 4);
		}
		return instants;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return ((InternalEList<?>)getInstants()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isManual();
			case 1:
				return getFirstTimePoint();
			case 2:
				return getUpperBound();
			case 3:
				return getStepSize();
			case 4:
				return getInstants();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setManual((Boolean)newValue);
				return;
			case 1:
				setFirstTimePoint((String)newValue);
				return;
			case 2:
				setUpperBound((String)newValue);
				return;
			case 3:
				setStepSize((String)newValue);
				return;
			case 4:
				getInstants().clear();
				getInstants().addAll((Collection<? extends OMetricTimeInstant>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setManual(MANUAL_EDEFAULT);
				return;
			case 1:
				setFirstTimePoint(FIRST_TIME_POINT_EDEFAULT);
				return;
			case 2:
				setUpperBound(UPPER_BOUND_EDEFAULT);
				return;
			case 3:
				setStepSize(STEP_SIZE_EDEFAULT);
				return;
			case 4:
				getInstants().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return manual != MANUAL_EDEFAULT;
			case 1:
				return FIRST_TIME_POINT_EDEFAULT == null ? firstTimePoint != null : !FIRST_TIME_POINT_EDEFAULT.equals(firstTimePoint);
			case 2:
				return UPPER_BOUND_EDEFAULT == null ? upperBound != null : !UPPER_BOUND_EDEFAULT.equals(upperBound);
			case 3:
				return STEP_SIZE_EDEFAULT == null ? stepSize != null : !STEP_SIZE_EDEFAULT.equals(stepSize);
			case 4:
				return instants != null && !instants.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (manual: ");
		result.append(manual);
		result.append(", firstTimePoint: ");
		result.append(firstTimePoint);
		result.append(", upperBound: ");
		result.append(upperBound);
		result.append(", stepSize: ");
		result.append(stepSize);
		result.append(')');
		return result.toString();
	}

	@Override
	public OMetricTimingType getType() {
		return OMetricTimingType.INSTANT_OF_TIME;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj instanceof OMetricTimingInstantOfTime) {
			OMetricTimingInstantOfTime other = (OMetricTimingInstantOfTime) obj;

			boolean equals = isManual() == other.isManual();

			if (equals && isManual()) {
				equals = equals && getInstants().size() == other.getInstants().size();

				if (equals) {
					boolean[] used = new boolean[other.getInstants().size()];
					for (OMetricTimeInstant ti : getInstants()) {
						boolean matchFound = false;
						for (int i = 0; i < used.length; i++) {
							if (!used[i] && ti.equals(other.getInstants().get(i))) {
								used[i] = true;
								matchFound = true;
								break;
							}
						}

						if (!matchFound) {
							equals = false;
							break;
						}
					}
				}
			}
			else if (equals) {
				equals = equals && getFirstTimePoint().equals(other.getFirstTimePoint());
				equals = equals && getStepSize().equals(other.getStepSize());
				equals = equals && getUpperBound().equals(other.getUpperBound());
			}

			return equals;

		}

		return false;
	}

} //OMetricTimingInstantOfTimeImpl
