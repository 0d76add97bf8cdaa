/*
 * Marker ontology instance type that adds no members beyond OInstance.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OInstance;

public interface OAdviseArcInstance extends OInstance {

}
