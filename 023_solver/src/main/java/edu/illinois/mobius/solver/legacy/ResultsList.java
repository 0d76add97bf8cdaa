/*
 * Holds one experiment's results: paired left and right description strings, an ordered list of
 * ResultsObject entries and an experiment number that stays -1 until set. Results are added
 * through synchronized methods. They are read out as ResultsModel objects, or printed as aligned
 * text or comma-separated rows. Both print forms group the results by type in the fixed order
 * Mean, Variance, Interval, Distribution. isInitialized lets callers skip lists whose number was
 * never assigned.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.models.ResultsModel;
import edu.illinois.mobius.legacy.Mobius.Utils.FieldFormat;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * This class stores the results from a simulation run.
 * This is an object that can be passed around the 
 * Results notify code for calculations
 */
public class ResultsList {
  /**
   * The two info vectors are parallel: entry i on the left pairs with entry i on the right, and
   * the print methods read both at the same index. addExperimentInfo keeps them in step.
   */
  protected Vector<String> ExperimentInfoLeft;
  protected Vector<String> ExperimentInfoRight;
  protected Vector<ResultsObject> ExperimentResults;
  protected int ExperimentNum;
  
  public ResultsList() {
    ExperimentInfoLeft = new Vector<String>();
    ExperimentInfoRight = new Vector<String>();
    ExperimentResults = new Vector<ResultsObject>();
    // -1 marks an unassigned number; isInitialized tests exactly this value.
    ExperimentNum = -1;
  }
  
  
  /**
   * Builds a new vector holding one model per result, in insertion order, by calling getModel on
   * each result.
   */
  public Vector<ResultsModel> getResults() {
      Vector<ResultsModel> ret = new Vector<ResultsModel>();
      for (ResultsObject ro : ExperimentResults)
          ret.add(ro.getModel());
      return ret;
  }
  
  public int size() {
      return ExperimentResults.size();
  }
  
  /**
   * Prints the experiment information followed by the results,
   * grouped by result type (Mean, Variance, Interval, Distribution),
   * each group under its own header.  If any mean result did not
   * converge, a note is added at the end.
   */
  public void printResults(PrintWriter theWriter) {
     int i,n;
     String l,r;
     FieldFormat strF = new FieldFormat(28,0);
     
     for (i = 0; i < ExperimentInfoLeft.size(); i++) {
        l = ExperimentInfoLeft.elementAt(i);
        r = ExperimentInfoRight.elementAt(i);
        theWriter.println(strF.format(l) + " " + r);
     }
     
     String[] Types = { "Mean","Variance","Interval","Distribution" };
     i = 0; n = 0; 
     ResultsObject ResultsObj = null;
     boolean AllConverged = true;
     boolean header = false;
     // Each pass scans the whole result list, so there are four scans in all. A type with no
     // results still prints its section title, but no column header.
     while (n < Types.length) {
       header = false;
       theWriter.println("\n");
       theWriter.println(FieldFormat.formatHeader(Types[n] + " Results", "_",78));
       for (i = 0; i < ExperimentResults.size(); i++) {
         ResultsObj = ExperimentResults.elementAt(i);
         if (ResultsObj.resultType().equals(Types[n])) {
            if (!header) {
               ResultsObj.printHeader(theWriter);
               header = true;
            }
            ResultsObj.printResults(theWriter);
         }
         // Any result whose type is "Mean" must be a MeanResultsObject, or this cast throws
         // ClassCastException. The check runs on every pass, so a single unconverged mean sets the
         // flag.
         if (ResultsObj.resultType().equals(Types[0])) {
        	if (! ((MeanResultsObject)ResultsObj).getConverged())
        		AllConverged = false;
         }
       }
       n++;
     }
     if (!AllConverged)
        theWriter.println("\n\n(*) This result did not converge to " +
                          "within the specified confidence interval");
  }
  
  /**
   * The print routine takes results and outputs them into a 
   * simple comma separated format format matches with .csv format and
   * can be used with any program that does delimited reading, such as
   * Microsoft Excel.
   */
  public void printResultsCSV(PrintWriter theWriter, String ExpName) {
	  try {
		  int i,n;
		  String l,r;
		  
		  // Once a left string containing "Global Variable Settings:" has been printed, each later
		  // row with both sides nonempty has its left text split at the last space. For example,
		  // "Int Servers" with right side "3" prints as ExpName,Int,Servers,3. The flag is set
		  // after printing, so the settings row itself is not split.
		  boolean SplitGVTypeAndName = false; // act as a flag
		  
		  for (i = 0; i < ExperimentInfoLeft.size(); i++) {
			  l = ExperimentInfoLeft.elementAt(i);
			  r = ExperimentInfoRight.elementAt(i);
			  
			  if (l == null)
				  l = "";
			  if (r == null)
				  r = "";
			  
			  l = l.trim();
			  r = r.trim();
			  
			  if (l.length() == 0)
				  theWriter.println(ExpName + "," +r);
			  else if (r.length() == 0)
				  theWriter.println(ExpName + "," + l );
			  else if(SplitGVTypeAndName) {
				  l = l.trim();
				  int space = l.lastIndexOf(" ");
				  // If the left text has no space, space is -1 and substring throws; the catch
				  // below then ends the output early.
				  String l1 = l.substring(0, space);
				  String l2 = l.substring(space+1);
				  l1 = l1.trim();
				  theWriter.println(ExpName + "," + l1+","+l2+","+ r );
			  } else
				  theWriter.println(ExpName + "," + l +"," + r );
			  
			  if (l.indexOf("Global Variable Settings:")>=0)
				  SplitGVTypeAndName = true;
		  }
		  
		  // A single marker row separates the experiment info from the grouped result rows.
		  theWriter.println(ExpName + ", Results");
		  String[] Types = { "Mean","Variance","Interval","Distribution" };
		  i = 0; n = 0; 
		  ResultsObject ResultsObj = null;
		  boolean AllConverged = true;
		  boolean header = false;
		  while (n < Types.length) {
			  header = false;
			  for (i = 0; i < ExperimentResults.size(); i++) {
				  ResultsObj = ExperimentResults.elementAt(i);
				  if (ResultsObj.resultType().equals(Types[n])) {
					  if (!header) {
						  ResultsObj.printHeaderCSV(theWriter,ExpName);
						  header = true;
					  }
					  ResultsObj.printResultsCSV(theWriter,ExpName);
				  }
				  if (ResultsObj.resultType().equals(Types[0])) {
					  if (! ((MeanResultsObject)ResultsObj).getConverged())
						  AllConverged = false;
				  }
			  }
			  n++;
		  }
		  if (!AllConverged)
			  theWriter.println("\n\n(*) This result did not converge to " +
					  "within the specified confidence interval");
	  } catch (Exception e) {
		  // Any exception, including a failed cast above, stops the CSV output partway through; it
		  // is printed here and not rethrown.
		  e.printStackTrace();
	  }
  }
  
  /**
   * Adding and the number accessors lock this list; the print methods and getResults take no lock.
   */
  public synchronized void addResult(ResultsObject TheObject) {
    ExperimentResults.addElement(TheObject);
  }
  
  public synchronized void addExperimentInfo(String TheLeft, String TheRight) {
    ExperimentInfoLeft.addElement(TheLeft);
    ExperimentInfoRight.addElement(TheRight);
  }
  
  public synchronized void setExperimentNum(int num) {
     ExperimentNum = num;
  }
  
  public synchronized int getExperimentNum() {
     return ExperimentNum;
  }
  
  public synchronized boolean isInitialized() {
     if (ExperimentNum != -1) 
    	 return true;
     else 
    	 return false;
  }
  
}
