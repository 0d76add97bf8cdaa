/*
 * ASK element instance that holds a settable string value.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

public interface OSystemSVInstance extends OASKElementInstance {

	String getValue();

	void setValue(String theValue);
}
