/*
 * Extends PS_Parser with composer elements. Read_Object first lets the base parser try, and if
 * that yields null it picks a Join, Rep or Subnet reader by the prefix of the current Type string.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.IOException;

/**
 * The Reader object for the subnet composers.
 */
public class RepJoin_PS_Parser extends PS_Parser
{
   public RepJoin_PS_Parser(String FileName) throws IOException {
      super(FileName);
   }

   public RepJoin_PS_Parser(String FileName, float scalex, float scaley, int x, int y, int flipy) throws IOException {
      super(FileName, scalex, scaley, x, y, flipy);
   }

   public RepJoin_PS_Parser(String FileName, float scalex) throws IOException {
      super(FileName, scalex);
   }

   public Object_Reader Read_Object() throws IOException {
      Object_Reader temp = super.Read_Object();
	  if (temp == null) {
         // Each new reader parses from the shared stream In with this parser's scale, offset and
         // flip values. Any other type prefix returns null.
         if (Type.startsWith("Join")) temp = new Join_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
         else if (Type.startsWith("Rep")) temp = new Rep_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
         else if (Type.startsWith("Subnet")) temp = new Subnet_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
		 else return null;
	  }

      return temp;
    } // Read_Object
   	
}
