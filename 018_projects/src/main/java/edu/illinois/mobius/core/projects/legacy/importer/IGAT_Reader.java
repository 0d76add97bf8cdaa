/*
 * Gate reader of type IGAT: Gate_Reader's constructor does the parse and only then is the Ig_
 * prefix assigned, so the prefix is not yet set during the read.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

public class IGAT_Reader extends Gate_Reader
{
    public IGAT_Reader(BufferedReader in) throws IOException
	{
	super(in);
	Prefix = "Ig_";
	}

    public IGAT_Reader(BufferedReader in,
		       float scalex,
		       float scaley,
		       int offsetx,
		       int offsety,
		       int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	Prefix = "Ig_";
	}

    public String GateType()
	{
	return "IGAT";
	}
    }
