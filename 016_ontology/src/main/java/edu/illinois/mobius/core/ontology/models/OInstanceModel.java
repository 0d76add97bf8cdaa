package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 */
public interface OInstanceModel extends EObject {
    /**
     * @model containment="true" keys="uri"
     */
    EList<OInstance> getInstances();

    /**
     * @model containment="true" keys="uri"
     */
    EList<ODependentObjectInstance> getGlobalInstances();

    void clearAllInstances();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OOntology"
     *        opposite="instanceModel" required="true" containment="false"
     *        resolveProxies="false"
     */
    OOntology getOntology();

    /**
     * @model ordered="false" unique="false"
     */
    OInstance getInstance(String uri);

    /**
     * @model ordered="false" unique="false"
     */
    boolean containsInstance(String uri);

    /**
     * @model ordered="false" unique="false"
     */
    void addInstance(OInstance instance);

    /**
     * @model ordered="false" unique="false"
     */
    OInstance removeInstance(OInstance instance);

    /** @generated NOT */
    void initMaps();

    /** @generated NOT */
    EList<OComponentInstance> getComponents();
}
