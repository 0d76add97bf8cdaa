/*
 * Parses one place record into a vertex. Read_Object scans the shared reader In for the %E header
 * line and takes the place name and a mark type from it. It then reads either an integer marking
 * or a marking variable name from the lines that follow. It builds square bounds from the circle
 * record after that, and leaves the stream just past the next End line.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class Place_Reader extends Vertex_Reader
{
   public Place_Reader(BufferedReader in) throws IOException {
      super(in);
   }

   public Place_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
      super(in, scalex, scaley, offsetx, offsety, flipy);
   }
   
   public String VertexType() {
      return "PLACE";
   }
   protected void Read_Object() throws IOException {
      ReadTransform();
      String Buffer = "";
      boolean done = false;
      while (!done) {
         Buffer = In.readLine();
         StringTokenizer Token = new StringTokenizer(Buffer);
         // The header must have exactly five tokens. The first starts with %E, the second is the
         // name, the next two are skipped, and the fifth is the mark type.
         if (Token.countTokens() == 5 && Token.nextToken().startsWith("%E")) { //  get name info
            Name = Token.nextToken();
            Token.nextToken();
            Token.nextToken();
            MarkType = Integer.parseInt(Token.nextToken());
            // Mark type 0 means the next line's second token is the integer marking. Any other
            // type skips one line and takes the following line's second token as the variable
            // name.
            if (MarkType == 0) {
               Buffer = In.readLine();
               Token = new StringTokenizer(Buffer);
               Token.nextToken();
               constantMarking = Integer.parseInt(Token.nextToken());
            }
            else {
               Buffer = In.readLine();
               Buffer = In.readLine();
               Token = new StringTokenizer(Buffer);
               Token.nextToken();
               variableMarking = Token.nextToken(); 
            }
            Circle_Reader myCircle = new Circle_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
            // The circle's center and radius give a square, so center (100,50) with radius 10
            // gives x=90, y=40, width and height 20.
            Bounds = new Rectangle(myCircle.Center_Point());
            Bounds.x -= myCircle.RadiusSize();
            Bounds.y -= myCircle.RadiusSize();
            Bounds.height = 2*myCircle.RadiusSize();
            Bounds.width = 2*myCircle.RadiusSize();
            myCircle = null;
            Valid = true;
            while (!In.readLine().startsWith("End"))
                     ;
            done = true;
         }
         else if (Buffer.startsWith("End")) done = true;
      }
   }
   public int getMarkType() {
      return MarkType;
   }
   public String getVariable() {
      // Places with a constant marking never set this field, so callers get an empty string
      // instead of null.
      if (variableMarking == null) return "";
      return variableMarking;
   }
   public int getConstant() {
      return constantMarking;
   }
   protected int constantMarking;
   protected String variableMarking;
   protected int MarkType;
}
