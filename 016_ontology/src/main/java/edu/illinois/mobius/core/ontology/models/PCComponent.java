package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface PCComponent extends PathCondition {
    /**
     * @model
     */
    OComponentClass getComponentClass();

    /**
     * @model
     */
    void setComponentClass(OComponentClass value);
}
