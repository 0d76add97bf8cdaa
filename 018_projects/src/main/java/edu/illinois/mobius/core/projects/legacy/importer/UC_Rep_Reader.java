/*
 * Reads a replication entry. A header flag says whether one is defined, and if so a replication
 * count and two place lists follow in that order on the same stream. Only the second list's names
 * are kept as the common places.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class UC_Rep_Reader extends UC_Reader {
	public UC_Rep_Reader(BufferedReader In) throws IOException
	{
		super(In);
	}
	public boolean isDefined()
	{
		return isDefined;
	}
    public String numReps()
    {
    	return numReps;
    }
    public Vector<String> commonPlaceNames()
    {
    	return commonPlaces;
    }
	protected boolean isDefined;
    protected String numReps;
    protected Vector<String> commonPlaces;
	protected void Read_Object() throws IOException
	{
		String Buffer = "";
		Valid   = true;
		Buffer = In.readLine();
		StringTokenizer Token = new StringTokenizer(Buffer);
		if(Token.nextToken().startsWith("%UC"))
		{
			// Only the token "1" counts as defined; otherwise numReps and commonPlaces stay null
			// and no further lines are read.
			isDefined = "1".equals(Token.nextToken()); 
			if(isDefined)
			{
				UC_NumReps_Reader nrr = new UC_NumReps_Reader(In);
				// the first place list is read only to advance the stream
				new UC_PlaceList_Reader(In);
				numReps = nrr.numReps();
				UC_PlaceList_Reader plr2 = new UC_PlaceList_Reader(In);
				commonPlaces = plr2.listPlaceNames();
			}
		}
		else
			Valid = false;
	}
}
