package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AttributeType;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OComponent Class</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link OComponentClassImpl#getAttributes <em>Attributes</em>}</li>
 * <li>{@link OComponentClassImpl#getChildComponents <em>Child Components</em>}</li>
 * <li>{@link OComponentClassImpl#getParentComponents <em>Parent Components</em>}</li>
 * <li>{@link OComponentClassImpl#getRelationships <em>Relationships</em>}</li>
 * <li>{@link OComponentClassImpl#getDependentElements <em>Dependent Elements</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OComponentClassImpl extends OClassImpl implements OComponentClass {
    /**
     * The cached value of the '{@link #getAttributes() <em>Attributes</em>}' containment reference list.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @see #getAttributes()
     * @generated
     * @ordered
     */
    protected EList<OAttributeClass> attributes;

    /**
     * The cached value of the '{@link #getChildComponents() <em>Child Components</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getChildComponents()
     * @generated
     * @ordered
     */
    protected EList<OComponentClass> childComponents;

    /**
     * The cached value of the '{@link #getParentComponents() <em>Parent Components</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getParentComponents()
     * @generated
     * @ordered
     */
    protected EList<OComponentClass> parentComponents;

    /**
     * The cached value of the '{@link #getRelationships() <em>Relationships</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getRelationships()
     * @generated
     * @ordered
     */
    protected EList<ORelationshipClass> relationships;

    /**
     * The cached value of the '{@link #getDependentElements() <em>Dependent Elements</em>}' reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDependentElements()
     * @generated
     * @ordered
     */
    protected EList<ODependentObjectClass> dependentElements;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    protected OComponentClassImpl() {
        super();
    }

    /**
     * Create an instance from this class.
     */
    @Override
    public OInstance createInstance(String name, OInstanceModel instanceModel) {
        OComponentInstance componentInstance = OntologyFactory.eINSTANCE.createOComponentInstance();
        componentInstance.setOClass(this);
        componentInstance.setName(name);
        componentInstance.setUri(getUniqueInstanceUri(instanceModel));

        instanceModel.addInstance(componentInstance);

        //create attributes that are based on the ontology
        for (OAttributeClass attributeClass : getAllAttributes()) {
            OAttributeInstance attributeInstance = attributeClass.createInstance();
            componentInstance.addAttribute(attributeInstance);
        }

        //create dependent elements from ontology
        for (ODependentObjectClass dependentClass : getAllDependentElements()) {
            ODependentObjectInstance dependentInstance = (ODependentObjectInstance) dependentClass.createInstance(dependentClass.getName(), instanceModel);
            dependentInstance.setParentInstance(componentInstance);
            componentInstance.getDependentInstances().add(dependentInstance);
        }

        return componentInstance;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OCOMPONENT_CLASS;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<OAttributeClass> getAttributes() {
        if (attributes == null) {
            attributes = new EObjectContainmentEList.Resolving<OAttributeClass>(OAttributeClass.class, this, 1);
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
    public EList<OComponentClass> getChildComponents() {
        if (childComponents == null) {
            childComponents = new EObjectResolvingEList<OComponentClass>(OComponentClass.class, this, OntologyPackage.OCOMPONENT_CLASS__CHILD_COMPONENTS);
        }
        return childComponents;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<OComponentClass> getParentComponents() {
        if (parentComponents == null) {
            parentComponents = new EObjectResolvingEList<OComponentClass>(OComponentClass.class, this, OntologyPackage.OCOMPONENT_CLASS__PARENT_COMPONENTS);
        }
        return parentComponents;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<ORelationshipClass> getRelationships() {
        if (relationships == null) {
            relationships = new EObjectResolvingEList<ORelationshipClass>(ORelationshipClass.class, this, OntologyPackage.OCOMPONENT_CLASS__RELATIONSHIPS);
        }
        return relationships;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<ODependentObjectClass> getDependentElements() {
        if (dependentElements == null) {
            dependentElements = new EObjectResolvingEList<ODependentObjectClass>(ODependentObjectClass.class, this, OntologyPackage.OCOMPONENT_CLASS__DEPENDENT_ELEMENTS);
        }
        return dependentElements;
    }

    /**
     * @return the relationships of this class and of all its ancestors
     * @generated NOT
     */
    @Override
    public EList<ORelationshipClass> getAllRelationships() {
        EList<ORelationshipClass> ret = new BasicEList<ORelationshipClass>();
        for (ORelationshipClass relationshipClass : getRelationships()) {
            ret.add(relationshipClass);
        }

        ArrayList<OComponentClass> ancestors = new ArrayList<OComponentClass>(getParentComponents());
        ArrayList<OComponentClass> alreadyCovered = new ArrayList<OComponentClass>();
        alreadyCovered.add(this);

        while (ancestors.size() > 0) {
            OComponentClass ancestor = ancestors.remove(0);
            if (!alreadyCovered.contains(ancestor)) {
                alreadyCovered.add(ancestor);

                ancestors.addAll(ancestor.getParentComponents());
                for (ORelationshipClass relationshipClass : ancestor.getRelationships()) {
                    ret.add(relationshipClass);
                }
            }
        }

        return ret;
    }

    /**
     * @return true if the given class is this class or one of its ancestors
     * @generated NOT
     */
    @Override
    public boolean isAncestor(OComponentClass compClass) {
        ArrayList<OComponentClass> ancestors = new ArrayList<OComponentClass>();
        ancestors.add(this);

        ArrayList<OComponentClass> alreadyCovered = new ArrayList<OComponentClass>();

        while (ancestors.size() > 0) {
            OComponentClass ancestor = ancestors.remove(0);
            if (!alreadyCovered.contains(ancestor)) {
                alreadyCovered.add(ancestor);

                if (ancestor == compClass) {
                    return true;
                }

                ancestors.addAll(ancestor.getParentComponents());
            }
        }

        return false;
    }

    HashMap<String, OAttributeClass> attributesMap = new HashMap<String, OAttributeClass>();

    /**
     * addAttribute
     *
     * @param attribute
     */
    protected void addAttribute(OAttributeClass attribute) {
        getAttributes().add(attribute);
        attributesMap.put(attribute.getName(), attribute);
    }

    /**
     * removeAttribute
     *
     * @param attribute
     */
    @Override
    public void removeAttribute(OAttributeClass attribute) {
        OPackage pack = attribute.getComponentClass().getPackage();

        boolean saveAlreadyDisabled = getOntology().isSaveDisabled();
        if (!saveAlreadyDisabled) {
            getOntology().setSaveDisabled(true);
        }

        attribute.removeWrappers();

        attributesMap.remove(attribute.getName());
        getAttributes().remove(attribute);

        if (!saveAlreadyDisabled) {
            getOntology().setSaveDisabled(false);
            pack.saveToPreferences();
        }
    }

    /**
     * createNewAttribute
     */
    @Override
    public OAttributeClass createNewAttribute() {
        String name = "Attribute";
        for (int x = 1; x < Integer.MAX_VALUE; x++) {
            if (!attributesMap.containsKey(name + x)) {
                name += x;
                break;
            }
        }

        OAttributeClass attribute = OntologyFactory.eINSTANCE.createOAttributeClass();
        attribute.setName(name);
        attribute.setType(AttributeType.SHORT);
        attribute.setValue("0");

        boolean saveAlreadyDisabled = getOntology().isSaveDisabled();
        if (!saveAlreadyDisabled) {
            getOntology().setSaveDisabled(true);
        }

        addAttribute(attribute);
        attribute.initWrappers(getPackage());

        if (!saveAlreadyDisabled) {
            getOntology().setSaveDisabled(false);
            getPackage().saveToPreferences();
        }

        return attribute;
    }

    /**
     * getAttribute
     *
     * @param name
     * @return attribute
     */
    @Override
    public OAttributeClass getAttribute(String name) {
        return attributesMap.get(name);
    }

    /*
         * (non-Javadoc)
         * 
         * @see edu.illinois.mobius.core.ontology.models.OComponentClass#addParentComponent(edu.illinois.mobius.core.ontology
         * .models.OComponentClass)
         */
    @Override
    public void addParentComponent(OComponentClass parent) {
        getParentComponents().add(parent);
        parent.getChildComponents().add(this);
    }

    /*
         * (non-Javadoc)
         * 
         * @see edu.illinois.mobius.core.ontology.models.OComponentClass#removeParentComponent(edu.illinois.mobius.core.
         * ontology .models.OComponentClass)
         */
    @Override
    public void removeParentComponent(OComponentClass parent) {
        getParentComponents().remove(parent);
        parent.getChildComponents().remove(this);
    }

    /**
     * getAllRelationshipsWithClass
     * Returns all special relationships that can go from this class to the target class
     */
    @Override
    public EList<ORelationshipClass> getAllRelationshipsWithClass(OComponentClass target) {
        EList<ORelationshipClass> ret = new BasicEList<ORelationshipClass>();
        //relationships on this class
        for (ORelationshipClass relationshipClass : getRelationships()) {
            if (relationshipClass.isInDomain(this) && relationshipClass.isInRange(target)) {
                ret.add(relationshipClass);
            }
        }

        //relationships on ancestors
        for (OComponentClass ancestor : getAllAncestors()) {
            for (ORelationshipClass relationshipClass : ancestor.getRelationships()) {
                if (relationshipClass.isInDomain(ancestor) && relationshipClass.isInRange(target)) {
                    ret.add(relationshipClass);
                }
            }
        }

        return ret;
    }

    /**
     * getAllAncestors in a breadth first order
     * Returns all ancestors that exist
     */
    @Override
    public EList<OComponentClass> getAllAncestors() {
        EList<OComponentClass> ancestors = new BasicEList<OComponentClass>();

        ArrayList<OComponentClass> todo = new ArrayList<OComponentClass>();
        todo.add(this);

        while (todo.size() > 0) {
            OComponentClass ancestor = todo.remove(0);
            if (!ancestors.contains(ancestor)) {
                ancestors.add(ancestor);

                todo.addAll(ancestor.getParentComponents());
            }
        }
        ancestors.remove(this);

        return ancestors;
    }

    /**
     * getAllDependentElements
     * Returns all dependent elements of this component, including those of its ancestors
     */
    @Override
    public EList<ODependentObjectClass> getAllDependentElements() {
        EList<ODependentObjectClass> ret = new BasicEList<ODependentObjectClass>();
        ret.addAll(getDependentElements());

        for (OComponentClass ancestor : getAllAncestors()) {
            ret.addAll(ancestor.getDependentElements());
        }

        return ret;
    }

    /**
     * getAllAttributes
     * Returns all attributes of this component, including those of its ancestors
     */
    @Override
    public EList<OAttributeClass> getAllAttributes() {
        EList<OAttributeClass> ret = new BasicEList<OAttributeClass>();
        ret.addAll(getAttributes());

        for (OComponentClass ancestor : getAllAncestors()) {
            ret.addAll(ancestor.getAttributes());
        }

        return ret;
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
            case OntologyPackage.OCOMPONENT_CLASS__ATTRIBUTES:
                return ((InternalEList<?>) getAttributes()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public void initMaps() {
        super.initMaps();

        attributesMap.clear();
        for (OAttributeClass attribute : getAttributes()) {
            attributesMap.put(attribute.getName(), attribute);
        }

        for (OComponentClass parentComponent : getParentComponents()) {
            parentComponent.getChildComponents().add(this);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see edu.illinois.mobius.core.ontology.models.impl.OClassImpl#getSortCategory()
     */
    @Override
    public int getSortCategory() {
        return 0;
    }

    /**
     * clearSelfFromPathConditions
     * all dependent elements' paths should not be in terms of this class (because it will be deleted)
     * we set all these conditions to "type not set"
     */
    private void clearSelfFromPathConditions() {
        HashSet<PathCondition> clearThese = new HashSet<PathCondition>();
        //first we put everything that isn't a child in our hashset
        for (OClass oClass : getOntology().getAllClasses()) {
            if (oClass instanceof ODependentObjectClass) {
                ODependentObjectClass dependentObjectClass = (ODependentObjectClass) oClass;

                //put the ROOT conditions of all their paths in the hashset
                for (ElementCollection elementCollection : dependentObjectClass.getAffectedCollection()) {
                    clearThese.add(elementCollection.getPathRoot());
                }
                for (ElementCollection elementCollection : dependentObjectClass.getAffectedElement()) {
                    clearThese.add(elementCollection.getPathRoot());
                }
                for (ElementCollection elementCollection : dependentObjectClass.getPreconditionCollection()) {
                    clearThese.add(elementCollection.getPathRoot());
                }
                for (ElementCollection elementCollection : dependentObjectClass.getPreconditionElement()) {
                    clearThese.add(elementCollection.getPathRoot());
                }
            }
        }

        //now that we have a full list of relevant PathConditions (REMEMBER: to be relevant they must exist in ROOT node pathcondition)
        //we can start iterating through this list
        while (!clearThese.isEmpty()) {
            HashSet<PathCondition> currentlyWorkingOn = new HashSet<PathCondition>(clearThese);
            clearThese.clear();

            for (PathCondition pathCondition : currentlyWorkingOn) {
                if (pathCondition == null) {
                    continue; //sometimes a child is null
                }

                //continue to explore more subchildren that could be bad
                clearThese.addAll(pathCondition.getCondition());

                //check to see if we have a bad PCComponent
                if (pathCondition instanceof PCComponent) {
                    PCComponent pathComponent = (PCComponent) pathCondition;

                    //only clear conditions that refer to this very object
                    if (pathComponent.getComponentClass() == this) {
                        pathComponent.setComponentClass(null);
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see edu.illinois.mobius.core.ontology.models.impl.OClassImpl#removeSelf()
     */
    @Override
    public void removeSelf() {
        clearSelfFromPathConditions();

        //remove all relationships that use me
        for (OClass oClass : getOntology().getAllClasses()) {
            if (oClass instanceof ORelationshipClass) {
                ORelationshipClass relationshipClass = (ORelationshipClass) oClass;
                relationshipClass.getDomain().remove(this);
                relationshipClass.getRange().remove(this);
            }
        }

        //remove my references
        for (OComponentClass parentComponent : getParentComponents()) {
            parentComponent.getChildComponents().remove(this);
        }
        for (OComponentClass childComponent : getChildComponents()) {
            childComponent.getParentComponents().remove(this);
        }

        //delete all attributes I own because they can't exist anymore
        HashSet<OAttributeClass> removeThese = new HashSet<OAttributeClass>(getAttributes());
        for (OAttributeClass attribute : removeThese) {
            attribute.removeSelf();
        }

        //delete myself using the parent implementation
        super.removeSelf();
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
            case OntologyPackage.OCOMPONENT_CLASS__ATTRIBUTES:
                return getAttributes();
            case OntologyPackage.OCOMPONENT_CLASS__CHILD_COMPONENTS:
                return getChildComponents();
            case OntologyPackage.OCOMPONENT_CLASS__PARENT_COMPONENTS:
                return getParentComponents();
            case OntologyPackage.OCOMPONENT_CLASS__RELATIONSHIPS:
                return getRelationships();
            case OntologyPackage.OCOMPONENT_CLASS__DEPENDENT_ELEMENTS:
                return getDependentElements();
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
            case OntologyPackage.OCOMPONENT_CLASS__ATTRIBUTES:
                getAttributes().clear();
                getAttributes().addAll((Collection<? extends OAttributeClass>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_CLASS__CHILD_COMPONENTS:
                getChildComponents().clear();
                getChildComponents().addAll((Collection<? extends OComponentClass>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_CLASS__PARENT_COMPONENTS:
                getParentComponents().clear();
                getParentComponents().addAll((Collection<? extends OComponentClass>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_CLASS__RELATIONSHIPS:
                getRelationships().clear();
                getRelationships().addAll((Collection<? extends ORelationshipClass>) newValue);
                return;
            case OntologyPackage.OCOMPONENT_CLASS__DEPENDENT_ELEMENTS:
                getDependentElements().clear();
                getDependentElements().addAll((Collection<? extends ODependentObjectClass>) newValue);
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
            case OntologyPackage.OCOMPONENT_CLASS__ATTRIBUTES:
                getAttributes().clear();
                return;
            case OntologyPackage.OCOMPONENT_CLASS__CHILD_COMPONENTS:
                getChildComponents().clear();
                return;
            case OntologyPackage.OCOMPONENT_CLASS__PARENT_COMPONENTS:
                getParentComponents().clear();
                return;
            case OntologyPackage.OCOMPONENT_CLASS__RELATIONSHIPS:
                getRelationships().clear();
                return;
            case OntologyPackage.OCOMPONENT_CLASS__DEPENDENT_ELEMENTS:
                getDependentElements().clear();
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
            case OntologyPackage.OCOMPONENT_CLASS__ATTRIBUTES:
                return attributes != null && !attributes.isEmpty();
            case OntologyPackage.OCOMPONENT_CLASS__CHILD_COMPONENTS:
                return childComponents != null && !childComponents.isEmpty();
            case OntologyPackage.OCOMPONENT_CLASS__PARENT_COMPONENTS:
                return parentComponents != null && !parentComponents.isEmpty();
            case OntologyPackage.OCOMPONENT_CLASS__RELATIONSHIPS:
                return relationships != null && !relationships.isEmpty();
            case OntologyPackage.OCOMPONENT_CLASS__DEPENDENT_ELEMENTS:
                return dependentElements != null && !dependentElements.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Component classes show no children in the ontology tree.
     */
    @Override
    public EList<EObject> getChildrenForOntologyTree() {
        return new BasicEList<EObject>();
    }

    @Override
    public boolean hasChildrenForOntologyTree() {
        return false;
    }
}
