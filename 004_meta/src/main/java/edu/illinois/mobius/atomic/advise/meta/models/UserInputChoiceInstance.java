/*
 * User input instance whose value is an ontology instance that can be set.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OInstance;

public interface UserInputChoiceInstance extends UserInputInstance {

	OInstance getValue();
	
	void setValue (OInstance theValue);
	
}
