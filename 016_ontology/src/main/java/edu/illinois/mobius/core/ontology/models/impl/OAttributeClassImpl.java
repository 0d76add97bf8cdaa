package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.OntologyPlugin;
import edu.illinois.mobius.core.ontology.models.AttributeType;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAttribute Class</b></em>'.
 * An attribute of a component class. For every attribute-wrapper class type contributed to the
 * extension point <tt>edu.illinois.mobius.core.ontology.classes</tt>, the attribute gets a wrapper
 * class of the same name in its package, listed as a dependent element of its component class, so
 * component instances carry a dependent instance for the attribute. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeClassImpl#getName <em>Name</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeClassImpl#getValue <em>Value</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeClassImpl#getType <em>Type</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeClassImpl#getWrappers <em>Wrappers</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OAttributeClassImpl extends EObjectImpl implements OAttributeClass {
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
    protected EList<OAttributeWrapperClass> wrappers;

    /**
     * @generated
     */
    protected OAttributeClassImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OATTRIBUTE_CLASS;
    }

    /**
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Wrappers carry the attribute's name, which their instances inherit, so they are renamed too.
     *
     * @generated NOT
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_CLASS__NAME, oldName, name));
        if (wrappers != null)
            for (OAttributeWrapperClass w : wrappers)
                w.setName(newName);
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
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_CLASS__VALUE, oldValue, value));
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
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_CLASS__TYPE, oldType, type));
    }

    /**
     * @generated
     */
    @Override
    public EList<OAttributeWrapperClass> getWrappers() {
        if (wrappers == null) {
            wrappers = new EObjectResolvingEList<OAttributeWrapperClass>(OAttributeWrapperClass.class, this,
                    OntologyPackage.OATTRIBUTE_CLASS__WRAPPERS);
        }
        return wrappers;
    }

    /**
     * @generated NOT
     */
    @Override
    public OComponentClass getComponentClass() {
        if (eContainer() instanceof OComponentClass)
            return (OComponentClass) eContainer();
        return null;
    }

    /**
     * A new attribute instance holding this attribute's name, type and value.
     *
     * @generated NOT
     */
    @Override
    public OAttributeInstance createInstance() {
        OAttributeInstance ai = OntologyFactory.eINSTANCE.createOAttributeInstance();
        ai.setName(getName());
        ai.setType(getType());
        ai.setValue(getValue());
        ai.setAttributeClass(this);
        return ai;
    }

    /**
     * Creates one wrapper class for each contributed wrapper type, places it in <tt>pkg</tt> and
     * makes it a dependent element of the component class.
     *
     * @generated NOT
     */
    @Override
    public void initWrappers(OPackage pkg) {
        for (Class<?> c : getContributedWrapperTypes()) {
            OAttributeWrapperClass w;
            try {
                w = (OAttributeWrapperClass) c.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            w.setName(getName());
            w.setAttribute(this);
            getWrappers().add(w);
            pkg.addClass(w);
            if (getComponentClass() != null)
                getComponentClass().getDependentElements().add(w);
        }
    }

    /**
     * Concrete OAttributeWrapperClass types named by "class" entries of the extension point. None
     * outside a running platform.
     */
    protected static Collection<Class<?>> getContributedWrapperTypes() {
        ArrayList<Class<?>> ret = new ArrayList<Class<?>>();
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        if (reg == null)
            return ret;
        for (IConfigurationElement ce : reg.getConfigurationElementsFor(OntologyPlugin.PLUGIN_ID + ".classes")) {
            if (!ce.getName().equals("class"))
                continue;
            try {
                Class<?> c = Platform.getBundle(ce.getNamespaceIdentifier()).loadClass(ce.getAttribute("class"));
                if (OAttributeWrapperClass.class.isAssignableFrom(c) && !c.isInterface()
                        && !Modifier.isAbstract(c.getModifiers()))
                    ret.add(c);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Removes every wrapper class of this attribute from the ontology.
     *
     * @generated NOT
     */
    @Override
    public void removeWrappers() {
        for (OAttributeWrapperClass w : new ArrayList<OAttributeWrapperClass>(getWrappers()))
            if (w.getPackage() != null)
                w.removeSelf();
        getWrappers().clear();
    }

    /**
     * @generated NOT
     */
    @Override
    public void removeSelf() {
        getComponentClass().removeAttribute(this);
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OATTRIBUTE_CLASS__NAME:
                return getName();
            case OntologyPackage.OATTRIBUTE_CLASS__VALUE:
                return getValue();
            case OntologyPackage.OATTRIBUTE_CLASS__TYPE:
                return getType();
            case OntologyPackage.OATTRIBUTE_CLASS__WRAPPERS:
                return getWrappers();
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
            case OntologyPackage.OATTRIBUTE_CLASS__NAME:
                setName((String) newValue);
                return;
            case OntologyPackage.OATTRIBUTE_CLASS__VALUE:
                setValue((String) newValue);
                return;
            case OntologyPackage.OATTRIBUTE_CLASS__TYPE:
                setType((AttributeType) newValue);
                return;
            case OntologyPackage.OATTRIBUTE_CLASS__WRAPPERS:
                getWrappers().clear();
                getWrappers().addAll((Collection<? extends OAttributeWrapperClass>) newValue);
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
            case OntologyPackage.OATTRIBUTE_CLASS__NAME:
                setName(NAME_EDEFAULT);
                return;
            case OntologyPackage.OATTRIBUTE_CLASS__VALUE:
                setValue(VALUE_EDEFAULT);
                return;
            case OntologyPackage.OATTRIBUTE_CLASS__TYPE:
                setType(TYPE_EDEFAULT);
                return;
            case OntologyPackage.OATTRIBUTE_CLASS__WRAPPERS:
                getWrappers().clear();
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
            case OntologyPackage.OATTRIBUTE_CLASS__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case OntologyPackage.OATTRIBUTE_CLASS__VALUE:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case OntologyPackage.OATTRIBUTE_CLASS__TYPE:
                return type != TYPE_EDEFAULT;
            case OntologyPackage.OATTRIBUTE_CLASS__WRAPPERS:
                return wrappers != null && !wrappers.isEmpty();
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

} // OAttributeClassImpl
