package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;

/**
 *  Vertex_Reader is the abstract superclass of all the reader
 *  classes that deal with reading and parsing Vertex objects
 **/
public abstract class Vertex_Reader extends Object_Reader
{
	protected String Name;
	protected Rectangle Bounds;
	protected String Prefix  = "";

	/**
	 *  Vertex_Reader abstract constructor takes a BufferedReader
	 *  which is passed to its parent class.
	 **/
	public Vertex_Reader(BufferedReader In)  throws IOException
	{
		super(In);
		// Runs after the parent constructor returns, so Bounds must be non-null by then.
		this.AdjustBounds();
	}
	
	/**
	 *  Vertex_Reader abstract constructor takes a BufferedReader
	 *  and scaling, offset and flip values which are passed to its
	 *  parent class.
	 **/
	public Vertex_Reader(BufferedReader In, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
		super(In, scalex, scaley, offsetx, offsety, flipy);
		this.AdjustBounds();
	}
/**
 *  Type is used to return a string of the object type.
 **/
    public String Type()
    {
    	return "Vertex";
    }

/**
 *  VertexType is used to return a string of the vertex type.
 **/
	public abstract String VertexType();
	    
/**
 *  The getBounds() method returns the location and dimension of
 *  the Vertex.
 **/	    
	public Rectangle getBounds()
	{
		// Returns the field itself, so a caller's changes alter this vertex's bounds.
		return Bounds;
	}

/**
 *  Grows the bounds by a margin of 2 on every side.
 **/
	protected void AdjustBounds()
	{
		// Example: x 10, y 20, width 30, height 40 becomes 8, 18, 34, 44. A second call would
		// widen the bounds again.
		this.Bounds.x -= 2;
		this.Bounds.y -= 2;
		this.Bounds.height += 4;
		this.Bounds.width  += 4;
	}
	    
/**
 *  The Identifier() method returns the name of the vertex.
 **/
 	public String Identifier() 
 	{
 		return Name;
 	}

/**
 *  This method returns the name with the prefix
 *  tagged onto the front.
 **/
 
 	public String getFullName()
 	{
		// Prefix defaults to empty, so this equals Name until a prefix is set. A null Name yields
		// Prefix followed by "null".
		return this.Prefix + this.Name;
 	}
 	
}
