/*
 * Writes a save file as XML, one element per line, or hands each call to the inherited older
 * format when newversion is false. Every XML write goes through startline, which writes the XML
 * declaration before the first element and then a newline plus one tab per indent level. Nested
 * structures (classes, vectors, points, rectangles) raise indent while their children are written
 * and lower it before their closing tag. Callers construct the writer, write fields between
 * writeStartOfClass and writeEndOfClass, then call done to flush and close. The field write
 * methods print their IOExceptions instead of throwing them.
 */
package edu.illinois.mobius.core.util.saving;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * <p><code>SaveFileWriter</code> is an utility class for writing contents
 * into a file.</p>
 * 
 */
public class SaveFileWriter extends OldSaveFileWriter
{
	
	/**
	 * Read only by the seven-argument constructor to choose newversion; since it is static,
	 * changing it affects every writer built with that constructor afterwards.
	 */
	public static boolean useXML = true;
	
	/**
	 * Checked by every public write method: true selects the XML code here, false selects the
	 * superclass implementation.
	 */
	private boolean newversion = true; //true means XML
	
	protected 		File 			realFile;
	protected 		File 			tempFile;
    protected 		FileWriter 		fileWriter;
    protected 		BufferedWriter 	writer;
    
    /**
     * Set by firstline so that the XML declaration is written once, before the first element.
     */
    private boolean started=false;
    
    /**
     * Number of tabs startline writes after each newline; the nesting methods increment and
     * decrement it in pairs, so an unbalanced pair shifts every later line.
     */
    protected int indent = 0;
    
     /**
      * <p>Simple constructor.</p>
      *
      * @param TheFileName the file name to be written.
      * @exception <code>IOException</code> throws in case of any IO problem.
      */
    public SaveFileWriter(String TheFileName) throws IOException
    {
    	// Always XML here, whatever useXML says, and unlike the other constructor this one does
    	// not create missing parent directories.
    	this.newversion=true;
    	
        realFile = new File(TheFileName);
  
	    try 
	    {
	    	// FileWriter truncates an existing file; an open error is printed and rethrown to the
	    	// caller.
	    	fileWriter = new FileWriter(realFile);
	    	writer = new BufferedWriter(fileWriter);
	    } catch (IOException e) {System.err.println(e); throw e;}
    }

    /**
     * <p>Constructor taking the delimiters of the old format; the delimiters are not used.</p>
     *
     * @param TheFileName the file name to be written.
     * @param TheNameValueDelimiter not used.
     * @param TheMultiValueDelimiter not used.
     * @param TheStartOfClassDelimiter not used.
     * @param TheEndOfClassDelimiter not used.
     * @param TheStartOfStringDelimiter not used.
     * @param TheEndOfStringDelimiter not used.
     * @exception <code>IOException</code> throws in case of any IO problem.
     */
    public SaveFileWriter(String TheFileName,String TheNameValueDelimiter,
                          String TheMultiValueDelimiter,String TheStartOfClassDelimiter,
	  		              String TheEndOfClassDelimiter,String TheStartOfStringDelimiter,
	  		              String TheEndOfStringDelimiter) throws IOException
  	{
    	// When useXML is false this constructor opens no file and writer stays null, so each
    	// method must take its superclass branch.
    	this.newversion=useXML;
    	if (newversion)
    	{
            realFile = new File(TheFileName);
            
            // The result of mkdirs is ignored; if the directories cannot be made, the failure
            // shows up as the IOException from FileWriter below.
            if( realFile.getParentFile() != null && !realFile.getParentFile().exists() )
                realFile.getParentFile().mkdirs();
            
	  	    // An error while opening is printed and thrown.
	  	    try 
		    {
	  	    	fileWriter = new FileWriter(realFile);
	  	    	writer = new BufferedWriter(fileWriter);
		    } catch (IOException e) {System.err.println(e); throw e;}	  	    
    	}
  	}

    /**
     * Elements start with a newline rather than ending with one, so the declaration ends up alone
     * on the first line. Example: at indent 2 this writes "\n\t\t".
     */
    protected void startline() throws IOException 
    {
    	if (!started)
    		firstline();
    	
    	String linestarter="\n";
    	for (int i=indent;i>0;i--)
    		linestarter+="\t";
    	writer.write(linestarter);
    }

