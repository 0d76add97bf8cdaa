package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Element Collection</b></em>'.
 * A labelled set of dependent elements held by a dependent object class, described by a tree of
 * path conditions rooted at pathRoot. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.ElementCollectionImpl#getLabel <em>Label</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.ElementCollectionImpl#getElementInstances <em>Element Instances</em>}</li>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.ElementCollectionImpl#getPathRoot <em>Path Root</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ElementCollectionImpl extends EObjectImpl implements ElementCollection {
    /**
     * @generated
     * @ordered
     */
    protected static final String LABEL_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String label = LABEL_EDEFAULT;

    /**
     * @generated
     * @ordered
     */
    protected EList<ODependentObjectInstance> elementInstances;

    /**
     * @generated
     * @ordered
     */
    protected PathCondition pathRoot;

    /**
     * @generated
     */
    protected ElementCollectionImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.ELEMENT_COLLECTION;
    }

    /**
     * @generated
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * @generated
     */
    @Override
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.ELEMENT_COLLECTION__LABEL, oldLabel, label));
    }

    /**
     * @generated
     */
    @Override
    public EList<ODependentObjectInstance> getElementInstances() {
        if (elementInstances == null) {
            elementInstances = new EObjectResolvingEList<ODependentObjectInstance>(ODependentObjectInstance.class, this,
                    OntologyPackage.ELEMENT_COLLECTION__ELEMENT_INSTANCES);
        }
        return elementInstances;
    }

    /**
     * @generated
     */
    @Override
    public PathCondition getPathRoot() {
        if (pathRoot != null && pathRoot.eIsProxy()) {
            InternalEObject oldPathRoot = (InternalEObject) pathRoot;
            pathRoot = (PathCondition) eResolveProxy(oldPathRoot);
            if (pathRoot != oldPathRoot) {
                InternalEObject newPathRoot = (InternalEObject) pathRoot;
                NotificationChain msgs = oldPathRoot.eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT, null, null);
                if (newPathRoot.eInternalContainer() == null) {
                    msgs = newPathRoot.eInverseAdd(this,
                            EOPPOSITE_FEATURE_BASE - OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT, null, msgs);
                }
                if (msgs != null)
                    msgs.dispatch();
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT,
                            oldPathRoot, pathRoot));
            }
        }
        return pathRoot;
    }

    /**
     * @generated
     */
    public PathCondition basicGetPathRoot() {
        return pathRoot;
    }

    /**
     * @generated
     */
    public NotificationChain basicSetPathRoot(PathCondition newPathRoot, NotificationChain msgs) {
        PathCondition oldPathRoot = pathRoot;
        pathRoot = newPathRoot;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT, oldPathRoot, newPathRoot);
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
    public void setPathRoot(PathCondition newPathRoot) {
        if (newPathRoot != pathRoot) {
            NotificationChain msgs = null;
            if (pathRoot != null)
                msgs = ((InternalEObject) pathRoot).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT, null, msgs);
            if (newPathRoot != null)
                msgs = ((InternalEObject) newPathRoot).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT, null, msgs);
            msgs = basicSetPathRoot(newPathRoot, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT,
                    newPathRoot, newPathRoot));
    }

    /**
     * @generated NOT
     */
    @Override
    public OOntology getOntology() {
        return getDependentObjectClass().getOntology();
    }

    /**
     * @generated NOT
     */
    @Override
    public void removeSelf() {
        getDependentObjectClass().removeElementCollection(this);
    }

    /**
     * The dependent object class holding this collection.
     *
     * @generated NOT
     */
    @Override
    public ODependentObjectClass getDependentObjectClass() {
        if (eContainer() instanceof ODependentObjectClass)
            return (ODependentObjectClass) eContainer();
        return null;
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT:
                return basicSetPathRoot(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.ELEMENT_COLLECTION__LABEL:
                return getLabel();
            case OntologyPackage.ELEMENT_COLLECTION__ELEMENT_INSTANCES:
                return getElementInstances();
            case OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT:
                if (resolve)
                    return getPathRoot();
                return basicGetPathRoot();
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
            case OntologyPackage.ELEMENT_COLLECTION__LABEL:
                setLabel((String) newValue);
                return;
            case OntologyPackage.ELEMENT_COLLECTION__ELEMENT_INSTANCES:
                getElementInstances().clear();
                getElementInstances().addAll((Collection<? extends ODependentObjectInstance>) newValue);
                return;
            case OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT:
                setPathRoot((PathCondition) newValue);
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
            case OntologyPackage.ELEMENT_COLLECTION__LABEL:
                setLabel(LABEL_EDEFAULT);
                return;
            case OntologyPackage.ELEMENT_COLLECTION__ELEMENT_INSTANCES:
                getElementInstances().clear();
                return;
            case OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT:
                setPathRoot((PathCondition) null);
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
            case OntologyPackage.ELEMENT_COLLECTION__LABEL:
                return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
            case OntologyPackage.ELEMENT_COLLECTION__ELEMENT_INSTANCES:
                return elementInstances != null && !elementInstances.isEmpty();
            case OntologyPackage.ELEMENT_COLLECTION__PATH_ROOT:
                return pathRoot != null;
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
        result.append(" (label: ");
        result.append(label);
        result.append(')');
        return result.toString();
    }

} // ElementCollectionImpl
