package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OInstance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl#getOClass <em>OClass</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OInstanceImpl extends EObjectImpl implements OInstance {
    /**
     * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getUri()
     * @generated
     * @ordered
     */
    protected static final String URI_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getUri()
     * @generated
     * @ordered
     */
    protected String uri = URI_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getOClass() <em>OClass</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getOClass()
     * @generated
     * @ordered
     */
    protected OClass oClass;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected OInstanceImpl() {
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
	return OntologyPackage.Literals.OINSTANCE;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getUri() {
	return uri;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setUri(String newUri) {
	String oldUri = uri;
	uri = newUri;
	if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OINSTANCE__URI, oldUri, uri));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getName() {
	return name;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setName(String newName) {
	String oldName = name;
	name = newName;
	if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OINSTANCE__NAME, oldName, name));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public OClass getOClass() {
	if (oClass != null && oClass.eIsProxy()) {
	    InternalEObject oldOClass = (InternalEObject) oClass;
	    oClass = (OClass) eResolveProxy(oldOClass);
	    if (oClass != oldOClass) {
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.RESOLVE, OntologyPackage.OINSTANCE__OCLASS, oldOClass, oClass));
	    }
	}
	return oClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public OClass basicGetOClass() {
	return oClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setOClass(OClass newOClass) {
	OClass oldOClass = oClass;
	oClass = newOClass;
	if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OINSTANCE__OCLASS, oldOClass, oClass));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public OInstanceModel getInstanceModel() {
	return (OInstanceModel) eContainer();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void initMaps() {
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void removeSelf() {
	getInstanceModel().removeInstance(this);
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
	    case OntologyPackage.OINSTANCE__URI:
		return getUri();
	    case OntologyPackage.OINSTANCE__NAME:
		return getName();
	    case OntologyPackage.OINSTANCE__OCLASS:
		if (resolve) return getOClass();
		return basicGetOClass();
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
	    case OntologyPackage.OINSTANCE__URI:
		setUri((String) newValue);
		return;
	    case OntologyPackage.OINSTANCE__NAME:
		setName((String) newValue);
		return;
	    case OntologyPackage.OINSTANCE__OCLASS:
		setOClass((OClass) newValue);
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
	    case OntologyPackage.OINSTANCE__URI:
		setUri(URI_EDEFAULT);
		return;
	    case OntologyPackage.OINSTANCE__NAME:
		setName(NAME_EDEFAULT);
		return;
	    case OntologyPackage.OINSTANCE__OCLASS:
		setOClass((OClass) null);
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
	    case OntologyPackage.OINSTANCE__URI:
		return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
	    case OntologyPackage.OINSTANCE__NAME:
		return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
	    case OntologyPackage.OINSTANCE__OCLASS:
		return oClass != null;
	}
	return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
	if (eIsProxy()) return super.toString();

	StringBuffer result = new StringBuffer(super.toString());
	result.append(" (uri: ");
	result.append(uri);
	result.append(", name: ");
	result.append(name);
	result.append(')');
	return result.toString();
    }

} // OInstanceImpl
