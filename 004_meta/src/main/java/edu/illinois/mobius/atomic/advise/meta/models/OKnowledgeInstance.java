/*
 * Marker subtype of OASKElementInstance that adds no members of its own.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

public interface OKnowledgeInstance extends OASKElementInstance {

}
