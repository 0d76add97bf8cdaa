package edu.illinois.mobius.solver.legacy.analytical;

import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitor;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.eclipse.core.runtime.Platform;

/** 
 Execution thread for Solvers.
 * */
public class ExecuteThread extends Thread{

	private JTextArea OutScroll;
	private BaseSolverInterface TheBaseInterface;
	private BaseSolverInfo SolverInfo;
	private MobiusSolverOutput TheSolverOutput;
	private String SolverExecName;
	private String SolverFullName;
	private volatile ProcessMonitor execPM; // null unless there is an active process
	
	private boolean IsRunning = false;
	public boolean isRunning()
	{
		return IsRunning;
	}



	/**
	 * Cleared by Kill() or by an interrupt or timeout. It is checked only between experiments, so
	 * a running experiment is not cut short by this flag alone.
	 */
	private volatile boolean ContRunning;
	
	
	/**
	 * @return the solver info of this thread
	 */
	public BaseSolverInfo GetSolverInfo()
	{
		return SolverInfo;
	}
	
	public BaseSolverEditor GetEditor()
	{
		return (BaseSolverEditor)TheBaseInterface.getEditor();
	}
	
	public ExecuteThread(JTextArea OutputScroll, BaseSolverInterface TheBase, BaseSolverInfo TheInfo, JPanel TInfo)
	{
		super("The Execute Thread");
		// Default executable path: the platform arch directory, then "bin", then the solver's
		// command string. The other constructor takes an explicit path instead.
		String ExecName =  LocationsModel.GetFromPreferences().getMobiusCppPlatformArchDirectory() + "bin" + File.separator + TheInfo.SolverCommandStr;
		Initialize(OutputScroll, TheBase, TheInfo, TInfo, ExecName);
		return;
	}
	public ExecuteThread(JTextArea OutputScroll, BaseSolverInterface TheBase, BaseSolverInfo TheInfo, JPanel TInfo, String _SolverExecName)
	{
		super("The Execute Thread");
		Initialize(OutputScroll, TheBase, TheInfo, TInfo, _SolverExecName);
	}

	private void Initialize(JTextArea OutputScroll, BaseSolverInterface TheBase, BaseSolverInfo TheInfo, JPanel TInfo, String _SolverExecName)
	{
		execPM = null;
		OutScroll = OutputScroll;
		TheBaseInterface = TheBase;
		SolverInfo = TheInfo;
		SolverExecName = _SolverExecName;
		String osName = Platform.getOS();
		
		TheSolverOutput = new MobiusSolverOutput(OutScroll, osName);

		SolverFullName = SolverInfo.SolverFullName;
		return;
	}

