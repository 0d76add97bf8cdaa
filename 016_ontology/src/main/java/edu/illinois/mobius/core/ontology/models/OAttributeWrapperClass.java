/*
 * Declares a dependent object class that wraps one attribute class and owns a contained dependent
 * class.
 */
package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface OAttributeWrapperClass extends ODependentObjectClass {
    /**
     * @model
     */
    OAttributeClass getAttribute();

    /**
     * The wrappers list in OAttributeClass names this attribute feature as its opposite.
     */
    void setAttribute(OAttributeClass value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ODependentObjectClass"
     *        resolveProxies="false" containment="true"
     */
    ODependentObjectClass getDependentClass();
}
