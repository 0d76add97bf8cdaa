/*
 * Holds one named double result value for text output and the save file. The constructors set the
 * name through the superclass and use a two-cell-high layout. writeObject writes the tag, the
 * superclass data and Value in that order, and readObject reads them back in the same order.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;

public class DoubleValue extends ResultValue
{
    protected double Value;

    private static final int ClassVersion = 1;

    public DoubleValue()
    {
	super();

	setValueName("Default");
	 Value=0.0;
	NumberOfHorizontalCells = 1;
	NumberOfVerticalCells = 2;
    }

    public DoubleValue(String TheName, double TheValue)
    {
	super();

	setValueName(TheName);
	 Value=TheValue;
	NumberOfHorizontalCells = 1;
	NumberOfVerticalCells = 2;
    }

    public void setValue(double TheNewValue)
    {	Value=TheNewValue;	}

    public double getValue()
    {	return Value;	}

    public void printResults(BufferedWriter TheWriter, boolean TheDelimiterBoolean, String TheDelimiterString)
    {
	try
	{
	    // No separator is written between the label and the value unless TheDelimiterBoolean is
	    // set, so without it the number follows the label directly.
	    TheWriter.write("Double Value");
	    if(TheDelimiterBoolean)
	    {	TheWriter.write(TheDelimiterString);	}
	    TheWriter.write(Double.toString(Value));
	    TheWriter.newLine();
	}
	catch(Exception e)
	{
	    System.err.println("!! "+e);
	    System.err.println("!! Double Value.printResults(BufferedWriter, boolean, String)");
	}
    }

    public boolean equals(DoubleValue TheOtherValue)
    {
	// Both the superclass fields and the exact double value must match.
	if(super.equals(TheOtherValue) && Value==TheOtherValue.Value)
	{   return true;    }
	return false;
    }

    public void readObject(SaveFileReader TheReader)
    {
	if(TheReader.isStartOfClass("Mobius.Solvers.Results.DoubleValue"))
	{
	    super.readObject(TheReader);

	    Value = TheReader.readDoubleField("Value");
	}
	// This runs even when the class tag does not match, so the reader always moves past this class
	// block.
	TheReader.skipToEndOfClassDefinition();
    }    
    
    public void writeObject(SaveFileWriter TheWriter)
    {
	TheWriter.writeStartOfClass("Mobius.Solvers.Results.DoubleValue",ClassVersion);
	super.writeObject(TheWriter);

	TheWriter.writeDoubleField("Value",Value);

	TheWriter.writeEndOfClass();
    }	
}
