/*
 * Callback that reports progress as a percentage with a message.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

public interface ProgressAdaptor {


	public void updateProgress(int pct, String message);

}
