package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class Edge_Reader extends Object_Reader
{
    public Edge_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Edge_Reader(BufferedReader in,
			   float scalex,
			   float scaley,
			   int offsetx,
			   int offsety,
			   int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	}

    public void Read_Object() throws IOException
	{
	ReadTransform();
	String Buffer = "";
	StringTokenizer Token;
	int numPoints = 0;
	boolean done = false;
        while (!done)
	    {
	    Buffer = In.readLine();
	    Token = new StringTokenizer(Buffer);
	    if (Token.countTokens() > 1 && Token.nextToken().startsWith("%I"))
		{
		Buffer = Token.nextToken();
		if (Character.isDigit(Buffer.charAt(0)))//read in the points
		    {
		    Points = new Vector<Point>();
		    numPoints = Integer.parseInt(Buffer);
		    for (int i=0; i<numPoints; i++)
			{
			Point nextPoint = new Point();
			Buffer = In.readLine();

			Token = new StringTokenizer(Buffer);
			Buffer = Token.nextToken();
			nextPoint.x = Integer.parseInt(Buffer);
			Buffer = Token.nextToken();
			nextPoint.y = Integer.parseInt(Buffer);

			// With default scale 1, zero offsets and yflip 2000, input (10,20) becomes (10,1980).
			nextPoint = Transform(nextPoint);

			Points.addElement(nextPoint);
			}

		    Valid = true;

		    while (!In.readLine().startsWith("End"));//read in the rest

		    done = true;
		    }
	        }
	    else
		if (Buffer.startsWith("End")) done = true;
	    }
	}

    /**
     * Null until a point list has been read.
     */
    public Vector<Point> getPoints()
	{
	return Points;
	}

    public String Type()
	{
	return "Edge";
        }

    public abstract String EdgeType();

    protected Vector<Point> Points;
    }
