package edu.illinois.mobius.atomic.pepa.legacy;

/**
 * This holds a parse error as plain data and is not a Throwable. A line or column of 0 means the
 * position is unknown.
 */
public class ParseError {
    protected int lineNumber;
    protected int columnNumber;
    protected String message;

    public ParseError(String message) {
        // A value of 0 marks the position as absent, because only values of 1 or more count as
        // valid.
        this(message, 0,0);
    }

    public ParseError(String message, int lineNumber) {
        this(message, lineNumber,0);
    }

    public ParseError(String message, int lineNumber, int columnNumber){
        this.message = message;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    /**
     * Get the message/notice content for this exception.
    */
    public String getMessage(){
        return message;
    }

    /**
     * Get the line number (if any) at which the text
     * of the exception is applicable.
    */
    public int getLineNumber(){
        return lineNumber;
    }

    /**
     * Get the column number (if any) at which the text
     * of the exception is applicable.
    */
    public int getColumnNumber(){
        return columnNumber;
    }

    /**
     * Return a complete error message, for this user exception.
    */
    public String constructCompleteMessage(){
        // With line 3, column 0 and message "x" the result is "PEPA Parse error at line 3: x".
        // With both at 0 it is "PEPA Parse error: x".
        String result = "";
        result = result + "PEPA Parse error";
        if (isLinenumberValid()||
            isColumnnumberValid()) {
            result = result+" at ";
        }
        if (isLinenumberValid()) {
            result = result+"line "+getLineNumber();
            if (isColumnnumberValid()) {
                result = result+", ";
            }
        }
        if (isColumnnumberValid()) {
            result = result+"column "+getColumnNumber();
        }
        result = result+": "+message;
        return result;
    }

    /**
     * Test whether we have a valid linenumber. To be valid, it must be 1 or more.
    */
    public boolean isLinenumberValid(){
        if (lineNumber >= 1) return true; else return false;
    }

    /**
     * Test whether we have a valid columnnumber. To be valid, it must be 1 or more.
    */
    public boolean isColumnnumberValid(){
        if (columnNumber >= 1) return true; else return false;
    }
}
