package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.core.projects.models.Distribution;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Step</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.StepImpl#getOutcomes <em>Outcomes</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.StepImpl#getPreconditions <em>Preconditions</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.StepImpl#getCost <em>Cost</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.StepImpl#getTiming <em>Timing</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StepImpl extends AEGNodeImpl implements Step {
	/**
	 * The cached value of the '{@link #getOutcomes() <em>Outcomes</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutcomes()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, Outcome> outcomes;

	/**
	 * The default value of the '{@link #getPreconditions() <em>Preconditions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreconditions()
	 * @generated
	 * @ordered
	 */
	protected static final String PRECONDITIONS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getPreconditions() <em>Preconditions</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreconditions()
	 * @generated
	 * @ordered
	 */
	protected String preconditions = PRECONDITIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCost() <em>Cost</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCost()
	 * @generated
	 * @ordered
	 */
	protected static final String COST_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getCost() <em>Cost</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCost()
	 * @generated
	 * @ordered
	 */
	protected String cost = COST_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTiming() <em>Timing</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTiming()
	 * @generated
	 * @ordered
	 */
	protected Distribution timing;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected StepImpl() {
		super();
		setWidth(150);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.STEP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EMap<String, Outcome> getOutcomes() {
		if (outcomes == null) {
			outcomes = new EcoreEMap<String,Outcome>(AdvisePackage.Literals.ESTRING_TO_OUTCOME_MAP, EStringToOutcomeMapImpl.class, this, AdvisePackage.STEP__OUTCOMES);
		}
		return outcomes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void initOutcomes() {
		Outcome outcome = AdviseFactory.eINSTANCE.createOutcome();
		outcome.setName("Outcome 1");
		outcome.setProbability("return 1;");
		outcome.setDetection("return 0;");
		outcome.setEffects("");
		addOutcome(outcome);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void updateCode(String oldCodeName, String newCodeName) {
		// preconditions
		preconditions = replaceCodeNames(preconditions, oldCodeName, newCodeName);

		// cost
		cost = replaceCodeNames(cost, oldCodeName, newCodeName);

		// timing
		EList<String> parameters = getTiming().getParameters();
		for (int i = 0; i < parameters.size(); i++) {
			parameters.set(i, replaceCodeNames(parameters.get(i), oldCodeName, newCodeName));
		}

		// outcomes
		Iterator<Map.Entry<String,Outcome>> it = getOutcomes().iterator();
		while (it.hasNext()) {
			it.next().getValue().updateCode(oldCodeName, newCodeName);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPreconditions() {
		return preconditions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPreconditions(String newPreconditions) {
		String oldPreconditions = preconditions;
		preconditions = newPreconditions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.STEP__PRECONDITIONS, oldPreconditions, preconditions));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCost() {
		return cost;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCost(String newCost) {
		String oldCost = cost;
		cost = newCost;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.STEP__COST, oldCost, cost));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Distribution getTiming() {
		if (timing == null) {
			timing = AdviseFactory.eINSTANCE.createDefaultDistribution();
		}
		return timing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Distribution basicGetTiming() {
		return timing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTiming(Distribution newTiming, NotificationChain msgs) {
		Distribution oldTiming = timing;
		timing = newTiming;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdvisePackage.STEP__TIMING, oldTiming, newTiming);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTiming(Distribution newTiming) {
		if (newTiming != timing) {
			NotificationChain msgs = null;
			if (timing != null)
				msgs = ((InternalEObject)timing).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdvisePackage.STEP__TIMING, null, msgs);
			if (newTiming != null)
				msgs = ((InternalEObject)newTiming).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdvisePackage.STEP__TIMING, null, msgs);
			msgs = basicSetTiming(newTiming, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.STEP__TIMING, newTiming, newTiming));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<AEGNode> getAffectedStateVariables() {
		EList<AEGNode> ret = getEnablingStateVariables();

		List<Arc> arcs = getTargetArcs();
		for (Arc arc : arcs) {
			ret.add(arc.getSource());
		}

		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<AEGNode> getEnablingStateVariables() {
		EList<AEGNode> ret = new BasicEList<AEGNode>();

		EList<Arc> arcs = getSourceArcs();
		for (Arc arc : arcs) {
			ret.add(arc.getTarget());
		}

		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	 public void addOutcome(Outcome outcome) {
		 outcome.getListeners().add(this);
		 getOutcomes().put(outcome.getName(), outcome);
	 }

	 /**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated NOT
		 */
	 public void removeOutcome(Outcome outcome) {
		 outcome.getListeners().remove(this);
		 getOutcomes().removeKey(outcome.getName());
	 }

	 /**
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdvisePackage.STEP__OUTCOMES:
				return ((InternalEList<?>)getOutcomes()).basicRemove(otherEnd, msgs);
			case AdvisePackage.STEP__TIMING:
				return basicSetTiming(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdvisePackage.STEP__OUTCOMES:
				if (coreType) return getOutcomes();
				else return getOutcomes().map();
			case AdvisePackage.STEP__PRECONDITIONS:
				return getPreconditions();
			case AdvisePackage.STEP__COST:
				return getCost();
			case AdvisePackage.STEP__TIMING:
				if (resolve) return getTiming();
				return basicGetTiming();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdvisePackage.STEP__OUTCOMES:
				((EStructuralFeature.Setting)getOutcomes()).set(newValue);
				return;
			case AdvisePackage.STEP__PRECONDITIONS:
				setPreconditions((String)newValue);
				return;
			case AdvisePackage.STEP__COST:
				setCost((String)newValue);
				return;
			case AdvisePackage.STEP__TIMING:
				setTiming((Distribution)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdvisePackage.STEP__OUTCOMES:
				getOutcomes().clear();
				return;
			case AdvisePackage.STEP__PRECONDITIONS:
				setPreconditions(PRECONDITIONS_EDEFAULT);
				return;
			case AdvisePackage.STEP__COST:
				setCost(COST_EDEFAULT);
				return;
			case AdvisePackage.STEP__TIMING:
				setTiming((Distribution)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdvisePackage.STEP__OUTCOMES:
				return outcomes != null && !outcomes.isEmpty();
			case AdvisePackage.STEP__PRECONDITIONS:
				return PRECONDITIONS_EDEFAULT == null ? preconditions != null : !PRECONDITIONS_EDEFAULT.equals(preconditions);
			case AdvisePackage.STEP__COST:
				return COST_EDEFAULT == null ? cost != null : !COST_EDEFAULT.equals(cost);
			case AdvisePackage.STEP__TIMING:
				return timing != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (preconditions: ");
		result.append(preconditions);
		result.append(", cost: ");
		result.append(cost);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private static Image stepImage;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public static String getIconPath() {
		return "icons/step.gif";
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Image getIcon() {
		if (stepImage == null) {
			stepImage = AbstractUIPlugin.imageDescriptorFromPlugin(
					"edu.illinois.mobius.atomic.advise", getIconPath()).createImage();
		}
		return stepImage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean canConnectTo(AEGNode target) {
		return (target instanceof Access) ||
			   (target instanceof Goal) ||
			   (target instanceof Knowledge) ||
			   (target instanceof Skill) ||
			   (target instanceof SystemSV);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AEGNodeType getType() {
		return AEGNodeType.STEP;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleOutcomeNameChanged(Outcome outcome, String oldName) {
		getOutcomes().removeKey(oldName);
		getOutcomes().put(outcome.getName(), outcome);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleOutcomeProbabilityChanged(Outcome outcome) {

	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleOutcomeDetectionChanged(Outcome outcome) {

	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleOutcomeEffectsChanged(Outcome outcome) {
	
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void handleOutcomeParentChanged(Outcome outcome) {

	}
	
	private String replaceCodeNames(String input, String oldCodeName, String newCodeName) {
		// an empty old name replaces nothing; the search moves on by at least one character
		for (int i = oldCodeName.isEmpty() ? -1 : input.indexOf(oldCodeName); i >= 0; i = input.indexOf(oldCodeName, i)) {
			// only occurrences directly followed by '-' are renamed
			if (i + oldCodeName.length() < input.length() && input.charAt(i + oldCodeName.length()) == '-') {
				input = input.substring(0, i) + newCodeName + input.substring(i + oldCodeName.length());
				i += Math.max(newCodeName.length(), 1);
			} else {
				i++;
			}
		}
		return input;
	}
}
