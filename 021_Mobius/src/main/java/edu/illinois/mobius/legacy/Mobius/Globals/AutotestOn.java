/*
 * Keeps one static boolean flag, false at start, that any caller can set and read.
 */
package edu.illinois.mobius.legacy.Mobius.Globals;

public class AutotestOn
{
	private static boolean Value = false;
	
	public static void setValue(boolean val)
	{
		Value = val;
	}
	
	public static boolean getValue()
	{
		return Value;
	}
}
