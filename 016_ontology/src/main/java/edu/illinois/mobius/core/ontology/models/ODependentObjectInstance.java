package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface ODependentObjectInstance extends OInstance {
    /**
     * @generated NOT
     * @model transient="true"
     *        type="edu.illinois.mobius.core.ontology.models.OComponentInstance"
     *        resolveProxies="false"
     */
    OComponentInstance getParentInstance();

    void setParentInstance(OComponentInstance value);

    boolean isStateVariable();

    String getLongName();
}
