package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.PrintWriter;
import java.util.Vector;

/**
 * The class <CODE>Result</CODE> is the abstract class
 * that all distribution objects are derived from.  The
 * class provides the base functionality of the output.
 * This includes storing the number of fields and the 
 * name of the result.
 */
public abstract class Result {

private static final boolean Debug = false;
    
	/**
	 * The Result Name
	 */
	protected String ResultName;
	/**
	 * The result fields of this result
	 */
	protected Vector<ResultField> ResultFields;
	
	// The class version of this class
	private static final int ClassVersion = 1;
	
	/**
	 * Create a new unnamed result
	 */
	public Result() {
		ResultName = new String("Default");
		ResultFields = new Vector<ResultField>();
	} // End of Result();
	/**
	 * Create a new result with the the given name
	 */
	public Result(String TheName) {
		// The name is copied, so a null name throws NullPointerException here.
		ResultName = new String(TheName);
		ResultFields = new Vector<ResultField>();
	} // End of Result(String);

	/**
	 * Get the Name of this result
	 */
	public String getName() {
		return ResultName;
	} // End of getName();
	/**
	 * Set the name of this result
	 */
	public void setName(String TheNewName) {
		// Unlike the constructor, this stores the reference as given and accepts null.
		ResultName = TheNewName;
	} // End of setName(String);
	
	/**
	 * Returns the number of result fields in this result
	 */
	public int numberOfResultFields() {
		return ResultFields.size();
	}
	
	/**
	 * Adds a result field to a result object
	 */
	public void addResultField(ResultField TheNewField) {
		// Duplicates and null are accepted. A null field later makes the cell totals throw.
		ResultFields.addElement(TheNewField);
	}
	
	/**
	 * Returns the total number of vertical cells for all of
	 * the result fields.
	 */
	public int getVerticalCells() {
		int Total = 0;
		for(int i = 0; i < ResultFields.size(); i++) {
			// Vertical cells add up across fields, and so do horizontal cells below. ResultField
			// takes the maximum horizontally instead. With no fields both totals are 0.
			Total += (ResultFields.elementAt(i)).getVerticalCells();
		}
		return Total;
	}
	
	/**
	 * Returns the number of horizontal cells used by this result
	 */
	public int getHorizontalCells() {
		int Total = 0;
		for(int i = 0; i < ResultFields.size(); i++) {
			Total += (ResultFields.elementAt(i)).getHorizontalCells();
		}
		return Total;
	}
	
	/**
	 * Compares this result to the specified result.  The result
	 * is <code>true</code> if and only if the argument has the same name.
	 */
	public boolean equals(Result TheOtherValue) {
		// Compare names
		if(ResultName.compareTo(TheOtherValue.ResultName) == 0) {
			// Only names are compared, case-sensitively, and fields are ignored. This overloads
			// rather than overrides Object.equals, so Vector lookups still use Object.equals. A
			// null argument throws.
			return true;
		} else {
			return false;
		}
	} // end equals
	
	/**
	 * The method reads the object saved in the given file starting from the
	 * current position in the file.
	 */
	public void readObject(SaveFileReader TheReader) {
		// Check what type of class this is
		if(TheReader.isStartOfClass("Mobius.Solvers.Results.Result")) {
			// Read the field
			ResultName = TheReader.readStringField("ResultName");
		} // end if
		// Skip to the end of the record	
		TheReader.skipToEndOfClassDefinition();
	} // end readObject(SaveFileReader)
	
	/**
	 * Writes the object out to the given writer
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		// Write out the start of the class
		TheWriter.writeStartOfClass("Mobius.Solvers.Results.Result",ClassVersion);
		// Write out the field
		TheWriter.writeStringField("ResultName",ResultName);
		// Write close tag
		TheWriter.writeEndOfClass();
	} // end writeObject(SaveFileWrite)

    /**
     * Prints the results out to the given PrinterWriter
     */
     public void printResults(PrintWriter TheWriter, int OutputType) {
    }

     /**
      * These hooks, like printResults, are empty here and print nothing unless a subclass
      * overrides them.
      */
     protected void printText(PrintWriter TheWriter) {
     }
    
     protected void printTex(PrintWriter TheWriter) {
     }
    
     protected void printHTML(HTML TheWriter, DocTable TheTable) {
     }

     protected void printCharDelimited(PrintWriter TheWriter, char TheDelimiter) {
     }
    
     protected void printSplot(PrintWriter TheWriter) {
     }

} // end of Result class
