/*
 * Reads a timed activity record. It finds the %E header with the name and number of cases, then
 * reads the distribution code from the next line. It then reads the shape records in order and
 * combines them into the activity's bounds. Finally it skips past two End lines.
 */
package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* The Timed Activity Reader.  Accounts for the special characteristics of timed activities, 
* particularly the number of cases. In particular, the activity distribution 
* is tracked.
*  @see         Activity_Reader
*/
public class TAct_Reader extends Activity_Reader
{
   public TAct_Reader(BufferedReader in) throws IOException {
      super(in);
   }

   public TAct_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
      super(in, scalex, scaley, offsetx, offsety, flipy);
   }
   
   public String VertexType() {
      return "TACT";
   }
   protected void Read_Object() throws IOException {
      ReadTransform();
      String Buffer = "";
      boolean done = false;
      while (!done) {
         Buffer = In.readLine();
         StringTokenizer Token = new StringTokenizer(Buffer);
         // The header has four tokens: %E, the name, the case count and one ignored value. The
         // following line's second token is the distribution.
         if (Token.countTokens() == 4 && Token.nextToken().startsWith("%E")) { // get name info
            Name = Token.nextToken();
            numCases = Integer.parseInt(Token.nextToken());
            // rate
            Buffer = In.readLine();
            Token = new StringTokenizer(Buffer);
            Token.nextToken();
            Distribution = Integer.parseInt(Token.nextToken());
            // circle, rectangle, line, line, circles
            Circle_Reader myCircle = new Circle_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
            myCircle = new Circle_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
            Rect_Reader myRectangle = new Rect_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
            Bounds = myRectangle.getBounds();
            // Bounds reuses the rectangle's object and grows by the circle's radius above and
            // below. A rectangle (10,20,30,40) with radius 5 becomes y 15, height 50. With several
            // cases of radius 4, the width grows by 8 to 38.
            Bounds.y -= myCircle.RadiusSize();
            Bounds.height += 2*myCircle.RadiusSize();
            myCircle = null;
            myRectangle = null;
            SLine_Reader inputs = new SLine_Reader(In);
            SLine_Reader outputs = new SLine_Reader(In);
            if (numCases > 1) {
               Cases = new Vector<Circle_Reader>();
               for (int i = 0; i < numCases; i++) {
                  myCircle = new Circle_Reader(In,xscale, yscale, xoffset, yoffset, yflip);
                  Cases.addElement(myCircle);
               }
               Bounds.width += 2*myCircle.RadiusSize();
            }
            Valid = true;
            for (int i = 0; i < 2; i++) 
               while (!In.readLine().startsWith("End"))
                        ;
            done = true;
         }
         else if (Buffer.startsWith("End")) done = true;
      }
   }
   public int getDistribution() {
      return Distribution;
   }
   int Distribution;
}
