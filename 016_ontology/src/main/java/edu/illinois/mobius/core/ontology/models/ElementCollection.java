/*
 * Declares the abstract EMF model type for a labelled collection. It lists dependent object
 * instances, owns one path condition as the root of a condition tree, and links to its ontology
 * and dependent object class.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model abstract="true"
 */
public interface ElementCollection extends EObject {
    /**
     * @model
     */
    String getLabel();

    /**
     * @model
     */
    void setLabel(String value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ODependentObjectInstance"
     */
    EList<ODependentObjectInstance> getElementInstances();

    /**
     * @model containment="true"
     */
    PathCondition getPathRoot();

    /**
     * The path root is a containment, so this collection owns the condition it is given.
     */
    void setPathRoot(PathCondition value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OOntology"
     */
    OOntology getOntology();

    void removeSelf();
    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ODependentObjectClass"
     */
    ODependentObjectClass getDependentObjectClass();
}
