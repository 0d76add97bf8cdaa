/*
 * Declares the EMF model type for one attribute value, with a name, a string value and a type. It
 * refers to a required attribute class and is contained by exactly one component instance.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OAttributeInstance extends EObject {
    /**
     * @model
     */
    String getName();

    /**
     * @model
     */
    void setName(String value);

    /**
     * @model
     */
    String getValue();

    /**
     * @model
     */
    void setValue(String value);

    /**
     * @model
     */
    AttributeType getType();

    /**
     * @model
     */
    void setType(AttributeType value);

    /**
     * Takes the candidate as a string, matching the string-typed value field, and reports whether
     * it passes.
     */
    boolean validateNewValue(String v);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OAttributeClass"
     *        required="true"
     */
    OAttributeClass getAttributeClass();

    /**
     * @model
     */
    void setAttributeClass(OAttributeClass value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OComponentInstance"
     *        container="true" required="true"
     */
    OComponentInstance getComponentInstance();
}
