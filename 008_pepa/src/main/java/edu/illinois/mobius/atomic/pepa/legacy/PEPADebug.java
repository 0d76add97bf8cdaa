/*
 * Prints to standard output only while the shared static Debug flag is set.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

public class PEPADebug{
	public static boolean Debug = false;

	public static void println(Object s) {
		if (Debug) {
			System.out.println(s);
		}
		
	}
	public static void print(Object s) {
		if (Debug) {
			System.out.print(s);
		}
	}
	
}
