/*
 * Marker subtype of OASKElementClass that adds no members of its own.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

public interface OKnowledgeClass extends OASKElementClass {

}
