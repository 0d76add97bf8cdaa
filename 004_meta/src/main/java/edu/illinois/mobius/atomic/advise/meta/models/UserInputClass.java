/*
 * Ontology class for a user input, with settable label, field name and instructions strings and a
 * getter for its metric class.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OClass;

public interface UserInputClass extends OClass {

	String getLabel();
	
	void setLabel(String val);
	
	String getFieldName();
	
	void setFieldName(String name);
	
	String getInstructions();
	
	void setInstructions(String name);
	
	OMetricClass getMetric();

}
