package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface PCRelationship extends PathCondition {
    /**
     * @model
     */
    ORelationshipClass getRelationshipClass();

    /**
     * @model
     */
    void setRelationshipClass(ORelationshipClass value);

    /**
     * @model
     */
    RelationshipDirection getDirection();

    /**
     * @model
     */
    void setDirection(RelationshipDirection value);
}
