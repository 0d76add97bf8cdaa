/*
 * Declares an EMF model type that owns one path condition as its root.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface Path extends EObject {
    /**
     * @model containment="true"
     */
    PathCondition getCondition();

    void setCondition(PathCondition conditionRoot);
}
