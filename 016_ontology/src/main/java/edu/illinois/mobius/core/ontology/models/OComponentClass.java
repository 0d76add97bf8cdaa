package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface OComponentClass extends OClass {
    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OAttributeClass"
     *        containment="true" opposite="componentClass"
     */
    EList<OAttributeClass> getAttributes();

    /**
     * @model transient="true"
     *        type="edu.illinois.mobius.core.ontology.models.OComponentClass"
     * @generated NOT
     */
    EList<OComponentClass> getChildComponents();

    /**
     * @model
     */
    EList<OComponentClass> getParentComponents();

    /**
     * @model transient="true"
     *        type="edu.illinois.mobius.core.ontology.models.ORelationshipClass"
     * @generated NOT
     */
    EList<ORelationshipClass> getRelationships();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ODependentObjectClass"
     * @generated NOT
     */
    EList<ODependentObjectClass> getDependentElements();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ORelationshipClass"
     * @generated NOT
     */
    EList<ORelationshipClass> getAllRelationships();

    boolean isAncestor(OComponentClass component);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OAttributeClass"
     */
    OAttributeClass createNewAttribute();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OAttributeClass"
     */
    OAttributeClass getAttribute(String name);

    void removeAttribute(OAttributeClass attribute);

    void addParentComponent(OComponentClass parent);

    void removeParentComponent(OComponentClass parent);

    /**
     * @generated NOT
     * @model type="edu.illinois.mobius.core.ontology.models.ORelationshipClass"
     */
    EList<ORelationshipClass> getAllRelationshipsWithClass(
            OComponentClass target);

    /**
     * @generated NOT
     * @model type="edu.illinois.mobius.core.ontology.models.OComponentClass"
     */
    EList<OComponentClass> getAllAncestors();

    /**
     * @generated NOT
     */
    EList<ODependentObjectClass> getAllDependentElements();

    EList<OAttributeClass> getAllAttributes();
}
