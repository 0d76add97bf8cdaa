/*
 * Reads a composed object. After the transform header it finds the %UC block and hands each %UC
 * line to processUC until that reports the block done. It then rewinds and lets Rect_Reader read
 * the outline that gives Bounds, and skips past two End lines. Finally it bumps the subclass's
 * import counter and names an unnamed object from its type and that count.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public abstract class Composer_Object_Reader extends Vertex_Reader
{
    public Composer_Object_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Composer_Object_Reader(BufferedReader in,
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
	return "COMPOSER_OBJECT";
        }

    // Skips one line; returns true once the UC block has been handled
    public boolean processUC(BufferedReader in) throws IOException
	{
	in.readLine();
	return false;
	}

    protected void Read_Object() throws IOException
	{
	ReadTransform();
	String Buffer = "";
	StringTokenizer Token;
	boolean done = false;
	boolean getToUC = true;
	boolean doingUC = false;
	boolean doneUC = false;
        while (!done)
	    {
	    // The mark lets the current line be re-read by processUC or Rect_Reader; it stays valid
	    // for 200 characters.
	    In.mark(200);
	    Buffer = In.readLine();
	    if (Buffer == null) {done = true; continue;}
	    Token = new StringTokenizer(Buffer);
	    if (Token.hasMoreElements())
		{
		String tok = Token.nextToken();
		if (getToUC && tok.startsWith("%UC"))
		    {
		    getToUC = false;
		    doingUC = true;
		    }

		if (doingUC)
		    {
		    if (tok.startsWith("%UC"))
			{
			In.reset();
			doneUC = processUC(In);
			doingUC = !doneUC;
			}
		    else
			{
			doingUC = false;
			doneUC = true;
			}
		    }

		if (doneUC)
		    {
		    // Rewinds to the start of this pass's line; if the mark was lost, the failure is
		    // ignored and reading goes on from the current position.
		    try {In.reset();} catch (IOException e) {}
		    Rect_Reader myRect = new Rect_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
		    Bounds = myRect.getBounds();
		    Valid = true;

		    while (!In.readLine().startsWith("End"));//read in the rest
		    while (!In.readLine().startsWith("End"));//read in the next

		    doneUC = true;
		    done = true;
		    }
		}
	    }

	incNumImported();
	// Example: a JOIN reader whose counter reaches 3 is named JOIN3.
	if (Name == null) Name = VertexType() +  getNumImported();
	}

    protected abstract void incNumImported();
    protected abstract int getNumImported();
}
