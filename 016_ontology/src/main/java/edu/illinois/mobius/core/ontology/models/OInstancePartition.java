/*
 * Declares an EMF model type that holds a list of dependent object instances and a partition
 * operation.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OInstancePartition extends EObject {
    /**
     * @model
     */
    EList<ODependentObjectInstance> getElements();

    void partition();
}
