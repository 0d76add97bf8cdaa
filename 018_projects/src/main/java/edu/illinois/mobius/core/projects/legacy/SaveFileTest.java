/*
 * Runs a round trip through SaveFileReader and SaveFileWriter. main builds a chain of six nested
 * test objects, writes it, clears the fields, reads the file back and then writes it again. Each
 * record holds primitives, a Double, a Point, a string vector with a null and multi-line, quoted
 * text, and the nested record. The reader and writer are given the same custom separators and
 * string markers, which they need in order to understand each other.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Point;
import java.util.Vector;

//
// Tests the functionality of the SaveFileReader and SaveFileWriter classes
//


public class SaveFileTest {
	
	private static final String FileName="/home/exampleuser/NewSaveFileTest.txt";
	
	private Vector<String> stringvector;
	private boolean boolfield;
	private int intfield;
	private Double Doublefield;
	private Point PointField;
	private SaveFileTest recursion;
	private int indent;
	
	private static String theUltimateTest="<h1>Ultimately</h1>\n\t<p>This test will prove if strings can do \"anything\".</p>";
			
	
	/**
	 * Builds a chain of recursive+1 objects, with indent counting down to 0 in the innermost one.
	 * readvalues relies on indent>0 to expect a nested record.
	 */
	public SaveFileTest(int recursive) {
		setvalues();
		indent=recursive;
		if (recursive>0)
			recursion=new SaveFileTest(recursive-1);
		else
			recursion=null;
	}
 
	
	/**
	 * Each call appends the static test string to itself, doubling its length. Because the outer
	 * object calls this before building its child, an object with indent d in a chain of 5 gets
	 * 2^(5-d) copies, from 1 copy up to 32.
	 */
	public void setvalues() {
		stringvector = new Vector<String>();
		stringvector.add(null);
		stringvector.add(theUltimateTest);
		theUltimateTest=theUltimateTest+SaveFileTest.theUltimateTest;
		stringvector.add("\tand a string\n with more lines.");
		PointField=new Point();
		PointField.x=5;
		PointField.y=-999;
		boolfield = true;
		intfield = 95;
		Doublefield = new Double(1.0/3);
	}
	
	public void resetvalues() {
		stringvector=new Vector<String>();
		boolfield=false;
		intfield=0;
		Doublefield=new Double(0.0);
		PointField=null;
		indent=0;
		recursion=null;
	}
	
	/**
	 * The nested record is written inside this class block, between indent and PointField, and
	 * readvalues follows exactly this order.
	 */
	public void writevalues(SaveFileWriter writer) {
		
		writer.writeStartOfClass("Mobius.BaseClasses.SaveFileTest", 1);
		writer.writeBooleanField("boolfield",boolfield);
		writer.writeIntField("intfield",intfield);
		writer.writeDoubleField("Doublefield",Doublefield);
		writer.writeStringVectorField("stringvector",stringvector);
		writer.writeIntField("indent",indent);
		
		if (recursion != null)
			recursion.writevalues(writer);
		
		writer.writePointField("PointField", PointField);
		
		writer.writeEndOfClass();
	}
	
	public void readvalues(SaveFileReader reader) {
		
		if (reader.isStartOfClass("Mobius.BaseClasses.SaveFileTest")) {
			boolfield=reader.readBooleanField("boolfield");
			intfield=reader.readIntField("intfield");
			Doublefield=new Double(reader.readDoubleField("Doublefield"));
			stringvector=reader.readStringVector("stringvector");
			indent=reader.readIntField("indent");
			// A nested record is present only when the writer had one, which is exactly when
			// indent was above zero.
			if (indent>0) {
				recursion=new SaveFileTest(0);
				recursion.readvalues(reader);
			} else
				recursion=null;

			PointField = reader.readPointField("PointField");
			
			reader.skipToEndOfClassDefinition();
		}
	}
	

	public static void main(String[] argv) {
		System.out.println("Testing the savefile writer and reader");
		SaveFileTest TheTest = new SaveFileTest(5);
		
		SaveFileWriter writer = TheTest.getWriter();
		TheTest.writevalues(writer);
		writer.done();
		
		TheTest.resetvalues();
		
		SaveFileReader reader = TheTest.getReader();
		TheTest.readvalues(reader);
		reader.done();
		
		SaveFileWriter writer2 = TheTest.getWriter();
		TheTest.writevalues(writer2);
		writer2.done();

	}
	
	/**
	 * On failure, prints the exception to standard error and returns null. The separators must
	 * match getWriter's.
	 */
	protected SaveFileReader getReader() {
		SaveFileReader TheReader=null;
		try {
			TheReader = new SaveFileReader(FileName,":",",","--!!StartMobiusClass!!--","--!!EndMobiusClass!!--","--!!StartOfString!!--","--!!EndOfString!!--");
		} catch (Exception e) {
			 System.err.println("SaveFileTest.getReader(): "+e);
		}
		return TheReader;
	}
	

	protected SaveFileWriter getWriter() {
		SaveFileWriter TheWriter=null;
		try {
			TheWriter = new SaveFileWriter(FileName,":",",","--!!StartMobiusClass!!--","--!!EndMobiusClass!!--","--!!StartOfString!!--","--!!EndOfString!!--");
		} catch (Exception e) {
			 System.out.println("SaveFileTest.getWriter():"+e);
		}
		return TheWriter;
	}
}
