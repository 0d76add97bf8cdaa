package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface AffectedCollection extends
		edu.illinois.mobius.core.ontology.models.ElementCollection {
} // AffectedCollection
