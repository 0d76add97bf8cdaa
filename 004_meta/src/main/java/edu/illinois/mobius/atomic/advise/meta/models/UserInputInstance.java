/*
 * Base ontology instance type for user inputs that adds no members.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OInstance;

public interface UserInputInstance extends OInstance {

}
