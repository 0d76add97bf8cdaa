/*
 * Edge reader labelled as a spline curve; construction runs Edge_Reader's point-list parse with
 * the given scale, offsets and flip, and nothing else differs.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

public class BSpl_Reader extends Edge_Reader
{
    public BSpl_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public BSpl_Reader(BufferedReader in,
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
	return "Spline Curve";
	}
    }
