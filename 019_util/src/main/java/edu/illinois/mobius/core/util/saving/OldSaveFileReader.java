/*
 * Reads a line-oriented text save format in which each line holds a field name and one or more
 * values, with every delimiter supplied by the caller; class blocks open with a start-of-class
 * field and close with a bare end-of-class line. readField is the core step: it reads one logical
 * line, joining physical lines while a string value is still open, and splits it into FieldName,
 * the raw FieldValue and the FieldValues list. The typed readers that take an expected name each
 * call readField once, check the name, parse the values, and on any mismatch or exception print to
 * standard error and return a default. Because every reader works through these shared fields,
 * reads must be called in the same order the fields appear in the file. isStartOfClass(String)
 * pushes a class version that skipToEndOfClassDefinition pops, and the peek methods look ahead by
 * marking and resetting the BufferedReader.
 */
package edu.illinois.mobius.core.util.saving;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Stack;
import java.util.Vector;

public class OldSaveFileReader {
    /**
     * Raw text of the most recently read physical line; it becomes null at end of file, which is
     * how skipToEndOfClassDefinition stops.
     */
    protected String LineOfText;
    /**
     * Name part of the current field, or EndOfClassDelimiter for a bare end-of-class line; a line
     * with no name-value delimiter leaves it unchanged.
     */
    protected String FieldName;
    /**
     * Everything after the first name-value delimiter, unsplit and still wrapped in string
     * delimiters; peekAtClassName strips its class name from here.
     */
    protected String FieldValue;
    /**
     * Values of the current field, split on MultiValueDelimiter and still carrying any string
     * delimiters until stripString removes them; readField replaces it with a new vector rather
     * than clearing the old one.
     */
    protected Vector<String> FieldValues;
    protected String NameValueDelimiter;
    protected String StartOfClassDelimiter;
    protected String EndOfClassDelimiter;
    protected String MultiValueDelimiter;
    protected String StartOfStringDelimiter;
    protected String EndOfStringDelimiter;
    /**
     * Marker written in place of a value to stand for null; readers compare only the first value
     * against it.
     */
    protected String NullValueDelimiter;
    /**
     * TheReader wraps this reader; both stay null if the file cannot be opened.
     */
    protected FileReader TheFileReader;
    protected BufferedReader TheReader;

    /**
     * When non-null, the print helpers below print nothing; the frame is used for nothing else
     * here.
     */
    protected Frame ParentFrame;
    /**
     * Count of physical lines read so far, shown in error messages; each peek method takes back
     * one count after rewinding.
     */
    protected int LineCounter = 0;

    /**
     * Numbers each error block; printStartOfError increments it and printEndOfError prints the
     * same number, so the two are called in pairs.
     */
    private int ErrorCounter = 0;
    /**
     * Read-ahead limit in characters passed to BufferedReader.mark; a peek that reads past it may
     * be unable to reset.
     */
    protected static final int Size = 2000;

    /**
     * Versions of the currently open class blocks, innermost on top.
     */
    protected Stack<Integer> ClassVersionStack;

    /**
     * Delegates with a null parent frame, so every error message goes to standard error.
     */
    public OldSaveFileReader(String TheFileName, String TheNameValueDelimiter,
                             String TheMultiValueDelimiter, String TheStartOfClassDelimiter,
                             String TheEndOfClassDelimiter, String TheStartOfStringDelimiter,
                             String TheEndOfStringDelimiter){

        this(TheFileName, TheNameValueDelimiter, TheMultiValueDelimiter, TheStartOfClassDelimiter,
                TheEndOfClassDelimiter, TheStartOfStringDelimiter, TheEndOfStringDelimiter,
                null); // null == ParentFrame
    }

    public OldSaveFileReader(String TheFileName, String TheNameValueDelimiter,
                             String TheMultiValueDelimiter, String TheStartOfClassDelimiter,
                             String TheEndOfClassDelimiter, String TheStartOfStringDelimiter,
                             String TheEndOfStringDelimiter, Frame TheParentFrame) {

        // A failure to open is only printed; TheReader stays null, and later reads then throw
        // NullPointerException inside their own try blocks and return defaults.
        try {
            TheFileReader = new FileReader(TheFileName);
            TheReader = new BufferedReader(TheFileReader);
        }
        catch(Exception e) {
            System.err.println(e);
        }
        // Empty starting values let isFieldName and the name comparisons run before the first
        // readField.
        FieldName = "";
        FieldValue = "";
        FieldValues = new Vector<String>();
        LineOfText = "";

        NameValueDelimiter = TheNameValueDelimiter;
        MultiValueDelimiter = TheMultiValueDelimiter;
        StartOfClassDelimiter = TheStartOfClassDelimiter;
        EndOfClassDelimiter = TheEndOfClassDelimiter;
        StartOfStringDelimiter = TheStartOfStringDelimiter;
        EndOfStringDelimiter = TheEndOfStringDelimiter;
        NullValueDelimiter = "!!--MOBIUS_NULL_VALUE--!!";
        ParentFrame = TheParentFrame;
        ClassVersionStack = new Stack<Integer>();
    }


    /**
     * Every call advances LineCounter, including the one that reaches end of file and returns
     * null.
     */
    public String readLine() throws IOException {
        LineCounter++;
        LineOfText = TheReader.readLine();

        return LineOfText;
    }


