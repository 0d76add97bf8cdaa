package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval;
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
 * An implementation of the model object '<em><b>OMetric Timing Time Averaged Interval</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingTimeAveragedIntervalImpl#isManual <em>Manual</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingTimeAveragedIntervalImpl#getFirstTimePoint <em>First Time Point</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingTimeAveragedIntervalImpl#getUpperBound <em>Upper Bound</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingTimeAveragedIntervalImpl#getStepSize <em>Step Size</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingTimeAveragedIntervalImpl#getIntervalLength <em>Interval Length</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OMetricTimingTimeAveragedIntervalImpl#getIntervals <em>Intervals</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OMetricTimingTimeAveragedIntervalImpl extends OMetricTimingImpl implements OMetricTimingTimeAveragedInterval {

   /**
    * The default value of the '{@link #isManual() <em>Manual</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #isManual()
    * @generated
    * @ordered
    */
   protected static final boolean MANUAL_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isManual() <em>Manual</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #isManual()
    * @generated
    * @ordered
    */
   protected boolean manual = MANUAL_EDEFAULT;

   /**
    * The default value of the '{@link #getFirstTimePoint() <em>First Time Point</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getFirstTimePoint()
    * @generated
    * @ordered
    */
   protected static final String FIRST_TIME_POINT_EDEFAULT = "0.0";

   /**
    * The cached value of the '{@link #getFirstTimePoint() <em>First Time Point</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getFirstTimePoint()
    * @generated
    * @ordered
    */
   protected String firstTimePoint = FIRST_TIME_POINT_EDEFAULT;

   /**
    * The default value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getUpperBound()
    * @generated
    * @ordered
    */
   protected static final String UPPER_BOUND_EDEFAULT = "0.0";

   /**
    * The cached value of the '{@link #getUpperBound() <em>Upper Bound</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getUpperBound()
    * @generated
    * @ordered
    */
   protected String upperBound = UPPER_BOUND_EDEFAULT;

   /**
    * The default value of the '{@link #getStepSize() <em>Step Size</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getStepSize()
    * @generated
    * @ordered
    */
   protected static final String STEP_SIZE_EDEFAULT = "0.0";

   /**
    * The cached value of the '{@link #getStepSize() <em>Step Size</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getStepSize()
    * @generated
    * @ordered
    */
   protected String stepSize = STEP_SIZE_EDEFAULT;

   /**
    * The default value of the '{@link #getIntervalLength() <em>Interval Length</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getIntervalLength()
    * @generated
    * @ordered
    */
   protected static final String INTERVAL_LENGTH_EDEFAULT = "0.0";

   /**
    * The cached value of the '{@link #getIntervalLength() <em>Interval Length</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getIntervalLength()
    * @generated
    * @ordered
    */
   protected String intervalLength = INTERVAL_LENGTH_EDEFAULT;

   /**
    * The cached value of the '{@link #getIntervals() <em>Intervals</em>}' containment reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getIntervals()
    * @generated
    * @ordered
    */
   protected EList<OMetricTimeInterval> intervals;

   protected OMetricTimingTimeAveragedIntervalImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return AdviseMPackage.Literals.OMETRIC_TIMING_TIME_AVERAGED_INTERVAL;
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
   public String getIntervalLength() {
      return intervalLength;
   }

   @Override
   public void setIntervalLength(String newIntervalLength) {
      String oldIntervalLength = intervalLength;
      intervalLength = newIntervalLength;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIntervalLength, intervalLength));
   }

   @Override
   public EList<OMetricTimeInterval> getIntervals() {
      if (intervals == null) {
         intervals = new EObjectContainmentEList.Resolving<OMetricTimeInterval>(OMetricTimeInterval.class, this, 5);
      }
      return intervals;
   }

   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 5: // intervals
            return ((InternalEList<?>)getIntervals()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 0: // manual
            return isManual();
         case 1: // firstTimePoint
            return getFirstTimePoint();
         case 2: // upperBound
            return getUpperBound();
         case 3: // stepSize
            return getStepSize();
         case 4: // intervalLength
            return getIntervalLength();
         case 5: // intervals
            return getIntervals();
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
            setIntervalLength((String)newValue);
            return;
         case 5:
            getIntervals().clear();
            getIntervals().addAll((Collection<? extends OMetricTimeInterval>)newValue);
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
            setIntervalLength(INTERVAL_LENGTH_EDEFAULT);
            return;
         case 5:
            getIntervals().clear();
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
            return INTERVAL_LENGTH_EDEFAULT == null ? intervalLength != null : !INTERVAL_LENGTH_EDEFAULT.equals(intervalLength);
         case 5:
            return intervals != null && !intervals.isEmpty();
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
      result.append(", intervalLength: ");
      result.append(intervalLength);
      result.append(')');
      return result.toString();
   }

   @Override
   public OMetricTimingType getType() {
      return OMetricTimingType.TIME_AVERAGED_INTERVAL;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj instanceof OMetricTimingTimeAveragedInterval) {
         OMetricTimingTimeAveragedInterval other = (OMetricTimingTimeAveragedInterval) obj;
         boolean equals = isManual() == other.isManual();

         if (equals && isManual()) {
            equals = equals && (getIntervals().size() == other.getIntervals().size());

            if (equals) {
               boolean[] used = new boolean[other.getIntervals().size()];
               for (OMetricTimeInterval ti : getIntervals()) {
                  boolean matchFound = false;

                  for (int i = 0; i < used.length; i++) {
                     if (!used[i] && ti.equals(other.getIntervals().get(i))) {
                        used[i] = true;
                        matchFound = true;
                        break; // no reason to continue in inner loop
                     }
                  }

                  if (!matchFound) {
                     equals = false;
                     break; // no reason to continue in outer loop.
                  }
               }
            }
         } else if (equals) {
            equals = equals && getFirstTimePoint().equals(other.getFirstTimePoint());
            equals = equals && getStepSize().equals(other.getStepSize());
            equals = equals && getUpperBound().equals(other.getUpperBound());
            equals = equals && getIntervalLength().equals(other.getIntervalLength());
         }

         return equals;
      }

      return false;
   }
} // OMetricTimingTimeAveragedIntervalImpl
