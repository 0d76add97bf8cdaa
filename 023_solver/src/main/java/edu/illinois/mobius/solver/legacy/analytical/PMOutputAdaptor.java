package edu.illinois.mobius.solver.legacy.analytical;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;

import org.eclipse.core.runtime.Platform;

class PMOutputAdaptor implements ProcessMonitorAdaptor  
{    
	MobiusSolverOutput _outputScroll;
	String _osName;
	    
	PMOutputAdaptor(MobiusSolverOutput outputScroll)
	{
		_outputScroll = outputScroll;
        _osName = Platform.getOS();
	}
	
	/* Logs the process output to the console and shows it in the solver output.
	 */
	public synchronized void processOutputReported(String out)
	{
	   ConsoleManager.GetDefault().logDetailed(out, false);
       
       _outputScroll.append(out);
	}
}
