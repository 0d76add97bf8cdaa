/*
 * Base for a single result line. It keeps the performance variable number, the name and a
 * start/end time pair, and each subclass supplies its type name and its text and CSV rows. The
 * shared static FieldFormat instances fix the column widths for all subclasses. getModel creates a
 * ResultsModel and fills it through loadModel, which subclasses can extend.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.models.ResultsModel;
import edu.illinois.mobius.legacy.Mobius.Utils.FieldFormat;

import java.io.PrintWriter;

public abstract class ResultsObject {

	protected static FieldFormat _strFormat = new FieldFormat(20,0);
	protected static FieldFormat _timeFormat = new FieldFormat(15,0);
	protected static FieldFormat _dblFormat = new FieldFormat(17,10,2);
	protected static FieldFormat _dblFormatCSV = new FieldFormat(1,10,2);
	protected static FieldFormat _rangeFormat = new FieldFormat(17,10,2);
	protected static FieldFormat _probFormat = new FieldFormat(15,8,2);
	
	protected String ResultName;
	protected int PVNumber;
	
	protected String StartTime;
	protected String EndTime;
	
  public ResultsObject(int MyNumber,String MyName, String start, String end) {
    ResultName = MyName;
    PVNumber = MyNumber;
    StartTime = start;
    EndTime = end;
  }
  /**
   * This constructor leaves StartTime and EndTime null, so getTimeString throws
   * NullPointerException unless a subclass sets them.
   */
  public ResultsObject() {
    ResultName = new String();
  }
  
  public String getResultName() {
    return ResultName;
  }
 
  public int getPVNumber() {
    return PVNumber;
  }
  
  protected String getTimeString() {
	  String timestr = null;
	  // Example: start "10" and end "10" give "10"; start "0" and end "10" give "0 - 10"; both
	  // empty give "".
	  if (StartTime.length() == 0 && EndTime.length() == 0)
		  timestr = "";
	  else if (StartTime.equals(EndTime))
		  timestr = StartTime;
	  else
		  timestr = StartTime + " - " + EndTime;
	  return timestr;
  }
  
  public abstract void printResults(PrintWriter theWriter);
  public abstract void printResultsCSV(PrintWriter theWriter, String ExpName);
  public void printHeader(PrintWriter theWriter) {}
  public void printHeaderCSV(PrintWriter theWriter, String ExpName) { 
	  // The header uses the subclass's resultType as a column title, followed by one empty column.
	  theWriter.println(ExpName + ",Result Type,Name,Start Time,End Time,"+resultType()+",,"+"Confidence Interval,Failed To Converge");
  }
  
  public abstract String resultType(); 
  
  /*
   * Models
   */
  
  public ResultsModel getModel() {
      ResultsModel rm = new ResultsModel();
      loadModel(rm);
      return rm;
  }
  
  protected void loadModel(ResultsModel rm) {
      rm.setPVNumber(getPVNumber());
      rm.setResultType(resultType());
  }
}
