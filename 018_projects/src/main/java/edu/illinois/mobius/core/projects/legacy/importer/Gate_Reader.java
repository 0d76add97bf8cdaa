/*
 * Reads one gate vertex. After the transform header it waits for a three-token %E line and takes
 * its second token as the name. Poly_Reader then reads the outline from the same stream with the
 * same transform to supply Bounds. Subclasses set the prefix and the gate type.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public abstract class Gate_Reader extends Vertex_Reader
{
    public Gate_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Gate_Reader(BufferedReader in,
			   float scalex,
			   float scaley,
			   int offsetx,
			   int offsety,
			   int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	}

    public String VertexType()
	{
	return "Gate";
	}

    protected void Read_Object() throws IOException
	{
	ReadTransform();
	String Buffer = "";
	StringTokenizer Token;
	boolean done = false;
        while (!done)
	    {
	    Buffer = In.readLine();
	    Token = new StringTokenizer(Buffer);
		// %E 0 4841
	    if (Token.countTokens() == 3 && Token.nextToken().startsWith("%E"))
		{
		Name = Token.nextToken();
		Poly_Reader myPoly = new Poly_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
		Bounds = myPoly.getBounds();
		Valid = true;

		// Skips through two more End lines so the stream is left past this object.
		for (int i=0;i<2;i++)
		    {
		    while (!In.readLine().startsWith("End"));//read in the rest
		    }
		done = true;
	        }
	    else
		if (Buffer.startsWith("End")) done = true;
	    }
	}

    public abstract String GateType();
    }
