/*
 * Splits Source into tokens on a possibly multi-character delimiter. CreateTokens builds the whole
 * list eagerly, and a cursor then hands tokens out through nextToken, lookAtNextToken and the
 * hasMore methods. A match starts on the delimiter's first character, and CheckForDelimiter
 * confirms the rest or pushes the partial match back into the token. The setters do not
 * retokenize, so CreateTokens must be called again after them.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.util.Vector;

// This class will divide a string into tokens based on
//a given delimiter.  Default settings will not include the delimiter
//in the tokens, but it can be included if desired.  End of String
//tokens can also be included if desired, but the default is not to
//include them.

public class EnhancedStringTokenizer {
	public String Source;

	private String Delimiter;

	private Vector<String> Tokens;

	private boolean EndOfString;

	/**
	 * Position of NextChar in Source; -1 before the first read.
	 */
	private int index;

	private char NextChar;

	private StringBuffer buffer;

	private boolean IncludeDelimiter;

	/**
	 * Cursor into Tokens for nextToken and lookAtNextToken.
	 */
	private int CurrentToken;

	private boolean IncludeEndAsToken;

	/**
	 * Leaves Source and Delimiter null; setString and setDelimiter must be called before
	 * CreateTokens.
	 */
	public EnhancedStringTokenizer() {
		IncludeEndAsToken = false;
		EndOfString = true;
		IncludeDelimiter = false;
		index = -1;
		CurrentToken = 0;
		buffer = new StringBuffer();
		Tokens = new Vector<String>();
	}

	public EnhancedStringTokenizer(String source, String delimiter,
			boolean include, boolean includeEnd) {
		this.Source = source;
		this.Delimiter = delimiter;
		EndOfString = false;
		index = -1;
		IncludeDelimiter = include;
		buffer = new StringBuffer();
		Tokens = new Vector<String>();
		CurrentToken = 0;
		IncludeEndAsToken = includeEnd;
		CreateTokens();
	}

	public EnhancedStringTokenizer(String source, String delimiter,
			boolean include) {
		this.Source = source;
		this.Delimiter = delimiter;
		EndOfString = false;
		index = -1;
		IncludeDelimiter = include;
		buffer = new StringBuffer();
		Tokens = new Vector<String>();
		CurrentToken = 0;
		IncludeEndAsToken = false;
		CreateTokens();
	}

	public Vector<String> getTokens() {
		return Tokens;
	}

	public String getToken(int i) {
		return Tokens.elementAt(i);
	}

	/**
	 * Later indexes shift down, and CurrentToken is not adjusted.
	 */
	public void removeToken(int i) {
		Tokens.removeElementAt(i);
	}

	public void setString(String NewString) {
		Source = NewString;
		EndOfString = false;
	}

	public void setInclude(boolean NewInclude) {
		IncludeDelimiter = NewInclude;
	}

	public void setDelimiter(String NewDelimiter) {
		Delimiter = NewDelimiter;
	}

	public void includeEndAsToken(boolean TheValue) {
		IncludeEndAsToken = TheValue;
	}

	public String getDelimiter() {
		return Delimiter;
	}

	/**
	 * Example: with delimiter "::", source "a:b::c" and the end kept, the first lone ':' is a
	 * false alarm, so tokens are "a:b" and "c"; the delimiter must be non-empty.
	 */
	public void CreateTokens() {
		Tokens.removeAllElements();
		CurrentToken = 0;
		buffer.setLength(0);
		EndOfString = false;
		index = -1;
		GetNextChar();
		while (!EndOfString) {
			while (!EndOfString && NextChar != Delimiter.charAt(0)) {
				buffer.append(NextChar);
				GetNextChar();
			}
			if (!EndOfString) {
				if (CheckForDelimiter()) {
					Tokens.addElement(buffer.toString());
					buffer.setLength(0);
				}
			}
		}
		// The main loop has already reached the end, so buffer holds the trailing text, added even
		// when empty.
		if (IncludeEndAsToken) {
			while (!EndOfString) {
				buffer.append(NextChar);
				GetNextChar();
			}
			Tokens.addElement(buffer.toString());
		}
	}

	/**
	 * On mismatch the matched prefix goes back into the token and the mismatching character stays
	 * in NextChar for the outer loop to handle.
	 */
	private boolean CheckForDelimiter() {
		int DelimiterIndex = 1;
		boolean FalseAlarm = false;
		StringBuffer tempbuffer = new StringBuffer("");
		tempbuffer.append(NextChar);
		GetNextChar();
		while (DelimiterIndex < Delimiter.length() && !FalseAlarm) {
			if (NextChar == Delimiter.charAt(DelimiterIndex)) {
				tempbuffer.append(NextChar);
				GetNextChar();
				DelimiterIndex++;
			} else {
				buffer.append(tempbuffer);
				return false;
			}
		}
		if (IncludeDelimiter) {
			buffer.append(tempbuffer);
		}
		return true;
	}

	private void GetNextChar() {
		index++;
		if (index >= Source.length()) {
			EndOfString = true;
		} else {
			NextChar = Source.charAt(index);
		}
	}

	public int countTokens() {
		return Tokens.size();
	}

	/**
	 * Returns "" when exhausted, the same as an empty token, so use hasMoreTokens to tell them
	 * apart.
	 */
	public String nextToken() {
		if (hasMoreTokens()) {
			String TheToken = Tokens.elementAt(CurrentToken);
			CurrentToken++;
			return TheToken;
		} else
			return "";
	}

	public String lookAtNextToken() {
		String TheToken = new String("");
		if (hasMoreTokens()) {
			TheToken = Tokens.elementAt(CurrentToken);
			return TheToken;
		} else
			return "";
	}

	public boolean hasMoreTokens() {
		if (CurrentToken < Tokens.size())
			return true;
		else
			return false;
	}

	/**
	 * True while at least two tokens remain, which lets callers stop before a trailing end token.
	 */
	public boolean hasMoreTokensBesidesEnd() {
		if (CurrentToken < (Tokens.size() - 1))
			return true;
		else
			return false;
	}
}
