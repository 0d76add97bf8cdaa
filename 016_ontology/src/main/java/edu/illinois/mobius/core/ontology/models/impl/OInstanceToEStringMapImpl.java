package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OInstance To EString Map</b></em>':
 * one entry of an EMap from OInstance to String. <!-- end-user-doc -->
 *
 * @generated
 */
public class OInstanceToEStringMapImpl extends EObjectImpl implements BasicEMap.Entry<OInstance, String> {
    /**
     * @generated
     * @ordered
     */
    protected OInstance key;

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
    protected OInstanceToEStringMapImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OINSTANCE_TO_ESTRING_MAP;
    }

    /**
     * @generated
     */
    public OInstance getTypedKey() {
        if (key != null && key.eIsProxy()) {
            InternalEObject oldKey = (InternalEObject) key;
            key = (OInstance) eResolveProxy(oldKey);
            if (key != oldKey) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, OntologyPackage.OINSTANCE_TO_ESTRING_MAP__KEY, oldKey, key));
            }
        }
        return key;
    }

    /**
     * @generated
     */
    public OInstance basicGetTypedKey() {
        return key;
    }

    /**
     * @generated
     */
    public void setTypedKey(OInstance newKey) {
        OInstance oldKey = key;
        key = newKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OINSTANCE_TO_ESTRING_MAP__KEY, oldKey, key));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OINSTANCE_TO_ESTRING_MAP__VALUE, oldValue, value));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__KEY:
                if (resolve)
                    return getTypedKey();
                return basicGetTypedKey();
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__VALUE:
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
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__KEY:
                setTypedKey((OInstance) newValue);
                return;
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__VALUE:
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
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__KEY:
                setTypedKey((OInstance) null);
                return;
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__VALUE:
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
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__KEY:
                return key != null;
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP__VALUE:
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
    public OInstance getKey() {
        return getTypedKey();
    }

    /**
     * @generated
     */
    @Override
    public void setKey(OInstance key) {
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

} // OInstanceToEStringMapImpl
