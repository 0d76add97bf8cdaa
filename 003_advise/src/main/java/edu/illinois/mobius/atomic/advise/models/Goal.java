/*
 * Goal AEG node with the constant DEFAULT_NAME "Goal", restating connection and type queries.
 */
package edu.illinois.mobius.atomic.advise.models;

/**
 * A Goal property object.
 * 
 *
 */
public interface Goal extends AEGNode{

	String DEFAULT_NAME = "Goal";

	@Override
	boolean canConnectTo(AEGNode otherPropObj);
	@Override
	AEGNodeType getType();
	
}
