/*
 * Starts an external command and follows it to completion, optionally buffering its standard
 * output and error and forwarding them to listeners. execCommand launches the process, opens
 * readers on its streams and registers with one PMThread shared by all monitors, which does the
 * reading and the exit polling. The calling thread then optionally blocks in waitUntilDone until
 * notified, timed out or interrupted. processFinished records the exit code, fires the finished
 * listener, and either returns at once or waits until PMThread has drained the streams.
 * EmptyCheckCount is the state shared with PMThread: it counts idle reads after exit, and PMThread
 * sets it negative once output is drained.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;

public class ProcessMonitor 
{
    protected String Name = "";
    /**
     * Idle-read counter maintained by PMThread; zero or above means output may still be pending,
     * negative means the streams were drained and the monitor dropped.
     */
    protected int EmptyCheckCount = 0;
    String[] _commandArray;
    String   _hostName;
    boolean  _success;
    int      _returnCode;
    String   _osName;
    /**
     * Cleared by whichever thread runs processFinished, usually PMThread, and read by the waiting
     * caller, hence volatile.
     */
    volatile boolean _running;
    Process  _process;
    ProcessMonitorAdaptor[]  _outputAdaptors;
    ProcessMonitorAdaptor[]  _errorAdaptors;
    ProcessFinishedAdaptor   _finishedAdaptor;
    /**
     * One polling thread shared by every monitor; created or replaced under _pmThreadMutex in run.
     */
    static PMThread      _pmThread        = null;
    static Object        _pmThreadMutex   = new Object();
    StringBuffer          _outStrBuf      = null;
    StringBuffer          _errStrBuf      = null;
    BufferedReader        _outputReader;
    BufferedReader        _errorReader;
    /**
     * Thread blocked in waitUntilDone, so stop() knows what to interrupt; null otherwise.
     */
    Thread                _waitingThread;


    public static final boolean Debug = false;
    /**
     * Bit flags for which streams to buffer: BOTH is OUT|ERR, that is 3; NONE, 4, or any other
     * value buffers neither.
     */
    public static final int  OUT = 1;
    public static final int  ERR = 2;
    public static final int BOTH = OUT | ERR;
    public static final int NONE = 4;
    /**
     * Sentinel codes returned instead of an exit value when waiting timed out, was interrupted, or
     * did not happen.
     */
    public static final int TIMEOUT_VALUE = -99997;
    public static final int INTERRUPTED_VALUE = -99998;
    public static final int UNKNOWN_VALUE = -99999;


    public ProcessMonitor()
    {
        this( BOTH );
    }

    public ProcessMonitor( int storeChildProcessOutput )
    {
        switch ( storeChildProcessOutput )
        {
           case OUT: _outStrBuf = new StringBuffer();
                     break;
           case ERR: _errStrBuf = new StringBuffer();
                     break;
           case BOTH: _outStrBuf = new StringBuffer();
                     _errStrBuf = new StringBuffer();
                     break;
        }
        _osName = System.getProperty( "os.name" ) ;
        // Only a name containing lowercase "win32" is shortened, since indexOf is case-sensitive.
        if ( _osName.indexOf("win32") >= 0 )
        {
            _osName = "win32";
        }
        _process = null;
        _waitingThread = null;
    }

    public void addOutputListener( ProcessMonitorAdaptor pml )
    {
        // Grows the array by one and appends, keeping registration order; the same listener may be
        // added more than once.
        if ( _outputAdaptors != null )
        {
            ProcessMonitorAdaptor [] temp = _outputAdaptors;
            _outputAdaptors = new ProcessMonitorAdaptor[temp.length + 1];
            for ( int n = 0; n < temp.length; n++ )
            {
                _outputAdaptors[ n ] = temp[ n ];
            }
        }
        else
        {
            _outputAdaptors = new ProcessMonitorAdaptor[1];
        }
        _outputAdaptors[ _outputAdaptors.length-1 ] = pml;
    }

    public void addErrorListener( ProcessMonitorAdaptor pml )
    {
        // Same growth as addOutputListener, for standard error.
        if ( _errorAdaptors != null )
        {
            ProcessMonitorAdaptor [] temp = _errorAdaptors;
            _errorAdaptors = new ProcessMonitorAdaptor[temp.length + 1];
            for ( int n = 0; n < temp.length; n++ )
            {
                _errorAdaptors[ n ] = temp[ n ];
            }
        }
        else
        {
            _errorAdaptors = new ProcessMonitorAdaptor[1];
        }
        _errorAdaptors[ _errorAdaptors.length-1 ] = pml;
    }

    public String getOSName()
    {
        return _osName;
    }

    /**
     * Returns the text PMThread has appended so far, or an empty string when standard output is
     * not buffered.
     */
    public String getOutputString()
    {
        if ( _outStrBuf != null )
        {
            return _outStrBuf.toString();
        }
        return "";
    }

    public String getErrorString()
    {
        if ( _errStrBuf != null )
        {
            return _errStrBuf.toString();
        }
        return "";
    }

    public int getReturnCode()
    {
       // Holds UNKNOWN_VALUE from launch until an exit value or sentinel is stored.
       return _returnCode;
    }

    public boolean isRunning()
    {
        return _running;
    }

    public void setProcessFinishedListener( ProcessFinishedAdaptor pfa )
    {
        _finishedAdaptor = pfa;
    }

    protected ProcessMonitorAdaptor[] getErrorAdaptors()
    {
        return _errorAdaptors;
    }

    protected StringBuffer getErrorStrBuf()
    {
        return _errStrBuf;
    }

    protected BufferedReader getErrorReader()
    {
        return _errorReader;
    }

    protected ProcessMonitorAdaptor[] getOutputAdaptors()
    {
        return _outputAdaptors;
    }

    protected StringBuffer getOutputStrBuf()
    {
        return _outStrBuf;
    }

    protected BufferedReader getOutputReader()
    {
        return _outputReader;
    }

    protected Process getProcess()
    {
        return _process;
    }

    public synchronized int execCommand( String[] command )
           throws IOException
    {
        return execCommand( null, command );
    }

    public synchronized int execCommand( String hostName, String[] command )
           throws IOException
    {
        // A wait time of 0 means waiting with no time limit, as wait(0) does.
        return execCommand( hostName, command, 0 );
    }

    public synchronized int execCommand( String hostName, String[] command, int MaxWaitTime )
           throws IOException
    {
        return execCommand( hostName, command, MaxWaitTime, false );
    }

    public synchronized int execCommand( String hostName, String[] command, int MaxWaitTime, boolean use64bitPathing )
           throws IOException
    {
        // The host name is recorded and logged with the command.
        _hostName = hostName;
        _commandArray = command;
        ConsoleManager.GetDefault().logDetailed( "Executing on " + hostName +
                               " command(timeout=" + MaxWaitTime + "): " +
                               StringUtils.join(command, " ") + "\n", true );
        run(use64bitPathing);
        // A negative wait time returns UNKNOWN_VALUE at once, leaving the caller to call
        // waitUntilDone or rely on the finished listener.
        if ( MaxWaitTime >= 0 )
        {
            return waitUntilDone( MaxWaitTime );
        }
        return UNKNOWN_VALUE;
    }


    public synchronized int waitUntilDone()
    {
        return waitUntilDone( 0 );
    }


    public synchronized int waitUntilDone( int MaxWaitTime )
    {
        String exitstate = null;
        long diff = 0;

        // Recorded so stop() can interrupt this wait.
        _waitingThread = Thread.currentThread();
        if ( _running )
        {
            // Provisional code while the process runs; processFinished replaces it with the real
            // exit value.
            _returnCode = 0;
        }
        try
        {
            long t1 = System.currentTimeMillis();
            // Releases this object's lock while waiting; wakeUp, called through processFinished or
            // by PMThread, can end the wait early.
            this.wait( MaxWaitTime );
            long t2 = System.currentTimeMillis();
            diff = t2-t1;
        }
        catch ( InterruptedException e )
        {
            exitstate = "INTERRUPTED";
            _returnCode = INTERRUPTED_VALUE;
            destroy();
        }
        catch ( Exception e )
        {
        }
        if ( _running )
        {
            // A wake-up counts as a timeout only if nearly the whole limit elapsed: with
            // MaxWaitTime 1000, waking after 960 ms qualifies since 960 > 950. A limit of 0 never
            // times out.
            if ( ( exitstate == null ) &&
                 ( MaxWaitTime != 0 ) &&
                 ( diff > (0.95*MaxWaitTime)))
            {
                exitstate = "TIMEOUT";
                _returnCode = TIMEOUT_VALUE;
                destroy();
            }
            // Reads the exit code and flushes output if the process has ended. If it is still
            // running, this returns false and _returnCode keeps the value set above. A timeout or
            // interrupt value is kept even if the process has ended.
            int code = _returnCode;
            processFinished();
            if ( exitstate != null )
            {
                _returnCode = code;
            }
        }

        // Cleared so a later stop() does not interrupt this thread.
        _waitingThread = null;

        return _returnCode;
    }

    public synchronized void waitAndFlushOutput()
    {
        // Rechecks once a second, or sooner on wakeUp, until PMThread has drained both streams and
        // set the counter negative; being synchronized, the wait releases the lock so PMThread's
        // wakeUp can run.
        while ( EmptyCheckCount >=0 )
        {
            try
            {
                wait( 1000 );
            }
            catch ( InterruptedException e ) { }
        }
    }
    
    /**
     * Copies a local file to remoteHost with a copy tool derived from the configured shell,
     * waiting with no time limit and returning the return code, or UNKNOWN_VALUE if launch fails.
     * Swapping the last two characters for "cp" also turns "ssh" into "scp"; a path shorter than
     * two characters makes substring throw.
     */
    public int copyFile(String remoteHost, String localFile, String remoteFile)
    {
  	   String remoteCopy = ExternalToolsModel.GetFromPreferences().getRshPath();
  	   // Falls back to plain "rsh" when no remote shell is set or the placeholder value is stored.
  	   if ( remoteCopy == null || remoteCopy.length() == 0 || remoteCopy.equals( "No_RemoteShell_Command_Specified" ) )
  	   {
  		   remoteCopy = "rsh";
  	   }
  	   // Note: Remove the final two characters of the "rsh" remote exec
  	   //      Command, 's' and 'h', and append "cp", for the remote
  	   //    copy command. i.e., copy /bin/rsh to /bin/rcp
  	   remoteCopy = remoteCopy.substring( 0, remoteCopy.length()-2 ) + "cp";

  	   localFile = FilePathUtils.convertWinPathToCygwin(localFile);
  	   remoteFile = FilePathUtils.convertWinPathToCygwin(remoteFile);
  	   // The destination takes host:path form.
  	   remoteFile = remoteHost + ":" + remoteFile;

  	   String[] cmd = {remoteCopy, localFile, remoteFile};
  	   try
  	   {
  		   // Runs with no time limit, so the return code is read only after the wait ends.
  		   execCommand( InetAddress.getLocalHost().getHostName(), cmd );
  	   }
  	   catch (IOException e)
  	   {
  		   _returnCode = UNKNOWN_VALUE;
  		   e.printStackTrace();
  	   }
	   
	   return this.getReturnCode();
    }

    private void run( boolean use64bitPathing ) throws IOException
    {
        // Resets state from any previous run so a reused monitor does not report stale results.
        _success = false;
        _process = null;
        _returnCode = UNKNOWN_VALUE;

        // create process
        _process = executeShellCommand(_hostName, _commandArray, use64bitPathing);

        // set monitor running to true
        _running = true;

        // open input and error reader streams (from process)
        // TODO: Is a buffered reader really necessary? Why not plain reader?
        if ( _process != null )
        {
            // The readers use the platform default charset and must exist before registering,
            // because PMThread reads them on its next pass.
            _outputReader = new BufferedReader (new InputStreamReader( _process.getInputStream() ));
            _errorReader = new BufferedReader (new InputStreamReader( _process.getErrorStream() ));
        }

        // Initialize static ProcessMonitor thread monitor if none is running
        synchronized ( _pmThreadMutex )
        {
            // A finished thread cannot be restarted, so a new one replaces it; the mutex keeps two
            // monitors from each creating one.
            if (( _pmThread == null ) || ( !_pmThread.isRunning() ))
            {
                _pmThread = new PMThread();
            }
        }

        // tell static ProcessMonitor thread monitor (for its iterations) that we should monitor
        _pmThread.addProcessMonitor( this );
    }

    /**
     * Blocking form: after the exit is seen, waits for PMThread to drain the output.
     */
    protected boolean processFinished()
    {
        return processFinished( true );
    }

    protected boolean processFinished( boolean block )
    {
         boolean ret = true;

         // Only the first call after exit does the work; later calls return true at once.
         if ( !_running )
         {
             return true;
         }

         try
         {
             // exitValue throws IllegalThreadStateException while the process still runs, which
             // returns false with nothing changed.
             _returnCode = _process.exitValue();
             _running = false;
             // Queues removal; PMThread keeps reading until the streams go idle.
             _pmThread.removeProcessMonitor( this );
             if ( _finishedAdaptor != null )
             {
                // With block false, as PMThread calls it, the listener runs before remaining
                // output has been drained into the buffers.
                _finishedAdaptor.processFinished( this );
             }
             if ( block ) waitAndFlushOutput();
             // Wakes any thread in waitUntilDone.
             wakeUp();
             destroy();
         }
         catch ( IllegalThreadStateException e )
         {
             ret = false;
         }
         catch ( Exception e )
         {
         }
         return ret;
    }


    /**
     * notifyAll wakes waiters in both waitUntilDone and waitAndFlushOutput.
     */
    public synchronized void wakeUp()
    {
        notifyAll();
    }


    private Process executeShellCommand( String   TheHostName,
                                         String[] TheCommandAndArgs,
                                         boolean use64bitPathing)
        throws IOException
    {
        String[] TheFullCommand = null;
        Process            TheProcess           = null;

         TheFullCommand = TheCommandAndArgs;

        try
        {
            // create and issue the process to execute the command in the shell
            TheProcess = MobiusRuntimeWrapper.execute(TheFullCommand, use64bitPathing);
       }
       catch ( IOException IOE )
       {
          System.out.println( "EXCEPTION::ProcessMonitor.exec " + IOE );
          // Rethrows with the original as cause. Other exceptions are printed and rethrown as
          // IOException.
          throw new IOException( "EXCEPTION::ProcessMonitor.exec " + IOE.getMessage(), IOE );
       }
       catch ( Exception E )
       {
           System.out.println( "EXCEPTION::ProcessMonitor.exec " + E );
           throw new IOException( "EXCEPTION::ProcessMonitor.exec " + E.getMessage(), E );
       }
       return TheProcess;
    }

    /**
     * Interrupts a caller blocked in waitUntilDone, which then records INTERRUPTED_VALUE and kills
     * the process; with no waiter it does nothing.
     */
    public void stop()
    {
        if ( _waitingThread != null )
        {
            _waitingThread.interrupt();
        }
            
    }

    /**
     * Kills the process if one was started; the running flag and registration with PMThread are
     * left as they are.
     */
    public void destroy()
    {
        if ( _process != null )
        {
           _process.destroy();
        }
    }
}
