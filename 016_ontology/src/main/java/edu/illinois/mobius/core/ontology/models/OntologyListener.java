/*
 * Declares a callback type for instance rename, add and remove events; OOntology contains a list
 * of these listeners.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OntologyListener extends EObject {
    void handleInstanceRenamed(OInstance instance, String oldName,
            String newName);

    void handleInstanceAdded(OInstance instance);

    void handleInstanceRemoved(OInstance instance);
}
