package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.impl.OClassToEStringMapImpl;
import edu.illinois.mobius.core.ontology.models.impl.OClassImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAdversary Class</b></em>':
 * an adversary template of the ontology: its decision parameters and the initial values of the access, knowledge, skill and goal classes it starts with, keyed by class.
 * OAdversary comes first among the supertypes, so its features take ids 0 and 1 and the inherited
 * OClass features follow; all of them are handled here rather than by the superclass. <!-- end-user-doc -->
 *
 * @generated
 */
public class OAdversaryClassImpl extends OClassImpl implements OAdversaryClass {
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
	 * @ordered
	 */
	protected EMap<OClass, String> accessToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OClass, String> knowledgeToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OClass, String> skillToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OClass, String> goalToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OClass, String> goalToPayoff;

	/**
	 * @generated
	 */
	protected OAdversaryClassImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OADVERSARY_CLASS;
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
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.OADVERSARY__COST_OF_DETECTION, oldCostOfDetection, costOfDetection));
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OClass, String> getAccessToInitValue() {
		if (accessToInitValue == null) {
			accessToInitValue = new EcoreEMap<OClass, String>(OntologyPackage.Literals.OCLASS_TO_ESTRING_MAP, OClassToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE);
		}
		return accessToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OClass, String> getKnowledgeToInitValue() {
		if (knowledgeToInitValue == null) {
			knowledgeToInitValue = new EcoreEMap<OClass, String>(OntologyPackage.Literals.OCLASS_TO_ESTRING_MAP, OClassToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE);
		}
		return knowledgeToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OClass, String> getSkillToInitValue() {
		if (skillToInitValue == null) {
			skillToInitValue = new EcoreEMap<OClass, String>(OntologyPackage.Literals.OCLASS_TO_ESTRING_MAP, OClassToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_CLASS__SKILL_TO_INIT_VALUE);
		}
		return skillToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OClass, String> getGoalToInitValue() {
		if (goalToInitValue == null) {
			goalToInitValue = new EcoreEMap<OClass, String>(OntologyPackage.Literals.OCLASS_TO_ESTRING_MAP, OClassToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_INIT_VALUE);
		}
		return goalToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OClass, String> getGoalToPayoff() {
		if (goalToPayoff == null) {
			goalToPayoff = new EcoreEMap<OClass, String>(OntologyPackage.Literals.OCLASS_TO_ESTRING_MAP, OClassToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_PAYOFF);
		}
		return goalToPayoff;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public int getSortCategory() {
		return 8;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE:
				return ((InternalEList<?>) getAccessToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE:
				return ((InternalEList<?>) getKnowledgeToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_CLASS__SKILL_TO_INIT_VALUE:
				return ((InternalEList<?>) getSkillToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_INIT_VALUE:
				return ((InternalEList<?>) getGoalToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_PAYOFF:
				return ((InternalEList<?>) getGoalToPayoff()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			case 2:
				return getName();
			case AdviseMPackage.OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE:
				if (coreType)
					return getAccessToInitValue();
				return getAccessToInitValue().map();
			case AdviseMPackage.OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE:
				if (coreType)
					return getKnowledgeToInitValue();
				return getKnowledgeToInitValue().map();
			case AdviseMPackage.OADVERSARY_CLASS__SKILL_TO_INIT_VALUE:
				if (coreType)
					return getSkillToInitValue();
				return getSkillToInitValue().map();
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_INIT_VALUE:
				if (coreType)
					return getGoalToInitValue();
				return getGoalToInitValue().map();
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_PAYOFF:
				if (coreType)
					return getGoalToPayoff();
				return getGoalToPayoff().map();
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
			case 2:
				setName((String) newValue);
				return;
			case AdviseMPackage.OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getAccessToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getKnowledgeToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_CLASS__SKILL_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getSkillToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getGoalToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_PAYOFF:
				((EStructuralFeature.Setting) getGoalToPayoff()).set(newValue);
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
			case 2:
				setName(null);
				return;
			case AdviseMPackage.OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE:
				getAccessToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE:
				getKnowledgeToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_CLASS__SKILL_TO_INIT_VALUE:
				getSkillToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_INIT_VALUE:
				getGoalToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_PAYOFF:
				getGoalToPayoff().clear();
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
				return COST_OF_DETECTION_EDEFAULT == null ? costOfDetection != null : !COST_OF_DETECTION_EDEFAULT.equals(costOfDetection);
			case 2:
				return name != null;
			case AdviseMPackage.OADVERSARY_CLASS__ACCESS_TO_INIT_VALUE:
				return accessToInitValue != null && !accessToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_CLASS__KNOWLEDGE_TO_INIT_VALUE:
				return knowledgeToInitValue != null && !knowledgeToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_CLASS__SKILL_TO_INIT_VALUE:
				return skillToInitValue != null && !skillToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_INIT_VALUE:
				return goalToInitValue != null && !goalToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_CLASS__GOAL_TO_PAYOFF:
				return goalToPayoff != null && !goalToPayoff.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The OClass features take other ids here than in OClass itself.
	 *
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == OClass.class) {
			switch (derivedFeatureID) {
				case 2:
					return OntologyPackage.OCLASS__NAME;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == OClass.class) {
			switch (baseFeatureID) {
				case OntologyPackage.OCLASS__NAME:
					return 2;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * Notifies under this class's id of the feature.
	 *
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, name));
	}

} //OAdversaryClassImpl
