/*
 * Parses one place block and keeps only its name. After the header, a flag line decides how many
 * lines to skip, and a closing line starting with %UC confirms that the block ended where
 * expected.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class UC_Place_Reader extends UC_Reader{

	protected String placeName;
	public UC_Place_Reader(BufferedReader In) throws IOException
	{
		super(In);
	}
	public String name()
	{
		return placeName;
	}
	
	protected void  Read_Object() throws IOException
	{
		String Buffer = "";
		Valid   = true;
		Buffer = In.readLine();
		StringTokenizer Token = new StringTokenizer(Buffer);
		// Because of short-circuit evaluation, the marker token is consumed only when the header
		// holds exactly three tokens: marker, name and marking.
		if(Token.countTokens() == 3           &&
		   Token.nextToken().startsWith("%UC"))
		{
			this.placeName = Token.nextToken();
			Token.nextToken(); // skip over the marking
			Buffer = In.readLine();
			Token = new StringTokenizer(Buffer);
			Token.nextToken();
			int j = Integer.valueOf(Token.nextToken());
			// With flag 1, three lines are skipped, a count l is read, and then 5*l lines are
			// skipped; for l = 2 that is 3 + 1 + 10 = 14 lines before the closing line.
			if(j == 1)
			{
				In.readLine(); // just a bunch of UC lines
				In.readLine();
				In.readLine();
				Buffer = In.readLine();
				Token = new StringTokenizer(Buffer);
				Token.nextToken();
				int l = Integer.valueOf(Token.nextToken());
				for(int i = 0; i < l; i++)
				{
					In.readLine();
					In.readLine();
					In.readLine();
					In.readLine();
					In.readLine();
				}
			}
			// Flag 0 skips one line; any other flag value skips none.
			if(j == 0)
			{
				In.readLine();
			}
			Buffer = In.readLine();
			Token = new StringTokenizer(Buffer);
			if(!Token.nextToken().startsWith("%UC"))
				Valid = false;
		}
		else
		{
			Valid = false;
		}
	}
}
