package edu.illinois.mobius.atomic.advise.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Listens for changes in an adversary profile's properties.
 *
 */
public interface IAdversaryProfileListener extends EObject {
	/**
	 * Called after an initial value or payoff of the profile is changed.
	 * 
	 * @param oldKey the key that is being changed
	 * 
	 * @param oldValue the value before change
	 * @param newValue the value after change
	 */
	public void handleAccessInitChanged(final String oldKey, final String oldValue, final String newValue);
	/**
	 * Follows the same contract as handleAccessInitChanged, with one callback per map of the
	 * profile.
	 */
	public void handleKnowledgeInitChanged(final String oldKey, final String oldValue, final String newValue);
	public void handleSkillInitChanged(final String oldKey, final String oldValue, final String newValue);
	public void handleGoalInitChanged(final String oldKey, final String oldValue, final String newValue);
	/**
	 * Goal payoff changes arrive here, separately from goal initial-value changes.
	 */
	public void handleGoalPayoffChanged(final String oldKey, final String oldValue, final String newValue);
}
