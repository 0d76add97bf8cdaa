/*
 * Skill AEG node that restates isConstant from AEGNode alongside the connection and type queries.
 */
package edu.illinois.mobius.atomic.advise.models;

/**
 * A Skill property object.
 * 
 *
 */
public interface Skill extends AEGNode {
	
	String DEFAULT_NAME = "Skill";

	@Override
	boolean isConstant();
	@Override
	boolean canConnectTo(AEGNode otherPropObj);
	@Override
	AEGNodeType getType();
}
