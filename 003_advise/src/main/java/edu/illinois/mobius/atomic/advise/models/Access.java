/*
 * Access AEG node, restating AEGNode's connection check and type query.
 */
package edu.illinois.mobius.atomic.advise.models;

/**
 * An Access property object.
 * 
 */
public interface Access extends AEGNode {

	@Override
	boolean canConnectTo(AEGNode otherPropObj);
	
	@Override
	AEGNodeType getType();
}
