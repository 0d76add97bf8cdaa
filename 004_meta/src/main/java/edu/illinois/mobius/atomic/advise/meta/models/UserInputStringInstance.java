/*
 * User input instance whose value is a string that can be set.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

public interface UserInputStringInstance extends UserInputInstance {
	String getValue();
	
	void setValue(String value);
}
