package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.FieldFormat;

import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

/**
 * This class stores the results of a simulation that may have
 * multiple runs which are each stored in their own ResultsList.
 *<P>
 * The class consists of a Vector (SolverInfoLeft) that contains the left hand
 * side of the information about the Solver and the Vector (SolverInfoRight)
 * that contains the right hand side.  The two vectors would be used to
 * display the information about the solver for users--the value will be 
 * displayed as Vector1(i) Vector2(i) (or Vector1(i) . . . Vector2(i)).
 *<P>
 * The class also consists of a second vector that contains a collection of the
 * ResultsList objects.  Each ResultsList object would stores the result
 * of the simulations.  Some parts of the Simulator may choose to store the information
 * from multiple runs in one ResultsList while others only store the information
 * from one run in a ResultsList and choose to save multiple ResultsList objects
 * as part of a Simulation
 */

public class ResultsClass {
    // Lists for the information about the Solver
    protected Vector<String> SolverInfoLeft, SolverInfoRight;
    // The experiments that were run in the simulator and their results
    protected Vector<ResultsList> ExperimentList; 
    
    // Constructor
    public ResultsClass() {
       // The two solver info vectors are parallel: entry i on the left pairs with entry i on the
       // right. addSolverInfo keeps them aligned by always appending to both.
       SolverInfoLeft = new Vector<String>();
       SolverInfoRight = new Vector<String>();
       ExperimentList = new Vector<ResultsList>(); 
    } // end ResultsClass()
    
    /**
     * The same Vector objects are emptied, so a list obtained earlier from getExperimentList is
     * also seen as empty.
     */
    public void removeAll() {
        SolverInfoLeft.removeAllElements();
        SolverInfoRight.removeAllElements();
        ExperimentList.removeAllElements();
    }
    
    /**
     * Returns the Vector that contains all of the stored Experiments and
     * results.
     */
    public Vector<ResultsList> getExperimentList() {
        // This is the live vector, not a copy. Caller changes affect what gets printed.
        return ExperimentList;
    } // end getExperimentList
  
    /**
     * Returns the ResultsList with the matching experiment num
     */
    public ResultsList getResultList(int expnum) {
        ResultsList ret = null;
        // The scan stops at the first match, so with duplicate numbers the earliest added list
        // wins. Returns null when none match. Uninitialized lists carry -1, so asking for -1 can
        // return one of them.
        for (int n = 0; n < ExperimentList.size() && ret == null; n++) {
            ResultsList rl = ExperimentList.elementAt(n);
            if (rl.getExperimentNum() == expnum)
                ret = rl;
        }
        return ret;
    }
    
    /**
     * Adds results to the solver information.  
     */
    public void addSolverInfo(String TheLeft, String TheRight) {
       SolverInfoLeft.addElement(TheLeft);
       SolverInfoRight.addElement(TheRight);
    } // End of addSolverInfo(String, String)
    
    /**
     * Adds the given list to the main list
     */
    public void addExperimentList(ResultsList TheList) {
        ExperimentList.addElement(TheList);
    } // End of addExperimentList(ResultsList)
    
    /**
     * Print the result out to the given PrintWriter
     */
    public void printResults(PrintWriter theWriter) {
       String l,r;
       ResultsList rl;
       
       FieldFormat strF = new FieldFormat(28,0);
       theWriter.println(FieldFormat.formatHeader("Simulator Results","_",78));
       theWriter.println(strF.format("Date:") + " " + (new Date()).toString());
       theWriter.println("");
       theWriter.println(FieldFormat.formatHeader("Simulator Configuration","_",78));
       for (int i = 0; i < SolverInfoLeft.size(); i++) {
          l = SolverInfoLeft.elementAt(i);
          r = SolverInfoRight.elementAt(i);
          theWriter.println(strF.format(l) + " " + r);
       }
       for (int i = 0; i < ExperimentList.size(); i++) {
    	      rl = ExperimentList.elementAt(i);
    	      // Lists whose experiment number is still -1 are left out of the text output.
    	      if (rl.isInitialized()) {
 	 	         theWriter.println("");
 	 	         theWriter.println(FieldFormat.formatHeader("Experiment " + rl.getExperimentNum(),"_",78));
 	 	         rl.printResults(theWriter);
    	      }
       }
       theWriter.println("");
       // Both output formats end with this marker line.
       theWriter.println("<END_MOBIUS_RESULTS>");
    }
    
    /**
     * Print the result out in comma-separated-format (simple .csv) to the given PrintWriter.
     * Any exception while printing is caught and its stack trace printed.
     */
    public void printResultsCSV(PrintWriter theWriter) {
       String l,r;
       ResultsList rl;
       try {
           theWriter.println("Simulator Results");
           theWriter.println("Date:, " + (new Date()).toString());
           theWriter.println("");
           theWriter.println("Simulator Configuration");
           for (int i = 0; i < SolverInfoLeft.size(); i++) {
              l = SolverInfoLeft.elementAt(i);
              r = SolverInfoRight.elementAt(i);
              
              // Null entries become empty and whitespace is trimmed. When one side is empty, only
              // the other side is printed, with no comma; for example ("Seed", "") prints "Seed".
              if (l == null)
                  l = "";
              if (r == null)
                  r = "";
              
              l = l.trim();
              r = r.trim();
              
              if (l.length() == 0)
                  theWriter.println(r);
              else if (r.length() == 0)
                  theWriter.println(l);
              else
                  theWriter.println(l + "," + r);
           }
           // Unlike printResults, the CSV output includes every list, initialized or not.
           for (int i = 0; i < ExperimentList.size(); i++) {
        	      rl = ExperimentList.elementAt(i);
     	 	      theWriter.println("");
 	 	          theWriter.println("Experiment " + rl.getExperimentNum());
 	 	          rl.printResultsCSV(theWriter,"Experiment " + rl.getExperimentNum());
           }
           theWriter.println("");
           theWriter.println("<END_MOBIUS_RESULTS>");
       } catch (Exception e) {
           // Any exception stops the rest of the output. Lines already written stay, and the trace
           // goes to standard error.
           e.printStackTrace();
       }
    }    
}
