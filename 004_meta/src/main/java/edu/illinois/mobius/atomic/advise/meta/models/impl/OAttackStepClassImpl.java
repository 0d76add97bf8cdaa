package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.projects.models.Distribution;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAttack Step Class</b></em>':
 * an attack step with its precondition, cost and timing and the outcomes it may have. Outcomes are
 * kept by name; each instance of the step gets its own copy of the expressions, the timing and one
 * outcome instance per outcome. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepClassImpl#getPreconditionExpression <em>Precondition Expression</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepClassImpl#getTimingDistribution <em>Timing Distribution</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepClassImpl#getCostExpression <em>Cost Expression</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepClassImpl#getOutcomes <em>Outcomes</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OAttackStepClassImpl extends OAEGElementClassImpl implements OAttackStepClass {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String PRECONDITION_EXPRESSION_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String preconditionExpression = PRECONDITION_EXPRESSION_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected Distribution timingDistribution;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String COST_EXPRESSION_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String costExpression = COST_EXPRESSION_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<OOutcomeClass> outcomes;

	/**
	 * The outcomes by name.
	 */
	protected HashMap<String, OOutcomeClass> outcomesMap = new HashMap<String, OOutcomeClass>();

	/**
	 * @generated
	 */
	protected OAttackStepClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OATTACK_STEP_CLASS;
	}

	/**
	 * @generated
	 */
	@Override
	public String getPreconditionExpression() {
		return preconditionExpression;
	}

	/**
	 * @generated
	 */
	@Override
	public void setPreconditionExpression(String newPreconditionExpression) {
		String oldPreconditionExpression = preconditionExpression;
		preconditionExpression = newPreconditionExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION,
					oldPreconditionExpression, preconditionExpression));
	}

	/**
	 * @generated
	 */
	@Override
	public Distribution getTimingDistribution() {
		if (timingDistribution != null && timingDistribution.eIsProxy()) {
			InternalEObject oldTimingDistribution = (InternalEObject) timingDistribution;
			timingDistribution = (Distribution) eResolveProxy(oldTimingDistribution);
			if (timingDistribution != oldTimingDistribution) {
				InternalEObject newTimingDistribution = (InternalEObject) timingDistribution;
				NotificationChain msgs = oldTimingDistribution.eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION, null, null);
				if (newTimingDistribution.eInternalContainer() == null) {
					msgs = newTimingDistribution.eInverseAdd(this,
							EOPPOSITE_FEATURE_BASE - AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION, null, msgs);
				}
				if (msgs != null)
					msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION, oldTimingDistribution, timingDistribution));
			}
		}
		return timingDistribution;
	}

	/**
	 * @generated
	 */
	public Distribution basicGetTimingDistribution() {
		return timingDistribution;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTimingDistribution(Distribution newTimingDistribution, NotificationChain msgs) {
		Distribution oldTimingDistribution = timingDistribution;
		timingDistribution = newTimingDistribution;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION, oldTimingDistribution, newTimingDistribution);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTimingDistribution(Distribution newTimingDistribution) {
		if (newTimingDistribution != timingDistribution) {
			NotificationChain msgs = null;
			if (timingDistribution != null)
				msgs = ((InternalEObject) timingDistribution).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION, null, msgs);
			if (newTimingDistribution != null)
				msgs = ((InternalEObject) newTimingDistribution).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION, null, msgs);
			msgs = basicSetTimingDistribution(newTimingDistribution, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION,
					newTimingDistribution, newTimingDistribution));
	}

	/**
	 * @generated
	 */
	@Override
	public String getCostExpression() {
		return costExpression;
	}

	/**
	 * @generated
	 */
	@Override
	public void setCostExpression(String newCostExpression) {
		String oldCostExpression = costExpression;
		costExpression = newCostExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OATTACK_STEP_CLASS__COST_EXPRESSION,
					oldCostExpression, costExpression));
	}

	/**
	 * @generated
	 */
	@Override
	public EList<OOutcomeClass> getOutcomes() {
		if (outcomes == null) {
			outcomes = new EObjectContainmentEList.Resolving<OOutcomeClass>(OOutcomeClass.class, this,
					AdviseMPackage.OATTACK_STEP_CLASS__OUTCOMES);
		}
		return outcomes;
	}

	/**
	 * Adds <tt>outcome</tt> named <tt>label</tt> followed by the lowest number not yet taken.
	 *
	 * @generated NOT
	 */
	@Override
	public void addNewOutcomeClass(String label, OOutcomeClass outcome) {
		for (int x = 1; x < Integer.MAX_VALUE; x++) {
			if (!outcomesMap.containsKey(label + x)) {
				label += x;
				break;
			}
		}
		outcome.setName(label);
		addOutcome(outcome);
	}

	protected void addOutcome(OOutcomeClass outcome) {
		if (!outcome.eAdapters().contains(outcomeListener))
			outcome.eAdapters().add(outcomeListener);
		getOutcomes().add(outcome);
		outcomesMap.put(outcome.getName(), outcome);
	}

	/**
	 * Removes the outcome of that name.
	 *
	 * @generated NOT
	 */
	@Override
	public void removeOutcome(String name) {
		OOutcomeClass outcome = outcomesMap.remove(name);
		if (outcome != null) {
			outcome.eAdapters().remove(outcomeListener);
			getOutcomes().remove(outcome);
		}
	}

	/**
	 * @generated NOT
	 */
	@Override
	public OOutcomeClass getOutcome(String name) {
		return outcomesMap.get(name);
	}

	/**
	 * @generated NOT
	 */
	@Override
	public void initMaps() {
		super.initMaps();
		outcomesMap.clear();
		for (OOutcomeClass outcome : getOutcomes()) {
			if (!outcome.eAdapters().contains(outcomeListener))
				outcome.eAdapters().add(outcomeListener);
			outcomesMap.put(outcome.getName(), outcome);
			outcome.initMaps();
		}
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected OAEGElementInstance getNewInstance() {
		return AdviseMFactory.eINSTANCE.createOAttackStepInstance();
	}

	/**
	 * A step instance carrying copies of this step's expressions and timing and one instance of
	 * each outcome.
	 *
	 * @generated NOT
	 */
	@Override
	public OInstance createInstance(String name, OInstanceModel im) {
		OAttackStepInstance si = (OAttackStepInstance) super.createInstance(name, im);
		si.setPreconditionExpression(getPreconditionExpression());
		si.setCostExpression(getCostExpression());
		if (getTimingDistribution() != null)
			si.setTimingDistribution(EcoreUtil.copy(getTimingDistribution()));
		for (OOutcomeClass outcome : getOutcomes())
			si.getOutcomes().add(outcome.createInstance());
		return si;
	}

	/**
	 * The outcomes, then the precondition and affected elements and collections.
	 *
	 * @generated NOT
	 */
	@Override
	public EList<EObject> getChildrenForOntologyTree() {
		EList<EObject> ret = new BasicEList<EObject>();
		ret.addAll(getOutcomes());
		ret.addAll(getPreconditionElement());
		ret.addAll(getPreconditionCollection());
		ret.addAll(getAffectedElement());
		ret.addAll(getAffectedCollection());
		return ret;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public boolean hasChildrenForOntologyTree() {
		return !getChildrenForOntologyTree().isEmpty();
	}

	/**
	 * @generated NOT
	 */
	@Override
	public int getSortCategory() {
		return 7;
	}

	/**
	 * Keeps outcomesMap keyed by the outcomes' current names.
	 */
	private Adapter outcomeListener = new Adapter() {
		@Override
		public void notifyChanged(Notification notification) {
			if (notification.getEventType() == Notification.SET
					&& notification.getFeatureID(OClass.class) == OntologyPackage.OCLASS__NAME) {
				OOutcomeClass outcome = outcomesMap.remove(notification.getOldStringValue());
				if (outcome != null)
					outcomesMap.put(notification.getNewStringValue(), outcome);
			}
		}

		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {
		}

		@Override
		public boolean isAdapterForType(Object type) {
			return false;
		}
	};

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION:
				return basicSetTimingDistribution(null, msgs);
			case AdviseMPackage.OATTACK_STEP_CLASS__OUTCOMES:
				return ((InternalEList<?>) getOutcomes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION:
				return getPreconditionExpression();
			case AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION:
				if (resolve)
					return getTimingDistribution();
				return basicGetTimingDistribution();
			case AdviseMPackage.OATTACK_STEP_CLASS__COST_EXPRESSION:
				return getCostExpression();
			case AdviseMPackage.OATTACK_STEP_CLASS__OUTCOMES:
				return getOutcomes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION:
				setPreconditionExpression((String) newValue);
				return;
			case AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION:
				setTimingDistribution((Distribution) newValue);
				return;
			case AdviseMPackage.OATTACK_STEP_CLASS__COST_EXPRESSION:
				setCostExpression((String) newValue);
				return;
			case AdviseMPackage.OATTACK_STEP_CLASS__OUTCOMES:
				getOutcomes().clear();
				getOutcomes().addAll((Collection<? extends OOutcomeClass>) newValue);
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
			case AdviseMPackage.OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION:
				setPreconditionExpression(PRECONDITION_EXPRESSION_EDEFAULT);
				return;
			case AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION:
				setTimingDistribution((Distribution) null);
				return;
			case AdviseMPackage.OATTACK_STEP_CLASS__COST_EXPRESSION:
				setCostExpression(COST_EXPRESSION_EDEFAULT);
				return;
			case AdviseMPackage.OATTACK_STEP_CLASS__OUTCOMES:
				getOutcomes().clear();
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
			case AdviseMPackage.OATTACK_STEP_CLASS__PRECONDITION_EXPRESSION:
				return PRECONDITION_EXPRESSION_EDEFAULT == null ? preconditionExpression != null
						: !PRECONDITION_EXPRESSION_EDEFAULT.equals(preconditionExpression);
			case AdviseMPackage.OATTACK_STEP_CLASS__TIMING_DISTRIBUTION:
				return timingDistribution != null;
			case AdviseMPackage.OATTACK_STEP_CLASS__COST_EXPRESSION:
				return COST_EXPRESSION_EDEFAULT == null ? costExpression != null
						: !COST_EXPRESSION_EDEFAULT.equals(costExpression);
			case AdviseMPackage.OATTACK_STEP_CLASS__OUTCOMES:
				return outcomes != null && !outcomes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (preconditionExpression: ");
		result.append(preconditionExpression);
		result.append(", costExpression: ");
		result.append(costExpression);
		result.append(')');
		return result.toString();
	}

} //OAttackStepClassImpl
