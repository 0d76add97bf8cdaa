package edu.illinois.mobius.atomic.advise.editors.adversary;

/**
 * A listener for adversary changes
 * broadcast by an adversary editor
 */
public abstract class AdversaryChangeListener {
	/**
	 * Handle the changes of the adversary name 
	 * @param oldName original adversary name
	 * @param newName the new adversary name
	 */
	public void handleNameChanged(String oldName, String newName){};
}//end of AdversaryChangeListener
