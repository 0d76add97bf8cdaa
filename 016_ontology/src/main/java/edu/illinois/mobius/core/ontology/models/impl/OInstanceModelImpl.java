package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Instance Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OInstanceModelImpl#getInstances
 * <em>Instances</em>}</li>
 *   <li>
 * {@link edu.illinois.mobius.core.ontology.models.impl.OInstanceModelImpl#getGlobalInstances
 * <em>Global Instances</em>}</li>
 * </ul>
 * </p>
 *
 */
public class OInstanceModelImpl extends EObjectImpl
						implements OInstanceModel {
	/**
	 * The cached value of the '{@link #getInstances() <em>Instances</em>}
	 * ' containment reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getInstances()
	 */
	protected EList<OInstance> instances;
	/**
	 * The cached value of the '{@link #getGlobalInstances() <em>Global
	 * Instances</em>}' reference list. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getGlobalInstances()
	 */
	protected EList<ODependentObjectInstance> globalInstances;
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected OInstanceModelImpl() {
		super();
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OntologyPackage.Literals.OINSTANCE_MODEL;
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<OInstance> getInstances() {
		if (instances == null) {
			instances = new EObjectContainmentEList.Resolving<OInstance>(
					OInstance.class, this, OntologyPackage.OINSTANCE_MODEL__INSTANCES);
		}
		return instances;
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<ODependentObjectInstance> getGlobalInstances() {
		if (globalInstances == null) {
			globalInstances = new EObjectResolvingEList<ODependentObjectInstance>(
					ODependentObjectInstance.class, this,
					OntologyPackage.OINSTANCE_MODEL__GLOBAL_INSTANCES);
		}
		return globalInstances;
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated_NOT
	 */
	public OInstance getInstance(String uri) {
		return instancesMap.get(uri);
	}
	/**
	 * @generated_NOT
	 */
	@Override
	public boolean containsInstance(String uri) {
		return instancesMap.containsKey(uri);
	}
	// Contained instances, keyed by URI
	HashMap<String, OInstance> instancesMap = new HashMap<String, OInstance>();
	/**
	 * @generated_NOT
	 */
	// Adds an instance and records it in the URI map
	public void addInstance(OInstance instance) {
		getInstances().add(instance);
		instancesMap.put(instance.getUri(), instance);
	}
	/**
	 * @generated_NOT
	 */
	public OInstance removeInstance(OInstance instance) {
		getInstances().remove(instance);
		return instancesMap.remove(instance.getUri());
	}
	/**
	 * @generated_NOT
	 */
	public void initMaps() {
		for (OInstance i : getInstances()) {
			i.initMaps();
			instancesMap.put(i.getUri(), i);
		}
	}
	/**
	 * @generated_NOT
	 */
	@Override
	public EList<OComponentInstance> getComponents() {
		EList<OComponentInstance> ret = new BasicEList<OComponentInstance>();
		for (OInstance i : getInstances()) {
			if (i instanceof OComponentInstance) {
				ret.add((OComponentInstance) i);
			}
		}
		return ret;
	}
	/**
	 * @generated_NOT
	 */
	@Override
	public void clearAllInstances() {
		getInstances().clear();
		getGlobalInstances().clear();
		instancesMap.clear();
	}
	/**
	 * @generated_NOT
	 */
	@Override
	public OOntology getOntology() {
		// The ontology sits two containment levels above this model
		return (OOntology) this.eContainer().eContainer();
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case OntologyPackage.OINSTANCE_MODEL__INSTANCES:
			return ((InternalEList<?>) getInstances()).basicRemove(otherEnd,
					msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case OntologyPackage.OINSTANCE_MODEL__INSTANCES:
			return getInstances();
		case OntologyPackage.OINSTANCE_MODEL__GLOBAL_INSTANCES:
			return getGlobalInstances();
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
		case OntologyPackage.OINSTANCE_MODEL__INSTANCES:
			getInstances().clear();
			getInstances().addAll(
					(Collection<? extends OInstance>) newValue);
			return;
		case OntologyPackage.OINSTANCE_MODEL__GLOBAL_INSTANCES:
			getGlobalInstances().clear();
			getGlobalInstances().addAll(
					(Collection<? extends ODependentObjectInstance>) newValue);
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
		case OntologyPackage.OINSTANCE_MODEL__INSTANCES:
			getInstances().clear();
			return;
		case OntologyPackage.OINSTANCE_MODEL__GLOBAL_INSTANCES:
			getGlobalInstances().clear();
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
		case OntologyPackage.OINSTANCE_MODEL__INSTANCES:
			return instances != null && !instances.isEmpty();
		case OntologyPackage.OINSTANCE_MODEL__GLOBAL_INSTANCES:
			return globalInstances != null && !globalInstances.isEmpty();
		}
		return super.eIsSet(featureID);
	}
}