    /**
     * Reads the next line and returns the text after its first name-value delimiter without
     * splitting it into values; only peekAtFieldValue uses it, and that method rewinds afterwards.
     * Any exception, such as a null line at end of file, yields "".
     */
    protected String getFieldValue(){
        try{
            String lineOfText = readLine();

            int StartOfValueIndex = lineOfText.indexOf(NameValueDelimiter);

            return lineOfText.substring(StartOfValueIndex + NameValueDelimiter.length(), lineOfText.length());

        }
        catch(Exception e) {
            System.out.println("SaveFileReader.readFieldValue() "+e);
            return "";
        }
    }


    /**
     * A line with no delimiter makes indexOf return -1, so substring(0, -1) throws and "" is
     * returned; a null line at end of file also gives "".
     */
    protected String getFieldName(){
        try{
            String lineOfText = readLine();

            int StartOfValueIndex = lineOfText.indexOf(NameValueDelimiter);

            return lineOfText.substring(0, StartOfValueIndex);

        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readFieldName() "+e);
            return "";
        }
    }


    /**
     * Consumes one logical field and updates FieldName, FieldValue and FieldValues; errors are
     * printed and never thrown, so callers cannot tell a failed read from a good one except
     * through the name checks.
     */
    public void readField(){
        int IndexOfNextValue = 0;
        int StartIndex = 0;
        int StartOfValueIndex = 0;
        String FullLine = "";
        int NameValueDelimiterLen = NameValueDelimiter.length();

        try{
            // At end of file readLine returns null, and string concatenation turns that into the
            // text "null", which is then parsed like any other line.
            FullLine += readLine();
            // Keeps joining lines while the last opening string delimiter comes after the last
            // closing one. With "<" and ">" as string delimiters, "Note=<first" is followed by its
            // next line, giving "Note=<first\nsecond>". If both delimiters are the same text, the
            // two indexes are always equal and no lines are joined.
            while( FullLine.lastIndexOf(StartOfStringDelimiter) > FullLine.lastIndexOf(EndOfStringDelimiter) ) {
                String NextLine = readLine();
                if(NextLine == null) {
                    throw new IOException("end of file inside string value");
                }
                FullLine = FullLine + "\n" + NextLine;
            }
            // Only the first name-value delimiter splits the line, so later occurrences stay part
            // of the value.
            StartOfValueIndex = FullLine.indexOf(NameValueDelimiter);
            if(StartOfValueIndex >= 0) {
                FieldName = FullLine.substring(0, StartOfValueIndex);
                FieldValue = FullLine.substring(StartOfValueIndex + NameValueDelimiterLen,
                        FullLine.length());
                FieldValues = new Vector<String>();
                // With "=" as the name-value delimiter, "Size=1,2,3" has its values starting at
                // index 5, and the search from there finds the first value delimiter at 6.
                IndexOfNextValue = findIndexOfNextValue(StartOfValueIndex + NameValueDelimiterLen, FullLine);

                if(IndexOfNextValue < 0) {
                    // Fallback for a string that opens after index 0 with no closing delimiter
                    // found after index 0; otherwise the whole remainder becomes the single value.
                    if(FullLine.indexOf(StartOfStringDelimiter) > 0 &&
                            FullLine.indexOf(EndOfStringDelimiter) <=0 ) {
                        // String run over multiple lines
                        System.err.println("!! Multi-line should have already been taken cared of (1)**");
                        System.err.println("!! Start of String = " + FullLine.indexOf(StartOfStringDelimiter));
                        System.err.println("!! End of String = " + FullLine.indexOf(EndOfStringDelimiter));
                        System.err.println("!! " + FullLine);
                        processRunOverString(StartOfValueIndex + NameValueDelimiterLen);
                    } else {
                        FieldValues.addElement(FullLine.substring(StartOfValueIndex + NameValueDelimiterLen,
                                FullLine.length()));
                    }
                }
                else{
                    // Tracing "Size=1,2,3" with "," as the value delimiter: "1" is taken from 5 to
                    // 6 and the start moves to 7, then "2" from 7 to 8 and the start moves to 9;
                    // the next search returns -1, so the loop ends.
                    StartIndex = StartOfValueIndex + NameValueDelimiterLen;
                    while(IndexOfNextValue > 0){
                        FieldValues.addElement(FullLine.substring(StartIndex, IndexOfNextValue));
                        StartIndex = IndexOfNextValue + MultiValueDelimiter.length();
                        IndexOfNextValue = findIndexOfNextValue(StartIndex, FullLine);
                    }
                    // The tail after the last delimiter is always added, even when it is empty, so
                    // "A=1," yields ["1", ""].
                    FieldValues.addElement(FullLine.substring(StartIndex));
                }
            }
            else {
                // FieldValues is not reset in this branch, so after an end-of-class line it still
                // holds the previous field's values.
                if(FullLine.compareTo(EndOfClassDelimiter)==0) {
                    FieldName = EndOfClassDelimiter;
                } else {
                    // Any other line without the delimiter leaves all three field variables
                    // exactly as the previous field set them.
                    System.err.println("Invalid field name / field value pairing (no delimiter)");
                }
            }
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readField() "+e);

        }
    }

