/*
 * Callback ProcessMonitor invokes once per run when its process exits.
 */
package edu.illinois.mobius.core.projects.legacy;

public interface ProcessFinishedAdaptor
{
    public void processFinished( ProcessMonitor sender );
}
