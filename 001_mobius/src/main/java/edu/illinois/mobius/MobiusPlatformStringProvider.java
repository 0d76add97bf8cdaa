/*
 * getPlatformString always throws an Error with a fixed message and never returns a string.
 */
package edu.illinois.mobius;

import edu.illinois.mobius.core.projects.legacy.IPlatformStringProvider;

public class MobiusPlatformStringProvider implements IPlatformStringProvider {
    public String getPlatformString() {
        throw new Error("Unresolved compilation problem: \n\tThe method getSystemProfileString() is undefined for the type MobiusPlugin\n");
    }
}
