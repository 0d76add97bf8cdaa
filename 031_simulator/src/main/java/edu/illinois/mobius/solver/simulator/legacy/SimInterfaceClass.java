/*
 * Connects the simulator editor to the generic solver framework. It copies and checks the editor's
 * settings into a SimInfoClass record, and on save writes that record and a solver makefile. It
 * exports results as text and CSV, and passes run, stop and status requests to the Simulator
 * editor. save runs setInfoData before the base class writes, so the stored record holds the
 * current field values. Most methods cast getEditor() to Simulator, which createEditor supplies.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.AutotestOn;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class SimInterfaceClass extends BaseSolverInterface
{
	
/** Class version for serialization */
private static final int ClassVersion = 1;

public SimInterfaceClass()
  {
  super();
  InterfaceType = new String ("Mobius Simulator");
  Extension = new String ("sim");
  setInformation(new SimInfoClass(this));
  }

protected BaseEditorClass createEditor()
  { return new Simulator(this); }

/**
 * Copies editor fields into the info one at a time and returns false at the first bad value,
 * mostly after an error dialog. Fields before the failing one stay stored and later ones are not
 * copied.
 */
public boolean setInfoData ()
  {
  Simulator Sim = (Simulator)getEditor();
  SimInfoClass SimInfo = (SimInfoClass)getInformation();

  // A null or empty study name triggers pickNewStudy before any field is read.
  if (SimInfo.getStudyName() == null || SimInfo.getStudyName().equals(""))
    {
    // This means that no study has been chosen, so choose a new study.
    SimInfo.pickNewStudy();
    }
  
  SimInfo.setTerminating(Sim.PT_TerminatingSim.isSelected());
  
  try { SimInfo.setMinimumBatches(Long.parseLong(Sim.PT_MinBatches.getText())); }
  catch(NumberFormatException nfe)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Minimum Batches value");
    return false;
    }
    
  try { SimInfo.setMaximumBatches(Long.parseLong(Sim.PT_MaxBatches.getText())); }
  catch(NumberFormatException nfe)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Maximum Batches value");
    return false;
    }
    
  SimInfo.setRandomNumberGenerator((byte)Sim.PT_RandomNumberGenerator.getSelectedIndex());
  
  try { SimInfo.setRandomNumberSeed(Long.parseLong(Sim.PT_RandomNumberSeed.getText())); }
  catch(NumberFormatException nfe)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Random Number Seed value");
    return false;
    }
    
  try { SimInfo.setDisplayUpdateFrequency(Integer.parseInt(Sim.PT_DisplayUpdateFrequency.getText())); }
  catch(NumberFormatException nfe)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Display Update Frequency value");
    return false;
    }
    
  try { SimInfo.setReportFrequency(Long.parseLong(Sim.PT_ReportFrequency.getText())); }
  catch(NumberFormatException nfe)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Report Frequency value");
    return false;
    }
  
  // A NumberFormatException thrown inside the editor's getProcessorsPerExp is reported like a bad
  // text field.
  try { SimInfo.setProcessorsPerExperiment(Sim.getProcessorsPerExp()); }
  catch(NumberFormatException nfe)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Processors per Experiment value");
    return false;
    }
    
  // Jackknife is always chosen.
  SimInfo.setUsingJackknife(true);

  SimInfo.setStoreOutput(Sim.PT_StoreOutput.isSelected());
  SimInfo.setOutputASCIIFile(Sim.PT_ASCIIFile.isSelected());
  SimInfo.setOutputBinaryFile(Sim.PT_BinaryFile.isSelected());
  
  SimInfo.setMaximizeProcessorUsage(Sim.getMaximizeProcessorUsage());
  SimInfo.setBuildType((byte)Sim.PT_BuildType.getSelectedIndex());
  // The stored level is one above the combo index, so the first entry (index 0) is saved as level
  // 1.
  SimInfo.setTraceLevel((byte)(Sim.PT_TraceLevel.getSelectedIndex()+1));

  SimInfo.setEnableMobiusTrace(Sim.PT_EnableMobiusTrace.isSelected());
  SimInfo.setEnableXMLTrace(Sim.PT_EnableXMLTrace.isSelected());

  // A trace build (build type 2) can only run on a single processor.
  if (SimInfo.getBuildType() == 2)
    {
    // This counts the machine names as chosen, before they are resolved to machines further down.
    if (SimInfo.SelectedMachineNames.size() > 1)
      {
      SwingHelper.showError(Sim, "Save Error", "Unable to use Trace Build with more than one processor");
      return false;
      }
    }
  
  // An empty field keeps whatever run name the info already holds; the final check rejects it if
  // that is empty too.
  if (Sim.PT_Runname.getText().length() > 0)
    {
    SimInfo.setRunname (Sim.PT_Runname.getText());
    }
  
  // A value of 0 or less parses without error but is rejected here.
  if (SimInfo.getProcessorsPerExperiment() < 1)
    {
    SwingHelper.showError(Sim, "Save Error", "Invalid Processors per Experiment value");
    return false;
    }
  
  // Resolve the selected machines and groups before checking the number of processors.
  NetworkInfo TheNetworkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();
  
  // Machines come from both the selected names and the selected groups, and their total processors
  // must cover one experiment.
  SimInfo.SelectedMachineInfos = TheNetworkInfo.getMachines(SimInfo.SelectedMachineNames, SimInfo.SelectedGroupNames);
  
  int numprocs = TheNetworkInfo.getNumProcessors(SimInfo.SelectedMachineInfos);
  // This case returns false without showing a dialog.
  if(numprocs < SimInfo.getProcessorsPerExperiment())
	  return false;
  // Finally, check the run name.
  if (SimInfo.getRunname().length() == 0)
    {
    SwingHelper.showError(Sim, "Save Error", "A valid run name must be specified.");
    return false;
    }
    
  return true;
  }


