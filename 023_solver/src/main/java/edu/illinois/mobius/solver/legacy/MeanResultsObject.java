/*
 * Holds one mean result for a performance variable, with its value, confidence interval and
 * convergence flag. It writes the result as a text line, a CSV row or a MeanResultsModel. An
 * unconverged result is marked with (*) in both the text and the CSV output. getModel creates the
 * model, and loadModel fills the inherited fields before the value and interval.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.models.MeanResultsModel;
import edu.illinois.mobius.core.database.legacy.models.ResultsModel;

import java.io.PrintWriter;

public class MeanResultsObject extends ResultsObject {

  protected double TheValue;
  protected double TheConfidenceInterval;
  protected boolean TheConverged;

  public MeanResultsObject(int PVNumber, String theName, double theValue,
      double theConfidenceInterval, boolean theConverged, String start, String end) {
    super(PVNumber, theName, start, end);

    TheValue = theValue;
    TheConfidenceInterval = theConfidenceInterval;
    TheConverged = theConverged;
  }

  /**
   * Builds one line of name, time, value, "+/-" and interval; "  (*)" is appended only when
   * TheConverged is false.
   */
  public void printResults(PrintWriter theWriter) {
    String ConvergedStr = new String();
    if (!TheConverged) {
      ConvergedStr = "  (*)";
    }

    theWriter.println(_strFormat.format(ResultName) + "  " +
        _timeFormat.format(getTimeString()) +
        "  " + _dblFormat.format(TheValue) +
        "  +/-  " +
        _dblFormat.format(TheConfidenceInterval) +
        ConvergedStr);

  }

  /**
   * Titles are padded by the same formatters printResults uses, so the columns line up; the value
   * column is titled by resultType(), that is Mean.
   */
  public void printHeader(PrintWriter theWriter) {
    theWriter.println(_strFormat.format("Name") + "  " +
        _timeFormat.format("Time") +
        "    " + _dblFormat.format(resultType()) +
        "        " +
        _dblFormat.format("Confidence Interval"));

  }

  /**
   * The "+/-" sign gets its own column, and an unconverged row adds a (*) column. A converged row
   * therefore has eight columns and an unconverged one has nine.
   */
  public void printResultsCSV(PrintWriter theWriter, String ExpName) {
    String ConvergedStr = new String();
    if (!TheConverged) {
      ConvergedStr = ", (*)";
    }

    theWriter.println(ExpName + "," +
        resultType() + "," +
        ResultName + "," +
        StartTime + "," +
        EndTime + "," +
        _dblFormatCSV.format(TheValue) + "," +
        "+/-" + "," +
        _dblFormatCSV.format(TheConfidenceInterval) +
        ConvergedStr);
  }

  public String resultType() {
    return ("Mean");
  }

  /**
   * 
   * @return double -- value
   */
  public double getValue() {
    return (TheValue);
  }
  
  /**
  * 
  * @return double -- confidence interval
  */
 public double getConfidenceInterval() {
   return (TheConfidenceInterval);
 }
  
 /**
  * 
  * @return boolean -- TheConverged
  */
 public boolean getConverged() {
   return (TheConverged);
 }

 /**
  * Returns the representation of this result as a model that can be persisted
  * to the database.
  * 
  * @return the filled mean results model
  */
 public MeanResultsModel getModel() {
   MeanResultsModel mrm = new MeanResultsModel();
   loadModel(mrm);
   return mrm;
 }

 /**
  * Loads this object's values into the model that is passed.
  * 
  * @param rm the model to fill
  */
 protected void loadModel(ResultsModel rm) {
   super.loadModel(rm);
 
   // Copies the value and confidence interval onto a MeanResultsModel; any other model type keeps
   // only the inherited fields.
   if(rm instanceof MeanResultsModel) {
     MeanResultsModel mrm = (MeanResultsModel) rm;
     
     mrm.setValue(this.getValue());
     mrm.setConfidenceInterval(this.getConfidenceInterval());
     
   }

 }

}
