/*
 * Reads a JOIN composed object and keeps the common place sets and lists found in its %UC block,
 * plus a vertex attached with rememberVertex. A class-wide counter numbers unnamed joins until
 * resetNumImported clears it.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public class Join_Reader extends Composer_Object_Reader
{
    public Join_Reader(BufferedReader in) throws IOException
	{
	super(in);
	}

    public Join_Reader(BufferedReader in,
		       float scalex,
		       float scaley,
		       int offsetx,
		       int offsety,
		       int flipy) throws IOException
	{
	super(in,scalex,scaley,offsetx,offsety,flipy);
	}

    public String VertexType()
	{
	return "JOIN";
        }

    public void rememberVertex(BaseVertexClass v)
	{
	panelVertex = v;
	}

    public BaseVertexClass getVertex()
	{
	return panelVertex;
	}

    public Vector<UC_PlaceList_Reader> commonLists()
	{
	return commonLists;
	}

    public Vector<UC_PlaceList_Reader> commonSets()
	{
	return commonSets;
	}

    public boolean processUC(BufferedReader in) throws IOException
	{
	if (!finished)
	    {
	    // Reads from the field In rather than the argument; Composer_Object_Reader passes In, so
	    // both are the same stream.
	    UC_Join_Reader jr = new UC_Join_Reader(In);
	    if (jr.Valid && jr.isDefined())
		{
		commonSets = jr.commonSets();
		commonLists = jr.commonLists();
		finished = true;
		}
	    }
	else super.processUC(in);

	// Always returning true tells the caller the UC block is done after one call.
	return true;
	}

    public static void resetNumImported()
	{
	numImported = 0;
	}

    protected void incNumImported()
	{
	numImported++;
	}

    protected int getNumImported()
	{
	return numImported;
	}

    protected BaseVertexClass panelVertex;
    /**
     * Field initializers run after the superclass constructor, which is where the read happens. So
     * finished is set back to false afterwards, while commonLists and commonSets, having no
     * initializers, keep their values.
     */
    protected boolean finished = false;


    protected Vector<UC_PlaceList_Reader> commonLists;
    protected Vector<UC_PlaceList_Reader> commonSets;
    protected static int numImported = 0;
    }
