package edu.illinois.mobius.core.projects.legacy.importer;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.StringTokenizer;

public class SLine_Reader extends Shape_Reader
{
   public SLine_Reader(BufferedReader in) throws IOException {
      super(in);
   }

   public SLine_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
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
            Start = new Point();
            Finish = new Point();
            // The four numbers come in the order start x, start y, finish x, finish y.
            Start.x = Transformx(Integer.parseInt(Buffer));
            Buffer = Token.nextToken();
            Start.y = Transformy(Integer.parseInt(Buffer));
            
            Buffer = Token.nextToken();
            Finish.x = Transformx(Integer.parseInt(Buffer));
            Buffer = Token.nextToken();
            Finish.y = Transformy(Integer.parseInt(Buffer));
            Valid = true;
            while (!In.readLine().startsWith("End"))
                     ;
            done = true;
         }
         else if (Buffer.startsWith("End")) done = true;
      }
   }

   public String ShapeType() {
      return "Line";
   }
   public Point getStart() {
      return Start;
   }
   public Point getFinish() {
      return Finish;
   }
   /**
    * For Start (3,8) and Finish (6,2), bottomX is 3, bottomY is 2 and Height is 6. Equal
    * coordinates return Finish's value and a height of 0.
    */
   public int bottomX() {
      if (Start.x < Finish.x) return Start.x;
      else return Finish.x;
   }
   public int bottomY() {
      if (Start.y < Finish.y) return Start.y;
      else return Finish.y;
   }
   public int Height() {
      if (Start.y < Finish.y) return Finish.y - Start.y;
      else return Start.y - Finish.y;
   }
   protected Point Start;
   protected Point Finish;
}
