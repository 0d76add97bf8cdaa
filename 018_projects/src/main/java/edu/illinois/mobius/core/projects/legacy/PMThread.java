/*
 * Polls every registered ProcessMonitor from one background thread, copying child-process output
 * to listeners and buffers and detecting when processes exit. Callers never touch the active list
 * directly: addProcessMonitor and removeProcessMonitor queue requests in separate vectors. Each
 * loop pass first applies those queues, then reads at most one chunk from each monitor's standard
 * output and error, then checks for exit, then sleeps about 50 ms. A monitor queued for removal
 * stays active until its streams have been idle for several reads, so trailing output is drained
 * first. The thread starts itself in the constructor and ends once it has served at least one
 * monitor and no monitors remain active or waiting to be added.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class PMThread extends Thread 
{
    /**
     * Monitors polled on each pass; entries are added and removed only in updatePMList, on this
     * thread.
     */
    Vector<ProcessMonitor> _pmList;
    /**
     * Pending registrations, guarded by synchronizing on the vector itself and moved into _pmList
     * at the start of each pass.
     */
    Vector<ProcessMonitor> _pmAddList;
    /**
     * Monitors whose process has exited; each stays here, and in _pmList, until its
     * EmptyCheckCount exceeds 5.
     */
    Vector<ProcessMonitor> _pmDelList;
    int     _bufSize;
    /**
     * Read buffer used only from this thread, so one array serves every stream of every monitor.
     */
    char[]  _buffer;
    boolean _running;
    /**
     * Set once any monitor has been added; without it the first pass, which can run before the
     * creator registers its monitor, would see empty lists and stop the thread.
     */
    boolean _ranSome;

    PMThread()
    {
        super( "PMThread" );
        _pmList    = new Vector<ProcessMonitor>();
        _pmAddList = new Vector<ProcessMonitor>();
        _pmDelList = new Vector<ProcessMonitor>();
        _bufSize = 1024;
        _buffer = new char[_bufSize];
        _running = true;
        _ranSome = false;
        // The thread runs as soon as it is built, so the caller registers its monitor right after;
        // until then _ranSome keeps the loop alive.
        start();
    }

    public void run()
    {
        _running = true;
        while ( _running )
        {
            // Applying queued adds and removals first means a monitor added during the last sleep
            // is read in this same pass.
            updatePMList();
            updateStreams();
            checkProcesses();
            pause();
        }
     }

    public void addProcessMonitor( ProcessMonitor pm )
    {
        synchronized ( _pmAddList )
        {
            // A monitor queued twice before the next pass is added only once.
            if ( !_pmAddList.contains( pm))
            {
                _pmAddList.add( pm );
            }
        }
    }

    public void removeProcessMonitor( ProcessMonitor pm )
    {
        synchronized ( _pmDelList )
        {
            if ( !_pmDelList.contains( pm ))
            {
                _pmDelList.add( pm );
            }
        }
    }
    
    /**
     * Counts a monitor as monitored while it is active, waiting to be added, or waiting for
     * removal.
     */
    public boolean isMonitoring( ProcessMonitor pm)
    {
    	boolean ret = false;
    	if (ret == false && _pmList.contains( pm ))
    	{
    		ret = true;
    	}
    	if (ret == false && _pmAddList.contains( pm ))
    	{
    		ret = true;
    	}
    	if (ret == false && _pmDelList.contains( pm ))
    	{
    		ret = true;
    	}
    	return ret;
    }

    private void updatePMList()
    {
        synchronized ( _pmAddList )
        {
             for ( int n = 0; n < _pmAddList.size(); n++ )
             {
                _pmList.add( _pmAddList.elementAt( n ) );
                _ranSome = true;
             }
            _pmAddList.clear();
        }

        synchronized (_pmDelList )
        {
            Iterator<ProcessMonitor> pmiter = _pmDelList.iterator();
            while ( pmiter.hasNext() )
            {
                ProcessMonitor pm = pmiter.next();
                // Removal waits until more than 5 empty reads have been counted since the last
                // data. Each pass counts up to two, one per stream, so with both streams idle it
                // takes three passes, about 150 ms.
                if ( pm.EmptyCheckCount > 5 &&
                     _pmList.remove( pm ))
                {
                    // A negative count ends the loop in ProcessMonitor.waitAndFlushOutput, and
                    // wakeUp releases a thread waiting there.
                    pm.EmptyCheckCount = -1000;
                    pm.wakeUp();
                    pmiter.remove();
                }
            }
            // Stops the loop once a monitor has been served and nothing is active or waiting to be
            // added; ProcessMonitor.run then starts a fresh thread for the next process.
            if ( _ranSome &&
                 _pmDelList.size() >= 0 &&
                 _pmList.size() == 0 &&
                 _pmAddList.size() == 0 )
            {
                _running = false;
            }
        }
    }

    private void checkProcesses()
    {
        synchronized ( _pmList )
        {
            for ( int n = 0; n < _pmList.size(); n++ )
            {
                ProcessMonitor pm = _pmList.elementAt( n );
                pm.getProcess();
                // Non-blocking exit check: returns at once while the process runs, and after exit
                // queues the monitor for removal without waiting for output to drain.
                pm.processFinished( false );
            }
        }
    }

    private void updateStreams()
    {
        synchronized (_pmList)
        {
            for ( int n = 0; n < _pmList.size(); n++ )
            {
                ProcessMonitor pm = _pmList.elementAt( n );
                updateProcessMonitorStreams( pm );
            }
        }
    }

    private void updateProcessMonitorStreams( ProcessMonitor pm )
    {
        String line = null;
        BufferedReader is = null;
        StringBuffer strbuf = null;
        ProcessMonitorAdaptor[] adaptors = null;
        int num = 0;

        // Pass 0 handles the process's standard output and pass 1 its standard error, each with
        // its own listeners and buffer.
        for ( int s = 0; s < 2; s++ )
        {
            if ( s == 0 )
            {
                is = pm.getOutputReader();
                adaptors = pm.getOutputAdaptors();
                strbuf = pm.getOutputStrBuf();
            }
            else
            {
                is = pm.getErrorReader();
                adaptors = pm.getErrorAdaptors();
                strbuf = pm.getErrorStrBuf();
            }

            try
            {
                // ready() keeps a stream with no data from blocking the shared thread, so one
                // silent process cannot stall the others.
                if ( is != null && is.ready() )
                {
                    // Reads at most 1024 chars, so listeners receive chunks that need not line up
                    // with line breaks.
                    num = is.read( _buffer, 0, _bufSize );
                    if ( num > 0 )
                    {
                        // Any data resets the idle count, postponing removal until the streams go
                        // quiet again.
                        pm.EmptyCheckCount = 0;
                        line = new String( _buffer, 0, num );
                        if ( adaptors != null )
                        {
                            for ( int n = 0; n < adaptors.length; n++ )
                            {
                                adaptors[n].processOutputReported( line );
                            }
                        }
                        if ( strbuf != null )
                        {
                            strbuf.append( _buffer, 0, num );
                        }
                    }
                    else
                    {
                        // Empty reads count toward removal only once the monitor has been queued
                        // for removal after its process exited.
                        if ( _pmDelList.contains( pm ) )
                        {
                            pm.EmptyCheckCount++;
                        }
                    }
                }
                else
                {
                    if ( _pmDelList.contains( pm ) )
                    {
                        pm.EmptyCheckCount++;
                    }

                }
            }
            catch (IOException ioe)
            {
                // A read error is printed, and the other stream is still polled.
                ioe.printStackTrace();
            }
        }
    }

    /**
     * Sleeps 50 ms between passes; wait needs this object's lock, hence synchronized, and an
     * interrupt just ends the sleep early.
     */
    public synchronized void pause()
    {
        int WaitTime = 50;
        try
        {
            this.wait( WaitTime );
        }
        catch ( InterruptedException e )
        {
        }
    }

    public boolean isRunning()
    {
        return _running;
    }
}
