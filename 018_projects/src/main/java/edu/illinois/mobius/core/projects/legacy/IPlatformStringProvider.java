/*
 * Supplies a platform description string to any implementing class.
 */
package edu.illinois.mobius.core.projects.legacy;

public interface IPlatformStringProvider {
	String getPlatformString();
}