    /**
     * Only called through startline while started is false, so the declaration appears at most
     * once.
     */
    protected void firstline () throws IOException 
    	{
    	writer.write("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
    	started = true;
    	}
  
    /**
     * Supplies the trailing newline that startline's leading-newline scheme never writes.
     */
    protected void lastline() throws IOException 
    {
    	writer.write("\n");
    }

    /**
     * Runs lastline, then flush, then close, in that order. If no element was ever written,
     * started is still false and the file holds only a single newline, with no declaration.
     */
    public void	done()
    {
    	if (newversion)
    	{
	    	try
	        {
	        	this.lastline();
	        	this.flushBuffer();
		    	writer.close();
	        }
	        catch(Exception e)
	        {
	        	System.err.println("!! SaveFileWriter.done(): "+e);
	        }
    	}
    	else 
    	{
    		super.done();
    	}
    }

    public void	flushBuffer ()
    {   	
    	if (newversion)
    	{
    		// Unlike the other methods, flush errors go to standard output.
    		try {writer.flush();}
    		catch (Exception e) {System.out.println("SaveFileWrite.flushBuffer()"+e);}
    	}
    	else
    	{
    		super.flushBuffer();
    	}
    }


    /**
     * Pattern shared by the scalar writers: a new line at the current indent, then one element
     * whose id is the field name, which is not escaped. Example: writeIntField("x", 5) at indent 1
     * writes "\n\t<int id=\"x\">5</int>".
     */
    public void writeIntField(String TheFieldName,int TheValue)
    {                       
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		writer.write("<int id=\""+TheFieldName+"\">"+TheValue+"</int>");
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeIntField(String, int) "+e);
    		}
    	}
    	else
    	{
    		super.writeIntField(TheFieldName,TheValue);
    	}
    }

    public void writeLongField(String TheFieldName,long TheValue)
    {                       
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		writer.write("<long id=\""+TheFieldName+"\">"+TheValue+"</long>");
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeLongField(String, long) "+e);
    		}
    	}
    	else
    	{
    		super.writeLongField(TheFieldName,TheValue);
    	}
    	
    }

    public void writeByteField(String TheFieldName,byte TheValue)
    {                       
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		writer.write("<byte id=\""+TheFieldName+"\">"+TheValue+"</byte>");
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeByteField(String, byte) "+e);
    		}
    	}
    	else
    	{
    		super.writeByteField(TheFieldName,TheValue);
    	}
    	
    }


    public void writeCharField(String TheFieldName,char TheValue)
    {                       
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		// The char is written as is, without the escaping writeStringField applies.
        		writer.write("<char id=\""+TheFieldName+"\">"+TheValue+"</char>");
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeCharField(String, char) "+e);
    		}
    	}
    	else
    	{
    		super.writeCharField(TheFieldName,TheValue);
    	}
    	
    }


    public void writeBooleanField(String TheFieldName,boolean TheValue)
    {                       
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		writer.write("<boolean id=\""+TheFieldName+"\">"+TheValue+"</boolean>");
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeBooleanField(String, boolean) "+e);
    		}
    	}
    	else
    	{
    		super.writeBooleanField(TheFieldName, TheValue);
    	}
    	
    }
    
    public void writeDoubleField(String TheFieldName,double TheValue)
    {                       
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		// Concatenation uses Double.toString, so 0.1 is written as "0.1", and infinities
        		// and NaN as "Infinity" and "NaN".
        		writer.write("<double id=\""+TheFieldName+"\">"+TheValue+"</double>");
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeDoubleField(String, char) "+e);
    		}
    	}
    	else
    	{
    		super.writeDoubleField(TheFieldName, TheValue);
    	}
    	
    }
    
    /**
     * Shared by the boxed, string, point, rectangle and vector writers for null values; in the old
     * format the superclass's string writer is given null.
     */
    protected void writeNullField(String TheFieldName)
    {
    	// This writes <null id="name"></null>, or the old format's null marker
    	if (!newversion)
    	{
    		super.writeStringField(TheFieldName, null);
    		return;
    	}
    	try 
		{
			this.startline();
    		writer.write("<null id=\""+TheFieldName+"\"></null>");
		}
		catch (Exception e)
		{
			System.err.println("SaveFileWriter.writeNullField(String) "+e);
		}
    }

    /**
     * The boxed writers turn null into a null element and otherwise unbox and call the primitive
     * overload, which makes its own newversion check.
     */
    public void writeIntegerField(String TheFieldName,Integer TheValue)
    {                            
    	if (TheValue == null)
    	{
    		this.writeNullField(TheFieldName);
    	}
    	else this.writeIntField(TheFieldName, TheValue.intValue());
    }

    public void writeBooleanField(String TheFieldName,Boolean TheValue)
    {
    	if (TheValue == null)
    	{
    		this.writeNullField(TheFieldName);
    	}
    	else this.writeBooleanField(TheFieldName, TheValue.booleanValue());
    }

    public void writeCharacterField(String TheFieldName,Character TheValue)
    {
    	if (TheValue == null)
    	{
    		this.writeNullField(TheFieldName);
    	}
    	else this.writeCharField(TheFieldName, TheValue.charValue());
    }

    public void writeDoubleField(String TheFieldName,Double TheValue)
    {
    	if (TheValue == null)
    	{
    		this.writeNullField(TheFieldName);
    	}
    	else this.writeDoubleField(TheFieldName, TheValue.doubleValue());
    }

    /* Backslashes are doubled, and newline, carriage return and tab are written
     * as "\n", "\r" and "\t". Then &, > and < are XML-escaped. Values longer than
     * 60 characters are split over several indented lines.
     */
    public void writeStringField(String TheFieldName,String TheValue)
    {                             
    	if (newversion)
    	{
    		try 
    		{
    			// A null value still produces an element, written by writeNullField.
    			if (TheValue!=null)
    			{
    				this.startline();
		    		writer.write("<string id=\""+TheFieldName+"\">");
		    		
		    		String formattedValue = TheValue;
		    		
		    		// deal w/ funky whitespace characters
		    		formattedValue 	= Pattern.compile("\\\\").	matcher(formattedValue).replaceAll("\\\\\\\\");
		    		// Backslashes must be doubled before these replacements run; otherwise the
		    		// backslash each one adds would itself be doubled, turning a tab into three
		    		// characters instead of two.
		    		formattedValue 	= Pattern.compile("\n").	matcher(formattedValue).replaceAll("\\\\n");
		    		formattedValue 	= Pattern.compile("\r").	matcher(formattedValue).replaceAll("\\\\r");
		    		// Only newline, carriage return and tab are rewritten; other control
		    		// characters pass through unchanged.
		    		formattedValue 	= Pattern.compile("\t").	matcher(formattedValue).replaceAll("\\\\t");
		    		
		    
		    		//HTML-escape restricted characters
		    		formattedValue 	= Pattern.compile("&").	matcher(formattedValue).replaceAll("&amp;");
		    		// The & replacement has already run, so the & in &gt; and &lt; is not escaped
		    		// a second time.
		    		formattedValue 	= Pattern.compile(">").	matcher(formattedValue).replaceAll("&gt;");
		    		formattedValue 	= Pattern.compile("<").	matcher(formattedValue).replaceAll("&lt;");
		    		
		    		
		    		// Long values go on their own lines, one level deeper, in 60-character chunks.
		    		// Example, length 130: c=60 writes 0-60, c=120 writes 60-120, the loop ends at
		    		// c=180 and substring(120) writes the last 10. The newlines and tabs added
		    		// this way become part of the element's text.
		    		if (formattedValue.length()>60)
		    		{
		    			indent++;
		    			this.startline();
		    			
		    			int c=0;
		    			// If the length is exactly 120, the loop writes only the first chunk and
		    			// substring(60) writes the second, so no chunk is ever empty.
		    			for (c=60;c<formattedValue.length();c+=60)
		    			{
		    				writer.write(formattedValue.substring(c-60, c));
		    				this.startline();
		    			}
		    			writer.write(formattedValue.substring(c-60));
		    			indent--;
		    			// Returns to the original indent so that the closing tag lines up with the
		    			// opening tag.
		    			this.startline();
		    		}
		    		else
		    			writer.write(formattedValue);
		    		
		    		writer.write("</string>");
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeStringField(String, String) "+e);
    		}
    	}
    	else
    	{
    		super.writeStringField(TheFieldName,TheValue);
    	}    		
    }


    public void writePointField(String TheFieldName,Point ThePoint)
    {                     
    	if (newversion)
    	{
    		try 
    		{
    			if (ThePoint!=null)
    			{
    				this.startline();
    				writer.write("<point id=\""+TheFieldName+"\">");
    				// The x and y children go one level deeper; writeIntField checks newversion
    				// again, which is true on this path.
    				indent++;
    				this.writeIntField("x", ThePoint.x);
	    		    this.writeIntField("y", ThePoint.y);
	    		    indent--;
	    		    this.startline();
	    		    writer.write("</point>");
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writePointField(String, Point) "+e);
    		}
    	}
    	else
    	{
    		super.writePointField(TheFieldName,ThePoint);
    	}
    	
    	
    }


    public void writeRectangleField(String TheFieldName,Rectangle TheRectangle)
    {                               
    	if (newversion)
    	{
    		try 
    		{
    			if (TheRectangle!=null)
    			{
    				this.startline();
    				writer.write("<rectangle id=\""+TheFieldName+"\">");
    				// Children go one level deeper in the order x, y, width, height, and the
    				// indent is restored before the closing tag.
    				indent++;
	                this.writeIntField("x", TheRectangle.x);
		            this.writeIntField("y", TheRectangle.y);
		            this.writeIntField("width", TheRectangle.width);
		            this.writeIntField("height", TheRectangle.height);
		            indent--;
	        		this.startline();
	        		writer.write("</rectangle>");
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeRectangleField(String, Rectangle) "+e);
    		}
    	}
    	else
    	{
    		super.writeRectangleField(TheFieldName,TheRectangle);
    	}
    	
                            
    }
    
    /**
     * Must be paired with writeEndOfVector; it is only called on the XML path, because writer may
     * be null otherwise.
     */
    protected void writeStartOfVector(String TheFieldName) throws IOException
    {
    	// This writes <vector id="name"> AND increments the indent
    	this.startline();
    	writer.write("<vector id=\""+TheFieldName+"\">");
    	indent++;
    }
    
    /**
     * The indent is lowered before startline so that the closing tag lines up with its opening
     * tag.
     */
    protected void writeEndOfVector() throws IOException
    {
    	// This writes </vector> AND decrements the indent
    	indent--;
    	this.startline();
		writer.write("</vector>");
    }
        

    public void writeIntegerVectorField(String TheFieldName,Vector<Integer> TheValues)
    {                             
    	if (newversion)
    	{
    		try 
    		{
    			if (TheValues != null)
    			{
    				this.writeStartOfVector(TheFieldName);
    				// Elements take their index as id ("0", "1", ...); a null element becomes a
    				// null element, and an empty vector writes only the opening and closing tags.
    				for (int i=0;i<TheValues.size();i++) 
    				    this.writeIntegerField(""+i,TheValues.elementAt(i));
    				this.writeEndOfVector();
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeIntegerVectorField(String, Vector) "+e);
    		}
    	}
    	else
    	{
    		super.writeIntegerVectorField(TheFieldName,TheValues);
    	}
    	
                            
    }


    public void writeBooleanVectorField(String TheFieldName,Vector<Boolean> TheValues)
    {                            
    	if (newversion)
    	{
    		try 
    		{
    			if (TheValues != null)
    			{
    				this.writeStartOfVector(TheFieldName);
    				for (int i=0;i<TheValues.size();i++)
    					this.writeBooleanField(""+i,TheValues.elementAt(i));
    				this.writeEndOfVector();
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeBooleanVectorField(String, Vector) "+e);
    		}
    	}
    	else
    	{
    		super.writeBooleanVectorField(TheFieldName,TheValues);		
    	}
    }



    public void writeCharacterVectorField(String TheFieldName,Vector<Character> TheValues)
    {                               
    	if (newversion)
    	{
    		try 
    		{
    			if (TheValues != null)
    			{
    				this.writeStartOfVector(TheFieldName);
    				for (int i=0;i<TheValues.size();i++)
    					this.writeCharacterField(""+i,TheValues.elementAt(i));
    				this.writeEndOfVector();
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeCharacterVectorField(String, Vector) "+e);
    		}
    	}
    	else
    	{
    		super.writeCharacterVectorField(TheFieldName,TheValues);		
    	}
                            
    }


    public void writeDoubleVectorField(String TheFieldName,Vector<Double> TheValues)
    {                             
    	if (newversion)
    	{
    		try 
    		{
    			if (TheValues != null)
    			{
    				this.writeStartOfVector(TheFieldName);
    				for (int i=0;i<TheValues.size();i++)
    					this.writeDoubleField(""+i,TheValues.elementAt(i));
    				this.writeEndOfVector();
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeDoubleVectorField(String, Vector) "+e);
    		}
    	}
    	else
    	{
    		super.writeDoubleVectorField(TheFieldName,TheValues);
    	}
                            
    }
    
    public void writePointVectorField(String TheFieldName,Vector<Point> ThePoints)
  {                             
    	if (newversion)
    	{
    		try 
    		{
    			if (ThePoints != null)
    			{
    				this.writeStartOfVector(TheFieldName);
    				for (int i=0;i<ThePoints.size();i++)
    					this.writePointField(""+i,ThePoints.elementAt(i));
    				this.writeEndOfVector();
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writePointVectorField(String, Vector) "+e);
    		}
    	}
    	else
    	{
    		super.writePointVectorField(TheFieldName,ThePoints);
    	}
                            
    }
    
    public void writeStringVectorField(String TheFieldName,Vector<String> TheValues)
    {                             
    	if (newversion)
    	{
    		try 
    		{
    			if (TheValues != null)
    			{
    				this.writeStartOfVector(TheFieldName);
    				// Each string gets the same escaping and 60-character splitting as a single
    				// string field.
    				for (int i=0;i<TheValues.size();i++)
    					this.writeStringField(""+i,TheValues.elementAt(i));
    				this.writeEndOfVector();
    			}
    			else this.writeNullField(TheFieldName);
    		}
    		catch (Exception e)
    		{
    			System.err.println("SaveFileWriter.writeStringVectorField(String, Vector) "+e);
    		}
    	}
    	else
    	{
    		super.writeStringVectorField(TheFieldName,TheValues);
    	}
                            
    }


    public void writeStartOfClass(String TheClassName)
    {                             
    	// A class written without a number gets ClassVersion 0.
    	this.writeStartOfClass(TheClassName, 0);
    }


    public void writeStartOfClass(String TheClassName,int TheClassVersionNumber)
    {
    	// replaceAll treats the pattern as a regex, so its dots match any character; this runs
    	// outside the try, so a null class name throws NullPointerException.
    	TheClassName = TheClassName.replaceAll("edu.illinois.mobius.legacy.Mobius", "Mobius");
    	
    	if (newversion)
    	{
    		try 
    		{
    			this.startline();
        		writer.write("<class id=\""+TheClassName+"\">");
        		// This increment is undone by writeEndOfClass. ClassVersion is always the first
        		// child, for example <int id="ClassVersion">0</int>.
        		indent++;
        		this.startline();
        		writer.write("<int id=\"ClassVersion\">"+TheClassVersionNumber+"</int>");
    		}
    		catch (Exception e)
    		{
    			System.out.println("SaveFileWrite.writeStartOfClass(String, int)"+e);
    		}
    	}
    	else
    	{
    		super.writeStartOfClass(TheClassName, TheClassVersionNumber);
    	}
    }

    public void writeEndOfClass()
	{
    	if (newversion)
    	{
    		try 
    		{
    			indent--;
    			this.startline();
        		writer.write("</class>");
        		// A flush after each class end sends every finished class to the file before done
        		// is called.
        		this.flushBuffer();
    		}
    		catch (Exception e)
    		{
    			System.out.println("SaveFileWrite.writeEndOfClass()"+e);
    		}
    	}
    	else
    	{
    		super.writeEndOfClass();
    	}
	}

    /**
     * The three helpers build vectors of the shape the vector writers take, keeping the array
     * order; a null array throws NullPointerException.
     */
    public static Vector<Integer> intArrayToIntegerVector(int[] array)
    {
  	Vector<Integer> v = new Vector<Integer>();
  	for (int n=0;n<array.length;n++) v.add(new Integer(array[n]));
  	return v;
    }


    public static Vector<Double> doubleArrayToDoubleVector(double[] array)
    {
  	Vector<Double> v = new Vector<Double>();
  	for (int n=0;n<array.length;n++) v.add(new Double(array[n]));
  	return v;
    }
    
    public static Vector<String> stringArrayToStringVector(String[] array)
    {
  	Vector<String> v = new Vector<String>();
  	for (int n=0;n<array.length;n++) v.add(array[n]);
  	return v;
    }
}
