/*
 * Holds the descriptive record of one solver experiment and moves it between memory, a plain-text
 * report and the save-file format. The record is a name, solver type, time stamp, three time
 * counts, and a list of global variables kept as three parallel string vectors. Variables enter
 * through the constructor or addGlobalVariable, which appends one entry to each vector, so index i
 * in names, types and values describes the same variable. printResults writes a labelled report.
 * writeObject and readObject handle the same named fields in the same order, inside a class block
 * tagged Mobius.Solvers.Results.ExperimentInfo.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;
import java.util.Vector;

public class ExperimentInfo
{
  /**
   * Starts as Default so a name is present even when the full constructor receives null;
   * SolverType and TimeStamp follow the same rule.
   */
  protected String ExperimentName = new String("Default");
  protected String SolverType = new String("None");
  protected String TimeStamp = new String("0");
 
  /**
   * printResults writes each of the three counts with a " sec" suffix; the class stores whatever
   * number the caller supplies.
   */
  protected long ComputationTime;
  protected long UserTime;
  protected long SystemTime;

  /**
   * Parallel vectors: entry i of names, types and values together describe one global variable,
   * and addGlobalVariable keeps them aligned by appending to all three.
   */
  protected Vector<String> GlobalVariableNames;
  protected Vector<String> GlobalVariableTypes;
  protected Vector<String> GlobalVariableValues;

  // ////////////////////////////////////
  // Class Global Variables
  // ////////////////////////////////////
  private static final boolean debug = false;

  /**
   * Version number passed with the class header in writeObject.
   */
  private static final int ClassVersion = 1;

  /**
   * Times start at zero and the vectors start empty, so printResults writes the five header lines
   * followed by an empty variable section.
   */
  public ExperimentInfo()
  {
    this.ComputationTime = 0;
    this.UserTime = 0;
    this.SystemTime = 0;
    this.GlobalVariableNames = new Vector<String>();
    this.GlobalVariableTypes = new Vector<String>();
    this.GlobalVariableValues = new Vector<String>();
  }

  /**
   * The vectors are stored by reference, not copied, so later changes the caller makes to them
   * show up here. addGlobalVariable also appends to the caller's vectors. Unlike the strings, a
   * null vector is stored as null.
   */
  public ExperimentInfo(String TheName, String TheSolver, String TheTime,
      long CompTime, long UTime, long SysTime,
      Vector<String> GVNames, Vector<String> GVTypes,
      Vector<String> GVValues)
  {
    // null arguments keep the defaults
    if (TheName != null)
    {
      this.ExperimentName = TheName;
    }
    if (TheSolver != null)
    {
      this.SolverType = TheSolver;
    }
    if (TheTime != null)
    {
      this.TimeStamp = TheTime;
    }
    this.ComputationTime = CompTime;
    this.UserTime = UTime;
    this.SystemTime = SysTime;
    this.GlobalVariableNames = GVNames;
    this.GlobalVariableTypes = GVTypes;
    this.GlobalVariableValues = GVValues;
  }

  public String getExperimentName()
  {
    return ExperimentName;
  }

  public void setExperimentName(String TheNewExperimentName)
  {
    this.ExperimentName = TheNewExperimentName;
  }

  public void setComputationTime(long TheNewComputationTime)
  {
    this.ComputationTime = TheNewComputationTime;
  }

  public void setUserTime(long TheNewUserTime)
  {
    this.UserTime = TheNewUserTime;
  }

  public void setSystemTime(long TheNewSystemTime)
  {
    this.SystemTime = TheNewSystemTime;
  }

  public void setSolverType(String TheNewSolverType)
  {
    this.SolverType = TheNewSolverType;
  }

  /**
   * The parameter order is type, name, value, while the vectors are appended as names, types,
   * values. A null argument makes new String throw NullPointerException.
   */
  public void addGlobalVariable(String TheType, String TheName,
      String TheValue)
  {
    this.GlobalVariableNames.addElement(new String(TheName));
    this.GlobalVariableTypes.addElement(new String(TheType));
    this.GlobalVariableValues.addElement(new String(TheValue));
  }

  /**
   * Overloads rather than overrides Object.equals, so it is chosen only when the argument's static
   * type is ExperimentInfo. Strings are compared with compareTo, where zero means identical
   * characters; the scalar fields are checked first, then each vector in turn.
   */
  public boolean equals(ExperimentInfo TheOtherValue)
  {
    if ((this.ExperimentName.compareTo(TheOtherValue.ExperimentName) != 0)
        || (this.SolverType.compareTo(TheOtherValue.SolverType) != 0)
        || (this.TimeStamp.compareTo(TheOtherValue.TimeStamp) != 0)
        || (this.ComputationTime != TheOtherValue.ComputationTime)
        || (this.UserTime != TheOtherValue.UserTime)
        || (this.SystemTime != TheOtherValue.SystemTime))
    {
      return (false);
    }

    // Each loop runs over this object's vector and reads the other object's vector at the same
    // index.
    for (int i = 0; i < GlobalVariableNames.size(); i++)
    {
      if (GlobalVariableNames.elementAt(i).compareTo(
          TheOtherValue.GlobalVariableNames.elementAt(i)) != 0)
      {
        return (false);
      }
    }

    for (int i = 0; i < GlobalVariableTypes.size(); i++)
    {
      if (GlobalVariableTypes.elementAt(i).compareTo(
          TheOtherValue.GlobalVariableTypes.elementAt(i)) != 0)
      {
        return (false);
      }
    }

    for (int i = 0; i < GlobalVariableValues.size(); i++)
    {
      if (GlobalVariableValues.elementAt(i).compareTo(
          TheOtherValue.GlobalVariableValues.elementAt(i)) != 0)
      {
        return (false);
      }
    }

    return (true);
  }

  /**
   * Each header line is a label, then the delimiter only when TheDelimiterBoolean is true, then
   * the value. With delimiter "," a default object's first line reads ExperimentName,Default;
   * without a delimiter the label and value run together.
   */
  public void printResults(BufferedWriter TheWriter,
      boolean TheDelimiterBoolean, String TheDelimiterString)
  {
    try
    {
      TheWriter.write("ExperimentName");
      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      TheWriter.write(this.ExperimentName);
      TheWriter.newLine();

      TheWriter.write("TimeStamp");
      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      TheWriter.write(this.TimeStamp + "");
      TheWriter.newLine();

      TheWriter.write("ComputationTime");
      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      // A ComputationTime of 12 with a comma delimiter prints ComputationTime,12 sec.
      TheWriter.write(this.ComputationTime + " sec");
      TheWriter.newLine();

      TheWriter.write("UserTime");
      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      TheWriter.write(this.UserTime + " sec");
      TheWriter.newLine();

      TheWriter.write("SystemTime");
      if (TheDelimiterBoolean)
      {
        TheWriter.write(TheDelimiterString);
      }
      TheWriter.write(this.SystemTime + " sec");
      TheWriter.newLine();

      // The blank line separates the header lines from the variable section.
      TheWriter.newLine();
      TheWriter.write("Global Variable Values");
      TheWriter.newLine();
      // Only names and values are printed; the types stay in the record but are left out of this
      // report. The loop is bounded by the names vector and reads the values vector at the same
      // index.
      for (int i = 0; i < GlobalVariableNames.size(); i++)
      {
        TheWriter.write(GlobalVariableNames.elementAt(i));
        if (TheDelimiterBoolean)
        {
          TheWriter.write(TheDelimiterString);
        }
        TheWriter.write(GlobalVariableValues.elementAt(i));
        TheWriter.newLine();
      }
      TheWriter.newLine();
    }
    catch (Exception e)
    {
      // A write failure is reported on standard error and not rethrown, so the caller gets no
      // exception and the report may stop part way.
      System.err.println("!! " + e);
      System.err
          .println("!! ExperimentInfo.printResults(BufferedWriter, boolean, String)");

    }
  }

  /**
   * Fields are read in the same order in which writeObject writes them.
   */
  public void readObject(SaveFileReader TheReader)
  {
    // When the next block does not carry this class tag, every field keeps its current value.
    if (TheReader
        .isStartOfClass("Mobius.Solvers.Results.ExperimentInfo"))
    {

      this.ExperimentName = TheReader
          .readStringField("ExperimentName");

      this.SolverType = TheReader.readStringField("SolverType");
      this.TimeStamp = TheReader.readStringField("TimeStamp");
      this.ComputationTime = TheReader
          .readLongField("ComputationTime");
      this.UserTime = TheReader.readLongField("UserTime");
      this.SystemTime = TheReader.readLongField("SystemTime");
      this.GlobalVariableNames = TheReader
          .readStringVector("GlobalVariableNames");
      this.GlobalVariableTypes = TheReader
          .readStringVector("GlobalVariableTypes");
      this.GlobalVariableValues = TheReader
          .readStringVector("GlobalVariableValues");

    }

    // Runs on both branches, so the reader is moved on by the same call whether or not the fields
    // were read.
    TheReader.skipToEndOfClassDefinition();

  }

  public void writeObject(SaveFileWriter TheWriter)
  {
    // This tag must match the string readObject tests for, or a saved record is not read back.
    TheWriter.writeStartOfClass("Mobius.Solvers.Results.ExperimentInfo",
        ClassVersion);

    TheWriter.writeStringField("ExperimentName", this.ExperimentName);
    TheWriter.writeStringField("SolverType", this.SolverType);
    TheWriter.writeStringField("TimeStamp", this.TimeStamp);
    TheWriter.writeLongField("ComputationTime", this.ComputationTime);
    TheWriter.writeLongField("UserTime", this.UserTime);
    TheWriter.writeLongField("SystemTime", this.SystemTime);
    // The three vectors are written after all scalar fields, matching the read order.
    TheWriter.writeStringVectorField("GlobalVariableNames",
        this.GlobalVariableNames);
    TheWriter.writeStringVectorField("GlobalVariableTypes",
        this.GlobalVariableTypes);
    TheWriter.writeStringVectorField("GlobalVariableValues",
        this.GlobalVariableValues);

    TheWriter.writeEndOfClass();

  }

}
