package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The Poly Reader object account for the characteristics of polygon objects. 
 * In particular, it tracks the points of the polygon.
 *  @see         Object_Reader
 */
public class Poly_Reader extends Shape_Reader
{
   public Poly_Reader(BufferedReader in) throws IOException {
      super(in);
   }

   public Poly_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException{
      super(in, scalex, scaley, offsetx, offsety, flipy);
   }
   
   public void Read_Object() throws IOException {
      ReadTransform();
      String Buffer = "";
      int numPoints = 0;
      boolean done = false;
      while (!done) {
         Buffer = In.readLine();
         StringTokenizer Token = new StringTokenizer(Buffer);
         if (Token.countTokens() > 1 && Token.nextToken().startsWith("%I")) {
            Buffer = Token.nextToken();
            if (Character.isDigit(Buffer.charAt(0))) {
               Points = new Vector<Point>();
               numPoints = Integer.parseInt(Buffer);
               for (int i = 0; i < numPoints; i++) {
                  Point nextPoint = new Point();
                  Buffer = In.readLine();
                  Token = new StringTokenizer(Buffer);
                  Buffer = Token.nextToken();
                  nextPoint.x = Integer.parseInt(Buffer);
                  Buffer = Token.nextToken();
                  nextPoint.y = Integer.parseInt(Buffer);
                  Points.addElement(Transform(nextPoint));
               }
               Valid = true;
               while (!In.readLine().startsWith("End"))
                     ;
               done = true;
            }
         }
         else if (Buffer.startsWith("End")) done = true;
      }
   }
   public String ShapeType() {
      return "Poly";
   }
   /**
    * Returns the size of the bounding rectangle of the polygon.
    * @return    Rectangle
    */
   public Rectangle getBounds() {
      // approximated from the first three points only
      int x, largex;
      int y, largey;
      
      // Needs at least three stored points, or elementAt throws. For points (5,9), (2,4) and
      // (7,1), the first pair gives x from 2 to 5 and the third widens largex to 7. For y, the
      // first pair gives 4 to 9 and the third lowers y to 1, so the result is (2,1,5,8).
      if (Points.elementAt(0).x < Points.elementAt(1).x) {
         x = Points.elementAt(0).x;
         largex = Points.elementAt(1).x;
      }
      else {
         x = Points.elementAt(1).x;
         largex = Points.elementAt(0).x;
      }
      if (Points.elementAt(2).x < x) x = Points.elementAt(2).x;
      else if (Points.elementAt(2).x > largex) largex = Points.elementAt(2).x;
      
      if (Points.elementAt(0).y < Points.elementAt(1).y) {
         y = Points.elementAt(0).y;
         largey = Points.elementAt(1).y;
      }
      else {
         y = Points.elementAt(1).y;
         largey = Points.elementAt(0).y;
      }
      if (Points.elementAt(2).y < y) y = Points.elementAt(2).y;
      else if (Points.elementAt(2).y > largey) largey = Points.elementAt(2).y;   
         
      return new Rectangle(x, y, largex-x, largey-y); 
   }
   /**
    * Returns the points of the polygon object.
    * @return    Vector of Points.
    */   
   public Vector<Point> getPoints() {
      return Points;
   }
   /**
    * Null until a successful read. getPoints returns this same vector, so any change a caller
    * makes shows up here.
    */
   protected Vector<Point> Points;
}
