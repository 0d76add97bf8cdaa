/*
 * Gate reader of type OGAT: Gate_Reader's constructor does the parse and only then is the Og_
 * prefix assigned, so the prefix is not yet set during the read.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

public class OGAT_Reader extends Gate_Reader
{
    public OGAT_Reader(BufferedReader in) throws IOException
	{
	super(in);
	Prefix = "Og_";
	}

    public OGAT_Reader(BufferedReader in,
		       float scalex,
		       float scaley,
		       int offsetx,
		       int offsety,
		       int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	Prefix = "Og_";
	}

    public String GateType()
	{
	return "OGAT";
	}

    }
