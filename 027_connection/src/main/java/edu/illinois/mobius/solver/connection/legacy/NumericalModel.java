/*
 * Solvable model node whose thread runs an automated two-stage job: first the state-space
 * generator named in its solver's info, then the solver itself, and then it hands the database
 * results to its successor nodes. Both stages are looked up by name in the connection interface's
 * project and polled every two seconds until they report they have stopped. The global AutotestOn
 * flag and Running stay set for the whole run and are cleared on each way out of run, including a
 * failed start of either stage.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.AutotestOn;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.transformer.ssg.legacy.StateSpaceGeneratorInterface;

public class NumericalModel extends SolvableModel
{
   private final static int ClassVersion = 1;
   
   public NumericalModel(ConnectionModelInterface TheInterface) {
      super(TheInterface,false);
   }
   public NumericalModel(ConnectionModelInterface TheInterface, String TheName) {
      super(TheInterface,false,TheName);
   }
   /**
    * The name is stored either way; the result is false when looking up that name yields no solver
    * interface.
    */
   public boolean setSolver(String theName) {
      setSolverName(theName);
      if (getSolverInterface()==null) {
         return false;
      }
      return true;
   }
   public BaseSolverInterface getSolverInterface() {
      return (BaseSolverInterface)ConnectionInterface
    .getProject()
    .getComponent(SolverName,ComponentCategory.SOLVER)
    .getLegacyInterface();
   }
   public StateSpaceGeneratorInterface getSSGInterface() {
        return (StateSpaceGeneratorInterface)ConnectionInterface
        .getProject()
        .getComponent(getSSGName(),ComponentCategory.TRANSFORMER)
        .getLegacyInterface();
       }
   public BaseSolverInfo getSolverInfo() {
      if (getSolverInterface()!=null) {
         return (BaseSolverInfo)getSolverInterface().getInformation();
      }
      else {
         return null;
      }
   }
   /**
    * The generator is the one named in the current solver's info, so a solver must be set before
    * this is called.
    */
   public String getSSGName() {
      return getSolverInfo().getSSGName();
   }

   @Override
   public void run() {
      AutotestOn.setValue(true);
      Running = true;
    
      StateSpaceGeneratorInterface SSG = getSSGInterface();
      // The run name gets an ssg suffix for the generator stage and switches to solver before the
      // solver starts, so each stage runs under its own name.
      setRunNameSuffix("ssg");
      setRunNameDB();
      createOverrides();
      try {
    	  SSG.connectionStart(Overrides);
      }
      catch (Exception e) {
    	  System.out.println("WARNING:  caught exception starting ssg");
    	  AutotestOn.setValue(false);
    	  Running = false;
    	  return;
      }
    
      // Polls every two seconds; an interrupt is only logged and polling continues.
      while (SSG.autotestIsRunning()) {
         try {
            sleep(2000);
         }
         catch (InterruptedException e) {
            System.err.println("!! Sleep exception in autotest.");
         }
      }   
      System.out.println("\nSSG Finished\n");  
       
      try {sleep(5000);}
        catch (InterruptedException e) {
           System.err.println("!! Sleep exception in autotest.");
        }
    
      setRunNameSuffix("solver");
      setRunNameDB();
     
      BaseSolverInterface Solver = getSolverInterface();
 
      Solver.getEditor().setVisible(true);
      Solver.getEditor().setVisible(false);
    
      try {
          Solver.autotestStart(); 
      }
      catch (Exception e) {
    	  System.out.println("WARNING:  caught exception starting solver");
    	  AutotestOn.setValue(false);
    	  Running = false;
    	  return;
      }

      // The pause before the first poll gives the solver time to start before autotestIsRunning is
      // first checked.
      System.out.println("** Sleeping 2 seconds after starting solver");
      try { sleep(2000); }
      catch (InterruptedException e) {
         System.err.println("!! Sleep exception in autotest.");
      }
      while (Solver.autotestIsRunning()) {
         try {
            sleep(2000);
         }
         catch (InterruptedException e) {
            System.err.println("!! Sleep exception in autotest.");
         }
      }   
      System.out.println("\nSolver Finished\n");

      try {sleep(5000);}
       catch (InterruptedException e) {
          System.err.println("!! Sleep exception in autotest.");
       }
     
      System.out.println("About to pass the results");
      // Results are read only after the solver has stopped, and incIndex runs before the flags are
      // cleared.
      queryPassResults();
      System.out.println("Passed results, going to shutdown");

      incIndex();
      AutotestOn.setValue(false);
      Running = false;
   }  // run

   @Override
   public void writeObject(SaveFileWriter TheWriter) {
      TheWriter.writeStartOfClass("Mobius.Connection.Common.NumericalModel",ClassVersion);
      // The superclass record sits inside this class's own marker, and readObject expects the same
      // nesting.
      super.writeObject(TheWriter);
      TheWriter.writeEndOfClass();
   }
   @Override
   public void readObject(SaveFileReader TheReader) {
      if (TheReader.isStartOfClass("Mobius.Connection.Common.NumericalModel")) {
         super.readObject(TheReader);
      }
      TheReader.skipToEndOfClassDefinition();
   }
    
   @Override
   public String Type() {
      return "NumericalModel";
   }
   
   @Override
   public Node NodeCopy() {
      // The copy keeps the interface but gets no name.
      return new NumericalModel(ConnectionInterface);
   }
} // Class NumericalModel
