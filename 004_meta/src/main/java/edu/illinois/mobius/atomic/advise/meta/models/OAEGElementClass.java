package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;

/**
 * Advise attack execution graph element class.
 */
public interface OAEGElementClass extends ODependentObjectClass {
}
