package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.IOutcomeListener;
import edu.illinois.mobius.atomic.advise.models.Outcome;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Outcome</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.OutcomeImpl#getName <em>Name</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.OutcomeImpl#getProbability <em>
 * Probability</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.OutcomeImpl#getDetection <em>Detection
 * </em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.OutcomeImpl#getEffects <em>Effects</em>}
 * </li>
 * <li>{@link edu.illinois.mobius.atomic.advise.models.impl.OutcomeImpl#getListeners <em>Listeners
 * </em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class OutcomeImpl extends EObjectImpl implements Outcome {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProbability() <em>Probability</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProbability()
	 * @generated
	 * @ordered
	 */
	protected static final String PROBABILITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProbability() <em>Probability</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getProbability()
	 * @generated
	 * @ordered
	 */
	protected String probability = PROBABILITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDetection() <em>Detection</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDetection()
	 * @generated
	 * @ordered
	 */
	protected static final String DETECTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDetection() <em>Detection</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDetection()
	 * @generated
	 * @ordered
	 */
	protected String detection = DETECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getEffects() <em>Effects</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEffects()
	 * @generated
	 * @ordered
	 */
	protected static final String EFFECTS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEffects() <em>Effects</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEffects()
	 * @generated
	 * @ordered
	 */
	protected String effects = EFFECTS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getListeners()
	 * @generated
	 * @ordered
	 */
	protected EList<IOutcomeListener> listeners;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected OutcomeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.OUTCOME;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		notifyListenersNameChanged(oldName);
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.OUTCOME__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getProbability() {
		return probability;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setProbability(String newProbability) {
		String oldProbability = probability;
		probability = newProbability;
		notifyListenersProbabilityChanged();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.OUTCOME__PROBABILITY, oldProbability,
					probability));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getDetection() {
		return detection;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setDetection(String newDetection) {
		String oldDetection = detection;
		detection = newDetection;
		notifyListenersDetectionChanged();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.OUTCOME__DETECTION, oldDetection,
					detection));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getEffects() {
		return effects;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setEffects(String newEffects) {
		String oldEffects = effects;
		effects = newEffects;
		notifyListenersEffectsChanged();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.OUTCOME__EFFECTS, oldEffects, effects));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EList<IOutcomeListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectResolvingEList<IOutcomeListener>(IOutcomeListener.class, this,
					AdvisePackage.OUTCOME__LISTENERS);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public String getCodename() {
		return name.replaceAll("[ (){};.,]", "");
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyListenersNameChanged(String oldName) {
		for (IOutcomeListener l : getListeners().toArray(new IOutcomeListener[getListeners().size()]))
			l.handleOutcomeNameChanged(this, oldName);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyListenersProbabilityChanged() {
		for (IOutcomeListener l : getListeners().toArray(new IOutcomeListener[getListeners().size()]))
			l.handleOutcomeProbabilityChanged(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyListenersDetectionChanged() {
		for (IOutcomeListener l : getListeners().toArray(new IOutcomeListener[getListeners().size()]))
			l.handleOutcomeDetectionChanged(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyListenersEffectsChanged() {
		for (IOutcomeListener l : getListeners().toArray(new IOutcomeListener[getListeners().size()]))
			l.handleOutcomeEffectsChanged(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void notifyListenersParentChanged() {
		for (IOutcomeListener l : getListeners().toArray(new IOutcomeListener[getListeners().size()]))
			l.handleOutcomeParentChanged(this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void updateCode(String oldCodeName, String newCodeName) {
		probability = replaceCodeNames(probability, oldCodeName, newCodeName);
		detection = replaceCodeNames(detection, oldCodeName, newCodeName);
		effects = replaceCodeNames(effects, oldCodeName, newCodeName);

	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AdvisePackage.OUTCOME__NAME:
			return getName();
		case AdvisePackage.OUTCOME__PROBABILITY:
			return getProbability();
		case AdvisePackage.OUTCOME__DETECTION:
			return getDetection();
		case AdvisePackage.OUTCOME__EFFECTS:
			return getEffects();
		case AdvisePackage.OUTCOME__LISTENERS:
			return getListeners();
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
		case AdvisePackage.OUTCOME__NAME:
			setName((String) newValue);
			return;
		case AdvisePackage.OUTCOME__PROBABILITY:
			setProbability((String) newValue);
			return;
		case AdvisePackage.OUTCOME__DETECTION:
			setDetection((String) newValue);
			return;
		case AdvisePackage.OUTCOME__EFFECTS:
			setEffects((String) newValue);
			return;
		case AdvisePackage.OUTCOME__LISTENERS:
			getListeners().clear();
			getListeners().addAll((Collection<? extends IOutcomeListener>) newValue);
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
		case AdvisePackage.OUTCOME__NAME:
			setName(NAME_EDEFAULT);
			return;
		case AdvisePackage.OUTCOME__PROBABILITY:
			setProbability(PROBABILITY_EDEFAULT);
			return;
		case AdvisePackage.OUTCOME__DETECTION:
			setDetection(DETECTION_EDEFAULT);
			return;
		case AdvisePackage.OUTCOME__EFFECTS:
			setEffects(EFFECTS_EDEFAULT);
			return;
		case AdvisePackage.OUTCOME__LISTENERS:
			getListeners().clear();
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
		case AdvisePackage.OUTCOME__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case AdvisePackage.OUTCOME__PROBABILITY:
			return PROBABILITY_EDEFAULT == null ? probability != null : !PROBABILITY_EDEFAULT.equals(probability);
		case AdvisePackage.OUTCOME__DETECTION:
			return DETECTION_EDEFAULT == null ? detection != null : !DETECTION_EDEFAULT.equals(detection);
		case AdvisePackage.OUTCOME__EFFECTS:
			return EFFECTS_EDEFAULT == null ? effects != null : !EFFECTS_EDEFAULT.equals(effects);
		case AdvisePackage.OUTCOME__LISTENERS:
			return listeners != null && !listeners.isEmpty();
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
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", probability: ");
		result.append(probability);
		result.append(", detection: ");
		result.append(detection);
		result.append(", effects: ");
		result.append(effects);
		result.append(')');
		return result.toString();
	}

	/**
	 * Replaces each occurrence of the old code name that is directly followed by '-' with the new
	 * code name; an empty old code name replaces nothing.
	 */
	private String replaceCodeNames(String input, String oldCodeName, String newCodeName) {
		int index = input == null || oldCodeName.isEmpty() ? -1 : input.indexOf(oldCodeName);
		while (index >= 0) {
			if (index + oldCodeName.length() < input.length() && input.charAt(index + oldCodeName.length()) == '-') {
				String replacement = input.substring(0, index) + newCodeName
						+ input.substring(index + oldCodeName.length());
				input = replacement;
				index += newCodeName.length() - 1;
			}
			index = input.indexOf(oldCodeName, index + 1);
		}
		return input;
	}
}
