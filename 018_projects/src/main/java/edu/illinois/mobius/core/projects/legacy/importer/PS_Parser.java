/*
 * Opens a drawing file and walks it object by object. findBounds reads up to the %%BoundingBox
 * line and sets the offsets and y flip so the box's lower-left corner maps to the origin.
 * readTransform folds a scale and offset header into those values, and Read_Object then finds the
 * next Begin line and builds a reader for it with the current transform. All steps consume the
 * same stream, so each scans onward from where the previous one stopped.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class PS_Parser
{
    public PS_Parser(String FileName) throws IOException
	{
	fr = new FileReader(FileName);
	In = new BufferedReader(fr);
	}

    public PS_Parser(String FileName,
		     float scalex,
		     float scaley,
		     int offsetx,
		     int offsety,
		     int flipy)
	throws IOException
	{
	this(FileName);
	yflip = flipy;
	xoffset = offsetx;
	yoffset = offsety;
	xscale = scalex;
	yscale = scaley;
	}

    public PS_Parser(String FileName, float scalex) throws IOException
	{
	this(FileName);
	xscale = scalex;
	}

    public Rectangle findBounds() throws IOException
	{
	int done = 0;

	String Buffer;
	StringTokenizer Token;
	int left;
	int right;
	int top;
	int bottom;
	int width = 0;

	while (done==0)
	    {
	    Buffer = In.readLine();
	    if (Buffer == null)
		{
		break;
		}
	    if (Buffer.startsWith("%%BoundingBox:"))
		{
		Token = new StringTokenizer(Buffer);
		Token.nextToken(); //throw away the first
		left = Integer.valueOf(Token.nextToken()).intValue();
		bottom = Integer.valueOf(Token.nextToken()).intValue();
		right = Integer.valueOf(Token.nextToken()).intValue();
		top = Integer.valueOf(Token.nextToken()).intValue();
		int height = top - bottom;
		width = right - left;
		Bounds = new Rectangle(left,bottom,
		                       width,height);
		// Example: %%BoundingBox: 10 20 110 220 gives Bounds (10,20,100,200), offsets -10 and -20
		// and yflip 200, so the point (10,20) later maps to (0,200). Any flipy passed to the
		// constructor is replaced.
		xoffset -= left;
		yoffset -= bottom;
		yflip = height;
		done=1;
		}
	    }

	// If there is no bounding box line, the default 2000 by 2000 Bounds is returned and the stream
	// is at its end.
	return Bounds;
	}

    public Rectangle getBounds()
	{
	return Bounds;
	}

    public int getYFlip()
	{
	return yflip;
	}

    public void readTransform() throws IOException
	{
	String buffer = new String();
	while (!buffer.startsWith("%I t"))
	    {buffer = In.readLine();}

	if (!buffer.startsWith("%I t u"))
	    {
	    buffer = In.readLine();

	    StringTokenizer Token = new StringTokenizer(buffer);

	    Token.nextToken();
	    buffer = Token.nextToken();
	    float newscale = Float.valueOf(buffer).floatValue();
	    xscale *= newscale;
	    // The compound assignment truncates to int: yflip 201 with scale 1.25 becomes 251.
	    yflip *= newscale;

	    //throw out the middle values
	    Token.nextToken();
	    Token.nextToken();

	    yscale *= Float.valueOf(Token.nextToken()).floatValue();

	    xoffset += Float.valueOf(Token.nextToken()).intValue();
	    yoffset += Float.valueOf(Token.nextToken()).intValue();
	    }
	}


    public Object_Reader Read_Object() throws IOException
	{
	String Buffer = "";
	boolean Continue = true;
	StringTokenizer myToken = new StringTokenizer(Buffer);

	while ((Buffer != null) &&
	       Continue)
	    {
	    myToken = new StringTokenizer(Buffer);
	    if (myToken.countTokens() > 2)
		{
		if (myToken.nextToken().startsWith("Begin"))
		    {
		    if (myToken.nextToken().startsWith("%I"))
			{
			Continue = false;
			}
		    }
		}
	    // This read also runs after the Begin line matches, so the line following it is consumed
	    // before the object reader starts.
	    Buffer = In.readLine();
	    }

	if (Buffer == null)
	    {
	    Type = "";
	    Done = true;
	    return null;
	    }

	Object_Reader temp;
	// The third token of the Begin line, e.g. Arc from Begin %I Arc.
	Type = myToken.nextToken();

	if (Type.startsWith("Arc"))
	    {
	    temp = new Line_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
	    }
	else if (Type.startsWith("BSpl"))
	    {
	    temp = new BSpl_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
	    }
	else if (Type.startsWith("MLine"))
	    {
	    temp = new Line_Reader(In,xscale,yscale,xoffset,yoffset,yflip);
	    }
	else
	    {
	    // Unknown types return null without setting Done, so a caller must check endOfPS rather
	    // than treat null as the end.
	    return null;
	    }

	return temp;
	}

    public boolean endOfPS()
	{
	return Done;
	}

    protected BufferedReader In;
    protected FileReader fr;
    protected boolean Done = false;
    protected String Type;

    protected Rectangle Bounds = new Rectangle(0,0,2000,2000);
    protected int yflip = 2000;
    protected int xoffset = 0;
    protected int yoffset = 0;
    protected float xscale = 1;
    protected float yscale = 1;
    }