    /**
     * Builds the string value from LineOfText, starting at TheStartingPoint, and adds physical
     * lines with their newlines restored until one contains EndOfStringDelimiter. If that line
     * also holds a value delimiter after index 0, the text before it closes this value and
     * processStringValues parses the rest; a non-negative result starts the next open string at
     * that index on the same line. Reaching end of file makes LineOfText null, and the resulting
     * exception is caught and printed.
     */
    protected void processRunOverString(int TheStartingPoint){
        int StartOfValueIndex = TheStartingPoint;
        boolean StringFieldFinished = false;
        StringBuffer StringValue = null;

        System.err.println("!! processRunOverString called, it shouldn't be used anymore");
        try {
            while(!StringFieldFinished){
                StringValue = new StringBuffer();
                StringValue.append(LineOfText.substring(StartOfValueIndex, LineOfText.length()) + "\n");
                readLine();
                while(LineOfText.indexOf(EndOfStringDelimiter) < 0) {
                    StringValue.append(LineOfText + "\n");
                    readLine();
                }
                if(LineOfText.indexOf(MultiValueDelimiter) > 0) {
                    // There are one or more multiple values on this line
                    StringValue.append(LineOfText.substring(0, LineOfText.indexOf(MultiValueDelimiter)));
                    FieldValues.addElement(StringValue.toString());
                    StartOfValueIndex = processStringValues();
                    if(StartOfValueIndex < 0) {
                        StringFieldFinished = true;
                    }
                } else {
                    StringValue.append(LineOfText);
                    StringFieldFinished = true;
                    FieldValues.addElement(StringValue.toString());
                }
            }

        } catch(Exception e) {
            System.err.println("SaveFileReader.processRunOverString() "+e);
        }
    }

    /**
     * Splits the remainder of LineOfText on MultiValueDelimiter and adds each piece between two
     * delimiters to FieldValues. It returns -1 when the line closes its last string, after adding
     * the tail as a final value. Otherwise it returns a position just before the string left open
     * at the end of the line, for processRunOverString to continue from.
     */
    protected int processStringValues(){
        int StartIndex = LineOfText.indexOf(MultiValueDelimiter);
        int NextIndex = LineOfText.indexOf(MultiValueDelimiter, StartIndex + 1);

        System.err.println("!! processStringValues called, it shouldn't be used anymore");
        if(StartIndex < 0) return -1;


        // Each search starts one character past the previous delimiter, so two adjacent delimiters
        // produce an empty value.
        while(NextIndex > 0) {
            FieldValues.addElement(LineOfText.substring(StartIndex + MultiValueDelimiter.length(),
                    NextIndex));
            StartIndex = NextIndex;
            NextIndex = LineOfText.indexOf(MultiValueDelimiter, StartIndex + 1);
        }
        if(LineOfText.lastIndexOf(StartOfStringDelimiter) < LineOfText.lastIndexOf(EndOfStringDelimiter)) {
            // Must be done with this string field
            // Add to the vector of field values
            FieldValues.addElement(LineOfText.substring(StartIndex + MultiValueDelimiter.length(),
                    LineOfText.length()));
            return -1;
        } else {
            return LineOfText.lastIndexOf(StartOfStringDelimiter) - 1; // -1 to get before delimiter
        }
    }

    /**
     * Consumes fields up to and including the next end-of-class line and then drops the version
     * pushed for the block being closed.
     */
    public void skipToEndOfClassDefinition(){
        do{
            readField();
        } while(readFieldName().equals(EndOfClassDelimiter) != true && TheReader != null && LineOfText != null);
        // An empty stack is only reported; it occurs when the block was entered without a
        // ClassVersion field being pushed.
        if(ClassVersionStack.empty()) {
            System.err.println("!! SaveFileReader.skipToEndOfClassDefinition():ClassVersionStack is empty");
        } else {
            ClassVersionStack.pop();
        }
    }

    /**
     * Compares only the already-read FieldName and reads nothing from the file.
     */
    public boolean isStartOfClass(){
        if(FieldName.compareTo(StartOfClassDelimiter)==0)
            return true;
        else
            return false;
    }

    /**
     * Consumes a field; peekStartOfClass calls it between mark and reset so the position is
     * restored afterwards.
     */
    protected boolean nextLineStartOfClass() {
        readField();
        if(FieldName.compareTo(StartOfClassDelimiter)==0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects the next line to be a start-of-class field whose string value is the class name,
     * optionally followed by a ClassVersion integer field. The version is pushed only when that
     * field is present, so every successful call with a version needs a matching
     * skipToEndOfClassDefinition.
     */
    public boolean isStartOfClass(String TheClassName){
        // Used to check class version
        int TheModelVersion;
        String TheClassNameFromFile;

        readField(); // throw out ClassName field name
        // This name is used only in the missing-version message below.
        TheClassNameFromFile = readStringField();
        if(isStartOfClass() == true) {
            // The stripped class name must equal TheClassName exactly, including case.
            if(readStringField().compareTo(TheClassName)==0) {
                // Check the version number
                if( peekAtFieldName().compareTo("ClassVersion") == 0) {
                    TheModelVersion = readIntField("ClassVersion");
                    ClassVersionStack.push(new Integer(TheModelVersion));
                } else {
                    System.err.println("!! ClassVersion field was not created in savefile for class "+
                            TheClassNameFromFile);
                    System.err.println("!! SaveFileReader.isStartOfClass(String, int))");
                }
                return true;
            }
            else{
                printWrongClassName(TheClassName);
                return false;
            }
        }
        else {
            printNotStartOfClassErrorMessage();
            return false;
        }
    }

    /**
     * Case-sensitive exact match against the current field; a null FieldName counts as no match.
     */
    public boolean isFieldName(String TheName){
        if(FieldName == null){
            System.err.println("FieldName is NULL");
            return false;
        }
        if(FieldName.compareTo(TheName) == 0)
            return true;
        else
            return false;
    }

    public String readFieldName(){
        return FieldName;
    }

    /**
     * Works on the field already read: it returns null for no values or for the null marker, and
     * otherwise returns the first value with its string delimiters removed.
     */
    public String readStringField(){
        if(FieldValues.isEmpty() == true) // Return null when the vector of values is empty
            return null;
        if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) != 0){
            return stripString(FieldValues.elementAt(0));
        }
        else
            return null;
    }

