package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Relationship</b></em>': a
 * relationship of an ontology relationship class between two components of the system diagram,
 * contained by its source component. Its adapter keeps the matching ontology instance. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class RelationshipImpl extends EObjectImpl implements Relationship {
	/**
	 * @generated
	 * @ordered
	 */
	protected RelationshipAdapter ontologyAdapter;

	/**
	 * @generated
	 * @ordered
	 */
	protected Component source;

	/**
	 * @generated
	 * @ordered
	 */
	protected Component target;

	/**
	 * @generated
	 * @ordered
	 */
	protected ORelationshipClass oClass;

	/**
	 * Every relationship starts with its ontology adapter, as components do.
	 *
	 * @generated NOT
	 */
	protected RelationshipImpl() {
		super();
		this.setOntologyAdapter(ComponentsFactory.eINSTANCE.createRelationshipAdapter());
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.RELATIONSHIP;
	}

	/**
	 * @generated
	 */
	@Override
	public RelationshipAdapter getOntologyAdapter() {
		return ontologyAdapter;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetOntologyAdapter(RelationshipAdapter newOntologyAdapter, NotificationChain msgs) {
		RelationshipAdapter oldOntologyAdapter = ontologyAdapter;
		ontologyAdapter = newOntologyAdapter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER, oldOntologyAdapter, newOntologyAdapter);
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
	public void setOntologyAdapter(RelationshipAdapter newOntologyAdapter) {
		if (newOntologyAdapter != ontologyAdapter) {
			NotificationChain msgs = null;
			if (ontologyAdapter != null)
				msgs = ((InternalEObject) ontologyAdapter).eInverseRemove(this,
						ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP, RelationshipAdapter.class, msgs);
			if (newOntologyAdapter != null)
				msgs = ((InternalEObject) newOntologyAdapter).eInverseAdd(this,
						ComponentsPackage.RELATIONSHIP_ADAPTER__RELATIONSHIP, RelationshipAdapter.class, msgs);
			msgs = basicSetOntologyAdapter(newOntologyAdapter, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER,
					newOntologyAdapter, newOntologyAdapter));
	}

	/**
	 * @generated
	 */
	@Override
	public Component getSource() {
		if (source != null && source.eIsProxy()) {
			InternalEObject oldSource = (InternalEObject) source;
			source = (Component) eResolveProxy(oldSource);
			if (source != oldSource && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, ComponentsPackage.RELATIONSHIP__SOURCE, oldSource, source));
		}
		return source;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSource(Component newSource) {
		Component oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.RELATIONSHIP__SOURCE, oldSource, source));
	}

	/**
	 * @generated
	 */
	@Override
	public Component getTarget() {
		if (target != null && target.eIsProxy()) {
			InternalEObject oldTarget = (InternalEObject) target;
			target = (Component) eResolveProxy(oldTarget);
			if (target != oldTarget && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, ComponentsPackage.RELATIONSHIP__TARGET, oldTarget, target));
		}
		return target;
	}

	/**
	 * @generated
	 */
	@Override
	public void setTarget(Component newTarget) {
		Component oldTarget = target;
		target = newTarget;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.RELATIONSHIP__TARGET, oldTarget, target));
	}

	/**
	 * @generated
	 */
	@Override
	public ORelationshipClass getOClass() {
		if (oClass != null && oClass.eIsProxy()) {
			InternalEObject oldOClass = (InternalEObject) oClass;
			oClass = (ORelationshipClass) eResolveProxy(oldOClass);
			if (oClass != oldOClass && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, ComponentsPackage.RELATIONSHIP__OCLASS, oldOClass, oClass));
		}
		return oClass;
	}

	/**
	 * @generated
	 */
	@Override
	public void setOClass(ORelationshipClass newOClass) {
		ORelationshipClass oldOClass = oClass;
		oClass = newOClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.RELATIONSHIP__OCLASS, oldOClass, oClass));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER:
				if (ontologyAdapter != null)
					msgs = ((InternalEObject) ontologyAdapter).eInverseRemove(this,
							EOPPOSITE_FEATURE_BASE - ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER, null, msgs);
				return basicSetOntologyAdapter((RelationshipAdapter) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER:
				return basicSetOntologyAdapter(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER:
				return getOntologyAdapter();
			case ComponentsPackage.RELATIONSHIP__SOURCE:
				return resolve ? getSource() : source;
			case ComponentsPackage.RELATIONSHIP__TARGET:
				return resolve ? getTarget() : target;
			case ComponentsPackage.RELATIONSHIP__OCLASS:
				return resolve ? getOClass() : oClass;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER:
				setOntologyAdapter((RelationshipAdapter) newValue);
				return;
			case ComponentsPackage.RELATIONSHIP__SOURCE:
				setSource((Component) newValue);
				return;
			case ComponentsPackage.RELATIONSHIP__TARGET:
				setTarget((Component) newValue);
				return;
			case ComponentsPackage.RELATIONSHIP__OCLASS:
				setOClass((ORelationshipClass) newValue);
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
			case ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER:
				setOntologyAdapter((RelationshipAdapter) null);
				return;
			case ComponentsPackage.RELATIONSHIP__SOURCE:
				setSource((Component) null);
				return;
			case ComponentsPackage.RELATIONSHIP__TARGET:
				setTarget((Component) null);
				return;
			case ComponentsPackage.RELATIONSHIP__OCLASS:
				setOClass((ORelationshipClass) null);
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
			case ComponentsPackage.RELATIONSHIP__ONTOLOGY_ADAPTER:
				return ontologyAdapter != null;
			case ComponentsPackage.RELATIONSHIP__SOURCE:
				return source != null;
			case ComponentsPackage.RELATIONSHIP__TARGET:
				return target != null;
			case ComponentsPackage.RELATIONSHIP__OCLASS:
				return oClass != null;
		}
		return super.eIsSet(featureID);
	}

} //RelationshipImpl
