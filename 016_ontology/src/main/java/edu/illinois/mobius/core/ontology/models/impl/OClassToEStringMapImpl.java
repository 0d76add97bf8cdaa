package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OClass To EString Map</b></em>':
 * one entry of an EMap from OClass to String. <!-- end-user-doc -->
 *
 * @generated
 */
public class OClassToEStringMapImpl extends EObjectImpl implements BasicEMap.Entry<OClass, String> {
    /**
     * @generated
     * @ordered
     */
    protected OClass key;

    /**
     * @generated
     * @ordered
     */
    protected static final String VALUE_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String value = VALUE_EDEFAULT;

    /**
     * @generated
     */
    protected OClassToEStringMapImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OCLASS_TO_ESTRING_MAP;
    }

    /**
     * @generated
     */
    public OClass getTypedKey() {
        if (key != null && key.eIsProxy()) {
            InternalEObject oldKey = (InternalEObject) key;
            key = (OClass) eResolveProxy(oldKey);
            if (key != oldKey) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, OntologyPackage.OCLASS_TO_ESTRING_MAP__KEY, oldKey, key));
            }
        }
        return key;
    }

    /**
     * @generated
     */
    public OClass basicGetTypedKey() {
        return key;
    }

    /**
     * @generated
     */
    public void setTypedKey(OClass newKey) {
        OClass oldKey = key;
        key = newKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OCLASS_TO_ESTRING_MAP__KEY, oldKey, key));
    }

    /**
     * @generated
     */
    public String getTypedValue() {
        return value;
    }

    /**
     * @generated
     */
    public void setTypedValue(String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OCLASS_TO_ESTRING_MAP__VALUE, oldValue, value));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__KEY:
                if (resolve)
                    return getTypedKey();
                return basicGetTypedKey();
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__VALUE:
                return getTypedValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__KEY:
                setTypedKey((OClass) newValue);
                return;
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__VALUE:
                setTypedValue((String) newValue);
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
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__KEY:
                setTypedKey((OClass) null);
                return;
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__VALUE:
                setTypedValue(VALUE_EDEFAULT);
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
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__KEY:
                return key != null;
            case OntologyPackage.OCLASS_TO_ESTRING_MAP__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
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
        result.append(" (value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    /**
     * @generated
     */
    protected int hash = -1;

    /**
     * @generated
     */
    @Override
    public int getHash() {
        if (hash == -1) {
            Object theKey = getKey();
            hash = theKey == null ? 0 : theKey.hashCode();
        }
        return hash;
    }

    /**
     * @generated
     */
    @Override
    public void setHash(int hash) {
        this.hash = hash;
    }

    /**
     * @generated
     */
    @Override
    public OClass getKey() {
        return getTypedKey();
    }

    /**
     * @generated
     */
    @Override
    public void setKey(OClass key) {
        setTypedKey(key);
    }

    /**
     * @generated
     */
    @Override
    public String getValue() {
        return getTypedValue();
    }

    /**
     * @generated
     */
    @Override
    public String setValue(String value) {
        String oldValue = getValue();
        setTypedValue(value);
        return oldValue;
    }

} // OClassToEStringMapImpl
