/*
 * Represents an interval-probability result P(start < or <= X < or <= end), with its value, bounds
 * and sample count, built on a ResultField named Interval. The value lives in a DoubleValue that
 * is also appended to the inherited ResultValues list, so code walking that list sees it.
 * Printing, equality, and save-file reading and writing each handle the ResultField part first,
 * then the DoubleValue, then this class's own fields.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;

public class IntervalResultField extends ResultField
{
  protected double StartValue;
  protected double EndValue;
  /**
   * This is the same object added to ResultValues, so reading or changing it through either
   * reference affects both.
   */
  protected DoubleValue IntervalValue;
  protected boolean IncludeLeft;
  protected boolean IncludeRight;
  protected double LowerBound;
  protected double UpperBound;
  protected long Samples;

  private static final int ClassVersion = 1;

  /**
   * The default describes the closed interval from 0.0 to 0.0 with zero samples.
   */
  public IntervalResultField()
  {
    super("Interval");
    StartValue = 0.0;
    EndValue = 0.0;
    IntervalValue = new DoubleValue("Interval Value", 0.0);
    LowerBound = 0.0;
    UpperBound = 0.0;
    Samples = 0;
    IncludeLeft = true;
    IncludeRight = true;
    ResultValues.addElement(IntervalValue);
  }

  public IntervalResultField(double TheStartValue, double TheEndValue,
      double TheValue, boolean IncludingLeft, boolean IncludingRight,
      double TheLowerBound, double TheUpperBound, long TheSamples)
  {
    super("Interval");
    StartValue = TheStartValue;
    EndValue = TheEndValue;
    IntervalValue = new DoubleValue("Interval Value", TheValue);
    IncludeRight = IncludingRight;
    IncludeLeft = IncludingLeft;
    LowerBound = TheLowerBound;
    UpperBound = TheUpperBound;
    Samples = TheSamples;

    ResultValues.addElement(IntervalValue);
  }

  /**
   * Overloads equals for this type. The ResultField part is checked first, then the DoubleValue
   * through its own equals, then the doubles with !=, under which NaN never equals itself.
   */
  public boolean equals(IntervalResultField TheOtherValue)
  {
    if (!super.equals(TheOtherValue))
    {
      return (false);
    }

    if ((StartValue != TheOtherValue.StartValue)
        || (EndValue != TheOtherValue.EndValue)
        || (IntervalValue.equals(TheOtherValue.IntervalValue) == false)
        || (IncludeRight != TheOtherValue.IncludeRight)
        || (IncludeLeft != TheOtherValue.IncludeLeft)
        || (LowerBound != TheOtherValue.LowerBound)
        || (UpperBound != TheOtherValue.UpperBound)
        || (Samples != TheOtherValue.Samples))
    {
      return (false);
    }

    return (true);
  }

  /**
   * After the inherited lines, prints one line such as P( 0.0 <= X <=1.0 ), then the delimiter and
   * the value. An excluded end drops its "=", giving P( 0.0 < X <1.0 ).
   */
  public void printResults(BufferedWriter TheWriter,
      boolean TheDelimiterBoolean, String TheDelimiterString)
  {
    try
    {
      super.printResults(TheWriter, TheDelimiterBoolean,
          TheDelimiterString);

      TheWriter.write("P( " + this.StartValue + " <");
      if (IncludeLeft)
      {
        TheWriter.write("=");
      }
      TheWriter.write(" X <");
      if (IncludeRight)
      {
        TheWriter.write("=");
      }
      TheWriter.write(this.EndValue + " )");

      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      TheWriter.write(IntervalValue.getValue() + "");
      TheWriter.newLine();

    }
    catch (Exception e)
    {
      // Write errors go to standard error and are not rethrown.
      System.err.println("!! " + e);
      System.err
          .println("!! SimulatorRun.printResults(BufferedWriter, boolean, String)");

    }
  }

  /**
   * Reads in writeObject's order: the inherited part, the DoubleValue, then StartValue through
   * Samples, with UpperBound before LowerBound. The DoubleValue is read into the existing object,
   * so the entry in ResultValues is updated as well.
   */
  public void readObject(SaveFileReader TheReader)
  {
    if (TheReader
        .isStartOfClass("Mobius.Solvers.Results.IntervalResultField"))
    {
      super.readObject(TheReader);

      IntervalValue.readObject(TheReader);

      StartValue = TheReader.readDoubleField("StartValue");
      EndValue = TheReader.readDoubleField("EndValue");
      IncludeLeft = TheReader.readBooleanField("IncludeLeft");
      IncludeRight = TheReader.readBooleanField("IncludeRight");
      UpperBound = TheReader.readDoubleField("UpperBound");
      LowerBound = TheReader.readDoubleField("LowerBound");
      Samples = TheReader.readLongField("Samples");

    }

    TheReader.skipToEndOfClassDefinition();

  }

  /**
   * UpperBound is written before LowerBound, and readObject mirrors that order, so the two methods
   * must change together.
   */
  public void writeObject(SaveFileWriter TheWriter)
  {
    TheWriter.writeStartOfClass(
        "Mobius.Solvers.Results.IntervalResultField", ClassVersion);

    super.writeObject(TheWriter);

    IntervalValue.writeObject(TheWriter);

    TheWriter.writeDoubleField("StartValue", StartValue);
    TheWriter.writeDoubleField("EndValue", EndValue);
    TheWriter.writeBooleanField("IncludeLeft", IncludeLeft);
    TheWriter.writeBooleanField("IncludeRight", IncludeRight);
    TheWriter.writeDoubleField("UpperBound", UpperBound);
    TheWriter.writeDoubleField("LowerBound", LowerBound);
    TheWriter.writeLongField("Samples", Samples);

    TheWriter.writeEndOfClass();

  }

}
