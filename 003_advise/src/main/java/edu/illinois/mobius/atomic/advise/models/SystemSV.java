package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.core.projects.models.CppPrimitiveType;

/**
 * A State Variable property object that belongs to the system and can only be
 * changed by the step occurring.
 * 
 *
 */
public interface SystemSV extends AEGNode {
	/**
	 * The state variable's type comes from CppPrimitiveType, while its initial value is stored as
	 * a String.
	 */
	public CppPrimitiveType getSvType();
	public void setSvType(CppPrimitiveType value);

	public String getInitialValue();
	public void setInitialValue(final String value);
	
	@Override
	boolean canConnectTo(AEGNode otherPropObj);

	
	@Override
	AEGNodeType getType();
	
}
