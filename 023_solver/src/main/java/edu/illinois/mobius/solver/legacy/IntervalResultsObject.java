/*
 * Holds one interval-probability result for a performance variable: the chance that X lies between
 * a left and a right bound, with a confidence range and a sample count. It writes this as plain
 * text, as a CSV row, or into a database model. The constructor fixes the "=" or space marker for
 * each end once, and both printing methods reuse it. getModel creates an IntervalResultsModel and
 * fills it through loadModel, which first lets ResultsObject fill the shared fields.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.models.IntervalResultsModel;
import edu.illinois.mobius.core.database.legacy.models.ResultsModel;

import java.io.PrintWriter;

public class IntervalResultsObject extends ResultsObject {

  /**
   * TheLeftBound and TheRightBound are the interval ends a and b. TheLowerBound and TheUpperBound
   * are the limits printed in brackets and under the confidence columns of the CSV.
   */
  double TheLeftBound;
  double TheRightBound;

  boolean IncludeLeft;
  boolean IncludeRight;

  double TheValue;

  double TheLowerBound;
  double TheUpperBound;
  long Samples;

  /**
   * Each is either "=" or a single space. An included end prints as <= and an excluded one as "<
   * ", keeping the text the same width.
   */
  String LeftStr;
  String RightStr;

  public IntervalResultsObject(int pvnumber, final String theName, double theLeftBound,
      final double theRightBound, boolean includeLeft, boolean includeRight,
      double theValue, double theLowerBound, double theUpperBound,
      long theSamples, String start, String end) {
    super(pvnumber, theName, start, end);

    TheLeftBound = theLeftBound;
    TheRightBound = theRightBound;

    IncludeLeft = includeLeft;
    IncludeRight = includeRight;

    TheValue = theValue;

    TheLowerBound = theLowerBound;
    TheUpperBound = theUpperBound;

    Samples = theSamples;

    if (IncludeLeft) {
      LeftStr = "=";
    } else {
      LeftStr = " ";
    }

    if (IncludeRight) {
      RightStr = "=";
    } else {
      RightStr = " ";
    }

  }

  /**
   * The first column title is the experiment name itself. The ninth is resultType(), that is
   * Interval, and sits above the value column of printResultsCSV.
   */
  public void printHeaderCSV(PrintWriter theWriter, String ExpName) {

    theWriter.println(ExpName + "," + "ResultType,Name," + "Start Time,End Time, "
        + "a,b," +
        "Row Description," +
        resultType() + "," +
        "Lower Confidence Level, Upper Confidence Level" +
        "," + "Number of Samples");
  }

  /**
   * Writes twelve columns in header order. With an included left end and an excluded right end,
   * the description column reads p( a<=X< b ), because the markers are pasted after each "<".
   */
  public void printResultsCSV(PrintWriter theWriter, String ExpName) {
    String s = ExpName + "," +
        resultType() + "," +
        ResultName + "," +
        StartTime + "," +
        EndTime + "," +
        _dblFormatCSV.format(TheLeftBound) + "," +
        _dblFormatCSV.format(TheRightBound) + "," +
        "p( a" + "<" + LeftStr + "X<" + RightStr + "b ), " +
        _dblFormatCSV.format(TheValue) + "," +
        _probFormat.format(TheLowerBound) + ", " +
        _probFormat.format(TheUpperBound) + "," +
        Samples;
    theWriter.println(s);
  }

  /**
   * Writes two lines: the name and time, then p(a<=X<=b)=value [lower, upper] (n samples), using
   * the formatters inherited from ResultsObject.
   */
  public void printResults(PrintWriter theWriter) {
    theWriter.println(_strFormat.format(ResultName) + "  " +
        _timeFormat.format(getTimeString()));
    String TheString = "  p(" + _rangeFormat.format(TheLeftBound) + "<";
    TheString += LeftStr + "X<";
    TheString += RightStr + _rangeFormat.format(TheRightBound) + ")=";

    theWriter.println(TheString +
        _probFormat.format(TheValue) + " [" +
        _probFormat.format(TheLowerBound) + ", " +
        _probFormat.format(TheUpperBound) + "] (" +
        Samples + " samples)");

  }

  /**
   * Supplies both the ResultType column and a header title in the CSV output.
   */
  public String resultType() {
    return ("Interval");
  }

  /**
   *
   * @return double -- the interval probability value
   */
  public double getValue() {
    return (TheValue);
  }

  /**
  *
  * @return double -- the left bound
  */
  public double getLeftBound() {
    return (TheLeftBound);
  }

  /**
  *
  * @return double -- the right bound
  */
  public double getRightBound() {
    return (TheRightBound);
  }

  /**
  *
  * @return boolean -- inclusive boolean
  */
  public boolean getIncludeLeft() {
    return (IncludeLeft);
  }

  /**
  *
  * @return boolean -- inclusive boolean
  */
  public boolean getIncludeRight() {
    return (IncludeRight);
  }

  /**
   *
   * @return LowerBound -- double
   */
  public double getLowerBound() {
    return (TheLowerBound);
  }

  /**
  *
  * @return UpperBound -- double
  */
  public double getUpperBound() {
    return (TheUpperBound);
  }

  /**
  *
  * @return long -- samples size
  */
  public long getSamples() {
    return (Samples);
  }

  /**
   * Returns the representation of this result as a model that can be persisted
   * to the database.
   * 
   * @return the filled interval results model
   */
  public IntervalResultsModel getModel() {
    // Filling goes through loadModel, so the ResultsObject fields are set before the interval
    // fields.
    IntervalResultsModel irm = new IntervalResultsModel();
    loadModel(irm);
    return irm;
  }

  /**
   * Loads this object's values into the model that is passed.
   * 
   * @param rm the model to fill
   */
  protected void loadModel(ResultsModel rm) {
    super.loadModel(rm);
    
    // The instanceof check lets a plain ResultsModel pass through with only the inherited fields
    // set.
    if(rm instanceof IntervalResultsModel) {
       IntervalResultsModel irm = (IntervalResultsModel) rm;

       irm.setIncludeLeft(this.getIncludeLeft());
       irm.setIncludeRight(this.getIncludeRight());
       irm.setLeftBound(this.getLeftBound());
       irm.setLowerBound(this.getLowerBound());
       irm.setRightBound(this.getRightBound());
       irm.setSamples(this.getSamples());
       irm.setUpperBound(this.getUpperBound());
       irm.setValue(this.getValue());
    }

  }

}
