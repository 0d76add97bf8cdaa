package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance;
import edu.illinois.mobius.core.ontology.models.impl.ODependentObjectInstanceImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>OOutcome Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OOutcomeInstanceImpl#getProbabilityExpression <em>Probability Expression</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OOutcomeInstanceImpl#getDetectionExpression <em>Detection Expression</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OOutcomeInstanceImpl#getEffectsExpression <em>Effects Expression</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OOutcomeInstanceImpl extends ODependentObjectInstanceImpl implements OOutcomeInstance {
   /**
    * The default value of the '{@link #getProbabilityExpression() <em>Probability Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getProbabilityExpression()
    * @generated
    * @ordered
    */
   protected static final String PROBABILITY_EXPRESSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getProbabilityExpression() <em>Probability Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getProbabilityExpression()
    * @generated
    * @ordered
    */
   protected String probabilityExpression = PROBABILITY_EXPRESSION_EDEFAULT;

   /**
    * The default value of the '{@link #getDetectionExpression() <em>Detection Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getDetectionExpression()
    * @generated
    * @ordered
    */
   protected static final String DETECTION_EXPRESSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getDetectionExpression() <em>Detection Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getDetectionExpression()
    * @generated
    * @ordered
    */
   protected String detectionExpression = DETECTION_EXPRESSION_EDEFAULT;

   /**
    * The default value of the '{@link #getEffectsExpression() <em>Effects Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getEffectsExpression()
    * @generated
    * @ordered
    */
   protected static final String EFFECTS_EXPRESSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getEffectsExpression() <em>Effects Expression</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    *
    * @see #getEffectsExpression()
    * @generated
    * @ordered
    */
   protected String effectsExpression = EFFECTS_EXPRESSION_EDEFAULT;

   protected OOutcomeInstanceImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return AdviseMPackage.Literals.OOUTCOME_INSTANCE;
   }

   @Override
   public String getProbabilityExpression() {
      return probabilityExpression;
   }

   @Override
   public void setProbabilityExpression(String newProbabilityExpression) {
      String oldProbabilityExpression = probabilityExpression;
      probabilityExpression = newProbabilityExpression;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldProbabilityExpression, probabilityExpression));
   }

   @Override
   public String getDetectionExpression() {
      return detectionExpression;
   }

   @Override
   public void setDetectionExpression(String newDetectionExpression) {
      String oldDetectionExpression = detectionExpression;
      detectionExpression = newDetectionExpression;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDetectionExpression, detectionExpression));
   }

   @Override
   public String getEffectsExpression() {
      return effectsExpression;
   }

   @Override
   public void setEffectsExpression(String newEffectsExpression) {
      String oldEffectsExpression = effectsExpression;
      effectsExpression = newEffectsExpression;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6, oldEffectsExpression, effectsExpression));
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 4: // probabilityExpression
            return getProbabilityExpression();
         case 5: // detectionExpression
            return getDetectionExpression();
         case 6: // effectsExpression
            return getEffectsExpression();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 4:
            setProbabilityExpression((String)newValue);
            return;
         case 5:
            setDetectionExpression((String)newValue);
            return;
         case 6:
            setEffectsExpression((String)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 4:
            setProbabilityExpression(PROBABILITY_EXPRESSION_EDEFAULT);
            return;
         case 5:
            setDetectionExpression(DETECTION_EXPRESSION_EDEFAULT);
            return;
         case 6:
            setEffectsExpression(EFFECTS_EXPRESSION_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 4:
            return PROBABILITY_EXPRESSION_EDEFAULT == null ? probabilityExpression != null : !PROBABILITY_EXPRESSION_EDEFAULT.equals(probabilityExpression);
         case 5:
            return DETECTION_EXPRESSION_EDEFAULT == null ? detectionExpression != null : !DETECTION_EXPRESSION_EDEFAULT.equals(detectionExpression);
         case 6:
            return EFFECTS_EXPRESSION_EDEFAULT == null ? effectsExpression != null : !EFFECTS_EXPRESSION_EDEFAULT.equals(effectsExpression);
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString() {
      if (eIsProxy()) return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (probabilityExpression: ");
      result.append(probabilityExpression);
      result.append(", detectionExpression: ");
      result.append(detectionExpression);
      result.append(", effectsExpression: ");
      result.append(effectsExpression);
      result.append(')');
      return result.toString();
   }

} // OOutcomeInstanceImpl
