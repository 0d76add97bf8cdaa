package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.util.Vector;

/**
 * Base for solver interfaces. It tracks which OS and build-type combinations have been built so
 * compileAndLink can skip a rebuild. The solve, link and autotest calls here only print to stderr
 * and return false or null, so each solver overrides the ones it uses.
 */
public class BaseSolverInterface extends BaseInterfaceClass {
   
   /** Used to hold a list of previously built executables. 
    *  When a type of solution is solved, the solver will first be
    *  compiled for it. Then, when another solution of the same type
    *  is run, the solver does not need to be recompiled so long as 
    *  the model has not changed.*/
   private Vector<String> LastBuiltArch;
   
   /** Was the compile complete, or was it stopped prematurely? */
   private boolean KeepCompiling;
   

   /**
    * The cache of built keys starts empty and is emptied again by validateInterface.
    */
   public BaseSolverInterface() {
      super();
      InterfaceType = null;
      Extension = null;
      PreventCompile = true;
      ModuleCategory = "Solver";
      LastBuiltArch = new Vector<String>();
   }

   public boolean link() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::link()  not implemented");
      return false;
   }

   public boolean solve() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::solve()  not implemented");
      return false;
   }

   public boolean solutionIsRunning() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::solutionIsRunning()  not implemented");
      return false;
   }

   public void stopSolution() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::stopSolution()  not implemented");
   }

   public void autotestStart() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::autotestStart()  not implemented");
   }

   public boolean autotestIsRunning() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::autotestIsRunning)  not implemented");
      return false;
   }

   public void autotestShutDown() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::autotestShutdown()  not implemented");
   }

   public void logComment(String Comment) {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::logComment(String)  not implemented");
   }

   public void logError(String Error) {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::lodError(String)  not implemented");
   }

   public void setSignal(String signal) {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::setSignal(String)  not implemented");
   }

   public Vector<String>[] getModelVectors() {
      System.err.println("!! Mobius.Solvers.Common.BaseSolverInterface::getModelVectors()  not implemented");
      return null;
   }
   
   /** Used to stop compilation */
   public void stopCompileAndLink() { KeepCompiling = false; stopCompile(); }
   
   /** Was the compile complete, or was it stopped prematurely? */
   public boolean compileFinished() { return KeepCompiling; }
   
   
   /** Return the child category for this type of interface */
   public String getChildCategory() { return "Study"; }
   
   /** Compile and link this solver for the given machine, if necessary,
    *  reporting progress to the solver editor.
    * @param mach: The machine to build on
    * @param Info: The solver info supplying the build type and any extra
    *    compile arguments
    * @param ChildInterfaces: Not used here
    * @param pmoa: Receives the compiler output
    * @param NeedToRelink: T/F indicating the solver needs to be relinked
    *    regardless of how it would normally be classed for linking
    * @param BuiltArch: A Vector<String> with strings in it to represent
    *    solver builds on specific machine architecture and build type (debug,
    *    opt, etc).  The string for this build is added to it.
    * @param NeedToRecompile: T/F indicating whether or not to force a
    *    recompilation even if the solver does not look like it needs 
    *    to be compiled.
    * @return false if compiling failed, true otherwise
    */
   public boolean compileAndLink(MachineInfo mach, BaseSolverInfo Info, 
         Vector<BaseInterfaceClass> ChildInterfaces, VectorPMAdaptor pmoa, 
         boolean NeedToRelink, Vector<String> BuiltArch, boolean NeedToRecompile){
      boolean Built = false;
      Vector<String> ExtraArgs = new Vector<String>();
      boolean success = true;
      // Without a common file system nothing is built or reported, and the method returns true.
      if(mach.getCommonFileSystem()){
         // Reset to keep going
         KeepCompiling = true;
         // Add all arguments passed in by the study
         ExtraArgs.addAll(Info.getAdditionalSolverCompileArgs());
         // Determine if we've built it already, whether or not we need to 
         // compile it regardless
         Built = false;
         // Type 0 adds "opt" and type 1 adds "debug" to the compile arguments. Any other type
         // keeps the "Opt" label but adds no build argument.
         int BuildType = Info.getBuildType();
         String BuildStr = "Opt";
         if (BuildType == 0) {
            BuildStr = "Opt";
            ExtraArgs.add("opt");
         }
         if (BuildType == 1) {
            BuildStr = "Debug";
            ExtraArgs.add("debug");
         }
         // Determine if we've built it already
         for (int j = 0; j < LastBuiltArch.size(); j++) {
            // The cache key is the OS name followed by the label. For example, "Linux" with type 1
            // gives "LinuxDebug".
            String arch = mach.getOSName() + BuildStr;
            if (arch.equals(LastBuiltArch.elementAt(j))) {
               Built = !NeedToRecompile;
               break;
            }
         }
         
         // getEditor must return a BaseSolverEditor, or this cast throws ClassCastException.
         BaseSolverEditor solverEditor = (BaseSolverEditor) getEditor();
         // Compile the solver if necessary
         if (!Built) {
            getEditor().setStatus("Building for " + mach.getOSName() + " systems on " + mach.getName());
            solverEditor.addStatus("Building for " + mach.getOSName() + " systems on " + mach.getName());
            // If we need to relink, then set the flag for the method below
            NeedToRelink = true;
         } // end if
         // Compile if needed
         if(KeepCompiling && success && NeedToRelink){
            solverEditor.addStatus("Compiling " + mach.getOSName() + " ... ", true);                                    
            // Cleared so the output shows only this compile.
            pmoa.clear();
            
            if (!compile(mach, pmoa, ExtraArgs)) {
               solverEditor.addStatus("Error Linking");
               pmoa.processOutputReported("Errors occurred when compiling/linking executable.\n");
               success = false;
            } else if(KeepCompiling) {
               pmoa.processOutputReported("Compilation successful\n");
               // Mark all the ones we have built for
               BuiltArch.addElement(mach.getOSName() + BuildStr);
               // From here the cache is the caller's vector, which holds this key and whatever the
               // caller had added.
               LastBuiltArch = BuiltArch;
               solverEditor.addStatus("Done");
            }
         }
         // Said we're done compiling
         if(!KeepCompiling){
            pmoa.processOutputReported("Compilation stopped.");
            solverEditor.addStatus("Compilation stopped.");
         }
      }
      return success;
   }
  
   
    @Override
    public boolean validateInterface() {
      // Dropping the cached keys means no earlier build is matched on the next compileAndLink.
      LastBuiltArch.clear();
      return super.validateInterface();
    }
   
   public BaseStudyInfoClass getStudyInfo() 
      { return ((BaseSolverInfo) getInformation()).getStudyInfo(); }

   public BaseStudyInterface getStudyInterface() 
      { return ((BaseSolverInfo) getInformation()).getStudyInterface(); }

	@Override
	public ComponentCategory getModelCategory() {
		return ComponentCategory.SOLVER;
	}
}
