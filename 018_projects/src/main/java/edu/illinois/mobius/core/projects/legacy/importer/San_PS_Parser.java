/*
 * Once the base parser returns null, Read_Object builds a Place_Reader, TAct_Reader, IAct_Reader,
 * IGAT_Reader or OGAT_Reader. It chooses by the Type prefix Plac, TAct, IAct, IGat or OGat, and
 * returns null for any other prefix.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.IOException;

public class San_PS_Parser extends PS_Parser
{
   public San_PS_Parser(String FileName) throws IOException {
      super(FileName);
   }

   public Object_Reader Read_Object() throws IOException {
      Object_Reader temp = super.Read_Object();
	  if (temp == null) {
         // All five readers share the stream In and this parser's scale, offset and flip values.
         if (Type.startsWith("Plac")) temp = new Place_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
         else if (Type.startsWith("TAct")) temp = new TAct_Reader(In, xscale, yscale, xoffset, yoffset, yflip);
         else if (Type.startsWith("IAct")) temp = new IAct_Reader(In, xscale, yscale, xoffset, yoffset, yflip);
         else if (Type.startsWith("IGat")) temp = new IGAT_Reader(In, xscale, yscale, xoffset, yoffset, yflip);
         else if (Type.startsWith("OGat")) temp = new OGAT_Reader(In, xscale, yscale, xoffset, yoffset, yflip);
		 else return null;
	  }
      return temp;
    } // Read_Object

}
