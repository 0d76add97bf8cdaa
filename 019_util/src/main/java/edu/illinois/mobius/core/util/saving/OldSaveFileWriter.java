/*
 * Writes an object's state to a text file, one line per field in the form name, delimiter, value,
 * with nested objects framed by class start and end lines. The second constructor opens the file
 * and stores the delimiters, each write method appends one line through the buffered writer, and
 * done flushes and closes it, so calls must follow that order. A null value is written as a fixed
 * marker rather than skipped, so a reader still finds the field. Write errors are printed and
 * swallowed, so the caller carries on with no failure signal.
 */
package edu.illinois.mobius.core.util.saving;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Vector;

/*********************************
* This class will be used by class to write data into a file, thus 
* saving an object's state.
*********************************/

public class OldSaveFileWriter
{
	protected String FieldName;
	protected Vector<String> FieldValues;
	/**
	 * NameValueDelimiter separates a field name from its value, MultiValueDelimiter separates list
	 * elements or coordinates, the two string delimiters wrap text values, and the class
	 * delimiters head and close a nested block.
	 */
	protected String NameValueDelimiter,
		StartOfClassDelimiter,
		EndOfClassDelimiter,
		MultiValueDelimiter,
		StartOfStringDelimiter,
		EndOfStringDelimiter,
		NullValueDelimiter;
	
	/**
	 * TheFileWriter is only the target of TheWriter; every write method goes through the buffered
	 * TheWriter, so output reaches the file only on flush or close.
	 */
	protected FileWriter TheFileWriter;
	protected BufferedWriter TheWriter;
	protected File RealFile, TempFile;


	/**
	 * Opens no file and sets no delimiter, so the write methods need the other constructor first.
	 */
	public OldSaveFileWriter()
	{
	}


	/**
	 * The argument order differs from the field order: name-value, then multi-value, then class
	 * start and end, then string start and end.
	 */
	public OldSaveFileWriter(String TheFileName, String TheNameValueDelimiter, String TheMultiValueDelimiter, 
		String TheStartOfClassDelimiter, String TheEndOfClassDelimiter, 
		String TheStartOfStringDelimiter, String TheEndOfStringDelimiter) throws IOException
	{
		RealFile = new File(TheFileName);

		// FileWriter creates or truncates the file. Opening errors are printed and rethrown
		// to the caller.
		try
		{

			// FileWriter creates or truncates RealFile at once, so an earlier save under the same
			// name is lost as soon as the writer is built.
			TheFileWriter = new FileWriter(RealFile);
			TheWriter = new BufferedWriter(TheFileWriter);
		}
		catch (Exception e)
		{
			System.err.println(e);
			throw e;
		}

		FieldName = new String("");
		FieldValues = new Vector<String>();
		NameValueDelimiter = TheNameValueDelimiter;
		MultiValueDelimiter = TheMultiValueDelimiter;
		StartOfClassDelimiter = TheStartOfClassDelimiter;
		EndOfClassDelimiter = TheEndOfClassDelimiter;
		StartOfStringDelimiter = TheStartOfStringDelimiter;
		EndOfStringDelimiter = TheEndOfStringDelimiter;
		// The null marker is fixed for every writer rather than passed in, so any reader must test
		// for this exact text.
		NullValueDelimiter = "!!--MOBIUS_NULL_VALUE--!!";
		
	}

	/***********
	* writeIntField(String, int)
	************/
	public void writeIntField(String TheFieldName, int TheValue)
	{
		try
		{
			// With "=" as NameValueDelimiter, writeIntField("Count", 3) writes the line "Count=3";
			// the long, byte, boolean, char and double writers follow the same pattern.
			TheWriter.write(TheFieldName + NameValueDelimiter + TheValue);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeIntField(String, int) " + e);
		}
	}

