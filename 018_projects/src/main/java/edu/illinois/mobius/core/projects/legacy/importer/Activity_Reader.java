/*
 * Shared base for activity vertex readers: the superclass constructors perform the read, and the
 * Ac_ prefix is assigned only after they return. Subclasses set numCases and Cases during the
 * read, and getCases reports that count.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public abstract class Activity_Reader extends Vertex_Reader
{
    public Activity_Reader(BufferedReader in) throws IOException
	{
	super(in);
	Prefix = "Ac_";
	}

    public Activity_Reader(BufferedReader in,
			   float scalex,
			   float scaley,
			   int offsetx,
			   int offsety,
			   int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	Prefix = "Ac_";
	}

    public String VertexType()
	{
	return "TACT";
        }

    public int getCases()
	{
	return numCases;
	}

    int numCases;
    public Vector<Circle_Reader> Cases;
    }
