package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>ODependent Object Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.ODependentObjectInstanceImpl#getParentInstance <em>Parent Instance</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ODependentObjectInstanceImpl extends OInstanceImpl implements ODependentObjectInstance {
    /**
     * The cached value of the '{@link #getParentInstance() <em>Parent Instance</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getParentInstance()
     * @generated
     * @ordered
     */
    protected OComponentInstance parentInstance;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected ODependentObjectInstanceImpl() {
	super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
	return OntologyPackage.Literals.ODEPENDENT_OBJECT_INSTANCE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public OComponentInstance getParentInstance() {
	if (parentInstance != null && parentInstance.eIsProxy()) {
	    InternalEObject oldParentInstance = (InternalEObject) parentInstance;
	    parentInstance = (OComponentInstance) eResolveProxy(oldParentInstance);
	    if (parentInstance != oldParentInstance) {
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE, oldParentInstance, parentInstance));
	    }
	}
	return parentInstance;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public OComponentInstance basicGetParentInstance() {
	return parentInstance;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetParentInstance(OComponentInstance newParentInstance, NotificationChain msgs) {
	OComponentInstance oldParentInstance = parentInstance;
	parentInstance = newParentInstance;
	if (eNotificationRequired()) {
	    ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE, oldParentInstance, newParentInstance);
	    if (msgs == null) msgs = notification; else msgs.add(notification);
	}
	return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setParentInstance(OComponentInstance newParentInstance) {
	if (newParentInstance != parentInstance) {
	    NotificationChain msgs = null;
	    if (parentInstance != null)
		msgs = ((InternalEObject) parentInstance).eInverseRemove(this, OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES, OComponentInstance.class, msgs);
	    if (newParentInstance != null)
		msgs = ((InternalEObject) newParentInstance).eInverseAdd(this, OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES, OComponentInstance.class, msgs);
	    msgs = basicSetParentInstance(newParentInstance, msgs);
	    if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE, newParentInstance, newParentInstance));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public boolean isStateVariable() {
	return ((ODependentObjectClass) getOClass()).isStateVariable();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public String getLongName() {
	if (getParentInstance() != null) {
	    return (getParentInstance().getName() + "_" + getOClass().getName()).replaceAll("[ (){};.,\\-&]", "_");
	} else {
	    return getOClass().getName().replaceAll("[ (){};.,\\-&]", "_");
	}
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE:
		if (parentInstance != null)
		    msgs = ((InternalEObject) parentInstance).eInverseRemove(this, OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES, OComponentInstance.class, msgs);
		return basicSetParentInstance((OComponentInstance) otherEnd, msgs);
	}
	return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE:
		return basicSetParentInstance(null, msgs);
	}
	return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE:
		if (resolve) return getParentInstance();
		return basicGetParentInstance();
	}
	return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE:
		setParentInstance((OComponentInstance) newValue);
		return;
	}
	super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE:
		setParentInstance((OComponentInstance) null);
		return;
	}
	super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE:
		return parentInstance != null;
	}
	return super.eIsSet(featureID);
    }

} // ODependentObjectInstanceImpl
