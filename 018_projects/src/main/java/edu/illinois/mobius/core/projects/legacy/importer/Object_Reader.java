/*
 * Base for object readers: it holds the shared stream and a coordinate transform. Each constructor
 * calls Read_Object at once, so an object is fully read by the time construction ends.
 * ReadTransform folds a per-object scale and offset into the transform, and the Transform helpers
 * map input coordinates through it, flipping y.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public abstract class Object_Reader
{
    private final static boolean Debug = false;

    public Object_Reader(BufferedReader in) throws IOException
	{
	In = in;
	Read_Object();
	}

    public Object_Reader(BufferedReader in,
			 float scalex,
			 float scaley,
			 int offsetx,
			 int offsety,
			 int flipy) throws IOException
	{
	In = in;
	xscale = scalex;
	yscale = scaley;
	xoffset = offsetx;
	yoffset = offsety;
	yflip = flipy;
	Read_Object();
	}

    public boolean isObjectReadValid()
	{
	return Valid;
	}

    abstract protected void Read_Object() throws IOException;

    abstract public String Type();

    public void ReadTransform() throws IOException
	{
	String buffer = new String();
	while (!buffer.startsWith("%I t"))
	    {buffer = In.readLine();}

	if (!buffer.startsWith("%I t u"))
	    {
	    buffer = In.readLine();

	    StringTokenizer Token = new StringTokenizer(buffer);

	    // Example: tokens a 2 0 0 3 10 20 multiply xscale by 2 and yscale by 3 and add 10 and 20
	    // to the offsets; offsets are truncated, so 12.7 adds 12.
	    Token.nextToken();
	    buffer = Token.nextToken();
	    xscale *= Float.valueOf(buffer).floatValue();

	    //throw out the middle values
	    Token.nextToken();
	    Token.nextToken();

	    yscale *= Float.valueOf(Token.nextToken()).floatValue();

	    xoffset += Float.valueOf(Token.nextToken()).intValue();
	    yoffset += Float.valueOf(Token.nextToken()).intValue();
	    }
	}

    public Point Transform(Point in)
	{
	Point myPoint = new Point();
	myPoint.x = Math.round(in.x * xscale) + xoffset;
	// Example: xscale 2, xoffset 10, yscale 1, yoffset 0 and yflip 2000 map (5,100) to (20,1900).
	myPoint.y = yflip - (Math.round(in.y * yscale) + yoffset);
	return myPoint;
	}

    public int Transformx(int x)
	{
	return Math.round(x * xscale) + xoffset;
	}

    public int Transformy(int y)
	{
	return yflip - (Math.round(y * yscale)+ yoffset);
	}

    public int Scalex(int x)
	{
	return Math.round(x * xscale);
	}

    public int getYFlip()
	{
	return yflip;
	}

    public int getYOffset()
	{
	return yoffset;
	}

    public int getXOffset()
	{
	return xoffset;
	}

    public float getYScale()
	{
	return yscale;
	}

    public float getXScale()
	{
	return xscale;
	}

    protected BufferedReader In;
    protected boolean Valid = false;
    protected float xscale = 1;
    protected float yscale = 1;
    protected int xoffset = 0;
    protected int yoffset = 0;
    protected int yflip = 2000;
    }
