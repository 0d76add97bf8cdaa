package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.impl.OInstanceToEStringMapImpl;
import edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAdversary Instance</b></em>':
 * an adversary profile of an ADVISE-Meta model, made from an adversary class; its initial values are keyed by the instances of the model's instance model.
 * OAdversary comes first among the supertypes, so its features take ids 0 and 1 and the inherited
 * OInstance features follow; all of them are handled here rather than by the superclass. <!-- end-user-doc -->
 *
 * @generated
 */
public class OAdversaryInstanceImpl extends OInstanceImpl implements OAdversaryInstance {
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
	protected EMap<OInstance, String> accessToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OInstance, String> knowledgeToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OInstance, String> skillToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OInstance, String> goalToInitValue;

	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<OInstance, String> goalToPayoff;

	/**
	 * @generated
	 */
	protected OAdversaryInstanceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.OADVERSARY_INSTANCE;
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
	public EMap<OInstance, String> getAccessToInitValue() {
		if (accessToInitValue == null) {
			accessToInitValue = new EcoreEMap<OInstance, String>(OntologyPackage.Literals.OINSTANCE_TO_ESTRING_MAP, OInstanceToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE);
		}
		return accessToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OInstance, String> getKnowledgeToInitValue() {
		if (knowledgeToInitValue == null) {
			knowledgeToInitValue = new EcoreEMap<OInstance, String>(OntologyPackage.Literals.OINSTANCE_TO_ESTRING_MAP, OInstanceToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE);
		}
		return knowledgeToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OInstance, String> getSkillToInitValue() {
		if (skillToInitValue == null) {
			skillToInitValue = new EcoreEMap<OInstance, String>(OntologyPackage.Literals.OINSTANCE_TO_ESTRING_MAP, OInstanceToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE);
		}
		return skillToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OInstance, String> getGoalToInitValue() {
		if (goalToInitValue == null) {
			goalToInitValue = new EcoreEMap<OInstance, String>(OntologyPackage.Literals.OINSTANCE_TO_ESTRING_MAP, OInstanceToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE);
		}
		return goalToInitValue;
	}

	/**
	 * @generated
	 */
	@Override
	public EMap<OInstance, String> getGoalToPayoff() {
		if (goalToPayoff == null) {
			goalToPayoff = new EcoreEMap<OInstance, String>(OntologyPackage.Literals.OINSTANCE_TO_ESTRING_MAP, OInstanceToEStringMapImpl.class, this,
					AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_PAYOFF);
		}
		return goalToPayoff;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE:
				return ((InternalEList<?>) getAccessToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE:
				return ((InternalEList<?>) getKnowledgeToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE:
				return ((InternalEList<?>) getSkillToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE:
				return ((InternalEList<?>) getGoalToInitValue()).basicRemove(otherEnd, msgs);
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_PAYOFF:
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
				return getUri();
			case 3:
				return getName();
			case 4:
				if (resolve)
					return getOClass();
				return basicGetOClass();
			case AdviseMPackage.OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE:
				if (coreType)
					return getAccessToInitValue();
				return getAccessToInitValue().map();
			case AdviseMPackage.OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE:
				if (coreType)
					return getKnowledgeToInitValue();
				return getKnowledgeToInitValue().map();
			case AdviseMPackage.OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE:
				if (coreType)
					return getSkillToInitValue();
				return getSkillToInitValue().map();
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE:
				if (coreType)
					return getGoalToInitValue();
				return getGoalToInitValue().map();
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_PAYOFF:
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
				setUri((String) newValue);
				return;
			case 3:
				setName((String) newValue);
				return;
			case 4:
				setOClass((OClass) newValue);
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getAccessToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getKnowledgeToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getSkillToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE:
				((EStructuralFeature.Setting) getGoalToInitValue()).set(newValue);
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_PAYOFF:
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
				setUri(null);
				return;
			case 3:
				setName(null);
				return;
			case 4:
				setOClass((OClass) null);
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE:
				getAccessToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE:
				getKnowledgeToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE:
				getSkillToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE:
				getGoalToInitValue().clear();
				return;
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_PAYOFF:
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
				return uri != null;
			case 3:
				return name != null;
			case 4:
				return oClass != null;
			case AdviseMPackage.OADVERSARY_INSTANCE__ACCESS_TO_INIT_VALUE:
				return accessToInitValue != null && !accessToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_INSTANCE__KNOWLEDGE_TO_INIT_VALUE:
				return knowledgeToInitValue != null && !knowledgeToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_INSTANCE__SKILL_TO_INIT_VALUE:
				return skillToInitValue != null && !skillToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_INIT_VALUE:
				return goalToInitValue != null && !goalToInitValue.isEmpty();
			case AdviseMPackage.OADVERSARY_INSTANCE__GOAL_TO_PAYOFF:
				return goalToPayoff != null && !goalToPayoff.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The OInstance features take other ids here than in OInstance itself.
	 *
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == OInstance.class) {
			switch (derivedFeatureID) {
				case 2:
					return OntologyPackage.OINSTANCE__URI;
				case 3:
					return OntologyPackage.OINSTANCE__NAME;
				case 4:
					return OntologyPackage.OINSTANCE__OCLASS;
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
		if (baseClass == OInstance.class) {
			switch (baseFeatureID) {
				case OntologyPackage.OINSTANCE__URI:
					return 2;
				case OntologyPackage.OINSTANCE__NAME:
					return 3;
				case OntologyPackage.OINSTANCE__OCLASS:
					return 4;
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
	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUri, uri));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
	}

	/**
	 * Notifies under this class's id of the feature.
	 *
	 * @generated
	 */
	@Override
	public void setOClass(OClass newOClass) {
		OClass oldOClass = oClass;
		oClass = newOClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldOClass, oClass));
	}

} //OAdversaryInstanceImpl