    /**
     * The null-marker check comes before the name check, so a null value returns null even under
     * the wrong name, while a wrong name with a real value returns "" instead of null.
     */
    public String readStringField(String TheExpectedName){
        readField();
        if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) != 0){
            if(isFieldName(TheExpectedName) == true) {
                return readStringField();
            }
            else {
                printWrongFieldNameErrorMessage(TheExpectedName);
                return "";
            }
        }
        else
            return null;

    }

    /**
     * Fills the caller's builder in place; the builder is emptied and false is returned both for
     * the null marker and for a wrong name, so false alone does not tell the two cases apart.
     */
    public boolean readStringField(String TheExpectedName, StringBuilder TheDataMember){
        readField();
        if(isFieldName(TheExpectedName)) {
            if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) != 0) {
                TheDataMember.replace(0, TheDataMember.length(), readStringField());
                return true;
            }
            else {
                TheDataMember.setLength(0);
                return false;
            }
        }
        else {
            printWrongFieldNameErrorMessage(TheExpectedName);
            TheDataMember.setLength(0);
            return false;
        }
    }


    /**
     * Returns the text between the first opening and the last closing string delimiter; with "<"
     * and ">", the value "<a,b>" gives "a,b". On either missing delimiter it prints a report and
     * returns the input unchanged.
     */
    protected String stripString(String TheString){
        int StartOfStringIndex = TheString.indexOf(StartOfStringDelimiter) + StartOfStringDelimiter.length();
        int EndOfStringIndex = TheString.lastIndexOf(EndOfStringDelimiter);

        // A missing opening delimiter makes indexOf return -1, so the sum is its length minus one;
        // with "<" that is 0, which is below 1.
        if(StartOfStringIndex < StartOfStringDelimiter.length()) {
            printStartOfError();
            System.err.println("!!  String value incorrectly save");
            printLineNumber(true);
            System.err.println("!! Save File Reader was not able to ");
            System.err.println("!! find StartOfStringDelimiter ");
            System.err.println("!! in the value field.");
            System.err.println("!! Returning default value = "+TheString);
            System.err.println("!! Error occured in SaveFileReader.stripString(String)");
            printEndOfError();
            return TheString;
        } else if(EndOfStringIndex < 0) {
            System.err.println("!!  String value incorrectly save. ");
            printLineNumber(true);
            System.err.println("!! Save File Reader was not able to find  ");
            System.err.println("!! EndOfStringDelimiter in the value field.");
            System.err.println("!! Returning default value = "+TheString);
            System.err.println("!! Error occured in SaveFileReader.stripString(String)");

            return TheString;
        } else {
            return TheString.substring(StartOfStringIndex, EndOfStringIndex);
        }
    }

    /**
     * Only the first value is checked for the null marker; the value at TheIndex is the one
     * stripped and returned, and an index out of range throws to the caller.
     */
    public String readStringField(int TheIndex){
        if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) != 0){
            return stripString(FieldValues.elementAt(TheIndex));
        }
        else
            return null;
    }

    /**
     * Boolean parsing gives true only for "true" in any letter case and false for any other text;
     * an empty value list throws inside the try and also yields false.
     */
    public boolean readBooleanField(){
        try{
            Boolean TheBoolean = new Boolean(FieldValues.elementAt(0));
            return TheBoolean.booleanValue();
        } catch(Exception e) {
            System.err.println("SaveFileReader.readBooleanField()"+e);
            return false;
        }
    }

    /**
     * Consumes one field; a wrong name, an empty value list or any other failure all return false,
     * the same as a stored false.
     */
    public boolean readBooleanField(String TheExpectedFieldName){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                Boolean TheBoolean = new Boolean(FieldValues.elementAt(0));
                return TheBoolean.booleanValue();
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return false;
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readBooleanField(String)"+e);
            return false;
        }
    }

    /**
     * Any text other than "true" becomes false instead of failing; a wrong name returns an empty
     * vector.
     */
    public Vector<Boolean> readBooleanVectorField(String TheExpectedFieldName){
        Vector<Boolean> ReturnVector;

        ReturnVector = new Vector<Boolean>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i++){
                    ReturnVector.addElement(new Boolean(FieldValues.elementAt(i)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readBooleanVectorField(String)"+e);
        }
        return ReturnVector;
    }

    /**
     * Each element goes through readBooleanField(int), which catches its own errors, so the loop
     * always runs over the whole value count.
     */
    public Vector<Boolean> readMobiusBooleanVectorFieldAsBooleanVector(String TheExpectedFieldName){
        Vector<Boolean> ReturnVector;

        ReturnVector = new Vector<Boolean>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i++){
                    ReturnVector.addElement(new Boolean(readBooleanField(i)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readMobiusBooleanVectorField(String)"+e);
        }
        return ReturnVector;
    }

    /**
     * Same parsing as the method above; only the error message text differs.
     */
    public Vector<Boolean> readMobiusBooleanMobiusVectorFieldAsBooleanVector(String TheExpectedFieldName){
        Vector<Boolean> ReturnVector;

        ReturnVector = new Vector<Boolean>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i++){
                    ReturnVector.addElement(new Boolean(readBooleanField(i)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readMobiusBooleanMobiusVectorFieldAsBooleanVector(String)"+e);
        }
        return ReturnVector;
    }

    /**
     * Parses the first value of the current field; non-numeric text or no values returns -1, which
     * cannot be told apart from a stored -1.
     */
    public int readIntField(){
        try {
            Integer TheInt = new Integer(FieldValues.elementAt(0));
            return TheInt.intValue();
        } catch(Exception e) {
            System.err.println("SaveFileWriter.readIntField()"+e);
            return -1;
        }
    }

    /**
     * Consumes one field; a wrong name or unparsable text returns -1.
     */
    public int readIntField(String TheExpectedFieldName){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                Integer TheInt = new Integer(FieldValues.elementAt(0));
                return TheInt.intValue();
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return -1;
            }
        } catch(Exception e) {
            System.err.println("SaveFileWriter.readIntField(String)"+e );
            return -1;
        }
    }

    /**
     * Accepts the full long range; failures return -1.
     */
    public long readLongField(String TheExpectedFieldName){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                Long TheLong = new Long(FieldValues.elementAt(0));
                return TheLong.longValue();
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return -1;
            }
        } catch(Exception e) {
            System.err.println("SaveFileWriter.readLongField(String)"+e );
            return -1;
        }
    }


    /**
     * Byte parsing accepts only -128 to 127, so text such as "200" throws and -1 is returned.
     */
    public byte readByteField(String TheExpectedFieldName){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                Byte TheByte = new Byte(FieldValues.elementAt(0));
                return TheByte.byteValue();
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return -1;
            }
        } catch(Exception e) {
            System.err.println("SaveFileWriter.readByteField(String)"+e );
            return -1;
        }
    }

    /**
     * Stops at the first value that fails to parse; the vector returned then holds only the
     * elements parsed before it.
     */
    public Vector<Integer> readIntegerVectorField(String TheExpectedFieldName){
        Vector<Integer> ReturnVector;

        ReturnVector = new Vector<Integer>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i++){
                    ReturnVector.addElement(new Integer(FieldValues.elementAt(i)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readIntegerVectorField(String)"+e);
        }
        return ReturnVector;
    }

    /**
     * Takes the first character of the first value; an empty value makes charAt throw, and a space
     * is returned.
     */
    public char readCharField(){
        try {
            Character TheChar = new Character(FieldValues.elementAt(0).charAt(0));
            return TheChar.charValue();
        } catch(Exception e) {
            System.err.println("SaveFileReader.readCharField()"+e);
            return ' ';
        }
    }

    /**
     * A wrong name or an empty value returns a space, so a stored space looks the same as a
     * failure.
     */
    public char readCharField(String TheExpectedFieldName){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                Character TheChar = new Character(FieldValues.elementAt(0).charAt(0));
                return TheChar.charValue();
            }
            else{
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return ' ';
            }

        } catch(Exception e) {
            System.err.println( e);
            return ' ';
        }
    }





    /**
     * Each value contributes only its first character; an empty value stops the loop and returns
     * what was collected before it.
     */
    public Vector<Character> readCharacterVectorField(String TheExpectedFieldName){
        Vector<Character> ReturnVector;

        ReturnVector = new Vector<Character>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i++){
                    ReturnVector.addElement(new Character(FieldValues.elementAt(i).charAt(0)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readCharacterVectorField(String)"+e);
        }
        return ReturnVector;
    }

    /**
     * Non-numeric text or no values returns 0.0.
     */
    public double readDoubleField(){
        try {
            Double TheDouble = new Double(FieldValues.elementAt(0));
            return TheDouble.doubleValue();
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readDoubleField()"+e);
            return 0;
        }

    }

    /**
     * Consumes one field; a wrong name or parse failure returns 0.0.
     */
    public double readDoubleField(String TheExpectedFieldName){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)) {
                Double TheDouble = new Double(FieldValues.elementAt(0));
                return TheDouble.doubleValue();
            }
            else{
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return 0;
            }
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readDoubleField(String)"+e);
            return 0;
        }

    }

    /**
     * As with the integer version, parsing stops at the first bad value and earlier elements are
     * kept.
     */
    public Vector<Double> readDoubleVectorField(String TheExpectedFieldName){
        Vector<Double> ReturnVector;

        ReturnVector = new Vector<Double>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i++){
                    ReturnVector.addElement(new Double(FieldValues.elementAt(i)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readDoubleVectorField(String)"+e);
        }
        return ReturnVector;
    }

    /**
     * Index-based access into the current field; an index past the end is caught and returns -1,
     * which the rectangle and point helpers rely on instead of checking counts.
     */
    public int readIntField(int i){
        try {
            Integer TheInt = new Integer(FieldValues.elementAt(i));
            return TheInt.intValue();
        } catch(Exception e) {
            System.out.println("SaveFileReader.readIntField(int) "+e);
            System.err.println("Exception in readIntField(int) causing default value ");
            System.err.println(" of -1 to be returned");
            return -1;
        }

    }

    /**
     * An index past the end or a missing value gives false.
     */
    public boolean readBooleanField(int i)  {
        try {
            Boolean TheBoolean = new Boolean(FieldValues.elementAt(i));
            return TheBoolean.booleanValue();
        } catch(Exception e) {
            System.err.println("SaveFileReader.readBooleanField(int) "+e);
            System.err.println("Exception in readBooleanField(int) causing default value ");
            System.err.println(" of false to be returned");
            return false;
        }

    }

    /**
     * The array is allocated before reading, so on a wrong name or a count mismatch it comes back
     * filled with zeros; for example, an expected size of 3 with two stored values returns [0, 0,
     * 0] and prints a size mismatch.
     */
    public int[] readIntField(String TheExpectedFieldName, int TheExpectedSize){
        int[] TheIntArray = new int[TheExpectedSize];
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                if(TheExpectedSize == getNumberOfValues()){
                    for(int i=0; i < TheExpectedSize; i++) {
                        Integer TheInt = new Integer(FieldValues.elementAt(i));
                        TheIntArray[i] = TheInt.intValue();
                    }
                }
                else {
                    printArraySizeMismatch(TheExpectedSize);
                }
            }
            else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
            return TheIntArray;
        } catch(Exception e) {
            System.err.println("SaveFileReader.readIntField(int)"+e);
            return TheIntArray;
        }

    }

    /**
     * Values 0 and 1 are x and y, and values 2 and 3 are width and height; any missing value
     * becomes -1.
     */
    public Rectangle readRectangleField(){
        Rectangle TheNewRectangle = new Rectangle();

        TheNewRectangle.setLocation(readIntField(0), readIntField(1));
        TheNewRectangle.setSize(readIntField(2), readIntField(3));
        return TheNewRectangle;
    }

    /**
     * Exactly four values fill the caller's rectangle. A single null-marker value returns true
     * without setting it, and any other count returns false.
     */
    public boolean readRectangleField(String TheExpectedFieldName, Rectangle TheDataMember){
        try{
            readField();
            if(isFieldName(TheExpectedFieldName)){
                if(getNumberOfValues() == 4) {
                    TheDataMember.setLocation(readIntField(0), readIntField(1));
                    TheDataMember.setSize(readIntField(2), readIntField(3));
                    return true;
                }
                else if(getNumberOfValues() == 1) {
                    if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) == 0) {
                        TheDataMember = null;
                        return true;
                    } else {
                        printWrongNumberOfValues(4);
                        return false;
                    }
                } else {
                    printWrongNumberOfValues(4);
                    return false;
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return false;
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readRectangleField(String, Rectangle) "+e);
            return false;
        }
    }

    /**
     * Returns an empty rectangle at (0, 0) with size 0 for a wrong name, a wrong count or an
     * exception.
     */
    public Rectangle readRectangleField(String TheExpectedFieldName){
        try{
            readField();
            if(isFieldName(TheExpectedFieldName)){
                if(getNumberOfValues() == 4) {
                    return new Rectangle(readIntField(0), readIntField(1), readIntField(2), readIntField(3));
                }
                else {
                    printWrongNumberOfValues(4);
                }
            }
            else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);

            }
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readRectangleField(String) "+e);
        }
        return new Rectangle();
    }

    /**
     * Two values set the caller's point. A single null marker reaches the final return true
     * without setting it, and any other count returns false.
     */
    public boolean readPointField(String TheExpectedFieldName, Point ThePoint){
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                if(getNumberOfValues() == 2) {
                    ThePoint.setLocation(readIntField(0), readIntField(1));
                    return true;
                }
                else if(getNumberOfValues() == 1){
                    if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) == 0) {
                        ThePoint = null;
                    } else {
                        printWrongNumberOfValues(2);
                        return false;
                    }
                }
                else {
                    printWrongNumberOfValues(2);
                    return false;
                }
            }
            else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
                return false;
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readPointField(String, Pointer)"+e);
            return false;
        }
        return true;
    }

    /**
     * Reads values in x, y pairs; with an odd count, the missing y comes back as -1 from
     * readIntField(int), so ["1", "2", "3"] gives (1, 2) and (3, -1).
     */
    public Vector<Point> readPointVectorField(String TheExpectedFieldName){
        Vector<Point> ReturnVector;

        ReturnVector = new Vector<Point>();
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                for(int i = 0; i < getNumberOfValues(); i+=2){
                    ReturnVector.addElement(new Point(readIntField(i), readIntField(i+1)));
                }
            } else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        } catch(Exception e) {
            System.err.println("SaveFileReader.readPointVectorField(String)"+e);
        }
        return ReturnVector;
    }


    /**
     * Returns null only for a single null-marker value; a wrong name or a wrong count falls
     * through to a new point at (0, 0).
     */
    public Point readPointField(String TheExpectedFieldName) {
        try {
            readField();
            if(isFieldName(TheExpectedFieldName)){
                if(getNumberOfValues() == 2) {
                    return new Point(readIntField(0), readIntField(1));
                }
                else if(getNumberOfValues() == 1 && FieldValues.elementAt(0).compareTo(NullValueDelimiter) == 0) {
                    return null;
                }
                else{
                    printWrongNumberOfValues(2);
                }
            }
            else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readPointField(String)"+e);
        }
        return new Point();
    }

    /**
     * Uses the first two values of the current field; missing ones become -1.
     */
    public Point readPointField(){
        Point TheNewPoint = new Point(readIntField(0), readIntField(1));

        return TheNewPoint;
    }

    /**
     * Returns a copy of the values with their string delimiters still in place.
     */
    public Vector<String> readStringVector(){
        if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) != 0){
            return new Vector<String>(FieldValues);
        }
        else
            return null;
    }

    /**
     * Replaces the caller's vector contents with the raw values, delimiters included, when the
     * name matches; a null value or a wrong name returns false.
     */
    public boolean readStringVector(String TheExpectedFieldName, Vector<String> TheDataMember){
        try {
            readField();
            if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) != 0) {
                if(isFieldName(TheExpectedFieldName)){
                    TheDataMember.clear();
                    TheDataMember.addAll(FieldValues);
                }
                else {
                    printWrongFieldNameErrorMessage(TheExpectedFieldName);
                    return false;
                }
            }
            else {
                // The caller's vector is left as it was before this call.
                TheDataMember = null;
                return false;
            }
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.readStringVector(String, Vector)"+e);
            return false;
        }
        return true;
    }

    /**
     * Unlike the two-argument version, values here come back stripped; the null marker gives null,
     * and a wrong name or exception gives an empty vector.
     */
    public Vector<String> readStringVector(String TheExpectedFieldName){

        try {
            readField();
            if(FieldValues.elementAt(0).compareTo(NullValueDelimiter) == 0) {
                return null;
            }
            else if(isFieldName(TheExpectedFieldName)){
                return stripStringVector();
            }
            else {
                printWrongFieldNameErrorMessage(TheExpectedFieldName);
            }
        }
        catch(Exception e) {
            System.err.println("SaveFieldReader.readStringVector(String)"+e);
        }
        return new Vector<String>();
    }

    /**
     * Delegates directly, with identical results.
     */
    public Vector<String> readStringMobiusVectorAsVector(String TheExpectedFieldName){
        Vector<String> TheVector = readStringVector(TheExpectedFieldName);

        return TheVector;
    }


    /**
     * A field such as "Names=" yields the single value "", which is treated as an empty list
     * rather than one empty string.
     */
    protected Vector<String> stripStringVector(){
        Vector<String> ReturnVector = new Vector<String>();
        if(FieldValues.elementAt(0).compareTo("") !=0) {
            for (int i = 0; i < FieldValues.size(); i++) {
                ReturnVector.addElement(stripString(FieldValues.elementAt(i)));
            }
            return ReturnVector;
        }
        else
            return new Vector<String>();
    }


    /**
     * Reads a vector block: the class header, then a SizeOfVector count, then one nested class
     * block per element, each read by creating an instance of the class named in its header and
     * calling that instance's readObject.
     */
    public void writeVector(String TheExpectedFieldName){

        Object Current = new Object();
        // The parameter type is the runtime class of this reader, so getMethod finds only a public
        // readObject whose declared parameter type is exactly that class.
        Class[] ClassParameterArray = new Class[1];
        Object[] ObjectParameterArray = new Object[1];
        ClassParameterArray[0] = this.getClass();
        ObjectParameterArray[0] = this;

        if(isStartOfClass("java.lang.Vector") == true)
        {
            int size = readIntField("SizeOfVector");

            for (int i = 0; i < size; i++)
            {
                try
                {
                    // Each element is made of the class its record names, as its writeObject wrote it.
                    Current = Class.forName(peekAtClassName()).getDeclaredConstructor().newInstance();
                    Method TheWriteMethod = Current.getClass().getMethod("readObject",
                            ClassParameterArray);
                    // Passing this reader lets each element's readObject consume its own fields
                    // from the current position.
                    TheWriteMethod.invoke(Current, ObjectParameterArray);
                }
                catch(Exception e)
                {
                    System.err.println("SaveFileWriter.writeVector(String, Vector)"+e);
                    System.err.println("There probably an object in the vector that ");
                    System.err.println("that doesn't implement the method writeObject(SaveFileWriter)");
                }
            }
        }
        // Runs whether or not the header matched; it consumes through the next end-of-class line
        // and pops the top version.
        skipToEndOfClassDefinition();
    }

    public int getNumberOfValues(){
        return FieldValues.size();
    }

    public String getStartOfClassDelimiter(){
        return StartOfClassDelimiter;
    }


    /**
     * Same test as isStartOfClass() with the comparison reversed; the null checks only print, and
     * the compareTo that follows still runs.
     */
    public boolean startOfClass(){
        if(StartOfClassDelimiter == null)
            System.err.println("StartOfClassDelimiter is NULL");
        if(FieldName == null)
            System.err.println("FieldName is NULL");
        if(StartOfClassDelimiter.compareTo(FieldName)==0){
            return true;
        }
        else
            return false;
    }

    /**
     * Returns the index of the next value delimiter at or after StartIndex, passing over one that
     * falls inside a string, or -1 when none remains.
     */
    protected int findIndexOfNextValue(int StartIndex, String lineOfText)  {
        int StartOfStringIndex = lineOfText.indexOf(StartOfStringDelimiter, StartIndex);
        int EndOfStringIndex = lineOfText.indexOf(EndOfStringDelimiter,StartIndex);
        int NextValueIndex = lineOfText.indexOf(MultiValueDelimiter,StartIndex);
        // A string that opens without closing while a delimiter still follows means the rest of
        // the line is one unfinished string value, so no split is reported.
        if( StartOfStringIndex >= 0 && EndOfStringIndex < 0 &&
                NextValueIndex > 0) {
            return -1;
        }
        // With "<", ">" and ",", searching "<a,b>,c" from 0 finds the comma at 2 between the
        // string delimiters at 0 and 4, then searches again from 5 and returns 5, so "<a,b>" stays
        // one value.
        if(NextValueIndex >= 0 && StartOfStringIndex >= 0 &&
                StartOfStringIndex < NextValueIndex &&
                EndOfStringIndex > NextValueIndex) {
            // The delimiter lies inside a string value; skip past the end of the string
            NextValueIndex = lineOfText.indexOf(MultiValueDelimiter,
                    EndOfStringIndex + EndOfStringDelimiter.length());
        }
        return  NextValueIndex;
    }


    /**
     * In error form it prints "!! " with no line break before the line number; otherwise "** " is
     * printed on its own line first.
     */
    protected void printLineNumber(boolean UseErrorSyntax){
        if(UseErrorSyntax)
            System.err.print("!! ");
        else
            System.err.println("** ");
        System.err.println("at line "+LineCounter);
    }

    protected void printStartOfError(){
        ErrorCounter++;
        System.err.println("");
        System.err.println("!!--!!--!!--!!-- Error "+ ErrorCounter +" --!!--!!--!!--!!--!!--");
    }

    protected void printEndOfError(){
        System.err.println("!!--!!--!!--!!-- End Error "+ErrorCounter+" --!!--!!--!!--!!--!!--");
        System.err.println("");
    }

    /**
     * Like every report below, it prints nothing when a parent frame was given.
     */
    protected void printWrongFieldNameErrorMessage(String TheExpectedFieldName){
        if(ParentFrame == null) {
            printStartOfError();
            System.err.println("!! Incorrect field name encountered");
            printLineNumber(true);
            System.err.println("!! readObject method was");
            System.err.println("!! expecting "+TheExpectedFieldName+" but encountered ");
            System.err.println("!! "+FieldName +" instead. Returning default value. ");
            System.err.println("!! SaveFileReader.printWrongFieldNameErrorMessage(String)");
            printEndOfError();
        }
    }
    protected void	printArraySizeMismatch(int TheExpectedSize){
        if(ParentFrame == null) {
            printStartOfError();
            System.err.println("!! Array size mismatch error");
            printLineNumber(true);
            System.err.println("!! Expecting array of size "+TheExpectedSize);
            System.err.println("!! The array size encounted contained "+getNumberOfValues());
            System.err.println("!! SaveFileReader.printArraySizeMismatch(int)");
            printEndOfError();
        }
    }


    protected void printWrongNumberOfValues(int TheExpectedNumberOfValues){
        if(ParentFrame == null) {
            printStartOfError();
            System.err.println("!! Wrong number of values encountered ");
            printLineNumber(true);
            System.err.println("!! Expecting "+TheExpectedNumberOfValues);
            System.err.println("!! but found "+getNumberOfValues()+" instead");
            System.err.println("!! SaveFileReader.printWrongNumberOfValues");
            printEndOfError();
        }
    }

    protected void printNotStartOfClassErrorMessage(){

        if(ParentFrame == null) {
            printStartOfError();
            System.err.println("!! Start of class delimiter expected but was not found");
            printLineNumber(true);
            System.err.println("!! Field name was "+FieldName+" instead of "+StartOfClassDelimiter);
            System.err.println("!! SaveFileReader.printNotStartOfClassErrorMessage()");
            printEndOfError();
        }
    }

    /**
     * readStringField() shows the stripped value of the field that was just read, which is the
     * class name actually found.
     */
    protected void printWrongClassName(String TheExpectedClassName){

        if(ParentFrame == null) {
            printStartOfError();
            System.err.println("!! Wrong class name encountered. "+TheExpectedClassName);
            printLineNumber(true);
            System.err.println("!! was expected but "+this.readStringField()+" was found");
            System.err.println("!! SaveFileReader.printWrongClassName(String)");
            printEndOfError();
        }
    }

    /**
     * Used only by the peek methods, paired with jumpBack; errors are printed, not thrown.
     */
    public void mark() {
        try {
            TheReader.mark(Size);
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.mark() "+e);
        }
    }

    /**
     * Returns to the last mark; if more than Size characters were read after it, the reset may
     * fail, in which case the position stays advanced.
     */
    public void jumpBack() {
        try {
            TheReader.reset();
        }
        catch(Exception e) {
            System.err.println("SaveFileReader.jumpBack() "+e);
        }
    }

    /**
     * The reader position and LineCounter are restored, but LineOfText keeps the peeked line.
     */
    public String peekAtFieldName() {
        String ReturnValue;
        mark();
        ReturnValue = getFieldName();
        jumpBack();
        LineCounter--;
        return ReturnValue;
    }

    /**
     * Same rewind as peekAtFieldName, returning the raw unsplit value text.
     */
    public String peekAtFieldValue() {
        String ReturnValue;
        mark();
        ReturnValue = getFieldValue();
        jumpBack();
        LineCounter--;
        return ReturnValue;
    }

    /**
     * Uses a full readField, so FieldName, FieldValue and FieldValues keep the peeked field after
     * the rewind; only the position and one line count are restored.
     */
    public String peekAtClassName() {
        String ReturnValue;
        mark();
        readField();
        if(FieldName.compareTo(StartOfClassDelimiter) == 0) {
            ReturnValue = stripString(FieldValue);
        } else {
            ReturnValue = null;
        }
        jumpBack();
        LineCounter--;
        return ReturnValue;
    }

    /**
     * Like peekAtClassName, it leaves the peeked field in the shared field variables.
     */
    public boolean peekStartOfClass() {
        boolean ReturnValue;
        mark();
        ReturnValue = nextLineStartOfClass();
        jumpBack();
        LineCounter--;
        return ReturnValue;
    }

    /**
     * Reads the version of the innermost open class; with nothing pushed, Stack.peek throws
     * EmptyStackException.
     */
    public int getClassVersion() {
        return ClassVersionStack.peek().intValue();
    }


    /**
     * Closes the underlying file reader; if the file never opened, the resulting exception is
     * caught and printed.
     */
    public void done() {
        try { TheFileReader.close(); }
        catch(Exception e) {
            System.err.println("!! SaveFileReader.done():"+e);
        }
    }

}
