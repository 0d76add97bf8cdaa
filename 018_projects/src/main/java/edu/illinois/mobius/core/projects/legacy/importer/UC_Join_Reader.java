package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is the reader object for the special things the parent does after processing a unary that is
 * completely read
 * The subnet/rep does not process it since it is not in lower
 */
public class UC_Join_Reader extends UC_Reader {
  public UC_Join_Reader(BufferedReader in) throws IOException {
    super(in); // reads it at this point
  } // ()

  public boolean isDefined() { return isDefined; }
  public Vector<UC_PlaceList_Reader> commonLists() { return commonLists; }
  public Vector<UC_PlaceList_Reader> commonSets() { return commonSets; }

  /**
   * Valid starts true, so an undefined join with a "%UC" line is still valid. A first line without
   * "%UC" sets Valid false and reads nothing more.
   */
  protected void Read_Object() throws IOException {
      String Buffer = "";
      // Built once and thrown only when a later header lacks "%UC".
      IOException e = new IOException("missing %UC in UltraSAN save file");
      Valid = true;
      Buffer = In.readLine();
      StringTokenizer Token = new StringTokenizer(Buffer);
      if (Token.nextToken().startsWith("%UC")) {
         isDefined = "1".equals(Token.nextToken());
         if (isDefined) { // if it's a defined join then we need to keep reading
            // A defined join has a "%UC n" line followed by n place lists, then a "%UC m" line
            // followed by m place sets.
            Buffer = In.readLine();
            Token = new StringTokenizer(Buffer);
            if (!Token.nextToken().startsWith("%UC")) throw e;
            numCommonLists = Integer.valueOf(Token.nextToken()).intValue();
            // The vectors are created on first use and appended to. For an undefined join they
            // stay null.
            if (commonLists == null) commonLists = new Vector<UC_PlaceList_Reader>();
            for (int i = 0; i < numCommonLists; i++) {
               UC_PlaceList_Reader plr = new UC_PlaceList_Reader(In);
               commonLists.add(plr);
            }
            Buffer = In.readLine();
            Token = new StringTokenizer(Buffer);
            if (!Token.nextToken().startsWith("%UC")) throw e;
            numCommonSets = Integer.valueOf(Token.nextToken()).intValue();
            if (commonSets == null) commonSets = new Vector<UC_PlaceList_Reader>();
            for (int i = 0; i < numCommonSets; i++) {
               UC_PlaceList_Reader plr = new UC_PlaceList_Reader(In);
               commonSets.add(plr);
            }
         } // if
      }
      else Valid = false;
   }

  protected boolean isDefined;
  protected int numCommonLists;
  protected int numCommonSets;
  protected Vector<UC_PlaceList_Reader> commonLists;
  protected Vector<UC_PlaceList_Reader> commonSets;
} // class
