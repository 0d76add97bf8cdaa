package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * The class <CODE>ResultValue</CODE> is the base class for all of 
 * the results objects that are used to save the results of
 * simulator.
 */
public abstract class ResultValue {
    
    /**
     * The name of this result value
     */
    protected String ValueName;
    /**
     * The number of vertical cells that are required to
     * save the result field.
     */
    protected int NumberOfVerticalCells;
    /**
     * The number of horizontal cells that are required to
     * save the result field.
     */
    protected int NumberOfHorizontalCells;
 
    // the class version of this class
    private static final int ClassVersion = 1;
    
    // The default constructor
    public ResultValue() {
        // Cell counts start at 0 and change only through subclasses or readObject.
        ValueName = new String("Default");
        NumberOfHorizontalCells = 0;
        NumberOfVerticalCells = 0;
    }
    
    // constructor with name 
    public ResultValue(String TheName) {
        ValueName = new String(TheName);
        NumberOfHorizontalCells = 0;
        NumberOfVerticalCells = 0;
    }
    
    
    /**
     * Set the name of the value
     */
    public void setValueName(String TheNewName) {
        // Stored as given. A null name is accepted here but makes equals throw later.
        ValueName = TheNewName;
    } // end setValueName(String);
    /**
     * Get the name of the value
     */
    public String getValueName() {
        return ValueName;
    } // getValueName()
    
    
    /**
     * Return true if this result value is equal to the result
     * passed in
     */
    public boolean equals(ResultValue TheOtherValue) {
        // Compare name and size
        if(ValueName.compareTo(TheOtherValue.ValueName) == 0 &&
           NumberOfVerticalCells == TheOtherValue.NumberOfVerticalCells && 
           NumberOfHorizontalCells == TheOtherValue.NumberOfHorizontalCells) {
            // Equal only when the name and both cell counts match. Data added by subclasses is not
            // compared.
            return true;
        } else {
            return false;
        }
    } // end equals(ResultValue)
    
    /**
     * Returns the number of vertical cells in this entity
     */
    public int getVerticalCells() {
        return NumberOfVerticalCells;
    } // end getVerticalCells();
    
    /**
     * Returns the number of horizontal cells this entity requires
     */
    public int getHorizontalCells() {
        return NumberOfHorizontalCells;
    } // end getHorizontalCells();
    
    /**
     * The method reads the object saved in the given file starting from the
     * current position in the file.
     */
    public void readObject(SaveFileReader TheReader) {
        // Check what type of class this is
        if(TheReader.isStartOfClass("Mobius.Solvers.Results.ResultValue")) {
            // Read the field
            ValueName = TheReader.readStringField("ValueName");
            // Horizontal is read before vertical, matching writeObject. If the class tag does not
            // match, the name and counts keep their previous values and the record is skipped.
            NumberOfHorizontalCells = TheReader.readIntField("NumberOfHorizontalCells");
            NumberOfVerticalCells = TheReader.readIntField("NumberOfVerticalCells");
        } // end if
        // Skip to the end of the record
        TheReader.skipToEndOfClassDefinition();
    } // end readObject(SaveFileReader)
    
    
    /**
     * Writes the object out to the given writer
     */
    public void writeObject(SaveFileWriter TheWriter) {
        // Write out the start of the class
        TheWriter.writeStartOfClass("Mobius.Solvers.Results.ResultValue",ClassVersion);
        // Write out the fields
        TheWriter.writeStringField("ValueName",ValueName);
        // The field names and their order must stay in step with readObject.
        TheWriter.writeIntField("NumberOfHorizontalCells",NumberOfHorizontalCells);
        TheWriter.writeIntField("NumberOfVerticalCells",NumberOfVerticalCells);
        // Write close tag
        TheWriter.writeEndOfClass();
    } // end writeObject(SaveFileWrite)
    
} // End of the ResultValue class
