/*
 * Stores a single mean as a ResultValue named Mean, laid out as one horizontal and two vertical
 * cells. It supports comparison, a one-line report and save-file round trips. readObject and
 * writeObject wrap the inherited ResultValue fields and then Value inside a block tagged
 * Mobius.Solvers.Results.MeanValue, so the two methods must keep the same order.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;

public class MeanValue extends ResultValue
{
  protected double Value;
  
  
  // ////////////////////////////////////
  // Class Global Variables
  // ////////////////////////////////////
  
  private static final int ClassVersion = 1;

  public MeanValue()
  {
    this.setValueName("Mean");
    this.Value = 0.0;
    this.NumberOfHorizontalCells = 1;
    this.NumberOfVerticalCells = 2;
  }
  
  /**
   * Sets the same name and cell counts as the no-argument constructor; only the starting value
   * differs.
   */
  public MeanValue(double TheValue)
  {
    this.setValueName("Mean");
    this.Value = TheValue;
    this.NumberOfHorizontalCells = 1;
    this.NumberOfVerticalCells = 2;
  }
  
  public void setValue(double TheNewValue)
  {
    this.Value = TheNewValue;
  }
  
  public double getValue()
  {
    return(this.Value);
  }
  
  /**
   * Overload for MeanValue arguments. It compares the inherited part first, then Value with !=, so
   * two NaN means never compare equal.
   */
  public boolean equals(MeanValue TheOtherValue)
  {
    if(super.equals(TheOtherValue) == false)
    {
      return(false);
    }
    
    if(this.Value != TheOtherValue.Value)
    {
      return(false);
    }
    
    return(true);
  }
  
  /**
   * Prints "Mean Value", the optional delimiter and then the number; a value of 2.5 with a comma
   * gives Mean Value,2.5.
   */
  public void printResults(BufferedWriter TheWriter, boolean TheDelimiterBoolean, 
                           String TheDelimiterString)
  {
    try
    {
      TheWriter.write("Mean Value");
      
      if(TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      
      TheWriter.write(this.Value + "");
      
      TheWriter.newLine();
    }
    catch(Exception e)
    {
      System.err.println("!! " + e);
      System.err.println("!! MeanValue.printResults(BufferedWriter, boolean, String)");
      
    }
  }
  
  public void readObject(SaveFileReader TheReader)
  {
    // If the next block is not a MeanValue, Value and the inherited fields stay as they were.
    if(TheReader.isStartOfClass("Mobius.Solvers.Results.MeanValue"))
    {
      super.readObject(TheReader);
      
      this.Value = TheReader.readDoubleField("Value");
    }
    
    TheReader.skipToEndOfClassDefinition();
  }
  
  public void writeObject(SaveFileWriter TheWriter)
  {
    TheWriter.writeStartOfClass("Mobius.Solvers.Results.MeanValue", ClassVersion);
    
    super.writeObject(TheWriter);
    
    TheWriter.writeDoubleField("Value", this.Value);
    
    TheWriter.writeEndOfClass();
    
  }
}
