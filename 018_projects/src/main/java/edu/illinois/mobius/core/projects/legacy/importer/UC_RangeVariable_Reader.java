/*
 * Reads a three-line range-variable entry of name, type and refs, each line beginning with a %UC
 * marker. The two-argument constructor can drop one line before parsing starts.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class UC_RangeVariable_Reader extends UC_Reader{

	public UC_RangeVariable_Reader(BufferedReader In) throws IOException
	{
		super(In);
	}
	public UC_RangeVariable_Reader(BufferedReader In, boolean ignoreFirst) throws IOException
	{
		// The skip runs in a static helper because Java allows no statements before the super
		// call, so the line is consumed before the parent receives the stream.
		super(skipFirstLine(In, ignoreFirst));
	}
	private static BufferedReader skipFirstLine(BufferedReader In, boolean skip) throws IOException
	{
		if(skip)
			In.readLine();
		return In;
	}
	public String variableName()
	{
		return variableName;
	}
	protected String variableName;
	protected String type;
	protected String refs;

	protected void Read_Object() throws IOException
	{
		String Buffer = "";
		Valid   = true;
		Buffer = In.readLine();
		StringTokenizer Token = new StringTokenizer(Buffer);
		// The header must hold exactly two tokens, the marker and the variable name; a mismatch at
		// any of the three lines sets Valid false and stops reading further lines.
		if(Token.countTokens() == 2 && 
		   Token.nextToken().startsWith("%UC"))
		{
			variableName = Token.nextToken();
			Buffer = In.readLine();
			Token = new StringTokenizer(Buffer);
			if(Token.nextToken().startsWith("%UC"))
			{
				type = Token.nextToken();
				Buffer = In.readLine();
				Token = new StringTokenizer(Buffer);
				if(Token.nextToken().startsWith("%UC"))
				{
					refs = Token.nextToken();
				}
				else Valid = false;

			}
			else Valid = false;
		}
		else Valid = false;
	}
}
