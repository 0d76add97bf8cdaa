/*
 * Reads an IACT activity: the three-token %E line gives the name and case count, and SLine_Reader
 * reads a line that sets a 6-wide box. When there is more than one case, one circle per case is
 * read in order into Cases, and then two End lines are skipped.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class IAct_Reader extends Activity_Reader
{
    public IAct_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public IAct_Reader(BufferedReader in,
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
	return "IACT";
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
		// A non-numeric count throws NumberFormatException.
		numCases = Integer.parseInt(Token.nextToken());
		SLine_Reader myLine = new SLine_Reader(In,xscale,yscale,xoffset,yoffset,yflip);

		Bounds = new Rectangle(myLine.bottomX(),
				       myLine.bottomY(),
				       6,myLine.Height());
		myLine = null;
		// With zero or one case no circles are read and Cases is left unset.
		if (numCases > 1)
		    {
		    Cases = new Vector<Circle_Reader>();
		    Circle_Reader myCircle = new Circle_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
		    Cases.addElement(myCircle);
		    for (int i=1; i<numCases; i++)
			{
			myCircle = new Circle_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
			Cases.addElement(myCircle);
			}
		    // Widened by the last circle's diameter: a 6-wide box with radius-4 cases becomes 14
		    // wide.
		    Bounds.width += 2*myCircle.RadiusSize();
		    }

		Valid = true;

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

    }
