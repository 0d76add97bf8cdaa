package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface OComponentInstance extends edu.illinois.mobius.core.ontology.models.OInstance {
    /**
     * @model containment="true"
     */
    EList<ODependentObjectInstance> getDependentInstances();

    /**
     * @model containment="true"
     */
    EList<OAttributeInstance> getAttributes();

    /**
     * @model opposite="source" transient="true"
     *        type="edu.illinois.mobius.core.ontology.models.ORelationshipInstance"
     */
    EList<ORelationshipInstance> getSourceRelationships();

    /**
     * @model opposite="target" type="edu.illinois.mobius.core.ontology.models.ORelationshipInstance"
     * @generated NOT
     */
    EList<ORelationshipInstance> getTargetRelationships();

    OAttributeInstance getAttribute(String name);
    void addAttribute(OAttributeInstance attrInstance);
}
