package edu.illinois.mobius.core.ontology.models;

/**
 * @model
 */
public interface PreconditionElement extends ElementCollection {

} // PreconditionElement