	/** This is the run method for the thread. It installs the parameters and runs the solver 
	 * once for each experiment.
	 */
	public void run() {
		// Set once per run by initRunInDB. If it stays null, each experiment only prints a warning
		// and continues.
		String DBEntity = null;
		String[] TheInfoOptions = null;
		IsRunning = true;
		boolean RunInBackState = false;
		ContRunning = true;
		int expNum=0;
		BaseStudyInfoClass studyInfo = SolverInfo.getStudyInfo();
		
		// init database
		DatabaseModel dm = DatabaseModel.GetFromPreferences();
		if (dm.isEnabled())
		{
			// update Run table in database
			DBEntity = SolverInfo.initRunInDB();
		}
		
		// k walks the study's experiments and expNum walks the solver's. expNum advances only on a
		// name match, so solver experiments must appear in the same relative order as in the
		// study. The loop ends when either list runs out or running is stopped.
		for (int k=0; k < studyInfo.getNumExps() && expNum < SolverInfo.getNumExps() && ContRunning; k++) {
			
			// TODO: set of names must match (modulo white space) or else the solver
			//            might not be able to find the information it expects
			
			// TODO: this guarantees the correspondence above, but it's awkward / cumbersome to use
            
			// consider first name (from the database)
			String DBExpName = studyInfo.getExpName(k);
			// don't allow white spaces in experiment names (if removed from DB names, also must be removed from SolverInfo names)
			String studyExpName = DBExpName.replace(' ','_');  // TODO: should study_name be restricted earlier - at creation time?
			// consider second name (from the SolverInfo)
			String solverExpName = SolverInfo.getExpName(expNum);
			
			// Study names are compared with spaces turned into underscores, so "exp 1" matches
			// "exp_1". A study experiment with no match is skipped without using up a solver
			// experiment.
			if (!studyExpName.equals(solverExpName)) {
				continue;
			}
			String ExpName = solverExpName;
			GetEditor().setExp(ExpName);
			
			TheSolverOutput.OutputSolveInitiated(SolverFullName, TheBaseInterface.getModelName());
			
			// Get the user options for this experiment, will vary -> set expNum
			TheInfoOptions = SolverInfo.getOptions(expNum);	
			
			// update ...rawdata table
			if (dm.isEnabled())
			{
				// The database row is keyed by the study index k, not by expNum.
				SolverInfo.initExperimentInDB(k,new Date(), null);
				
				if (DBEntity == null)
					System.err.println("ERROR: Database not initialized for solver: " + SolverFullName);
			}
			
			TheBaseInterface.getProject();
			// A new monitor is made for each experiment so Kill() always stops the current
			// process.
			execPM = new ProcessMonitor();
			
			
			// (1) Quashing output in the case of solving in background
			// (2) Idea/TODO: detect if looking at "Run" tab of the solver
			//                if so show output (but also still saving it somewhere. i guess textarea)
			if (!RunInBackState)
			{
				// TODO: keep track of this reference someplace so it can be explicitly removed
				execPM.addOutputListener(new PMOutputAdaptor(TheSolverOutput));
				execPM.addErrorListener(new PMOutputAdaptor(TheSolverOutput));
			}
		
            int retcode = 0;
			
            // The command comes first, then the options in order. For example, options {"-a","1"}
            // give {exec,"-a","1"}, size 3.
            int size = 1 /* cmd */ + TheInfoOptions.length /* args */;
            String[] cmdandargs = new String[size];
            cmdandargs[0] = SolverExecName;
            for (int n = 0; n < TheInfoOptions.length; n++)
            {
            	cmdandargs[n + 1] = TheInfoOptions[n];
            }

            String ErrorString = new String();
        	
            // TODO: minor prob if err and interruped at the same time - throw the right exception
            try
            {
               retcode = execPM.execCommand(ProjectsFactory.eINSTANCE.getWorkspaceManager().getHostName(), cmdandargs, 0);
               ErrorString += execPM.getErrorString(); 
               execPM.waitAndFlushOutput();
               
            }
            catch(IOException e)
            {
            	ErrorString += "Error running: " + SolverExecName;
            }
            catch(Exception e)
            {
            	// Only these two exact messages stop the remaining experiments. Any other failure
            	// forces retcode to -1 and the loop goes on.
            	if("INTERRUPTED".equals(e.getMessage()) || "TIMEOUT".equals(e.getMessage())) // interrupted or timeout
            	{
            		ContRunning = false;   // stop running further experiments
            		ErrorString += "Solver stopped: " + e.getMessage();
            	}
            	else
            	{
            	    e.printStackTrace();
            	    retcode = -1;
            	}
            }

			// clean up PM listeners???
            
			if (retcode == 0 && ErrorString.length() == 0)
			{
				TheSolverOutput.OutputSolveFinished(ExpName, SolverFullName, TheBaseInterface.getModelName());
			}
			else
			{
				TheSolverOutput.append("An error occurred while executing the solver:\n");
				if (ErrorString.length() == 0)
				{
					ErrorString += "Error Code: " + retcode;
				}
				TheSolverOutput.append(ErrorString + "\n");
                JOptionPane.showMessageDialog(GetEditor(), ErrorString, "Solver Error", JOptionPane.ERROR_MESSAGE);
			}
			
			//Update the database
			if (dm.isEnabled())
			{			    
			    // Passes both names because the database keeps the study's original name, spaces
			    // included.
			    SolverInfo.finalizeExperimentInDB(ExpName, DBExpName);
			}
			
			expNum++;
		}
		
		//update the database
		if (dm.isEnabled())
		{
			SolverInfo.finalizeRunInDB();
		}
		
		GetEditor().setExp("All Experiments Finished");

		if (RunInBackState)
		{
			TheBaseInterface.getEditor().appendToStatusWindow("\tBackground " + SolverFullName + " solver "+SolverInfo.getName()+
					" in project "+TheBaseInterface.getProject().getName()+" finished",true);
			TheBaseInterface.getEditor().appendToStatusWindow("\tOutput files in "+TheBaseInterface.getModelDirectory()+"\n");
		}
		else
		{
			if (SolverInfo.getOutputFile() != null && SolverInfo.getOutputFile().length() > 0)
			{
				TheSolverOutput.append("Output files in " + TheBaseInterface.getModelDirectory() + "\n\n");
			}
		}
		
		IsRunning = false;
		
		// Cleared so a later Kill() does not stop a finished monitor.
		execPM = null;
		
		return;
	}

	/**
	 * Safe to call when nothing is running. It just stops the next experiment from starting.
	 */
	public void Kill() {
		ContRunning = false;
		ProcessMonitor pm = execPM;
		if(pm != null)
			pm.stop();
	}
	
}
