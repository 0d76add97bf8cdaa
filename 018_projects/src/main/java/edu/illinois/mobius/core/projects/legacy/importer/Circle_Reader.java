package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class Circle_Reader extends Shape_Reader
{
    public Circle_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Circle_Reader(BufferedReader in,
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
	boolean done = false;
        while (!done)
	    {
	    Buffer = In.readLine();
	    Token = new StringTokenizer(Buffer);
	    // A line starting with End before any such marker ends the read with Valid still false.
	    if (Token.countTokens()  == 1 && Token.nextToken().startsWith("%I"))
		{
		Buffer = In.readLine();//read in the points
		Token = new StringTokenizer(Buffer);
		Buffer = Token.nextToken();
		Center = new Point();
		Center.x = (Integer.parseInt(Buffer));
		Buffer = Token.nextToken();
		Center.y = (Integer.parseInt(Buffer));
		Center = Transform(Center);
		Buffer = Token.nextToken();
		// Only the x scale applies to the radius: with xscale 2, a radius of 5 becomes 10 whatever
		// yscale is.
		Radius = Scalex(Integer.parseInt(Buffer));

		// Example: transformed center (100,50) and radius 10 give the rectangle (90,40,20,20).
		Bounds = new Rectangle(Center.x - Radius,
				       Center.y - Radius,
				       2* Radius, 2*Radius);

		Valid = true;

		while (!In.readLine().startsWith("End"));//read in the rest

		done = true;
		}
	    else
		if (Buffer.startsWith("End")) done = true;
	    }

	}

    public String ShapeType()
	{
	return "Circle";
	}

    public Point Center_Point()
	{
	return Center;
	}

    public int RadiusSize()
	{
	return Radius;
	}

    public boolean contains(Point Test)
	{
	// False until a circle has been parsed.
	if (Bounds != null) return Bounds.contains(Test);
	else return false;
	}

    protected Point Center;
    protected int Radius;
    protected Rectangle Bounds;
    }
