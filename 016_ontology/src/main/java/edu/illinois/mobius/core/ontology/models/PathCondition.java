/*
 * Declares the abstract base for a tree of path conditions. Each condition owns its child
 * conditions and may be contained by an element collection as its path root.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model abstract="true"
 */
public interface PathCondition extends EObject {
    /**
     * @model containment="true"
     */
    EList<PathCondition> getCondition();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OOntology"
     */
    OOntology getOntology();

    void removeSelf();
    /**
     * @model container="true" opposite="pathRoot"
     */
    ElementCollection getElementCollection();
}
