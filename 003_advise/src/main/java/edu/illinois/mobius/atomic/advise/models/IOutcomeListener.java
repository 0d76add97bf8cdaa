package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Listens for changes in an outcome's properties.
 * 
 *
 */
public interface IOutcomeListener extends EObject {
	/**
	 * Called after changing outcome name.
	 * 
	 * 
	 * @param outcome the outcome being changed
	 * 
	 * @param oldName the name before changing outcome name
	 */
	public void handleOutcomeNameChanged(Outcome outcome, String oldName);
	/**
	 * These callbacks take only the outcome; unlike a name change, no prior value is passed.
	 */
	public void handleOutcomeProbabilityChanged(Outcome outcome);
	public void handleOutcomeDetectionChanged(Outcome outcome);
	public void handleOutcomeEffectsChanged(Outcome outcome);
	public void handleOutcomeParentChanged(Outcome outcome);
}
