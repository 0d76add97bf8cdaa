/*
 * Holds one double variance under the value name "Variance", prints it as a labelled line, and
 * saves or restores it as a VarianceValue record wrapping the ResultValue fields.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;

public class VarianceValue extends ResultValue {
  protected double Value;
  private static final int ClassVersion=1;

  public VarianceValue() {
    setValueName("Variance");
    Value=0.0d;
    NumberOfHorizontalCells=1;
    NumberOfVerticalCells=2;
  }

  public VarianceValue(double TheValue) {
    setValueName("Variance");
    Value=TheValue;
    NumberOfHorizontalCells=1;
    NumberOfVerticalCells=2;
  }


  public void setValue(double TheNewValue) {
    Value=TheNewValue;
  }

  public double getValue() {return Value;}

  /**
   * Equal only when the inherited fields match and the two doubles compare exactly with ==.
   */
  public boolean equals(VarianceValue TheOtherValue) {
    if (super.equals(TheOtherValue)) {
      if (Value == TheOtherValue.Value) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

  /**
   * Writes "Variance Value", the delimiter only when the flag is set, then the value and a
   * newline; a write error is printed to standard error and not rethrown.
   */
  public void printResults(BufferedWriter TheWriter,boolean TheDelimiterBoolean,String TheDelimiterString) {
    try {
      TheWriter.write("Variance Value");
      if (TheDelimiterBoolean) {TheWriter.write(TheDelimiterString);}
      TheWriter.write(""+Value);TheWriter.newLine();
    } catch (Exception e) {
      System.err.println("!! "+e);
      System.err.println("!! VarianceValue.printResults(BufferedWriter, boolean, String)");
    }
  }

  public void readObject(SaveFileReader TheReader) {
    // On a matching record the superclass fields are read before Value, the same order writeObject
    // uses; otherwise Value is left unchanged.
    if (TheReader.isStartOfClass("Mobius.Solvers.Results.VarianceValue")) {
      super.readObject(TheReader);
      Value = TheReader.readDoubleField("Value");
    }
    TheReader.skipToEndOfClassDefinition();
  }

  public void writeObject(SaveFileWriter TheWriter) {
    TheWriter.writeStartOfClass("Mobius.Solvers.Results.VarianceValue",ClassVersion);
    super.writeObject(TheWriter);
    TheWriter.writeDoubleField("Value",Value);
    TheWriter.writeEndOfClass();
  }

}
