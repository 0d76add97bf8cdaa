package edu.illinois.mobius.core.util.saving;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SaveFileReader extends OldSaveFileReader {

    private boolean newversion = false;

    protected String source;
	public SaveFileReader(String TheFileName)
    {        
		// newversion is set by the chained constructor and is only true once the whole XML body
		// has been read.
		this(TheFileName,"","","","","","",null);
        if(!newversion)
        {   System.err.println("This file is not valid XML. If it was written" +
                		" in the old format, use the old constructor.");
        }
    }


	public SaveFileReader(String TheFileName, String TheNameValueDelimiter, String TheMultiValueDelimiter, String TheStartOfClassDelimiter, String TheEndOfClassDelimiter, String TheStartOfStringDelimiter, String TheEndOfStringDelimiter)
    {
        this(TheFileName,TheNameValueDelimiter,TheMultiValueDelimiter,
                TheStartOfClassDelimiter,TheEndOfClassDelimiter,
                TheStartOfStringDelimiter,TheEndOfStringDelimiter,null);
    }

	public SaveFileReader(String TheFileName, String TheNameValueDelimiter, String TheMultiValueDelimiter, String TheStartOfClassDelimiter, String TheEndOfClassDelimiter, String TheStartOfStringDelimiter, String TheEndOfStringDelimiter, final Frame TheParentFrame) {
		super(TheFileName, TheNameValueDelimiter, TheMultiValueDelimiter, TheStartOfClassDelimiter, TheEndOfClassDelimiter, TheStartOfStringDelimiter, TheEndOfStringDelimiter, TheParentFrame);
        
        // If an IOException occurs, newversion stays false and every read is delegated to the
        // legacy superclass.
        try
        {   if(readXMLheader())
            {   StringBuffer sourceBuffer = new StringBuffer();
    
                String line = TheReader.readLine();
                while(line != null)
                {    
               			// Every line ends in "\n" whatever terminator the file used.
               			sourceBuffer.append(line + "\n");
               	        line = TheReader.readLine();
                }
                source = sourceBuffer.toString();
    
                // NextItem cuts data out of the field source, so Initialize must receive that same
                // string.
                Initialize(source);
                newversion = true;
            }
        }
        catch(IOException f)
        {   
        }
	}
    /**
     * This is also true when the XML header was missing or reading failed.
     */
    public boolean readingLegacyFile()
    {
        return !newversion;
    }
    /**
     * Checks if the standard XML-header is present. If so, it
     * reads to the end of the line. Otherwise, the marker is reset.  
     * @return True if the XML-header was present in the file. 
     * @throws IOException
     */
    protected boolean readXMLheader() throws IOException
    {   if(this.TheReader == null) return false;
    
        // The read-ahead limit of 6 covers the 5 characters read, so reset() can return to the
        // start.
        this.TheReader.mark(6);
        char[]header = new char[5];
        // A file shorter than 5 characters leaves '\0' in the buffer, and the comparison then
        // fails.
        this.TheReader.read(header,0,5);
        // Anything after the header on the same line is discarded by readLine, so the declaration
        // must end its own line.
        if("<?xml".equalsIgnoreCase(new String(header)))
        {   this.TheReader.readLine();
            return true;
        }
        else
        {   this.TheReader.reset();
            return false;
        }        
    }

    @Override
    public void done()
    {
        try
        {   this.TheFileReader.close();
        }
        catch(Exception e)
        {   System.err.println("!! SaveFileReader.done():" + e);
        }
    }

    @Override
    public int getClassVersion()
    {
        return super.getClassVersion();
    }

    /**
     * Sets the source of the file and initializes the regular expressions
     * 
     * @param TheSource the source
     */
    protected void Initialize(String TheSource)
    {
        // This restarts scanning at the beginning of TheSource with nothing peeked.
        tags = pattern.matcher(TheSource);
        isPeeking = 0;
        id = "";
        type = "";
        data = "";
    }

    /**
     * gets the next item from the source, and sets the 'tags', 'id', 'type',
     * and 'data' members
     * @return true if there was a new item
     */
    protected boolean NextItem()
    {
        // isPeeking 1 means peekStartItem already consumed the start tag, so it is not searched
        // for again. State 2 returns the item PeekItem stored. States 3 to 5 fall through to
        // false.
        if (isPeeking == 0 && !startNextItem())
        	return false;

        if (isPeeking <= 1)
        {
        	// This only works while tags still holds the start-tag match. The data begins right
        	// after that tag's closing '>'.
        	int datastart = tags.end();
        	
        	if(!endNextItem(type))
        		return false;
        	
        	// The data is the raw text up to the end tag, so for a class or vector it includes all
        	// nested markup.
        	data = source.substring(datastart, tags.start());
        }
        
        if (isPeeking <= 2)
        {
        	isPeeking = 0;
            return true;
        }
        else
            return false;

    }

    /**
     * gets the next start tag from the source, and sets the 'id', 'type'
     * and 'data' members
     * 
     * @return true if there was a new item
     */
    protected boolean startNextItem() {
        if (isPeeking == 0) {
            if (tags.find()) {
                // A null group 2 means the match came from the end-tag branch. State 4 keeps that
                // match so endNextItem can use it.
                if (tags.group(2) == null) {
                    isPeeking = 4; // this is an end of definition tag
                    return false;
                }

                id = tags.group(3);
                type = tags.group(2);
                data = "";
                return true;
            }
        } else {
            // Re-delivers the start tag stored by peekStartItem. Repeated peeks therefore stay on
            // the same tag.
            if (isPeeking == 1) {
                isPeeking = 0;
                return true;
            }
        }
        return false;
    }

    protected boolean endNextItem(String theType) {
        // State 4 means the current match is already an end tag, found by a failed start search,
        // so it is checked before searching on.
        if (isPeeking != 4)
            if (!tags.find())
                return false;

        // Setting 0 here also clears an earlier read error (state 5) whenever find() succeeded.
        isPeeking = 0;

        // Start tags and end tags of other names are skipped. The first end tag named theType ends
        // the item.
        do {
            if (theType.equals(tags.group(4)))
                return true;
        } while (tags.find());

        return false;
    }

    /**
     * 
     * @return true if there is a next item.
     */
    protected boolean PeekItem() {
        if (isPeeking == 3)
            return false;

        // State 2 makes the next NextItem return this item's id, type and data without scanning.
        if (NextItem()) {
            isPeeking = 2;
            return true;
        }

        else if (isPeeking < 4)
            isPeeking = 3;
        return false;
    }

    /**
     * 
     * @return true if there is a next start-item.
     */
    protected boolean peekStartItem() {
        // Calling this again while in state 1 returns the same tag and sets 1 again. That is why
        // peekAtType and then getScope see the same item.
        if (startNextItem()) {
            isPeeking = 1;
            return true;
        } else if (isPeeking < 4)
            isPeeking = 3;

        return false;
    }

    /**
     * The state is set to an error.
     */
    protected void readError() {
        isPeeking = 5;
    }

    /**
     * Reads the next item and returns its data if it has the expected type
     * and id; otherwise the state is set to an error.
     * 
     * @param expectedType
     *            The expected type.
     * @param expectedId
     *            The expected id.
     * @return a string representing the data contained in the current type/id
     */
	protected java.lang.String getData(String expectedType, String expectedId) {
        // A mismatched item is consumed anyway before the error state is set.
        if (NextItem()) {
        	if (id.equals(expectedId) && type.equals(expectedType))
					return data;
			else
				System.err.println("SaveFileError: expected '" + expectedId + "' of type '" + expectedType + "', " + "but found '" + id + "' of type '" + type + "'.");
		} else if (ok())
			System.err.println("SaveFileError: expected '" + expectedId + "' of type '" + expectedType + "', " + "but nothing found.");

		// From here on ok() is false. NextItem and startNextItem return false, so later getData
		// calls return "" and later numeric reads report a format error and return 0.
		readError();
		return "";
	}

	protected Object element;

	/**
	 * Reads the next element of the expected type into 'element'. A null
	 * item is consumed and leaves 'element' null.
	 * 
	 * @param expectedType
	 *            Currently handles string, int, double, boolean, char, point,
	 *            and rectangle.
	 * 
	 * @return true if an element (or a null item) was read
	 */
	protected boolean getNextElement(String expectedType) {
		element = null;

		// At the closing vector tag, startNextItem leaves state 4. Returning false then ends the
		// caller's loop, and endScope matches that same end tag without searching.
		if (!peekStartItem())
			return false;
		else if (type.equals(expectedType)) {
			if("string".equals(expectedType))
			{
				// The start tag is still peeked (state 1), so the typed read consumes it by its
				// own id and the id check always passes.
				element = readStringField(id);
			}
			else if("int".equals(expectedType))
			{
				element = new Integer(readIntField(id));
			}
			else if("double".equals(expectedType))
			{
				element = new Double(readDoubleField(id));
			}
			else if("boolean".equals(expectedType))
			{
				element = new Boolean(readBooleanField(id));
			}
			else if("char".equals(expectedType))
			{
				element = new Character(readCharField(id));
			}
			else if("point".equals(expectedType))
			{
				element = readPointField(id);
			}
			else if("rectangle".equals(expectedType))
			{
				    element = readRectangleField(id);
			}
			else return false;
			
			return true;
		} else if (type.equals("null")) {
			// In state 1, NextItem finishes the peeked null item up to its end tag.
			NextItem(); // the null item was mentioned, so remove it.
			return true;
		} else //no error here

			return false;
	}

	/**
	 * Reads the next start tag and checks that it has the expected type and
	 * id; otherwise the state is set to an error.
	 * 
	 * @param expectedType
	 *            The expected type.
	 * @param expectedId
	 *            The expected id.
	 * @return true if the expected start tag was found
	 */
	protected boolean getScope(String expectedType, String expectedId)
    {
        if (startNextItem())
        {
    		if (id.equals(expectedId) && type.equals(expectedType))
    				return true;
    		else
    			System.err.println("SaveFileError: expected '" + expectedId + "' of type '" + expectedType + "', " + "but found '" + id + "' of type '" + type + "'.");
		} else if (ok())
			System.err.println("SaveFileError: expected '" + expectedId + "' of type '" + expectedType + "', " + "but nothing found.");

		readError();

		return false;
	}

	/**
	 * Returns true if the closing tag of the given type was found.
	 */
	protected boolean endScope(String expectedType) {
		if (endNextItem(expectedType)) {
			return true;
		} else if (ok())
			System.err.println("SaveFileError: Could not find closing tag for type '" + expectedType + "'.");

		readError();
		return false;
	}
    
    
    protected String peekAtType()
    {
        if (peekStartItem())
        {
        	return type;
        }
    
    	return "";
    }
    
    
    protected String peekAtId()
    {
        if (peekStartItem())
        {
        	return id;
        }
    
    	return "";
    }
    
    /**
	 * Reads a vector field: the start and end tags as well as all the
	 * elements, which are added to the vector passed. A null field is read
	 * as such and leaves the vector unchanged.
	 * 
	 * @param <T>
	 * @param expectedTypes
	 * @param TheExpectedFieldName
	 * @param vector
	 * @param elementClass
	 */
	protected <T> void readVector(String expectedTypes, String TheExpectedFieldName, Vector<T> vector, Class<T> elementClass)
    {
        // A null field leaves the vector untouched. Otherwise the elements are added until a start
        // tag of another type, or the end tag, appears.
        if ("null".equals(peekAtType()))
            readNullField(TheExpectedFieldName);
        else
		{	getScope("vector",TheExpectedFieldName);
            while (getNextElement(expectedTypes))
                vector.add(elementClass.cast(element));
			endScope("vector");
		}
	}

    /**
	 * Creates a vector and calls readVector with that vector.
	 * 
	 * @param expectedTypes
	 * @param TheExpectedFieldName
	 * @param elementClass
	 * 
	 * @return the vector read
	 */
	protected <T> Vector<T> readVector(String expectedTypes, String TheExpectedFieldName, Class<T> elementClass) {
		// Unlike readStringMobiusVectorAsVector, this returns an empty vector for a null field,
		// never null.
		Vector<T> vector = new Vector<T>();
		readVector(expectedTypes, TheExpectedFieldName, vector, elementClass);
		return vector;
	}

	/*
	 * From here on, also the functions in OldSaveFileReader are overwritten,
	 * to maintain the interface while performing different actions depending
	 * on the type of file.
	 */

	/**
     * If everything is right with the source of the file.
     * 
     * @return true if there is no error
     */
	public boolean ok() {
		// Only state 5 counts as an error. Reaching the end (3) or an end tag (4) is still ok.
		if (isPeeking < 5)
			return true;
		else
			return false;
	}

    /**
	 * @return the fieldname of the next object, and an empty string if there
	 *         is none
	 */
	@Override
	public String peekAtFieldName() {
		if (newversion) {
			return peekAtId();
		} else {
			return super.peekAtFieldName();
		}
	}

    /**
	 * @return the ClassName of the next object, null if there is none
	 */
	@Override
	public String peekAtClassName() {
		if (newversion) {
			if ("class".equals(peekAtType()))
				return peekAtId();
			else
				return null;
		} else
			return super.peekAtClassName();
	}

    public Object readNullField(String TheExpectedFieldName) {
		getData("null", TheExpectedFieldName);
		return null;

	}

    /** Handles int values. */
	@Override
	public int readIntField(String TheExpectedFieldName) {
		if (newversion) {
			try {
				String theData = getData("int", TheExpectedFieldName);
				// The data is not trimmed, so <int id="x"> 5 </int> fails to parse and gives 0
				// plus a read error.
				return new Integer(theData).intValue();
			} catch (NumberFormatException e) {
				System.err.println("readNumberField: " + e);
				readError();

				return 0;
			}
		} else
			return super.readIntField(TheExpectedFieldName);
	}

    /** Handles long values. */
	@Override
	public long readLongField(String TheExpectedFieldName) {
		if (newversion) {
			try {
				String theData = getData("long", TheExpectedFieldName);
				return new Long(theData).longValue();
			} catch (NumberFormatException e) {
				System.err.println("readNumberField: " + e);
				readError();

				return 0;
			}
		} else
			return super.readLongField(TheExpectedFieldName);
	}

    /** Handles byte values. */
	@Override
	public byte readByteField(String TheExpectedFieldName) {
		if (newversion) {
			try {
				String theData = getData("byte", TheExpectedFieldName);
				// Values outside -128..127, such as "200", throw NumberFormatException and give 0.
				return new Byte(theData).byteValue();
			} catch (NumberFormatException e) {
				System.err.println("readNumberField: " + e);
				readError();

				return 0;
			}
		} else
			return super.readByteField(TheExpectedFieldName);
	}

    /** Handles boolean values. */
	@Override
	public boolean readBooleanField(String TheExpectedFieldName) {
		if (newversion) {
			try {
				String theData = getData("boolean", TheExpectedFieldName);
				// This parse never throws. Any text other than "true", in any case, gives false.
				return new Boolean(theData).booleanValue();
			} catch (NumberFormatException e) {
				System.err.println("readNumberField: " + e);
				readError();

				return false;
			}
		} else
			return super.readBooleanField(TheExpectedFieldName);
	}

    @Override
    public char readCharField(String TheExpectedFieldName) {
        if (newversion)
        {   try
            {   String theData = getData("char",TheExpectedFieldName);  
                // Empty data throws StringIndexOutOfBoundsException, which gives ' '. Characters
                // after the first are ignored.
                return theData.charAt(0);
            }
            catch(IndexOutOfBoundsException e)
            {
                System.err.println("readCharField: "+e);
                readError();
                return ' ';
            }
        }
        else return super.readCharField(TheExpectedFieldName);
    }


    /** Handles double values. */
	@Override
	public double readDoubleField(String TheExpectedFieldName) {
		if (newversion) {
			try {
				String theData = getData("double", TheExpectedFieldName);
				return new Double(theData).doubleValue();
            } catch (NumberFormatException e) {
				System.err.println("readNumberField: " + e);
				readError();

				return 0.0;
			}
		} else
			return super.readDoubleField(TheExpectedFieldName);
	}

	/** Patterns used to unformat string fields. */
	private static Pattern endlinetab = Pattern.compile("[\n\t\r]*");

	private static Pattern greaterthan = Pattern.compile("&gt;");

	private static Pattern lessthan = Pattern.compile("&lt;");

	private static Pattern amp = Pattern.compile("&amp;");

	/** Reads out the field as a string. */
	@Override
	public String readStringField(String TheExpectedFieldName) {
		if (newversion) {
			if ("null".equals(peekAtType())) {
				return (String) readNullField(TheExpectedFieldName);
			}

			String formattedValue = getData("string", TheExpectedFieldName);
			// strip line breaks and tabs, then undo the XML entity escaping
			formattedValue = endlinetab.matcher(formattedValue).replaceAll("");
			// Raw line breaks and tabs have already been removed, so real newlines in a value must
			// be written as \n escapes.
			formattedValue = greaterthan.matcher(formattedValue).replaceAll(">");
			formattedValue = lessthan.matcher(formattedValue).replaceAll("<");
			// &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
			formattedValue = amp.matcher(formattedValue).replaceAll("&");
			
			// The escapes are decoded in one left-to-right pass. A doubled backslash followed by n
			// gives a backslash and 'n', not a newline.
			Matcher escapecodes = Pattern.compile("\\\\[nrt\\\\]")
					.matcher(formattedValue);
			
			StringBuffer value = new StringBuffer();
			while (escapecodes.find()) {
				// As an appendReplacement argument, this literal is one escaped backslash. A
				// doubled backslash in the data becomes a single one.
				String replacement = "\\\\";
				
				if ("\\n".equals(escapecodes.group()))
					replacement = "\n";
				else if ("\\r".equals(escapecodes.group()))
					replacement = "\r";
				else if ("\\t".equals(escapecodes.group()))
					replacement = "\t";
				
				escapecodes.appendReplacement(value, replacement);
			}
			escapecodes.appendTail(value);

			return value.toString();
		} else
			return super.readStringField(TheExpectedFieldName);
	}

    /** Handles point values. */
	@Override
	public Point readPointField(String TheExpectedFieldName) {
		if (newversion) {
			if ("null".equals(peekAtType())) {
				return (Point) readNullField(TheExpectedFieldName);
			}

			Point field = new Point();
			getScope("point", TheExpectedFieldName);

			field.x = readIntField("x");
			field.y = readIntField("y");

			endScope("point");
			return field;
		} else
			return super.readPointField(TheExpectedFieldName);
	}

    /** Handles rectangle values. */
	@Override
	public Rectangle readRectangleField(String TheExpectedFieldName) {
		if (newversion) {
			if ("null".equals(peekAtType()))
				return (Rectangle) readNullField(TheExpectedFieldName);

			Rectangle field = new Rectangle();
			getScope("rectangle", TheExpectedFieldName);

			field.x = readIntField("x");
			field.y = readIntField("y");
			field.width = readIntField("width");
			field.height = readIntField("height");

			endScope("rectangle");
			return field;
		} else
			return super.readRectangleField(TheExpectedFieldName);
	}

    /** Reads out an integer vector. */
	@Override
	public Vector<Integer> readIntegerVectorField(String TheExpectedFieldName) {
		if (newversion)
			return readVector("int", TheExpectedFieldName, Integer.class);
		else
			return super.readIntegerVectorField(TheExpectedFieldName);
	}

    /** Reads out a double vector. */
	@Override
	public Vector<Double> readDoubleVectorField(String TheExpectedFieldName) {
		if (newversion)
			return readVector("double", TheExpectedFieldName, Double.class);
		else
			return super.readDoubleVectorField(TheExpectedFieldName);
	}

    /** Reads out a boolean vector. */
	@Override
	public Vector<Boolean> readBooleanVectorField(String TheExpectedFieldName) {
		if (newversion)
			return readVector("boolean", TheExpectedFieldName, Boolean.class);
		else
			return super.readBooleanVectorField(TheExpectedFieldName);
	}

    /** Reads out a character vector. */
    @Override
    public Vector<Character> readCharacterVectorField(String TheExpectedFieldName)
    {   if(newversion) return readVector("char",TheExpectedFieldName,Character.class);
        else return super.readCharacterVectorField(TheExpectedFieldName);
    }


    /** Reads out a point vector. */
	@Override
	public Vector<Point> readPointVectorField(String TheExpectedFieldName) {
		if (newversion)
			return readVector("point", TheExpectedFieldName, Point.class);
		else
			return super.readPointVectorField(TheExpectedFieldName);
	}

    /** Reads out a string vector. */
	@Override
	public Vector<String> readStringVector(String TheExpectedFieldName) {
		if (newversion)
			return readVector("string", TheExpectedFieldName, String.class);
		else
			return super.readStringVector(TheExpectedFieldName);
	}

    /** Reads a string vector into the given vector. */
	@Override
	public boolean readStringVector(String TheExpectedFieldName, Vector<String> ret) {
		if (newversion)
			readVector("string", TheExpectedFieldName, ret, String.class);
		else {
			// temporarily store the old vector.
			Vector<String> temp = super.readStringVector(TheExpectedFieldName);
			// copy the elements into the given vector
			ret.addAll(temp);
		}
		// This is always true, including after a read error.
		return true;
	}
    /**
   	 * Reads a boolean vector, or null for a null field.
   	 */
   	@Override
   	public Vector<Boolean> readMobiusBooleanVectorFieldAsBooleanVector(String TheExpectedFieldName) {
   		if (newversion) {
   			if ("null".equals(peekAtType())) {
   				readNullField(TheExpectedFieldName);
   				return null;
   			}

   			Vector<Boolean> vector = new Vector<Boolean>();
   			getScope("vector", TheExpectedFieldName);
   			while (getNextElement("boolean")) {
   				vector.add(Boolean.class.cast(element));
   			}  

   			endScope("vector");
   			return vector;
   		}
   		
   		return super.readMobiusBooleanVectorFieldAsBooleanVector(TheExpectedFieldName);
   	}

   	/**
	 * Reads a boolean vector, or null for a null field.
	 */
	@Override
	public Vector<Boolean> readMobiusBooleanMobiusVectorFieldAsBooleanVector(String TheExpectedFieldName)
    {   if(newversion)
        {   if ("null".equals(peekAtType()))
            {   readNullField(TheExpectedFieldName);
                return null;
            }
            Vector<Boolean> vector = new Vector<Boolean>();
    
            getScope("vector", TheExpectedFieldName);
                    while (getNextElement("boolean"))
                    {   vector.addElement(Boolean.class.cast(element));
                    }	
            endScope("vector");
            return vector;
        }      
        else return super.readMobiusBooleanMobiusVectorFieldAsBooleanVector(TheExpectedFieldName);
    }

	/** 
	 * Returns a vector with string entries, or null for a null field.
	 */
	@Override
	public Vector<String> readStringMobiusVectorAsVector(String TheExpectedFieldName) {
		if (newversion) {
			if ("null".equals(peekAtType()))
			{
				readNullField(TheExpectedFieldName);
				return null;
			}

			Vector<String> vector = new Vector<String>();

			getScope("vector", TheExpectedFieldName);
			while (getNextElement("string")) {
				vector.addElement(String.class.cast(element));
			}

			endScope("vector");
			return vector;
		}
		return super.readStringMobiusVectorAsVector(TheExpectedFieldName);
	}

    /**
	 * Reads the start of the class and pushes its class version.
	 */
	@Override
	public boolean isStartOfClass(String TheClassName) {
        // The dots are regex wildcards. "edu.illinois.mobius.legacy.MobiusFoo" becomes
        // "MobiusFoo", the id written in XML files.
        TheClassName = TheClassName.replaceAll("edu.illinois.mobius.legacy.Mobius", "Mobius");

        if (newversion) {
			boolean result = getScope("class", TheClassName);
			// The version is pushed even when the scope check failed. This keeps the pop in
			// skipToEndOfClassDefinition balanced.
			ClassVersionStack.push(new Integer(readIntField("ClassVersion")));
			if (result && ok())
				return true;
			else
				return false;
		} else
			return super.isStartOfClass(TheClassName);
	}

    /**
	 * Reads the end of the class and pops its class version.
	 */
	@Override
	public void skipToEndOfClassDefinition() {
		if (newversion) {
			endScope("class");
			// This pops the version pushed by isStartOfClass whether or not the end tag was found.
			ClassVersionStack.pop();
		} else
			super.skipToEndOfClassDefinition();
	}

    /**
     * Only applies to legacy files.
     */
	@Override
	public void readField() {
		if (newversion) {
			System.err.println("!! This method does not apply to XML-files");
		} else
			super.readField();
	}

    /**
     * Only applies to legacy files.
     */
	@Override
	public boolean readBooleanField(int index) {
		if (newversion) {
			System.err.println("!! This method is deprecated");
			return false;
		} else
			return super.readBooleanField(index);
	}

    /**
     * This method does not apply to XML-files.
     */
	@Override
	public int getNumberOfValues() {
		if (newversion) {
			System.err.println("!! This method does not apply to XML-documents");
			return 0;
		} else
			return super.getNumberOfValues();
	}

    @Override
	public String getStartOfClassDelimiter() {
		if (newversion) {
			System.err.println("!! This method does not apply to XML-documents");
			return "";
		} else {
			return super.getStartOfClassDelimiter();
		}
	}

    /**
     * @return true if the next item is the start of a class.
     */
    @Override
    public boolean peekStartOfClass() {
        if(newversion)
        {   return "class".equals(peekAtType()); 
           
        }
        else return super.peekStartOfClass();
    }

    /**
     * This method does not apply to XML-files.
     */
	@Override
	public String readLine() throws IOException {
		if (newversion)
			throw new IOException("This method does not apply to XML-files");
		else
			return super.readLine();
	}

	/** Utility function to create an int array from a vector. */
	public static int[] integerVectorToIntArray(Vector<Integer> vector)
    {   int array[] = new int[vector.size()];
        for(int i=0; i<vector.size();i++)
        {  array[i] = vector.elementAt(i).intValue();
        }
        return array;
    }

	/** Utility function to create a double array from a vector. */
	public static double[] doubleVectorToDoubleArray(Vector<Double> vector) {
		double[] array = new double[vector.size()];
		for (int i = 0; i < vector.size(); i++) {
			array[i] = vector.elementAt(i).doubleValue();
		}
		return array;
	}

	/**
	 * Utility function to create a string array from a vector.
	 */
	public static String[] stringVectorToStringArray(Vector<String> vector) {
		String[] array = new String[vector.size()];
		for (int i = 0; i < vector.size(); i++) {
			array[i] = vector.elementAt(i);
		}
		return array;
	}

	/**
	 * Group 2 is the start-tag name and group 3 its id value; group 4 is the end-tag name. For an
	 * end tag, group 2 is null. Tags without an id="..." attribute match neither branch, so find()
	 * skips them. For example, <int id="x">5</int> yields a start match (type "int", id "x") and
	 * then an end match with group 4 "int".
	 */
	protected static final Pattern pattern = Pattern.compile("(?s)"
            + "<((\\w*)[^>]+?id=\"([^\"]*)\"[^>]*|/(\\w*))>");

    /**
     * The matcher for the regular expressions
     */
	protected Matcher tags;

	protected String id;

	protected String type;

	protected String data;

    /**
     * 0 if nothing is peeked, 1 if a start tag is peeked, 2 if a whole item
     * is peeked, 3 if there is nothing more to peek, 4 if an end tag was
     * found, 5 on a read error
     */
	protected int isPeeking;

}
