/*
 * Metric ontology class holding an OMetricTiming, an OMetricType and a rate expression string. It
 * also keeps a list of user input classes, which can be added by name or removed.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OClass;

import org.eclipse.emf.common.util.EList;

public interface OMetricClass extends OClass {

	OMetricTiming getTiming();

	void setTiming(OMetricTiming theValue);

	OMetricType getType();

	void setType(OMetricType theValue);

	EList<UserInputClass> getUserInputs();
	
	String getRateExpression();
	
	void setRateExpression(String val);
	
	void addNewUserInput(String name, UserInputClass theRestriction);
	
	void removeUserInput(UserInputClass restriction);

}
