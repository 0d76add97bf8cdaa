package edu.illinois.mobius.core.ontology.models;

/**
 *
 * @model
 * @generated
 */
public interface PCOr extends PathCondition {
} // PCOr
