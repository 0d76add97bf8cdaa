/*
 * Edge reader labelled Arc: Edge_Reader does the whole point-list parse while this object is
 * constructed, and this class only supplies the edge type name.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

public class Arc_Reader extends Edge_Reader
{
    public Arc_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Arc_Reader(BufferedReader in,
			  float scalex,
			  float scaley,
			  int offsetx,
			  int offsety,
			  int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	}

    public String EdgeType()
	{
	return "Arc";
	}
    }
