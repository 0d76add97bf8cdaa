/*
 * Callback receiving each chunk read from a monitored process stream.
 */
package edu.illinois.mobius.core.projects.legacy;

public interface ProcessMonitorAdaptor
{
    public void processOutputReported( String lineReported );
}
