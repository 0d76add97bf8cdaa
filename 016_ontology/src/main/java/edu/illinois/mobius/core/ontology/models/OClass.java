/*
 * Declares the abstract EMF model base for ontology classes. Each has a name, sits in one
 * containing package, reaches its ontology, and creates instances in a given instance model. It
 * also exposes transient tree children and a sort category.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model abstract="true"
 */
public interface OClass extends EObject {
    /**
     * @model
     */
    String getName();

    void setName(String value);

    /**
     * Creating an instance needs both a name and the target instance model.
     */
    OInstance createInstance(String name, OInstanceModel model);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OOntology"
     *        resolveProxies="false"
     */
    OOntology getOntology();

    String getUrl();

    /**
     * @model container="true" required="true" resolveProxies="false"
     */
    OPackage getPackage();

    void initMaps();

    void removeSelf();

    /**
     * @model transient="true" containment="true"
     *        resolveProxies="false"
     */
    EList<EObject> getChildrenForOntologyTree();

    /**
     * @model transient="true"
     */
    boolean hasChildrenForOntologyTree();

    /**
     * @model transient="true"
     */
    int getSortCategory();
}
