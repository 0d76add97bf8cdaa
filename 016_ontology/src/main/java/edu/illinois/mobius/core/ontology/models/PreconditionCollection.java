package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface PreconditionCollection extends
        edu.illinois.mobius.core.ontology.models.ElementCollection {
} // PreconditionCollection
