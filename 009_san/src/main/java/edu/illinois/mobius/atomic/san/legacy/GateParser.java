package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.EnhancedStringTokenizer;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.util.Vector;

/*
 * GateParser.java
 *
 * This class will be used to parser functions that are part of the atomic model 
 * sub models.  The class must be constructed with a string, as it is a general
 * parser and not specific input or output gates or activities.  See the classes
 * that use this class for examples of what needs to be parsed (in this case, 
 * unrestricted C++ code with SAN extensions), and how it goes into an arraylist.
 */


public class GateParser
{
/**
 * Position of NextChar in SourceString. GetNextChar advances it before reading, so Parse resets it
 * to -1 to mean nothing has been read yet.
 */
private static final boolean Debug = false;
protected String SourceString;
protected int index;
protected char NextChar;
protected boolean IgnoreConditional;
private static final boolean DebugParse = false;
private static void log(String log) {
    System.out.println("GateParser: " + log);
}

// ===================================================================================================
// ===================================================================================================
// Thrown when the end of the source string has been reached
// ===================================================================================================
protected class EEndOfString extends Exception {
  private static final long serialVersionUID = 84478593577039240L;

  /**
   * Thrown by GetNextChar once index passes the end. Parse and the comment skippers use it to stop
   * reading; it does not signal an error.
   */
  public EEndOfString() {
  }
}

// ===================================================================================================
// ===================================================================================================
// ===================================================================================================
// 
// Create a new GateParser, initializing the source string to blank
// 
// ===================================================================================================
public GateParser()
{
	SourceString = new String("");
	index = 0;
}
// end GateParser()


// ===================================================================================================
// 
// Create a new GateParser, initializing the source string to Source
// 
// ===================================================================================================
public GateParser(String Source)
{
	SourceString = Source;
	index = 0;
}
// end GateParser(String)

// ===================================================================================================
// 
// Set the source string to Source, and reset the index to 0
// 
// ===================================================================================================
public void SetString(String NewSource)
{
	setString(NewSource);
}

// ===================================================================================================
// 
// Set the source string to Source, and reset the index to 0
// 
// ===================================================================================================
public void setString(String NewSource)
{
	SourceString = NewSource;
	index = 0;
}
// end SetString(String)


// ===================================================================================================
// ===================================================================================================

/**
 * Because we want to have only a single static copy of this, we define it here!
 */
private static StringSet TheTokenList = null;

// ===================================================================================================
// 
// Look for SAN syntax (MARK or SetMARK or INDEX or input[m]) 
// 
// ===================================================================================================
public StringSet parseSANSyntax(StringSet TheStateVariableNames, Vector<?> PlaceNames)
{
	// Built once, on the first call from any instance, and shared after that. Both spellings of
	// operator[] are listed so that either one is found.
	if (TheTokenList == null)
	{
		TheTokenList = new StringSet();
		TheTokenList.Add("->Mark");
		TheTokenList.Add("->getMark()");
		TheTokenList.Add("->setMark(");
		TheTokenList.Add("->operator[]");
		TheTokenList.Add("->Index");
		TheTokenList.Add("->operator []");
		TheTokenList.Add("->thefields");
	}

	// The set passed in is filled in place and returned. Names already in it stay.
	Parse(TheStateVariableNames, TheTokenList, PlaceNames);
	return TheStateVariableNames;
} // end parseSANSyntax


// ===================================================================================================
// Strip comments from the source string, then collect the state variable names it uses
// ===================================================================================================
public void Parse(StringSet TheVector, StringSet TokenList, Vector<?> PlaceNames)
{
	StringBuffer buf = new StringBuffer("");

	// Starting at -1 makes the first GetNextChar read the character at 0. An empty source throws
	// at once, and ParseIt then sees an empty string.
	index = -1;
	try
	{
		GetNextChar();
		do
		{
			if (NextChar == '/')
			{
				GetNextChar();
				if (NextChar == '/')
				{ // singleline comment
					SkipLineComment();
				}
				else if (NextChar == '*')
				{ // multiline comment!
					SkipLongComment();
				}
				else
				{
					// A slash that starts no comment is kept together with the character after it,
					// so "a/b" copies "/b" in one step.
					buf.append("/" + NextChar);
				}
				// Steps past the last character of a comment (the newline or the closing slash),
				// so that character is never copied. "a//x\nb" yields "ab".
				GetNextChar();
			}
			else
			{
				buf.append(NextChar);
				GetNextChar();
			}
		}
		while(true);
	} // end try
	catch(EEndOfString e)
	{
		// Reaching the end of the source is the normal way out of the loop, even inside an
		// unclosed comment. Whatever was copied so far is scanned.
		ParseIt(buf.toString(), TheVector, TokenList, PlaceNames);		
	}
} // end Parse(Vector<Object>)



// ===================================================================================================
// 
// Skip the rest of a single line comment, up to the next newline
// 
// ===================================================================================================
public void SkipLineComment() throws EEndOfString
{
	// Returns with NextChar on the newline. If no newline follows, EEndOfString ends the scan.
	GetNextChar();
	while (NextChar != '\n')
		GetNextChar();
}

// END: SkipLineComment
// ===================================================================================================

// ===================================================================================================
// skip a multiline comment, up to and including the closing star-slash
// ===================================================================================================
public void SkipLongComment() throws EEndOfString
{
	boolean done = false;

	while (!done)
	{
		GetNextChar();
		while (NextChar != '*')
			GetNextChar();

		GetNextChar();
		while (NextChar == '*')
			GetNextChar();

		if (NextChar == '/')
			done = true;
	}
}
// ===================================================================================================

public void GetNextChar() throws EEndOfString
{
	// index is advanced even when it then passes the end, and NextChar keeps its last value.
	index++;
	if (SourceString.length() > index)
		NextChar = SourceString.charAt(index);
	else
		throw new EEndOfString();
}

// ===================================================================================================
// 
// at this point, we have a string like blah1->blah2+(n+1)->mark*3+.....
// Now we have to go to find the XX->mark names.  Start at the mark of
// each matching token, and work backwards to find a name.  
// 
// ===================================================================================================
protected void ParseIt(String CurrentString, StringSet StateVariableVector, StringSet TokenVector,
					   Vector<?> PlaceNames)
{
	int i, j;
	char SVChar;
	String CurrentToken;
	StringBuffer StateVariableName = new StringBuffer("");

	// Each token is handled on its own. Every piece the tokenizer returns for it is read backwards
	// from its end.
	for (j = 0; j < TokenVector.size(); j++)
	{
		EnhancedStringTokenizer MarkFinder = new EnhancedStringTokenizer(
				CurrentString, TokenVector.GetElement(j), false);
		while (MarkFinder.hasMoreTokens()) {
			CurrentToken = MarkFinder.nextToken();
			
			if (CurrentToken.length() > 0)
			{
				i = CurrentToken.length() - 1;
				SVChar = CurrentToken.charAt(i);
				// Walks left through a chain of names joined by "->" and adds only the leftmost
				// one. For "x + a->b->Mark", the piece "x + a->b" gives "b" and finds "->" before
				// it. It then gives "a", finds "+" before that, and adds "a".
				while (true)
				{
					StateVariableName.setLength(0);
					while ((Character.isLetterOrDigit(SVChar) || (SVChar == '_'))
							&& (i >= 0))
					{
						i--;
						StateVariableName.insert(0, SVChar);
						if (i >= 0)
							SVChar = CurrentToken.charAt(i);
					}
					// Steps over the two characters left of the name; the test below checks
					// whether they are "->".
					i = i - 2;
					if (i >= 0)
						SVChar = CurrentToken.charAt(i);
			
					if ((i >= 0) && (CurrentToken.charAt(i + 1) == '-') && (CurrentToken.charAt(i + 2) == '>')) {
						// Within nested loop
					}
					else {
						// It is time to add the variable name
						String StateVarNameStr = StateVariableName.toString();
						if (StateVarNameStr.length() >= 1)	// blah-> detection creates '>'
							StateVariableVector.Add(StateVarNameStr);						
						StateVariableName.setLength(0);
						// Break outermost '->' catch
						break;
					}
				}
			}		
		}
	}
	// Place names are also searched for as plain words, but only those the token scan did not
	// already find.
	for (int n=0; n<PlaceNames.size(); n++) {
		Object o = PlaceNames.elementAt(n);
		String name = null;
		// Entries that are neither a String nor a PlacePanelObject are skipped.
		if (o instanceof String)
			name = (String) o;
		else if (o instanceof PlacePanelObject)
			name = ((PlacePanelObject)o).getExecutableName();
		
		if ((name != null)
				&& (StateVariableVector.indexOf(name) == -1)) {
			int indexOfName = CurrentString.indexOf(name);			
			while (indexOfName != -1) {
				// An occurrence counts only when neither neighbouring character is a letter, digit
				// or underscore. In "p1+xp1" only the first "p1" counts.
				boolean valid = true;
				// Place name detected, check bounds
				int iback = indexOfName + name.length();
			
				if (indexOfName > 0) {
					char cfront = CurrentString.charAt(indexOfName - 1);
					if (Character.isLetterOrDigit(cfront) || cfront == '_') {
						// Previous sequence is variable name
						valid = false;
					}
				}
				
				if (iback < CurrentString.length()) {
					char cback = CurrentString.charAt(iback);
					if (Character.isLetterOrDigit(cback) || cback == '_') {
						valid = false;	// Next char is variable name
					}
				}
				
				// Every valid occurrence is added, so one name may be added more than once.
				if (valid)
					StateVariableVector.Add(name);
				// The search resumes after the match, so overlapping matches are not seen.
				indexOfName = CurrentString.indexOf(name, iback);
			}
				
		}
	}
}

// ===================================================================================================
// 
// at this point, we have a string like blah1->blah2+(n+1)->mark*3+.....
// Now we have to go to find the XX->mark names.  Start at the mark of
// each matching token, and work backwards to find a name.  
// 
// ===================================================================================================
protected StringSet CheckIt(String CurrentString, StringSet ValidStateVariables, StringSet TokenVector)
{
	// Returns the names found before each token that are not in ValidStateVariables, and prints
	// each one to standard error. Unlike ParseIt, this does not follow "->" chains: for
	// "a->b->Mark" it checks "b".
	StringSet InvalidStateVariables = new StringSet();
	int i, j;
	char SVChar;
	String CurrentToken;
	StringBuffer StateVariableName = new StringBuffer("");

	for (j = 0; j < TokenVector.size(); j++)
	{
		EnhancedStringTokenizer MarkFinder = new EnhancedStringTokenizer(
				CurrentString, TokenVector.GetElement(j), false);
		while (MarkFinder.hasMoreTokens())
		{
			CurrentToken = MarkFinder.nextToken();
			
			if (CurrentToken.length() > 0)
			{
				i = CurrentToken.length() - 1;
				SVChar = CurrentToken.charAt(i);
				while ((Character.isLetterOrDigit(SVChar) || (SVChar == '_'))
						&& (i >= 0))
				{
					i--;
					StateVariableName.insert(0, SVChar);
					if (i >= 0)
						SVChar = CurrentToken.charAt(i);
				}
				if (!ValidStateVariables.contains(StateVariableName.toString()))
				{
					System.err.println("!! Invalid place name "
							+ StateVariableName.toString());
					InvalidStateVariables.Add(StateVariableName.toString());
					StateVariableName.setLength(0);
				} // end if
				else
				{
					StateVariableName.setLength(0);
				} // end else
			}
		}
	} // end for j

	return InvalidStateVariables;
} // end CheckIt()

} // end GateParser
