package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 */
public interface ORelationshipClass extends OClass {
    /**
     * @model
     */
    boolean isIsSymmetric();

    /**
     * @model
     */
    void setIsSymmetric(boolean value);

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OComponentClass"
     *        resolveProxies="false" transient="true"
     * @generated NOT
     */
    EList<OComponentClass> getDomain();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.OComponentClass"
     *        resolveProxies="false" transient="true"
     * @generated NOT
     */
    EList<OComponentClass> getRange();

    /**
     * @model type="edu.illinois.mobius.core.ontology.models.ORelationshipInstance"
     */
    ORelationshipInstance createInstance(OComponentInstance source,
            OComponentInstance target, OInstanceModel instanceModel);

    boolean isInRange(OComponentClass cClass);

    boolean isInDomain(OComponentClass cClass);
}
