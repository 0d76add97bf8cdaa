/*
 * Declares an EMF model type that holds a list of dependent object instances tied to one instance
 * model, alongside a partition operation.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OInstanceModelPartition extends EObject {
    /**
     * @model
     */
    EList<ODependentObjectInstance> getElements();

    /**
     * @model
     */
    OInstanceModel getInstanceModel();

    /**
     * @model
     */
    void setInstanceModel(OInstanceModel value);

    void partition();
}
