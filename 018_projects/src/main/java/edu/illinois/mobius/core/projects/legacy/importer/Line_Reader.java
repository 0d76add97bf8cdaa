/*
 * Edge reader labelled as a connected line; construction runs Edge_Reader's point-list parse, and
 * PS_Parser uses this class for both Arc and MLine objects.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

public class Line_Reader extends Edge_Reader
{
    public Line_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Line_Reader(BufferedReader in,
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
	return "Connected Line";
	}
    }