	/***********
	* writeLongField(String, long)
	************/
	public void writeLongField(String TheFieldName, long TheValue)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter + TheValue);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeLongField(String, long) " + e);
		}
	}
	
	/***********
	* writeByteField(String, byte)
	************/
	public void writeByteField(String TheFieldName, byte TheValue)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter + TheValue);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeByteField(String, byte) " + e);
		}
	}

	/***********
	* writeIntVectorField(String, Vector)
	************/
	public void writeIntVectorField(String TheFieldName, Vector<Integer> TheValues)
	{
		// Both names write the same format, so either can be called for an Integer vector.
		writeIntegerVectorField(TheFieldName, TheValues);
	}

	/***********
	* writeIntegerVectorField(String, Vector)
	************/
	public void writeIntegerVectorField(String TheFieldName, Vector<Integer> TheValues)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter);
			// A null vector writes only the name, the delimiter and the null marker, while an
			// empty vector writes the name and delimiter with nothing after them. With "=" and
			// ",", the vector [1, null, 3] gives "F=1,<marker>,3", the null element keeping its
			// slot.
			if (TheValues != null)
				for (int i = 0; i < TheValues.size(); i++)
				{
					if (i != 0)
						TheWriter.write(MultiValueDelimiter);

					if (TheValues.elementAt(i) == null)
						TheWriter.write(NullValueDelimiter);
					else
						TheWriter.write("" + TheValues.elementAt(i).intValue());

				}
			else
				TheWriter.write(NullValueDelimiter);
			
				// This runs whether or not the vector was null, since it follows the whole if-else
				// despite its indentation.
				TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeIntegerVectorField(String, Vector) " + e);
		}
	}

	/***********
	* writeBooleanField(String, boolean)
	************/
	public void writeBooleanField(String TheFieldName, boolean TheValue)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter + TheValue);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			// Unlike the other writers, this prints only the exception, with no method name.
			System.err.println(e);
		}
	}

	/***********
	* writeBooleanVectorField(String, Vector)
	************/
	public void writeBooleanVectorField(String TheFieldName, Vector<Boolean> TheValues)
	{
		try
		{
			// Same layout as the Integer vector: comma-style separation between elements, the
			// marker for a null element, and a single marker for a null vector.
			TheWriter.write(TheFieldName + NameValueDelimiter);
			if (TheValues != null)
				for (int i = 0; i < TheValues.size(); i++)
				{
					if (i != 0)
						TheWriter.write(MultiValueDelimiter);

					if (TheValues.elementAt(i) == null)
						TheWriter.write(NullValueDelimiter);
					else
						TheWriter.write("" + TheValues.elementAt(i).booleanValue());

				}
			else
				TheWriter.write(NullValueDelimiter);

			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeBooleanVectorField(String, MobiusVector) " + e);
		}
	}

	/***********
	* writeCharField(String, char)
	************/
	public void writeCharField(String TheFieldName, char TheValue)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter + TheValue);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeCharField(String, char) " + e);
		}
	}

	/***********
	* writeCharacterVectorField(String, Vector)
	************/
	public void writeCharacterVectorField(String TheFieldName, Vector<Character> TheValues)
	{
		try
		{
			// Each character is written bare with no quoting, so a character equal to a delimiter
			// is not set apart from it in the line.
			TheWriter.write(TheFieldName + NameValueDelimiter);
			if (TheValues != null)
				for (int i = 0; i < TheValues.size(); i++)
				{
					if (i != 0)
						TheWriter.write(MultiValueDelimiter);

					if (TheValues.elementAt(i) == null)
						TheWriter.write(NullValueDelimiter);
					else
						TheWriter.write("" + TheValues.elementAt(i).charValue());

				}
			else
				TheWriter.write(NullValueDelimiter);

			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeCharacterVectorField(String, Vector) " + e);
		}
	}


	/***********
	* writeDoubleField(String, double)
	************/
	public void writeDoubleField(String TheFieldName, double TheValue)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter + TheValue);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeDoubleField(String, double) " + e);
		}
	}

	/***********
	* writeDoubleVectorField(String, Vector)
	************/
	public void writeDoubleVectorField(String TheFieldName, Vector<Double> TheValues)
	{
		try
		{
			// Elements use Java's default double text, so 0.5 is written as "0.5" and 1.0 as
			// "1.0".
			TheWriter.write(TheFieldName + NameValueDelimiter);
			if (TheValues != null)
				for (int i = 0; i < TheValues.size(); i++)
				{
					if (i != 0)
						TheWriter.write(MultiValueDelimiter);

					if (TheValues.elementAt(i) == null)
						TheWriter.write(NullValueDelimiter);
					else
						TheWriter.write("" + TheValues.elementAt(i).doubleValue());

				}
			else
				TheWriter.write(NullValueDelimiter);

			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeDoubleVectorField(String, Vector) " + e);
		}			

	}

	/***********
	* writePointField(String, Point)
	************/
	public void writePointField(String TheFieldName, Point ThePoint)
	{
		try
		{
			// A null point takes one marker, but a non-null point takes two values, x then y,
			// separated by MultiValueDelimiter.
			if (ThePoint == null)
				TheWriter.write(TheFieldName + NameValueDelimiter + NullValueDelimiter);
			else
				TheWriter.write(TheFieldName + NameValueDelimiter + ThePoint.x + MultiValueDelimiter +
					ThePoint.y);

			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writePointField(String, Point) " + e);
		}
	}

	/***********
	* writePointVectorField(String, Vector)
	************/
	public void writePointVectorField(String TheFieldName, Vector<Point> ThePoints)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter);
			if (ThePoints != null)
			{
				// The first point is written without a leading delimiter and each later one is
				// prefixed with it, giving exactly two tokens per point. With ",", [(1,2), null]
				// writes "1,2,<marker>,<marker>", so a null point here fills both coordinates,
				// unlike the single marker in writePointField.
				if (!ThePoints.isEmpty())
				{
					Point Current = ThePoints.elementAt(0);
					if (Current == null)
						TheWriter.write(NullValueDelimiter + MultiValueDelimiter + NullValueDelimiter);
					else
						TheWriter.write(Current.x + MultiValueDelimiter + Current.y);
				}

				for (int i = 1; i < ThePoints.size(); i++)
				{
					Point Current = ThePoints.elementAt(i);
					if (Current == null)
						TheWriter.write(MultiValueDelimiter + NullValueDelimiter + MultiValueDelimiter + NullValueDelimiter);
					else
						TheWriter.write(MultiValueDelimiter + Current.x + MultiValueDelimiter + Current.y);
				}
			}
			else
				TheWriter.write(NullValueDelimiter);

			TheWriter.newLine();			
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writePointVectorField(String, Vector)" + e);
		}
	}

	/***********
	* writeRectangleField(String, Rectangle)
	************/
	public void writeRectangleField(String TheFieldName, Rectangle TheRectangle)
	{
		try
		{
			if (TheRectangle == null)
				TheWriter.write(TheFieldName + NameValueDelimiter + NullValueDelimiter);
			else
			{
				// Values go out in the order x, y, width and height, so a rectangle at (0,0) sized
				// 10 by 20 gives "0,0,10,20" with ",".
				TheWriter.write(TheFieldName + NameValueDelimiter + 
					TheRectangle.x + MultiValueDelimiter + 
					TheRectangle.y + MultiValueDelimiter + 
					TheRectangle.width + MultiValueDelimiter + 
					TheRectangle.height);
			}
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeRectangleField(String, Rectangle)" + e);		
		}
	}

	/***********
	* writeStringField(String, String)
	************/	
	public void writeStringField(String TheFieldName, String TheValue)
	{
		try
		{
			// A null string is a bare marker, while a real string, even an empty one, is wrapped
			// in the string delimiters, so the two stay distinct.
			if (TheValue == null)
				TheWriter.write(TheFieldName + NameValueDelimiter + NullValueDelimiter);
			else
				TheWriter.write(TheFieldName + NameValueDelimiter + StartOfStringDelimiter + TheValue 
					+ EndOfStringDelimiter);

			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeStringField(String, String) " + e);		
		}
	}

	/***********
	* writeStringVectorField(String, Vector)
	************/	
	public void writeStringVectorField(String TheFieldName, Vector<String> TheValues)
	{
		try
		{
			TheWriter.write(TheFieldName + NameValueDelimiter);
			if (TheValues != null)
				for (int i = 0; i < TheValues.size(); i++)
				{
					if (i != 0)
						TheWriter.write(MultiValueDelimiter);
					
					// A null element is written as the marker inside string delimiters, not bare
					// as in writeStringField, while a null vector is still a bare marker.
					if (TheValues.elementAt(i) == null)
						TheWriter.write(StartOfStringDelimiter + NullValueDelimiter + EndOfStringDelimiter);
					else
					{
						TheWriter.write(StartOfStringDelimiter);
						TheWriter.write(TheValues.elementAt(i));
						TheWriter.write(EndOfStringDelimiter);
					}
				}
			else
				TheWriter.write(NullValueDelimiter);

			TheWriter.newLine();
		}

		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeStringVectorField(String, Vector)" + e);
		}
	}


	/***********
	* writeVector(String, Vector)
	* Each element is written by its own writeObject method, called by reflection.
	************/
	public void writeVector(String TheFieldName, Vector<Object> TheValues)
	{
		// getMethod matches parameter types exactly, so each element needs a public writeObject
		// whose parameter is this writer's runtime class; a subclass writer needs methods declared
		// for that subclass.
		Class[] ClassParameterArray = new Class[1];
		Object[] ObjectParameterArray = new Object[1];
		ClassParameterArray[0] = this.getClass();
		ObjectParameterArray[0] = this;

		// This first pass only counts elements that have the method, so SizeOfVector can be
		// written before any child; a null element throws on getClass, is reported, and leaves its
		// slot null.
		Method[] WriteMethods = new Method[TheValues.size()];
		int WritableCount = 0;
		for (int i = 0; i < TheValues.size(); i++)
		{
			try
			{
				WriteMethods[i] = TheValues.elementAt(i).getClass().getMethod("writeObject", ClassParameterArray);
				WritableCount++;
			}
			catch (Exception e)
			{
				System.err.println("SaveFileWriter.writeVector(String, Vector)" + e);
				System.err.println("There probably an object in the vector that ");
				System.err.println("that doesn't implement the method writeObject(SaveFileWriter)");
			}
		}

		// The vector is framed as its own class block with version 0, with its children nested
		// between this header and writeEndOfClass.
		writeStartOfClass("java.lang.Vector");
		writeIntField("SizeOfVector", WritableCount);

		for (int i = 0; i < TheValues.size(); i++)
		{
			Object Current = TheValues.elementAt(i);

			try
			{
				// A null element, or one without a matching writeObject, is reported and skipped,
				// and is not counted in SizeOfVector above.
				if (WriteMethods[i] != null)
					WriteMethods[i].invoke(Current, ObjectParameterArray); 

			}
			catch (Exception e)
			{
				// An element whose writeObject throws was already counted in SizeOfVector, though
				// it may have written part of its block or none of it.
				System.err.println("SaveFileWriter.writeVector(String, Vector)" + e);
				System.err.println("There probably an object in the vector that ");
				System.err.println("that doesn't implement the method writeObject(SaveFileWriter)");
			}
		
		}

		writeEndOfClass();			
	}

	/***********
	* flushBuffer()
	************/
	public void flushBuffer()
	{
		try
		{
			// Pushes buffered lines to the file without closing it, so later writes can still
			// follow.
			TheWriter.flush();
		}
		catch (Exception e)
		{
			System.out.println("SaveFileWrite.flushBuffer()" + e);
		}
	}

	/***********
	* writeStartOfClass(String)
	************/
	public void writeStartOfClass(String TheClassName)
	{
		// A class written without a version is recorded as version 0.
		writeStartOfClass(TheClassName, 0);
	}

	/***********
	* writeStartOfClass(String, int)
	************/
	public void writeStartOfClass(String TheClassName, int TheClassVersionNumber)
	{
		try
		{
			// With "=" and double quotes as string delimiters, a block for Foo at version 2 starts
			// with the lines for the start delimiter "=" "\"Foo\"" and then "ClassVersion=2".
			TheWriter.write(StartOfClassDelimiter + NameValueDelimiter +
				StartOfStringDelimiter + TheClassName + EndOfStringDelimiter);
			TheWriter.newLine();

			TheWriter.write("ClassVersion" + NameValueDelimiter + TheClassVersionNumber);
			TheWriter.newLine();
		}
		catch (Exception e)
		{
			System.out.println("SaveFileWrite.writeStartOfClass(String, int)" + e);
		}
	}

	/***********
	* writeEndOfClass()
	************/
	public void writeEndOfClass()
	{
		try
		{
			// Flushing after each block end means every completed block is on disk even if done is
			// never called.
			TheWriter.write(EndOfClassDelimiter);
			TheWriter.newLine();
			flushBuffer();
		}
		catch (Exception e)
		{
			System.out.println("SaveFileWrite.writeEndOfClass()" + e);
		}
	}

	/***********
	* done()
	************/
	public void done()
	{
		try
		{
			// Closing the BufferedWriter also closes the FileWriter beneath it, so after done
			// every write method only reaches its catch block.
			flushBuffer();
			TheWriter.close();
		}
		catch (Exception e)
		{
			System.err.println("!! SaveFileWriter.done(): " + e);
		}
	}

}
