/*
 * Attribute wrapper class with a getter and setter for a linked OSystemSVClass.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;

public interface OAttributeWrapperSSVClass extends OAttributeWrapperClass {

	OSystemSVClass getSystemSVClass();
	
	void setSystemSVClass(OSystemSVClass systemSVClass);

}
