package edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OInstance;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Adversary Set</b></em>'. A
 * profile is made from an adversary class of the model's ontology: it takes the class's decision
 * parameters, and each initial value the class gives to an access, knowledge, skill or goal class
 * is given to every instance of that class in the model's instance model. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversarySetImpl#getProfiles <em>Profiles</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AdversarySetImpl extends EObjectImpl implements AdversarySet {
	/**
	 * @generated
	 * @ordered
	 */
	protected EList<OAdversaryInstance> profiles;

	/**
	 * @generated
	 */
	protected AdversarySetImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdversariesPackage.Literals.ADVERSARY_SET;
	}

	/**
	 * @generated
	 */
	@Override
	public EList<OAdversaryInstance> getProfiles() {
		if (profiles == null) {
			profiles = new EObjectContainmentEList.Resolving<OAdversaryInstance>(OAdversaryInstance.class, this,
					AdversariesPackage.ADVERSARY_SET__PROFILES);
		}
		return profiles;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public AdviseMAtomicModel getAdviseMModel() {
		return (AdviseMAtomicModel) eContainer();
	}

	/**
	 * @generated NOT
	 */
	@Override
	public OAdversaryInstance addNewAdversaryProfile(OAdversaryClass adversaryClass) {
		String name = adversaryClass.getName();
		for (int x = 1; x < Integer.MAX_VALUE; x++) {
			if (getProfile(name + " " + x) == null) {
				name = name + " " + x;
				break;
			}
		}
		OAdversaryInstance ai = AdviseMFactory.eINSTANCE.createOAdversaryInstance();
		ai.setName(name);
		ai.setUri(name);
		ai.setOClass(adversaryClass);
		ai.setHorizon(adversaryClass.getHorizon());
		ai.setCostOfDetection(adversaryClass.getCostOfDetection());
		EList<OInstance> instances = getAdviseMModel() == null || getAdviseMModel().getOntology() == null ? null
				: getAdviseMModel().getOntology().getInstanceModel().getInstances();
		copyValues(adversaryClass.getAccessToInitValue(), ai.getAccessToInitValue(), instances);
		copyValues(adversaryClass.getKnowledgeToInitValue(), ai.getKnowledgeToInitValue(), instances);
		copyValues(adversaryClass.getSkillToInitValue(), ai.getSkillToInitValue(), instances);
		copyValues(adversaryClass.getGoalToInitValue(), ai.getGoalToInitValue(), instances);
		copyValues(adversaryClass.getGoalToPayoff(), ai.getGoalToPayoff(), instances);
		getProfiles().add(ai);
		return ai;
	}

	/**
	 * Gives each value of a class to every instance of that class.
	 */
	private static void copyValues(EMap<OClass, String> from, EMap<OInstance, String> to, EList<OInstance> instances) {
		if (instances == null)
			return;
		for (Map.Entry<OClass, String> e : from)
			for (OInstance i : instances)
				if (i.getOClass() == e.getKey())
					to.put(i, e.getValue());
	}

	private OAdversaryInstance getProfile(String name) {
		for (OAdversaryInstance ai : getProfiles())
			if (name.equals(ai.getName()))
				return ai;
		return null;
	}

	/**
	 * Removes the profile, also from the configurations that use it.
	 *
	 * @generated NOT
	 */
	@Override
	public void removeAdversaryProfile(OAdversaryInstance profile) {
		getProfiles().remove(profile);
		if (getAdviseMModel() != null && getAdviseMModel().getConfigurationSet() != null)
			for (Configuration c : getAdviseMModel().getConfigurationSet().getConfigurations().values())
				if (c.getAdversary() == profile)
					c.setAdversary(null);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdversariesPackage.ADVERSARY_SET__PROFILES:
				return ((InternalEList<?>) getProfiles()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdversariesPackage.ADVERSARY_SET__PROFILES:
				return getProfiles();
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
			case AdversariesPackage.ADVERSARY_SET__PROFILES:
				getProfiles().clear();
				getProfiles().addAll((Collection<? extends OAdversaryInstance>) newValue);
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
			case AdversariesPackage.ADVERSARY_SET__PROFILES:
				getProfiles().clear();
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
			case AdversariesPackage.ADVERSARY_SET__PROFILES:
				return profiles != null && !profiles.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //AdversarySetImpl