/** Write makefile for distributed solution. **/
void writeMakefile()
  {
  // Writes nothing when the info has no model vectors. The vectors are passed in the order 1, 2,
  // 0, and the target is the model name plus "Sim", so model "Queue" gives "QueueSim".
  Project theProject = getProject();
  SimInfoClass siminfo = (SimInfoClass)getInformation();

  Vector[] TheVectors = siminfo.getModelVectors();
  if(TheVectors==null)
    return;
  String SolverLibName = "sim";

  MakeFileWriter.writeSolverMakefile
    (theProject.getName(), getRelativeModelDirectory(), getModelName() + "Sim",
     SolverLibName, TheVectors[1], TheVectors[2], TheVectors[0],
     getProject().getUserDefinedLibrary());
  }

@Override
public boolean save(boolean Compile, boolean showCompileDialog, boolean showCompileDialogOnError)
  {
  // The boolean from setInfoData is not consulted. The makefile is written after the base save,
  // whatever the base save returned.
  setInfoData();
  boolean ret = super.save(Compile, showCompileDialog, showCompileDialogOnError);
  writeMakefile();
  return ret;
  }

  
/**
 * addSolverInfo merges the editor's input into the generic results before either file is written.
 */
public void saveResults()
  {
  SimInfoClass siminfo = (SimInfoClass)getInformation();
  try
    {
    getEditor().setStatus ("Saving Results ...");
    
    // Add the solver specific information to the more generic solver
    // information using the input data from the editor.
    siminfo.addSolverInfo();
    
    FileWriter TheFileWriter = null;
    String FileError = "";
    PrintWriter ThePrintWriter = null;
    
    // Each file gets its own try block, so a failed .txt write still lets the .csv be attempted.
    // Messages from both failures are joined for one dialog.
    try
      {
      TheFileWriter = new FileWriter(siminfo.getResultsFile() + ".txt");
      ThePrintWriter = new PrintWriter(TheFileWriter, true);
      siminfo.getResults().printResults(ThePrintWriter);
      ThePrintWriter.flush();
      ThePrintWriter.close();
      TheFileWriter.close();
      }
    catch (IOException TheException)
      { FileError = TheException + "\n"; }

    try
      {
      TheFileWriter = new FileWriter(siminfo.getResultsFile() + ".csv");
      ThePrintWriter = new PrintWriter(TheFileWriter, true);
      siminfo.getResults().printResultsCSV(ThePrintWriter);
      ThePrintWriter.flush();
      ThePrintWriter.close();
      TheFileWriter.close();
      }
    catch (IOException TheException)
      { FileError += TheException; }
    
    // On a file error the method returns here, leaving the status text set and not showing
    // results.
    if (FileError.length() > 0)
      {
      SwingHelper.showError(getEditor(), "Save Results Error", "Error Saving Results:\n" + FileError);
      return;
      }
    }
  catch(Exception E)
    {
    // Any other exception is only printed; the method then clears the status and shows results.
    System.err.println("!! SimInterfaceClass.saveResults(BaseDialog): " + E);
    }
  
  getEditor().clearStatus();
  // Under autotest the results window is not opened.
  if(!AutotestOn.getValue())
  	((Simulator)getEditor()).showResults();
  }



  
public boolean compile()
  /**
   * Nothing needs to be compiled for this solver, so this method does nothing.
   */
  { return true; }


@Override
public void readObject(SaveFileReader TheReader)
  {
  // Base state and editor values are read only when the next block carries this marker. In every
  // case the reader skips to the end of the block, so the objects that follow stay aligned.
  if(TheReader.isStartOfClass("Mobius.Solvers.Simulators.SimInterfaceClass"))
    {
    super.readObject(TheReader);
    ((Simulator)getEditor()).setValues();
    }
  TheReader.skipToEndOfClassDefinition();
  }

@Override
public void writeObject(SaveFileWriter TheWriter)
  {
  // Writes the marker that readObject checks, with version ClassVersion (1), around the base class
  // data.
  TheWriter.writeStartOfClass("Mobius.Solvers.Simulators.SimInterfaceClass", ClassVersion);
  super.writeObject(TheWriter);
  TheWriter.writeEndOfClass();
  }

/**
 * autotestStart, solve and connectionStart all start the editor's simulation; solve always reports
 * true.
 */
public void autotestStart()
	{
	((Simulator)getEditor()).StartSimulation();
	}


public boolean link() { return true; }


public boolean solve() {
	((Simulator)getEditor()).StartSimulation();	
	return true;
}



/**
 * Unlike autotestIsRunning, this asks the editor even while the interface is hidden.
 */
public boolean solutionIsRunning() {
	return ((Simulator)getEditor()).autotestGetSimulationRunning();
}

public void stopSolution() {
	// These guarded calls reach the editor only while the interface is visible. When it is hidden,
	// stopSolution and autotestShutDown do nothing and autotestIsRunning returns false.
	if(isVisible())
		((Simulator)getEditor()).StopSimulation();
}



public void connectionStart() {
	((Simulator)getEditor()).StartSimulation();
}

public boolean autotestIsRunning() {
	if(isVisible())
		return ((Simulator)getEditor()).autotestGetSimulationRunning();
	return false;
}

public void autotestShutDown() {
	if(isVisible())
		((Simulator)getEditor()).FileMenu_Close();	
}


	
}
