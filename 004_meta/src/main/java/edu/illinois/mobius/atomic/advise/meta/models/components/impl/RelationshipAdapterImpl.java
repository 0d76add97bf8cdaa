package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>RelationshipAdapter</b></em>': the link of a system-diagram relationship to its ontology relationship instance. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class RelationshipAdapterImpl extends EObjectImpl implements RelationshipAdapter {
	/**
	 * @generated
	 * @ordered
	 */
	protected ORelationshipInstance oInstance;

	/**
	 * @generated
	 */
	protected RelationshipAdapterImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.RELATIONSHIP_ADAPTER;
	}

	/**
	 * The Relationship holding this adapter (transient container reference).
	 *
	 * @generated
	 */
	@Override
	public Relationship getRelationship() {
		if (eContainerFeatureID() != ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP)
			return null;
		return (Relationship) eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetRelationship(Relationship newRelationship, NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newRelationship, ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public void setRelationship(Relationship newRelationship) {
		if (newRelationship != eInternalContainer()
				|| (eContainerFeatureID() != ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP && newRelationship != null)) {
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRelationship != null)
				msgs = ((InternalEObject) newRelationship).eInverseAdd(this, ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER, Relationship.class, msgs);
			msgs = basicSetRelationship(newRelationship, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP, newRelationship, newRelationship));
	}

	/**
	 * @generated
	 */
	@Override
	public ORelationshipInstance getOInstance() {
		if (oInstance != null && oInstance.eIsProxy()) {
			InternalEObject oldOInstance = (InternalEObject) oInstance;
			oInstance = (ORelationshipInstance) eResolveProxy(oldOInstance);
			if (oInstance != oldOInstance && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, ComponentsPackage.RELATIONSHIP_ADAPTER__OINSTANCE,
						oldOInstance, oInstance));
		}
		return oInstance;
	}

	/**
	 * @generated
	 */
	public ORelationshipInstance basicGetOInstance() {
		return oInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public void setOInstance(ORelationshipInstance newOInstance) {
		ORelationshipInstance oldOInstance = oInstance;
		oInstance = newOInstance;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.RELATIONSHIP_ADAPTER__OINSTANCE,
					oldOInstance, oInstance));
	}

	/**
	 * Creates the ontology instance of the relationship between the ontology instances of its
	 * source and target components, in the instance model of the model's ontology.
	 *
	 * @generated NOT
	 */
	@Override
	public void addRelationshipInstance() {
		Relationship r = getRelationship();
		OInstanceModel im = r.getSource().getSystemDiagram().getAdviseMModel().getOntology().getInstanceModel();
		setOInstance(r.getOClass().createInstance(r.getSource().getOntologyAdapter().getOInstance(),
				r.getTarget().getOntologyAdapter().getOInstance(), im));
	}

	/**
	 * Removes the ontology instance of the relationship from its components and its instance model.
	 *
	 * @generated NOT
	 */
	@Override
	public void deleteRelationshipInstance() {
		ORelationshipInstance ri = getOInstance();
		if (ri == null)
			return;
		if (ri.getSource() != null)
			ri.getSource().getSourceRelationships().remove(ri);
		if (ri.getTarget() != null)
			ri.getTarget().getTargetRelationships().remove(ri);
		if (ri.getInstanceModel() != null)
			ri.removeSelf();
		setOInstance(null);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRelationship((Relationship) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				return basicSetRelationship(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				return eInternalContainer().eInverseRemove(this, ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER, Relationship.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				return getRelationship();
			case ComponentsPackage.RELATIONSHIP_ADAPTER__OINSTANCE:
				if (resolve)
					return getOInstance();
				return basicGetOInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				setRelationship((Relationship) newValue);
				return;
			case ComponentsPackage.RELATIONSHIP_ADAPTER__OINSTANCE:
				setOInstance((ORelationshipInstance) newValue);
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
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				setRelationship((Relationship) null);
				return;
			case ComponentsPackage.RELATIONSHIP_ADAPTER__OINSTANCE:
				setOInstance((ORelationshipInstance) null);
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
			case ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP:
				return getRelationship() != null;
			case ComponentsPackage.RELATIONSHIP_ADAPTER__OINSTANCE:
				return oInstance != null;
		}
		return super.eIsSet(featureID);
	}

} //RelationshipAdapterImpl
