/*
 * Holds one double as a distribution-point result value, with text output and save-file
 * persistence. writeObject writes a class tag, then the superclass fields, then Value. readObject
 * expects them in that same order, so the two methods have to change together.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;

public class DistributionValue extends ResultValue
{
  protected double Value;

  private static final int ClassVersion = 1;

  public DistributionValue()
  {
    super();

    setValueName("Distribution Point");
    Value = 0.0;
    // One cell by one cell, unlike DoubleValue, which uses two vertical cells.
    NumberOfHorizontalCells = 1;
    NumberOfVerticalCells = 1;
  }

  public DistributionValue(double TheValue)
  {
    super();

    setValueName("Distribution Point");
    Value = TheValue;
    NumberOfHorizontalCells = 1;
    NumberOfVerticalCells = 1;
  }

  public void setValue(double TheNewValue)
  {
    Value = TheNewValue;
  }

  public double getValue()
  {
    return Value;
  }

  public boolean equals(DistributionValue TheOtherValue)
  {
    if (super.equals(TheOtherValue) && (Value == TheOtherValue.Value))
    {
      return true;
    }
    return false;
  }

  public void printResults(BufferedWriter TheWriter, boolean TheDelimiterBoolean, String TheDelimiterString)
  {
    try
    {
      // Writes "Value", a tab, the optional delimiter and the number; a write error is printed to
      // stderr and not thrown.
      TheWriter.write("Value\t");
      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      TheWriter.write(Double.toString(Value));
      TheWriter.newLine();
    }

    catch (Exception e)
    {
      System.err.println("!! " + e);
      System.err.println("!! DistributionValue.printResults(BufferedWriter, boolean, String)");
    }
  }

  public void readObject(SaveFileReader TheReader)
  {
    // A block with another class tag is not read, but the reader still skips to the end of that
    // class definition. That leaves the stream positioned after the block either way.
    if (TheReader.isStartOfClass("Mobius.Solvers.Results.DistributionValue"))
    {
      super.readObject(TheReader);

      Value = TheReader.readDoubleField("Value");
    }

    TheReader.skipToEndOfClassDefinition();
  }

  public void writeObject(SaveFileWriter TheWriter)
  {
    TheWriter.writeStartOfClass("Mobius.Solvers.Results.DistributionValue", ClassVersion);
    super.writeObject(TheWriter);

    TheWriter.writeDoubleField("Value", this.Value);

    TheWriter.writeEndOfClass();
  }
}
