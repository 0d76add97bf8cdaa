package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface AffectedElement extends
		edu.illinois.mobius.core.ontology.models.ElementCollection {
} // AffectedElement
