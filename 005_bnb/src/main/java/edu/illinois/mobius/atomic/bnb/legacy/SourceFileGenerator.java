/*
 * Writes generated source text to a file, indenting lines by a running space count. Callers build
 * lines with write and writeln, shift the indent with indent and unindent, and call closeFile at
 * the end so buffered text is flushed. A shared beginning-of-line flag, set by newLine, makes the
 * indent appear only before the first non-empty write of a line. Input/output errors are printed
 * to standard error and not rethrown, so callers carry on.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class SourceFileGenerator {
	
	protected int IndentSpaces;
	protected int IndentStep;
	
	/**
	 * True until text is written on the current line; write checks it so the indent goes in front
	 * of the first piece only.
	 */
	private boolean IsBOL;

	private String FileName;
	public String getFileName() { return FileName; }

	private BufferedWriter File;
	

	/**
	 * Constructor
	 * 
	 * @param TheFileName
	 * @param TheWidth
	 */
	public SourceFileGenerator(String TheFileName, int TheWidth) {
		super();
		IndentSpaces = 0;
		IndentStep = 2;
		
		IsBOL = true;
		
		FileName = new String(TheFileName);
		
		try {
			File = new MobiusBufferedWriter(new FileWriter(FileName));
		} catch (IOException e) { catchIOException(e, "SourceFileGenerator(String)"); }
	}

	
	/**
	 * Center the string in the specified width, fill with space.
	 * 
	 * @param TheString
	 * @param Width
	 * @return
	 */
	public String formatCentered(String TheString, int Width) {
		return formatCentered(TheString, Width, ' ');
	}

	/**
	 * Center the string in the specified width
	 * 
	 * @param TheString
	 * @param Width
	 * @param Fill
	 * @return
	 */
	public String formatCentered(String TheString, int Width, char Fill) {
		String ReturnValue = new String();
		
		// Leading fill is half the spare width, rounded down. For "ab" in width 7 with '-',
		// (7-2)/2 = 2 gives "--ab", and the loop below pads it to "--ab---". A string longer than
		// Width gets no fill.
		for (int i = 0; i < (Width - TheString.length())/2; i++) { ReturnValue = new StringBuilder(String.valueOf(ReturnValue)).append(Fill).toString(); }
		ReturnValue = new StringBuilder(String.valueOf(ReturnValue)).append(TheString).toString();
		while (ReturnValue.length() < Width) { ReturnValue = new StringBuilder(String.valueOf(ReturnValue)).append(Fill).toString(); }
		
		return ReturnValue;
	}

	
	/**
	 * Writing to file
	 * 
	 * @param TheString
	 */
	public void write(String TheString) {
		try {
			// An empty string returns before any indentation, so the line stays at its beginning
			// and the next non-empty call writes the indent.
			if (TheString.equals("")) {return;}
			if (IsBOL) {
				// A negative count, left by more unindent than indent calls, writes no spaces.
				for (int i = 0; i < IndentSpaces; i++) {File.write(" ");}
				IsBOL = false;
			}
			File.write(TheString);
		} catch (IOException e) { catchIOException(e, "write(String)"); }
	}
	
	/**
	 * Write with new line at the end
	 * 
	 * @param TheString
	 */
	public void writeln(String TheString) {
		this.write(TheString);
		this.newLine();
	}

	/**
	 * Indent with 2 spaces
	 */
	public void indent() { IndentSpaces += IndentStep; }
	
	/**
	 * Unindent
	 */
	public void unindent() {IndentSpaces -= IndentStep; }
	
	/**
	 * Go to a new line
	 */
	public void newLine() {
		try {
			File.newLine();
			IsBOL = true;
		} catch (IOException e) { catchIOException(e, "newLine()"); }
	}

	
	public void endMethodDefinition() {this.endMethodDefinition("");}
	public void endMethodDefinition(String Comment) {
		// The indent drops before "};" so the brace lines up with the method header, and the extra
		// newLine leaves a blank line.
		this.unindent();
		this.writeln(new StringBuilder("};").append(Comment).toString());
		this.newLine();
	}
	
	public void closeFile() {
		try {
			File.flush();
			File.close();
		} catch (IOException e) { catchIOException(e, "closeFile()"); }
	}

	private void catchIOException(Exception e, String MethodSignature) {
		System.err.println( new StringBuilder("!! ").append(e).toString());
		System.err.println( new StringBuilder("!! SourceFileGenerator.").append(MethodSignature).toString());
	}

}
