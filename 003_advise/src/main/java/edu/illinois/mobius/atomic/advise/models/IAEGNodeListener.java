package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface for subscribing to changes in an AEGNode.
 * 
 *
 */
public interface IAEGNodeListener extends EObject {
	/**
	 * Both callbacks receive the node that moved or resized.
	 */
	public void handleAEGNodeLocationChanged(AEGNode propObj);
	public void handleAEGNodeSizeChanged(AEGNode propObj);
	/**
	 * Called after name change.
	 * The previous name is held in oldName.
	 * 
	 * @param propObj
	 * @param oldName the name of this particular object before it is changed.
	 */
	public void handleAEGNodeRenamed(AEGNode propObj, String oldName);
}
