package edu.illinois.mobius.core.ontology.models;

/**
 *
 * @model
 * @generated
 */
public interface PCAnd extends PathCondition {
} // PCAnd
