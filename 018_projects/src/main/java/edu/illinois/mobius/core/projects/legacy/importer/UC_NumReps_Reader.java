/*
 * Parses a replication-count entry. The header line holds a marker and a type code. For the scalar
 * code the count comes from the same line; for the variable code, UC_RangeVariable_Reader reads
 * the following lines from the same stream and supplies a variable name as the count.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class UC_NumReps_Reader extends UC_Reader{
	public UC_NumReps_Reader(BufferedReader In) throws IOException
	{
		super(In);
	}
	public String numReps()
	{
		return numReps;
	}
	protected static int SCALAR = 0;
	protected static int VARIABLE = 1;
	protected static int FUNCTION = 2;
	
	protected String numReps;
	protected int type;
	protected void Read_Object() throws IOException
	{
		String Buffer = "";
		Valid   = true;
		Buffer = In.readLine();
		StringTokenizer Token = new StringTokenizer(Buffer);
		if(Token.nextToken().startsWith("%UC"))
		{
			// The second token picks a branch below; a code other than 0, 1 or 2 leaves numReps
			// untouched.
			type = Integer.valueOf(Token.nextToken());
			if(type == SCALAR)
			{
				// For example, the line "%UC 0 5" yields numReps "5".
				numReps = Token.nextToken();
			}
			if(type == VARIABLE)
			{
				UC_RangeVariable_Reader rvr = new UC_RangeVariable_Reader(In, false);
				numReps = rvr.variableName();
				// The result takes the nested reader's verdict, so a malformed variable block
				// marks this entry invalid.
				Valid = rvr.Valid;
			}
			if(type == FUNCTION)
			{
				throw new IOException("Cannot process UltraSAN functions yet.");
			}
			
		}
		else
			Valid = false;
	}
}
