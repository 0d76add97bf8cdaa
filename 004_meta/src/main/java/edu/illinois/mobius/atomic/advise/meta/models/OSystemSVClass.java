/*
 * ASK element class that carries an AttributeType and a string value, each with a getter and
 * setter.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.AttributeType;

public interface OSystemSVClass extends OASKElementClass {

	AttributeType getType();

	void setType(AttributeType theValue);

	String getValue();

	void setValue(String theValue);
}
