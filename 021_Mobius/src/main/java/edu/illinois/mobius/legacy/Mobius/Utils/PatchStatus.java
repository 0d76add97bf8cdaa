/*
 * A callback for progress messages; PatchGui implements it to show them.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

interface PatchStatus {
	public void addStatus(String s);
}
