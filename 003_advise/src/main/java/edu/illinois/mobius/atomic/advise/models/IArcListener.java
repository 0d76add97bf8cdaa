package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.ecore.EObject;

/**
 * A listener on the connections of an AttackExecutionGraph
 *
 *
 */
public interface IArcListener extends EObject {
	/**
	 * The parameter is the arc, despite being named aeg.
	 */
	public void handleArcAdded(Arc aeg);
	public void handleArcRemoved(Arc aeg);
}
