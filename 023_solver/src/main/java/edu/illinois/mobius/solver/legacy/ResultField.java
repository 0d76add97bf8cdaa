package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedWriter;
import java.util.Vector;

/**
 * This class is the base for the values that are found in a result.  It
 * has the capacity for multiple names and associate values.  This would
 * be used when a distribution field needs to save additional 
 * result information.
 */
public class ResultField {

	/**
	 * The name of this field
	 */
	protected String FieldName;
	/**
	 * The list of values for this entity
	 */
	protected Vector<ResultValue> ResultValues;
	
	// the class version of this class
	private static final int ClassVersion = 1;
	
	// Zero argument constructor
	public ResultField() {
		FieldName = new String("Default");
		ResultValues = new Vector<ResultValue>();
	} // end default constructor
	
	// Constructor with name specified
	public ResultField(String TheName) {
		// The name is copied, so a null name throws NullPointerException.
		FieldName = new String(TheName);
		ResultValues = new Vector<ResultValue>();
	} // end constructor with a name
	
	/**
	 * Returns the number of result values in this object
	 */
	public int numberOfResultValues() {
		return ResultValues.size();
	} // end numberOfResultValues() 
	
	/**
	 * Returns the name of this result field
	 */
	public String getFieldName() {
		return FieldName;
	} // end getFieldName
	/**
	 * Sets the name of this field to the new value given.
	 * A new string is always allocated.
	 */
	public void setFieldName(String TheNewName) {
		// A null name throws here, since the string is copied.
		FieldName = new String(TheNewName);
	} // end setFieldName(String);
	
	/**
	 * Returns the number of vertical cells in this entity
	 * which is the sum of the vertical cells for the result
	 * values.
	 */
	public int getVerticalCells() {
		int Total = 0;
		for(int i = 0; i < ResultValues.size(); i++) {
			// The sum has no overflow check. For example, values with vertical cells 2 and 3 give
			// 5, while horizontal cells 4 and 1 give 4 below. With no values both are 0.
			Total += (ResultValues.elementAt(i)).getVerticalCells();
		}
		return Total;
	} // end getVerticalCells();
	
	/**
	 * Returns the number of horizontal cells this entity requires
	 * which is the maximum of the horizontal cells of the sub-result
	 * values.
	 */
	public int getHorizontalCells() {
		// Starting at 0 means negative cell counts never pull the result below 0.
		int Maximum = 0;
		for(int i = 0; i < ResultValues.size(); i++) {
			if((ResultValues.elementAt(i)).getHorizontalCells() > Maximum) {
				Maximum = (ResultValues.elementAt(i)).getHorizontalCells();
			}
		}
		return Maximum;		
	} // end getHorizontalCells();

	/**
	 * Return true if the result field passed in is equal to the value
	 * being compared, false otherwise.  The name must be the same.
	 */
	public boolean equals(ResultField TheOtherValue) {
		// Compare name
		if(FieldName.compareTo(TheOtherValue.FieldName) == 0) {
			// Only the name is compared, case-sensitively. The values are ignored.
			return true;
		} else {
			return false;
		}
	} // end equals(ResultField)
	
	/**
	 * Prints the results out to a file with a delimiter between each
	 * results field.  If no delimiter is used then the format defaults
	 * to a simple format
	 */
	public void printResults(BufferedWriter TheWriter, boolean TheDelimiterBoolean, String TheDelimiterString) {
		try {
			// Without the delimiter the label and the name run together, for example
			// "FieldNameDefault".
			TheWriter.write("FieldName");
			if(TheDelimiterBoolean) {
				TheWriter.write(TheDelimiterString);
			}
			// Concatenating with the empty string prints a null name as "null" instead of
			// throwing.
			TheWriter.write("" + FieldName);
			TheWriter.newLine();
		} catch(Exception e) {
			// Write errors are reported on standard error and passed on to the caller as an
			// unchecked exception.
			System.err.println("!! " + e);
			System.err.println("!! ResultField.printResults(BufferedWriter, boolean, String)");
			throw new RuntimeException(e);
		}
	} // End of printResults(BufferedWriter, boolean, String);
	
	/**
	 * The method reads the object saved in the given file starting from the
	 * current position in the file.
	 */
	public void readObject(SaveFileReader TheReader) {
		// Check what type of class this is
		if(TheReader.isStartOfClass("Mobius.Solvers.Results.ResultField")) {
			// Read the field
			FieldName = TheReader.readStringField("FieldName");
		} // end if
		// Skip to the end of the record	
		TheReader.skipToEndOfClassDefinition();
	} // end readObject(SaveFileReader)
	
	/**
	 * Writes the object out to the given writer
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		// Write out the start of the class
		TheWriter.writeStartOfClass("Mobius.Solvers.Results.ResultField",ClassVersion);

		// Write out the fields
		TheWriter.writeStringField("FieldName",FieldName);
		
		// Write close tag
		TheWriter.writeEndOfClass();
	} // end writeObject(SaveFileWrite)

	
} // end of ResultField
