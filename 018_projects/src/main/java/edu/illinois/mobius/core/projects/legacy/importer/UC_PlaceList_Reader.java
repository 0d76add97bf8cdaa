/*
 * Reads a counted list of places. A header line holds a marker, a count and a list name, and that
 * many place blocks follow on the shared stream, each parsed by its own UC_Place_Reader;
 * listPlaceNames returns their names in file order.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class UC_PlaceList_Reader extends UC_Reader
{
	protected Vector<UC_Place_Reader> placeList;
	protected String listName;
	public UC_PlaceList_Reader(BufferedReader In) throws IOException
	{
		super(In);
	}
	public Vector<String> listPlaceNames()
	{
		Vector<String> v = new Vector<String>();
		Enumeration<UC_Place_Reader> e = placeList.elements();
		while(e.hasMoreElements())
		{
			String s = e.nextElement().name();
			v.add(s);
		}
		return v;
	}
	protected void Read_Object() throws IOException
	{
		String Buffer = "";
		Valid   = true;
		if(placeList == null)
			placeList = new Vector<UC_Place_Reader>();
		Buffer = In.readLine();
		StringTokenizer Token = new StringTokenizer(Buffer);
		if(Token.nextToken().startsWith("%UC"))
		{
			int num = Integer.valueOf(Token.nextToken());
			// With a count of zero the header carries no name token, so the name is read only when
			// places follow.
			if(num > 0)
				listName = Token.nextToken();
			for(int i = 0; i < num; i++)
			{
				// After the first invalid place no more readers are created, so the stream stops
				// advancing at that block.
				if(Valid)
				{
					UC_Place_Reader r = new UC_Place_Reader(In);
					if(r.Valid)
						placeList.add(r);
					else
						Valid = false;
				}
			}
		}
		else
			Valid = false;
	}
}
