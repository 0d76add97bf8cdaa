/*
 * Knowledge AEG node with the constant DEFAULT_NAME "Knowledge", restating connection and type
 * queries.
 */
package edu.illinois.mobius.atomic.advise.models;

/**
 * A Knowledge property object.
 * 
 *
 */
public interface Knowledge extends AEGNode {
	
	String DEFAULT_NAME = "Knowledge";

	@Override
	boolean canConnectTo(AEGNode otherPropObj);
	@Override
	AEGNodeType getType();
}
