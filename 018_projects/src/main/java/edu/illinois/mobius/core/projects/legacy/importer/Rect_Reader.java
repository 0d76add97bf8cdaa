package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * The Reader object for rectangle objects
 *  @see Object_Reader
 */
public class Rect_Reader extends Shape_Reader
{
   public Rect_Reader(BufferedReader in) throws IOException {
      super(in);
   }

   public Rect_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
      super(in, scalex, scaley, offsetx, offsety, flipy);
   }
   
   public void Read_Object() throws IOException {
      ReadTransform();
      String Buffer = "";
      boolean done = false;
      while (!done) {
         Buffer = In.readLine();
         StringTokenizer Token = new StringTokenizer(Buffer);
         if (Token.countTokens() == 1 && Token.nextToken().startsWith("%I")) {
            Buffer = In.readLine();
            Token = new StringTokenizer(Buffer);
            Buffer = Token.nextToken();
            int x1 = Transformx(Integer.parseInt(Buffer));
            Buffer = Token.nextToken();
            int y1 = Transformy(Integer.parseInt(Buffer));
            Buffer = Token.nextToken();
            int x2 = Transformx(Integer.parseInt(Buffer));
            Buffer = Token.nextToken();
            int y2 = Transformy(Integer.parseInt(Buffer));
            // The second corner's y becomes the top and the height is y1-y2. Transformed corners
            // (10,40) and (30,20) give x=10, y=20, width 20, height 20.
            Bounds = new Rectangle(x1, y2, x2-x1, y1-y2);
            Valid = true;
            while (!In.readLine().startsWith("End"))
                     ;
            done = true;
         }
         else if (Buffer.startsWith("End")) done = true;
      }
   }
   public String ShapeType() {
      return "Rect";
   }
   public Rectangle getBounds() {
      // Returns the field itself, so a caller that adjusts the rectangle changes this reader's
      // bounds too.
      return Bounds;
   }
   protected Rectangle Bounds;
}
