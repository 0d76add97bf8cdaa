/*
 * Holds one confidence-interval half-width and a flag for whether the estimate converged, as a
 * result value. printResults writes it as a "Confidence" label followed by "+/- value", marking
 * unconverged values. writeObject and readObject store and restore it through the save-file writer
 * and reader, and the class version written lets older files without the flag still load.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;

public class ConfidenceIntervalValue extends ResultValue {

   /**
    * Half-width shown after "+/- "; the no-argument constructor starts it at 0.
    */
   protected double Value;
   /**
    * When false, printResults appends "  *" after the value.
    */
   protected boolean Converged;

   // Class variable for "Save File" purposes
   private static final int ClassVersion = 2;

   public ConfidenceIntervalValue() {
      super();
      setValueName("Confidence Interval");
      Value = 0;
      Converged = false;
      // Both constructors give this value the same layout of one horizontal cell by two vertical
      // cells.
      NumberOfHorizontalCells = 1;
      NumberOfVerticalCells = 2;
   }

   public ConfidenceIntervalValue(double TheValue,
         boolean TheConverged) {
      super();
      setValueName("Confidence Interval");
      Value = TheValue;
      Converged = TheConverged;
      NumberOfHorizontalCells = 1;
      NumberOfVerticalCells = 2;
   }

   public void setValue(double TheNewValue) { Value = TheNewValue; }

   public double getValue() { return Value; }

   public void setConverged(boolean TheNewConverged) { Converged = TheNewConverged; }

   public boolean getConverged() { return Converged; }

   /**
    * This overloads equals rather than overriding equals(Object), and it compares only the base
    * fields and Value, so two values that differ only in Converged count as equal.
    */
   public boolean equals(ConfidenceIntervalValue TheOtherValue) {
      if (super.equals(TheOtherValue) && (Value == TheOtherValue.Value)) {
         return true;
      }
      return false;
   }

   public void printResults(BufferedWriter TheWriter, boolean TheDelimiterBoolean, String TheDelimiterString) {
      String ConvergedString = new String();
      try {
         TheWriter.write("Confidence");
         if (TheDelimiterBoolean) {
            TheWriter.write(TheDelimiterString);
         }
         // Example: Value 0.5 with Converged false prints "+/- 0.5  *"; a converged value prints
         // "+/- 0.5".
         if (!Converged) {
            ConvergedString = "  *";
         }
         TheWriter.write("+/- " + Value + ConvergedString);
         TheWriter.newLine();
      } catch (Exception e) {
         System.err.println("!! " + e);
         System.err.println("!! ConfidenceIntervalValue.printResults(BufferedWriter, boolean, String)");
      }
   }

   @Override
   public void readObject(SaveFileReader TheReader) {
      if (TheReader.isStartOfClass("Mobius.Solvers.Results.ConfidenceIntervalValue")) {
         super.readObject(TheReader);
         Value = TheReader.readDoubleField("Value");
         // Files of class version 1 hold no Converged field; the value then keeps its current flag.
         if (TheReader.getClassVersion() >= 2) {
            Converged = TheReader.readBooleanField("Converged");
         }
      }
      // Called whether or not the class tag matched, so the reader still moves past this class's
      // section.
      TheReader.skipToEndOfClassDefinition();
   }

   @Override
   public void writeObject(SaveFileWriter TheWriter) {
      // This tag must match the one readObject checks. Value and Converged are written after the
      // base fields.
      TheWriter.writeStartOfClass("Mobius.Solvers.Results.ConfidenceIntervalValue",
            ClassVersion);
      super.writeObject(TheWriter);
      TheWriter.writeDoubleField("Value", Value);
      TheWriter.writeBooleanField("Converged", Converged);
      TheWriter.writeEndOfClass();
   }

}
