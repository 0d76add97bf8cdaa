/*
 * Composer reader for the SUBNET vertex. Its name comes from the first two-token %UC line that
 * processUC reads. Later UC blocks go to the superclass, and a static counter shared by all
 * Subnet_Reader objects tracks imports.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class Subnet_Reader extends Composer_Object_Reader {

  public Subnet_Reader(BufferedReader in) throws IOException {
    super(in);
  } // ()

  public Subnet_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
    super(in, scalex, scaley, offsetx, offsety, flipy);
  } // ()

  public String VertexType() {
    return "SUBNET";
  } // VertexType

  boolean readname = false;
  public boolean processUC(BufferedReader in) throws IOException {
    String Buffer = "";
    // A line is consumed from In even when it is not a two-token %UC line. In that case readname
    // stays false and the next call reads a further line. processUC returns false in every case.
    if (!readname) {
      Buffer = In.readLine();  // UC
      StringTokenizer Token = new StringTokenizer(Buffer);
      if (Token.countTokens() == 2 && Token.nextToken().startsWith("%UC")) {
         Name = Token.nextToken();
         readname = true;
      }
    } else {
      super.processUC( in );
    }
    return false;
  } // processUC

 public static void resetNumImported() { numImported = 0; }

 protected void incNumImported() { ++numImported; }
 protected int getNumImported() { return numImported; }
 protected static int numImported = 0; 

} // class Subnet_Reader
