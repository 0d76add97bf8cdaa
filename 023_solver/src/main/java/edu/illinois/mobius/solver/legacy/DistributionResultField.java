/*
 * Stores a result field named "Distribution" as an ordered list of DistributionValue points kept
 * in the inherited ResultValues vector. Points are added either as ready DistributionValue objects
 * or by wrapping plain Doubles. Printing writes the base field output and then each point in
 * order. Saving writes the point count followed by each point, and loading reads that count and
 * rebuilds that many points, so the two methods must stay in step.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;
import java.util.Vector;

public class DistributionResultField extends ResultField {

   // Class variable for "Save File" purposes
   private static final int ClassVersion = 1;

   /**
    * Starts with no points; they are added later or read back by readObject.
    */
   public DistributionResultField() {
      super("Distribution");
   }

   public DistributionResultField(Vector<Double> ThePoints) {
      super("Distribution");
      // Each Double becomes its own DistributionValue in vector order; for example [0.1, 0.9]
      // yields points at index 0 and 1.
      addDistributionPoints(ThePoints);
   }

   @Override
   public int numberOfResultValues() { return ResultValues.size(); }

   @Override
   public String getFieldName() { return FieldName; }

   @Override
   public void setFieldName(String TheNewName) { FieldName = new String(TheNewName); }

   public void addDistributionPoint(DistributionValue TheNewValue) {
      ResultValues.addElement(TheNewValue);
   }

   public void addDistributionPoints(Vector<Double> TheNewPoints) {
      double NewValue;
      for (int i = 0; i < TheNewPoints.size(); i++) {
         // Unboxing a null element throws NullPointerException and stops the loop partway.
         NewValue = (TheNewPoints.elementAt(i)).doubleValue();
         ResultValues.addElement(new DistributionValue(NewValue));
      }
   }

   public DistributionValue getDistributionPoint(int TheIndex) {
      // The cast relies on every entry being a DistributionValue, and an index outside 0..size-1
      // throws ArrayIndexOutOfBoundsException.
      return (DistributionValue) ResultValues.elementAt(TheIndex);
   }

   /**
    * This is an overload, not equals(Object). It walks this field's points and reads the other
    * field's points at the same indices, so the other field must hold at least as many points.
    */
   public boolean equals(DistributionResultField TheOtherValue) {
      if (super.equals(TheOtherValue)) {
         for (int i = 0; i < ResultValues.size(); i++) {
            if (!getDistributionPoint(i).equals(TheOtherValue.getDistributionPoint(i))) {
               return false;
            }
         }
         return true;
      }
      return false;
   }

   @Override
   public void printResults(BufferedWriter TheWriter, boolean TheDelimiterBoolean, String TheDelimiterString) {
      try {
         // The base field's output comes first, then one line per point.
         super.printResults(TheWriter, TheDelimiterBoolean, TheDelimiterString);
         for (int i = 0; i < numberOfResultValues(); i++) {
            ((DistributionValue) ResultValues.elementAt(i)).printResults(TheWriter,TheDelimiterBoolean, TheDelimiterString);
         }
      } catch (Exception e) {
         System.err.println("!! " + e);
         System.err.println("!! DistributionResultField.printResults(BufferedWriter, boolean, String)");
      }
   }

   @Override
   public void readObject(SaveFileReader TheReader) {
      DistributionValue NewResultValue;
      int NumberOfResultValues = 0;
      if (TheReader.isStartOfClass("Mobius.Solvers.Results.DistributionResultField")) {
         super.readObject(TheReader);
         // The count precedes the points, matching the order writeObject uses.
         NumberOfResultValues = TheReader.readIntField("NumberOfResultValues");
         for (int i = 0; i < NumberOfResultValues; i++) {
            // A fresh instance is used for each entry because each point reads its own class
            // section.
            NewResultValue = new DistributionValue();
            NewResultValue.readObject(TheReader);
            addDistributionPoint(NewResultValue);
         }
      }
      // Called even when the tag did not match, so the reader moves past this class's section.
      TheReader.skipToEndOfClassDefinition();
   }

   @Override
   public void writeObject(SaveFileWriter TheWriter) {
      TheWriter.writeStartOfClass("Mobius.Solvers.Results.DistributionResultField",
            ClassVersion);
      super.writeObject(TheWriter);
      TheWriter.writeIntField("NumberOfResultValues", numberOfResultValues());
      for (int i = 0; i < numberOfResultValues(); i++) {
         ((DistributionValue) ResultValues.elementAt(i)).writeObject(TheWriter);
      }
      TheWriter.writeEndOfClass();
   }

}
