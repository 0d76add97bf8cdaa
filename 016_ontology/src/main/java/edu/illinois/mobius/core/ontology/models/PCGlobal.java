package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface PCGlobal extends PathCondition {
    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ODependentObjectClass"
     */
    ODependentObjectClass getElementClass();

    /**
     * @model
     */
    void setElementClass(ODependentObjectClass value);
}
