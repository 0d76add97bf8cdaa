/*
 * Measures wall-clock milliseconds since construction or the last start call; printDelta prints
 * the message with the elapsed count and returns it.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

public class CodeTimer
{
    long _start;

    public CodeTimer() {
        start();
    }

    public void start() 
    {
        _start = System.currentTimeMillis();    
    }

    public long printDelta(String msg)
    {
        // The start time is not reset here, so successive calls report cumulative time since
        // start.
        long delta = System.currentTimeMillis() - _start;
        System.out.println(msg+": "+delta);
        return delta;
    }

    public long printDelta()
    {
        return printDelta("");
    }

}
