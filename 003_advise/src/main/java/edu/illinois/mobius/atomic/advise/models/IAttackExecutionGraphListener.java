package edu.illinois.mobius.atomic.advise.models;

/**
 * Listener that attempts to listen to all attribute changing
 * events in an AEG and its children.
 * 
 *
 */
public interface IAttackExecutionGraphListener extends IAEGNodeListener {
	public void handleAEGNodeAdded(AEGNode propObj);
	public void handleAEGNodeRemoved(AEGNode propObj);
	public void handleArcAdded(Arc a);
	/**
	 * Unlike handleArcAdded, this one also receives the graph.
	 */
	public void handleArcRemoved(Arc a, AttackExecutionGraph aeg);
	public void handleCurveAdded(Curve c);
	/**
	 * Takes no argument, so the listener is not told which curve was removed.
	 */
	public void handleCurveRemoved();
	
}
