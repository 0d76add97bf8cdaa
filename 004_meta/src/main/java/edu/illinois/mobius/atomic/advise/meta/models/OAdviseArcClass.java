/*
 * Marker ontology class type that adds no members beyond OClass.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OClass;

public interface OAdviseArcClass extends OClass {

}
