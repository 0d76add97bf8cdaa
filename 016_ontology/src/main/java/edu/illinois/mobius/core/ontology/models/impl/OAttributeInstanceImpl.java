package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AttributeType;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAttribute Instance</b></em>'.
 * The value of one attribute on one component instance, kept as a string. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeInstanceImpl#getName <em>Name</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeInstanceImpl#getValue <em>Value</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeInstanceImpl#getType <em>Type</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeInstanceImpl#getAttributeClass <em>Attribute Class</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OAttributeInstanceImpl extends EObjectImpl implements OAttributeInstance {
    /**
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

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
     * @ordered
     */
    protected static final AttributeType TYPE_EDEFAULT = AttributeType.BOOLEAN;

    /**
     * @generated
     * @ordered
     */
    protected AttributeType type = TYPE_EDEFAULT;

    /**
     * @generated
     * @ordered
     */
    protected OAttributeClass attributeClass;

    /**
     * @generated
     */
    protected OAttributeInstanceImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OATTRIBUTE_INSTANCE;
    }

    /**
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * @generated
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_INSTANCE__NAME, oldName, name));
    }

    /**
     * @generated
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * @generated
     */
    @Override
    public void setValue(String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_INSTANCE__VALUE, oldValue, value));
    }

    /**
     * @generated
     */
    @Override
    public AttributeType getType() {
        return type;
    }

    /**
     * @generated
     */
    @Override
    public void setType(AttributeType newType) {
        AttributeType oldType = type;
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_INSTANCE__TYPE, oldType, type));
    }

    /**
     * True when <tt>v</tt> reads as a value of this attribute's type: a number in the type's range,
     * true/false/0/1 for booleans, one character or a number for characters.
     *
     * @generated NOT
     */
    @Override
    public boolean validateNewValue(String v) {
        if (v == null)
            return false;
        v = v.trim();
        try {
            switch (getType()) {
                case BOOLEAN:
                    return v.equals("true") || v.equals("false") || v.equals("0") || v.equals("1");
                case DOUBLE:
                    Double.parseDouble(v);
                    return true;
                case FLOAT:
                    Float.parseFloat(v);
                    return true;
                case INTEGER:
                    Integer.parseInt(v);
                    return true;
                case LONG:
                    Long.parseLong(v);
                    return true;
                case SHORT:
                    Short.parseShort(v);
                    return true;
                case CHARACTER:
                    if (v.length() == 1)
                        return true;
                    Byte.parseByte(v);
                    return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * @generated
     */
    @Override
    public OAttributeClass getAttributeClass() {
        if (attributeClass != null && attributeClass.eIsProxy()) {
            InternalEObject oldAttributeClass = (InternalEObject) attributeClass;
            attributeClass = (OAttributeClass) eResolveProxy(oldAttributeClass);
            if (attributeClass != oldAttributeClass) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            OntologyPackage.OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS, oldAttributeClass, attributeClass));
            }
        }
        return attributeClass;
    }

    /**
     * @generated
     */
    public OAttributeClass basicGetAttributeClass() {
        return attributeClass;
    }

    /**
     * @generated
     */
    @Override
    public void setAttributeClass(OAttributeClass newAttributeClass) {
        OAttributeClass oldAttributeClass = attributeClass;
        attributeClass = newAttributeClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS,
                    oldAttributeClass, attributeClass));
    }

    /**
     * @generated NOT
     */
    @Override
    public OComponentInstance getComponentInstance() {
        if (eContainer() instanceof OComponentInstance)
            return (OComponentInstance) eContainer();
        return null;
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OATTRIBUTE_INSTANCE__NAME:
                return getName();
            case OntologyPackage.OATTRIBUTE_INSTANCE__VALUE:
                return getValue();
            case OntologyPackage.OATTRIBUTE_INSTANCE__TYPE:
                return getType();
            case OntologyPackage.OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS:
                if (resolve)
                    return getAttributeClass();
                return basicGetAttributeClass();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.OATTRIBUTE_INSTANCE__NAME:
                setName((String) newValue);
                return;
            case OntologyPackage.OATTRIBUTE_INSTANCE__VALUE:
                setValue((String) newValue);
                return;
            case OntologyPackage.OATTRIBUTE_INSTANCE__TYPE:
                setType((AttributeType) newValue);
                return;
            case OntologyPackage.OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS:
                setAttributeClass((OAttributeClass) newValue);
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
            case OntologyPackage.OATTRIBUTE_INSTANCE__NAME:
                setName(NAME_EDEFAULT);
                return;
            case OntologyPackage.OATTRIBUTE_INSTANCE__VALUE:
                setValue(VALUE_EDEFAULT);
                return;
            case OntologyPackage.OATTRIBUTE_INSTANCE__TYPE:
                setType(TYPE_EDEFAULT);
                return;
            case OntologyPackage.OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS:
                setAttributeClass((OAttributeClass) null);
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
            case OntologyPackage.OATTRIBUTE_INSTANCE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case OntologyPackage.OATTRIBUTE_INSTANCE__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case OntologyPackage.OATTRIBUTE_INSTANCE__TYPE:
                return type != TYPE_EDEFAULT;
            case OntologyPackage.OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS:
                return attributeClass != null;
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
        result.append(" (name: ");
        result.append(name);
        result.append(", value: ");
        result.append(value);
        result.append(", type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

} // OAttributeInstanceImpl
