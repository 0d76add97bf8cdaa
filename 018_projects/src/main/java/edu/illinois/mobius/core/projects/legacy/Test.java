/*
 * Entry point that builds an InitialStateTest and keeps it in static field t.
 */
package edu.illinois.mobius.core.projects.legacy;

public class Test
{

    public static InitialStateTest t;

    public static void main(String[] argv)
    {
        t = new InitialStateTest();
    }
}
