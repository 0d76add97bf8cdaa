package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OAttribute Wrapper
 * Class</b></em>'. A dependent object class standing for one attribute of a component class; the
 * concrete wrapper types come from other plug-ins. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OAttributeWrapperClassImpl#getAttribute <em>Attribute</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class OAttributeWrapperClassImpl extends ODependentObjectClassImpl implements OAttributeWrapperClass {
    /**
     * @generated
     * @ordered
     */
    protected OAttributeClass attribute;

    /**
     * @generated
     */
    protected OAttributeWrapperClassImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OATTRIBUTE_WRAPPER_CLASS;
    }

    /**
     * @generated
     */
    @Override
    public OAttributeClass getAttribute() {
        if (attribute != null && attribute.eIsProxy()) {
            InternalEObject oldAttribute = (InternalEObject) attribute;
            attribute = (OAttributeClass) eResolveProxy(oldAttribute);
            if (attribute != oldAttribute) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            OntologyPackage.OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE, oldAttribute, attribute));
            }
        }
        return attribute;
    }

    /**
     * @generated
     */
    public OAttributeClass basicGetAttribute() {
        return attribute;
    }

    /**
     * @generated
     */
    @Override
    public void setAttribute(OAttributeClass newAttribute) {
        OAttributeClass oldAttribute = attribute;
        attribute = newAttribute;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE,
                    oldAttribute, attribute));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE:
                if (resolve)
                    return getAttribute();
                return basicGetAttribute();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE:
                setAttribute((OAttributeClass) newValue);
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
            case OntologyPackage.OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE:
                setAttribute((OAttributeClass) null);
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
            case OntologyPackage.OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE:
                return attribute != null;
        }
        return super.eIsSet(featureID);
    }

} // OAttributeWrapperClassImpl
