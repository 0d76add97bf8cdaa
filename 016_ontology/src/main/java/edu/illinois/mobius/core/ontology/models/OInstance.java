/*
 * Declares the abstract EMF model base for instances. Each has a uri and a name, refers to its
 * OClass, and is contained by an instance model.
 */
package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.ecore.EObject;

/**
 * @model abstract="true"
 */
public interface OInstance extends EObject {
    /**
     * @model
     */
    String getUri();

    /**
     * @model
     */
    void setUri(String value);

    /**
     * @model
     */
    String getName();

    void setName(String name);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OClass"
     *        resolveProxies="false"
     */
    OClass getOClass();

    /**
     * The class reference is declared not to resolve proxies.
     */
    void setOClass(OClass value);

    /**
     * @model container="true"
     */
    OInstanceModel getInstanceModel();

    void initMaps();

    void removeSelf();
}
