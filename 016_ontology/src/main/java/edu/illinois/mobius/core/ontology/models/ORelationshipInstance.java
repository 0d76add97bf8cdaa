package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface ORelationshipInstance extends OInstance {
    /**
     * @generated NOT
     * @model resolveProxies="false"
     */
    ORelationshipInstance getSymmetricSibling();

    /**
     * @generated NOT
     * @model resolveProxies="false"
     */
    void setSymmetricSibling(ORelationshipInstance sibling);

    /**
     * @generated NOT
     * @model transient="true" resolveProxies="false"
     */
    OComponentInstance getSource();

    /**
     * @generated NOT
     * @model resolveProxies="false"
     */
    void setSource(OComponentInstance source);

    /**
     * @generated NOT
     * @model transient="true" resolveProxies="false"
     */
    OComponentInstance getTarget();

    /**
     * @generated NOT
     * @model opposite="targetRelationships" resolveProxies="false"
     */
    void setTarget(OComponentInstance target);

    boolean isSymmetric();

    @Override
    void removeSelf();
}
