package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>ORelationship Instance</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link ORelationshipInstanceImpl#getSymmetricSibling
 * <em>Symmetric Sibling</em>}</li>
 * <li>{@link ORelationshipInstanceImpl#getSource <em>Source</em>}</li>
 * <li>{@link ORelationshipInstanceImpl#getTarget <em>Target</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ORelationshipInstanceImpl extends OInstanceImpl implements
        ORelationshipInstance {

    /**
     * The cached value of the '
     * {@link #getSymmetricSibling() <em>Symmetric Sibling</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getSymmetricSibling()
     * @generated
     * @ordered
     */
     
    protected ORelationshipInstance symmetricSibling;

    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getSource()
     * @generated
     * @ordered
     */
    protected OComponentInstance source;

    /**
     * The cached value of the '{@link #getTarget() <em>Target</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getTarget()
     * @generated
     * @ordered
     */
    protected OComponentInstance target;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected ORelationshipInstanceImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.ORELATIONSHIP_INSTANCE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public ORelationshipInstance getSymmetricSibling() {
        if (symmetricSibling != null && symmetricSibling.eIsProxy()) {
            final InternalEObject oldSymmetricSibling = (InternalEObject) symmetricSibling;
            symmetricSibling = (ORelationshipInstance) eResolveProxy(oldSymmetricSibling);
            if (symmetricSibling != oldSymmetricSibling) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(
                            this,
                            Notification.RESOLVE,
                            3,
                            oldSymmetricSibling,
                            symmetricSibling));
                }
            }
        }
        return symmetricSibling;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public ORelationshipInstance basicGetSymmetricSibling() {
        return symmetricSibling;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void setSymmetricSibling(ORelationshipInstance newSymmetricSibling) {
        final ORelationshipInstance oldSymmetricSibling = symmetricSibling;
        symmetricSibling = newSymmetricSibling;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    3,
                    oldSymmetricSibling,
                    symmetricSibling));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public OComponentInstance getSource() {
        if (source != null && source.eIsProxy()) {
            final InternalEObject oldSource = (InternalEObject) source;
            source = (OComponentInstance) eResolveProxy(oldSource);
            if (source != oldSource) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(
                            this,
                            Notification.RESOLVE,
                            4,
                            oldSource,
                            source));
                }
            }
        }
        return source;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public OComponentInstance basicGetSource() {
        return source;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void setSource(OComponentInstance newSource) {
        final OComponentInstance oldSource = source;
        source = newSource;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    4,
                    oldSource,
                    source));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public OComponentInstance getTarget() {
        if (target != null && target.eIsProxy()) {
            final InternalEObject oldTarget = (InternalEObject) target;
            target = (OComponentInstance) eResolveProxy(oldTarget);
            if (target != oldTarget) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(
                            this,
                            Notification.RESOLVE,
                            5,
                            oldTarget,
                            target));
                }
            }
        }
        return target;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public OComponentInstance basicGetTarget() {
        return target;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void setTarget(OComponentInstance newTarget) {
        final OComponentInstance oldTarget = target;
        target = newTarget;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    5,
                    oldTarget,
                    target));
        }
    }

    @Override
    public boolean isSymmetric() {
        throw new UnsupportedOperationException();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SYMMETRIC_SIBLING:
                if (resolve) {
                    return getSymmetricSibling();
                }
                return basicGetSymmetricSibling();
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SOURCE:
                if (resolve) {
                    return getSource();
                }
                return basicGetSource();
            case OntologyPackage.ORELATIONSHIP_INSTANCE__TARGET:
                if (resolve) {
                    return getTarget();
                }
                return basicGetTarget();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SYMMETRIC_SIBLING:
                setSymmetricSibling((ORelationshipInstance) newValue);
                return;
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SOURCE:
                setSource((OComponentInstance) newValue);
                return;
            case OntologyPackage.ORELATIONSHIP_INSTANCE__TARGET:
                setTarget((OComponentInstance) newValue);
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
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SYMMETRIC_SIBLING:
                setSymmetricSibling((ORelationshipInstance) null);
                return;
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SOURCE:
                setSource((OComponentInstance) null);
                return;
            case OntologyPackage.ORELATIONSHIP_INSTANCE__TARGET:
                setTarget((OComponentInstance) null);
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
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SYMMETRIC_SIBLING:
                return symmetricSibling != null;
            case OntologyPackage.ORELATIONSHIP_INSTANCE__SOURCE:
                return source != null;
            case OntologyPackage.ORELATIONSHIP_INSTANCE__TARGET:
                return target != null;
        }
        return super.eIsSet(featureID);
    }

} // ORelationshipInstanceImpl
