/*
 * System SV instance subtype that redeclares only the string value getter.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

public interface OAttributeWrapperSSVInstance extends OSystemSVInstance {

	String getValue();

}
