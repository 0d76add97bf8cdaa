/*
 * Composer reader for the REP vertex. It takes numReps and the common place names from the first
 * valid, defined UC_Rep_Reader block. It counts imports in a static counter shared by all
 * Rep_Reader objects.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

public class Rep_Reader extends Composer_Object_Reader {

  public Rep_Reader(BufferedReader in) throws IOException {
    super(in);
  } // ()

  public Rep_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
    super(in, scalex, scaley, offsetx, offsety, flipy);
  } // ()

  public String VertexType() {
    return "REP";
  } // VertexType

  public String numReps() { return numReps; }
  public Vector<String> commonPlaceNames() { return commonPlaces; }

  boolean finished = false;
  public boolean processUC(BufferedReader in) throws IOException {
    // Until a valid, defined block has been read, each call parses another UC_Rep_Reader from the
    // shared stream In. After that, calls go to the superclass, and the result is true either way.
    if (!finished) {
      UC_Rep_Reader rr = new UC_Rep_Reader(In);
      if (rr.Valid && rr.isDefined()) {
        numReps = rr.numReps();
        commonPlaces = rr.commonPlaceNames();
        finished = true;
      }
    } else
      super.processUC(in);
    return true;
  } // processUC

 public static void resetNumImported() { numImported = 0; } 
 protected void incNumImported() { ++numImported; }
 protected int getNumImported() { return numImported; }
 protected static int numImported = 0; 

  String numReps;
  Vector<String> commonPlaces;

} // class Rep_Reader
