/*
 * Base connection node that does its work on a separate thread, keeps references to downstream
 * input nodes and sends them named, typed result values. Subclasses override run, and start
 * launches it on a new thread named Solution unless one is still alive. Each passResults call
 * moves the current values into the previous slot before storing the new ones, which lets
 * converged compare consecutive rounds. readAndPassResults fetches mean results from the results
 * database for this node's run and forwards them through passResults. Saving and loading cover
 * only the node name.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.sql.ResultSet;
import java.util.Vector;

public class Node extends Thread
{
   private final static int ClassVersion = 1;

   protected Vector<InputNode> SuccessorNodes; // references to the successor nodes
   protected String Name;
   protected boolean NoInterface = false;   // if this node is not associated with an interface
   private Thread SolutionThread = null;
   private Vector<String> CurrentResultNames;
   private Vector<String> CurrentResultTypes;
   private Vector<Object> CurrentResultValues;
   private Vector<Object> PreviousResultValues;
   
   /**
    * Volatile so that a change made on the solution thread is seen by other threads calling
    * isRunning.
    */
   protected volatile boolean Running = false;

   protected ConnectionModelInterface ConnectionInterface;

   /**
    * The Testing flag suppresses the missing-interface warning; only this constructor sets a name.
    */
   public Node(ConnectionModelInterface theInterface, boolean Testing, String TheName) {
      this.NoInterface = Testing;
      this.ConnectionInterface = theInterface;
      this.SuccessorNodes = new Vector<InputNode>();
      if (ConnectionInterface==null && !NoInterface) {
         System.err.println("!! No parent reference for node.java in constructor, and not testing the system");
      }
      setNodeName(TheName);
   }

   public Node(ConnectionModelInterface theInterface, boolean Testing) {
      this.NoInterface = Testing;
      this.ConnectionInterface = theInterface;
      this.SuccessorNodes = new Vector<InputNode>();
      if (ConnectionInterface==null && !NoInterface) {
         System.err.println("!! No parent reference for node.java in constructor, and not testing the system");
      }
   }
   @Override
   public void run() {          // overridden by children
      System.err.println("!! Node::run should not be overriden");
   }
   public void writeObject(SaveFileWriter TheWriter) {
      TheWriter.writeStartOfClass("Mobius.Connection.Common.Node",ClassVersion);
      TheWriter.writeStringField("NodeName",Name);
      TheWriter.writeEndOfClass();
   }
   public void readObject(SaveFileReader TheReader) {
      if (TheReader.isStartOfClass("Mobius.Connection.Common.Node")) {
         setNodeName(TheReader.readStringField("NodeName"));
      }
      // Runs whether or not the marker matched, so the reader always moves past this record.
      TheReader.skipToEndOfClassDefinition();
   }
   public boolean isRunning() {
      return Running;
   }
   protected void passResults(Vector<String> ResultNames, Vector<String> ResultTypes, Vector<Object> ResultValues) {
      // Only the values move to the previous slot; converged assumes the current names and types
      // line up with both value vectors.
      PreviousResultValues=CurrentResultValues;
      CurrentResultNames=ResultNames;
      CurrentResultTypes=ResultTypes;
      CurrentResultValues=ResultValues;
      int NumResults = ResultNames.size();
      System.out.println("passResults("+Name+")");
      for (int i=0; i<SuccessorNodes.size(); i++) {
         InputNode CurrentNode = SuccessorNodes.elementAt(i);
         System.out.println("passResults("+Name+"): "+CurrentNode.getNodeName());
         // Spins until setStable(false) succeeds, writes every value, then sets stable back to
         // true, so the successor is marked unstable for the whole update.
         while (!CurrentNode.setStable(false)) {
            // loop until are able to grab hold of the stable boolean
         }
         for (int j=0; j<NumResults; j++) {
            CurrentNode.setValue(ResultNames.elementAt(j), ResultTypes.elementAt(j), ResultValues.elementAt(j));
         }
         CurrentNode.setStable(true);
      }
   } // passResults
   public void Exit() {
      System.err.println("!! Node::Exit not implemented yet");
   }
   public String listSuccessors() {
      String Out = "";
      for (int i=0; i<SuccessorNodes.size(); i++) {
         // Names are joined with no separator, so successors a and b give ab.
         Out+=((Node)SuccessorNodes.elementAt(i)).getNodeName();
      }
      return Out;
   }   // list successors as string
   public void addSuccessor(InputNode theNode) {
      SuccessorNodes.addElement(theNode);
   }     // just append node to successors.
   public boolean containsSuccessor(InputNode theNode) {
      return SuccessorNodes.contains(theNode);
   }// returns true if this node has a pointer to theNode in successorlist.
   public void deleteSuccessor(InputNode theNode) {
      SuccessorNodes.removeElement(theNode);
   }   // delete pointer from successors
   public void setNodeName(String TheName) {
      Name = TheName;
   }
   public String getNodeName() {
      return Name;
   }
   public String Type() {
      return "Node";
   }
   public Node NodeCopy() {
      // The copy keeps the same interface with the testing flag false, but has no name and no
      // successors.
      return new Node(ConnectionInterface, false);
   }
   public Vector<String> getResultVector() {
      System.err.println("!! getResultNames should be overridden");
      return new Vector<String>();
   }
   public Vector<String> getResultTypeVector() {
      System.err.println("!! getResultTypeVector should be overridden");
      return new Vector<String>();
   }
   @Override
   public void start() {       // Override the start method
      // A new thread starts only when none exists or the last one has finished, so calling start
      // during a run does nothing; the stack trace is printed as diagnostic output.
      if (SolutionThread==null || !SolutionThread.isAlive()) {
         System.out.println("in Node::start");
         new Exception().printStackTrace();
         SolutionThread = new Thread(this,"Solution");
         SolutionThread.start();
      }
   }
   public boolean converged(Double epsilon) {
      return converged(epsilon.doubleValue());
   }
   /**
    * Returns false until a second set of results exists. Only double results are compared: a
    * current value of zero passes only if the previous was also zero, otherwise the relative
    * change |curr-prev|/|curr| must not exceed epsilon. Example: curr 2.0 and prev 1.9 give 0.05,
    * which passes for epsilon 0.1. With no double results it returns true.
    */
   public boolean converged(double epsilon) {
      if (PreviousResultValues == null) {
         return false;
      }
      for (int i=0; i<CurrentResultNames.size(); i++) {
    	 if ( CurrentResultTypes.get(i).equals("double") ) {
            double curr = ((Double)CurrentResultValues.get(i)).doubleValue();
            double prev = ((Double)PreviousResultValues.get(i)).doubleValue();
            if (curr==0) {
               System.out.println("** Current value is 0. Checking if previous value was zero");
               if (prev!=0) {
                  return false;
               }
            }
            else if ( Math.abs(curr-prev)/Math.abs(curr) > epsilon ) {
               return false;
            }
         }
      }
      return true;
   }
   public String getRunName() {
      return "";
   }   // children must override this method
   /**
    * Looks up the newest run for this project and getRunName, then the experiment, then the mean
    * result for each performance variable. PVNames, ResultDataTypes and ResultTypes are read in
    * parallel by index. Only double or float8 results are passed on, named with the variable name,
    * an underscore and the result type; other types and read errors are logged and skipped, so the
    * passed vectors can be shorter than PVNames.
    */
   public void readAndPassResults(String ExpName, Vector<String> PVNames, Vector<String> ResultDataTypes, Vector<String> ResultTypes) {
	   Vector<String> PResultNames = new Vector<String>();
	   Vector<String> PResultTypes = new Vector<String>();
	   Vector<Object> PResultValues = new Vector<Object>();
	   ResultSet rs;
	   ResultsDB MyDB = new ResultsDB(DatabaseModel.GetFromPreferences());
	   System.out.println("project="+ConnectionInterface.getProject().getName());
	   System.out.println("run="+getRunName());
	   int runid = MyDB.queryNewestRunId(ConnectionInterface.getProject().getName(),getRunName());
	   int expid = MyDB.queryExpId(runid,ExpName);
	   for (int i=0; i<PVNames.size(); i++) {
		   String pvname = PVNames.elementAt(i);
		   String pvtype = ResultDataTypes.elementAt(i);
		   int resultid = MyDB.queryResultId(runid,expid,pvname);
		   rs = MyDB.readMeanResult(resultid);
		   try {
		      rs.first();
		      if (pvtype.equals("float8") || pvtype.equals("double")) {
		    	  double value = rs.getDouble("value");
		    	  PResultNames.addElement(pvname+"_"+ResultTypes.elementAt(i));
		    	  PResultTypes.addElement("double");
		    	  PResultValues.addElement(new Double(value));
		    	  System.out.println("name= "+pvname+"  type=double  value="+value);
		      }
		      else {
		    	  System.err.println("!! Type "+ResultTypes.elementAt(i)+" not supported for results passing "+" in DatabaseNode");
		      }
		   }
		   catch (Exception e) {
			   System.err.println("!!Error reading mean result value for "+pvname+" of type "+pvtype);
			   e.printStackTrace();
		   }
	   }
	   passResults(PResultNames,PResultTypes,PResultValues);
	   // Cleared only after passResults returns, so a caller polling isRunning sees completion
	   // after the successors already hold the values.
	   Running = false;
   } // readAndPassResults
} // Class Node
