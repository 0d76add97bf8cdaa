package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OComponent Instance</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link OComponentInstanceImpl#getDependentInstances <em>Dependent Instances</em>}</li>
 * <li>{@link OComponentInstanceImpl#getAttributes <em>Attributes</em>}</li>
 * <li>{@link OComponentInstanceImpl#getSourceRelationships <em>Source Relationships</em>}</li>
 * <li>{@link OComponentInstanceImpl#getTargetRelationships <em>Target Relationships</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OComponentInstanceImpl extends OInstanceImpl implements OComponentInstance {
    /**
     * The cached value of the '{@link #getDependentInstances() <em>Dependent Instances</em>}' reference list.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getDependentInstances()
     * @generated
     * @ordered
     */
    protected EList<ODependentObjectInstance> dependentInstances;

    /**
     * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference list.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getAttributes()
     * @generated
     * @ordered
     */
    protected EList<OAttributeInstance> attributes;

    /**
     * The cached value of the '{@link #getSourceRelationships() <em>Source Relationships</em>}' reference list.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getSourceRelationships()
     * @generated
     * @ordered
     */
    protected EList<ORelationshipInstance> sourceRelationships;

    /**
     * The cached value of the '{@link #getTargetRelationships() <em>Target Relationships</em>}' reference list.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getTargetRelationships()
     * @generated
     * @ordered
     */
    protected EList<ORelationshipInstance> targetRelationships;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    protected OComponentInstanceImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OCOMPONENT_INSTANCE;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<ODependentObjectInstance> getDependentInstances() {
        if (dependentInstances == null) {
            dependentInstances = new EObjectWithInverseResolvingEList<ODependentObjectInstance>(ODependentObjectInstance.class, this, OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES,
                    OntologyPackage.ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE);
        }
        return dependentInstances;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<OAttributeInstance> getAttributes() {
        if (attributes == null) {
            attributes = new EObjectContainmentEList.Resolving<OAttributeInstance>(OAttributeInstance.class, this, 4);
        }
        return attributes;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<ORelationshipInstance> getSourceRelationships() {
        if (sourceRelationships == null) {
            sourceRelationships = new EObjectResolvingEList<ORelationshipInstance>(ORelationshipInstance.class, this, OntologyPackage.OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS);
        }
        return sourceRelationships;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<ORelationshipInstance> getTargetRelationships() {
        if (targetRelationships == null) {
            targetRelationships = new EObjectResolvingEList<ORelationshipInstance>(ORelationshipInstance.class, this, OntologyPackage.OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS);
        }
        return targetRelationships;
    }

    /*
     * (non-Javadoc)
     * 
     * @see edu.illinois.mobius.core.ontology.models.OComponentInstance#getAttribute(java.lang.String)
     */
    @Override
    public OAttributeInstance getAttribute(String name) {
        return attributesMap.get(name);
    }

    HashMap<String, OAttributeInstance> attributesMap = new HashMap<String, OAttributeInstance>();

    /*
     * (non-Javadoc)
     * 
     * @see edu.illinois.mobius.core.ontology.models.OComponentInstance#addAttribute(edu.illinois.mobius.core.ontology.models
     * .OAttributeInstance)
     */
    @Override
    public void addAttribute(OAttributeInstance attribute) {
        getAttributes().add(attribute);
        attributesMap.put(attribute.getName(), attribute);
    }

    /**
     * removeAttribute
     *
     * @param attribute
     */
    protected void removeAttribute(OAttributeInstance attribute) {
        getAttributes().remove(attribute);
        attributesMap.remove(attribute.getName());
    }

    /*
     * (non-Javadoc)
     * 
     * @see edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl#initMaps()
     */
    @Override
    public void initMaps() {
        for (OAttributeInstance attribute : getAttributes()) {
            attributesMap.put(attribute.getName(), attribute);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl#removeSelf()
     */
    @Override
    public void removeSelf() {
        //remove my relationships -- this will cascade
        for (ORelationshipInstance relationshipInstance : getSourceRelationships()) {
            relationshipInstance.removeSelf();
        }
        for (ORelationshipInstance relationshipInstance : getTargetRelationships()) {
            relationshipInstance.removeSelf();
        }

        //remove my children -- this will cascade
        for (ODependentObjectInstance dependentInstance : getDependentInstances()) {
            dependentInstance.removeSelf();
        }

        //continue deleting me
        super.removeSelf();
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getDependentInstances()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES:
                return ((InternalEList<?>) getDependentInstances()).basicRemove(otherEnd, msgs);
            case OntologyPackage.OCOMPONENT_INSTANCE__ATTRIBUTES:
                return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES:
                return getDependentInstances();
            case OntologyPackage.OCOMPONENT_INSTANCE__ATTRIBUTES:
                return getAttributes();
            case OntologyPackage.OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS:
                return getSourceRelationships();
            case OntologyPackage.OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS:
                return getTargetRelationships();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES:
                getDependentInstances().clear();
                getDependentInstances().addAll((Collection<? extends ODependentObjectInstance>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_INSTANCE__ATTRIBUTES:
                getAttributes().clear();
                getAttributes().addAll((Collection<? extends OAttributeInstance>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS:
                getSourceRelationships().clear();
                getSourceRelationships().addAll((Collection<? extends ORelationshipInstance>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS:
                getTargetRelationships().clear();
                getTargetRelationships().addAll((Collection<? extends ORelationshipInstance>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES:
                getDependentInstances().clear();
                return;
            case OntologyPackage.OCOMPONENT_INSTANCE__ATTRIBUTES:
                getAttributes().clear();
                return;
            case OntologyPackage.OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS:
                getSourceRelationships().clear();
                return;
            case OntologyPackage.OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS:
                getTargetRelationships().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case OntologyPackage.OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES:
                return dependentInstances != null && !dependentInstances.isEmpty();
            case OntologyPackage.OCOMPONENT_INSTANCE__ATTRIBUTES:
                return attributes != null && !attributes.isEmpty();
            case OntologyPackage.OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS:
                return sourceRelationships != null && !sourceRelationships.isEmpty();
            case OntologyPackage.OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS:
                return targetRelationships != null && !targetRelationships.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
