/*
 * Builds and draws a filled triangular arrowhead with a line from its tip along a given direction.
 * The tip One starts at the origin, and the two base corners sit Length away at the direction
 * angle plus and minus π/8. normalize then shifts all points to non-negative coordinates, takes
 * the largest coordinates as Width and Height, and works out where the line from the tip leaves
 * that box (EndLine). setAngle, setLength and computeAngle only store values; reComputeTriangle
 * must follow them to rebuild the points. The points are stored relative to the object's bounds
 * and are scaled by the panel's zoom when drawn.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class Triangle extends BasePanelObjectClass
{
	/**
	 * Tip and the two base corners, relative to the top-left of the bounds.
	 */
	protected Point One;
	protected Point Two;
	protected Point Three;
	/**
	 * Direction from the tip toward the base, in radians, kept in [0, 2π) by the constructors and
	 * computeAngle.
	 */
	protected double Angle;
	/**
	 * Half the opening angle at the tip.
	 */
	protected double SideAngle;
	protected int Length;
	/**
	 * Largest y and largest x among the three points after normalize, used as the object's size.
	 */
	protected int Height;
	protected int Width;
	/**
	 * End of the line drawn from the tip along Angle, on the edge of the box; stays null until
	 * normalize runs.
	 */
	protected Point EndLine;
	
	public static final double PI4 = Math.PI/4.0;
	public static final double PI2 = Math.PI/2.0;
	public static final double PI6 = Math.PI/6.0;
	public static final double PI8 = Math.PI/8.0;
	
	public String getObjectType()
	{
		return "Triangle";
	}
	
	   /**
	    * Direction (0,0) to (1,1) gives an angle of π/4, with length 10.
	    */
	   public Triangle(BasePanelClass theContaingingPanel)
	   {
		   this(theContaingingPanel,new Point(0,0),new Point(1,1), 10);
	   }
    
	   public Triangle(BasePanelClass theContainingPanel, Point P)
	   {
		  this(theContainingPanel,P,new Point(1,1), 10);
	   }

	   public Triangle(BasePanelClass theContainingPanel, Point P, float Angle)
	   {
		   this(theContainingPanel,P,Angle,1);
	   }
	   
	   /**
	    * Places the base corners from the given angle directly, with no wrapping of the angle.
	    */
	   public Triangle(BasePanelClass theContainingPanel, Point P1, float Angle, int length)
	   {
		   super();
		   ContainsLabel = false;
		   edgePoint = false;
		   Highlightable = true;
		   Highlighted = false;
		   Moveable = true;
		   setName("Triangle");
		   Selectable = true;
		   Selected = false;
		   vertex = false;
		   SideAngle = PI8;
		   ContainingPanel = theContainingPanel;
		   One = new Point(0,0);
		   Two = new Point();
		   Three = new Point();
		   Length = length;
		   this.Angle = Angle;
		   Two.x = (int)Math.round(length*Math.cos(Angle+SideAngle));
		   Two.y = (int)Math.round(length*Math.sin(Angle+SideAngle));
		   Three.x = (int)Math.round(length*Math.cos(Angle-SideAngle));
		   Three.y = (int)Math.round(length*Math.sin(Angle-SideAngle));
		   normalize();
	   }
	   
	   /**
	    * The angle is the direction from P1 to P2. For P1 (0,0) and P2 (-1,1), atan(-1) = -π/4,
	    * and because dx < 0 it becomes 3π/4.
	    */
	   public Triangle(BasePanelClass theContainingPanel, Point P1, Point P2, int length)
	   {
		   super();
		   ContainsLabel = false;
		   edgePoint = false;
		   Highlightable = true;
		   Highlighted = false;
		   Moveable = true;
		   setName("Triangle");
		   Selectable = true;
		   Selected = false;
		   vertex = false;
		   SideAngle = PI8;
		   ContainingPanel = theContainingPanel;
		   One = new Point(0,0);
		   Two = new Point();
		   Three = new Point();
		   Length = length;
		   int delta_x = (P2.x - P1.x);
		   int delta_y = (P2.y - P1.y);
		   // A vertical direction has no atan value, so it is set to ±π/2 directly; dy of 0 falls
		   // into the -π/2 case.
		   if(delta_x == 0){
			   if(delta_y > 0){
				   Angle = PI2;
			   }
			   else{
				   Angle = -PI2;
			   }
		   }
		   else{
			   Angle = Math.atan((double)delta_y / (double)delta_x);
			   if(delta_x < 0){
				   Angle = Angle + Math.PI;
			   }
		   }
		   // Wraps negative angles into [0, 2π); -π/2 becomes 3π/2.
		   if(Angle < 0){
			   Angle = Angle + 2*Math.PI;
		   }
		   Two.x = (int)Math.round(length*Math.cos(Angle+SideAngle));
		   Two.y = (int)Math.round(length*Math.sin(Angle+SideAngle));
		   Three.x = (int)Math.round(length*Math.cos(Angle-SideAngle));
		   Three.y = (int)Math.round(length*Math.sin(Angle-SideAngle));
		   normalize();
	   }
	   /**
	    * Each point is scaled by the zoom factor and offset by the scaled bounds origin.
	    */
	   public void draw(Graphics g)
	   {
		   Rectangle r = getScaledBounds();
		   double zf = ContainingPanel.ZoomFactor;
		   // triangle vertices (closed back to the first), scaled by the zoom factor
		   int param1[] = {(int)(r.x + Math.round(One.x*zf)), 
				   (int)(r.x + Math.round(Two.x*zf)), 
				   (int)(r.x + Math.round(Three.x*zf)), 
				   (int)(r.x + Math.round(One.x*zf))};
		   int param2[] = {(int)(r.y + Math.round(One.y*zf)), 
				   (int)(r.y + Math.round(Two.y*zf)), 
				   (int)(r.y + Math.round(Three.y*zf)), 
				   (int)(r.y + Math.round(One.y*zf))};
		   g.fillPolygon(param1, param2, 4);
		   if(EndLine != null){
		   g.drawLine(param1[0], param2[0],
		   (int)(r.x + Math.round(EndLine.x*zf)), (int)(r.y + Math.round(EndLine.y*zf)));
		   }
	   }
	   
	   /**
	    * EndLine turned into panel coordinates using the unzoomed bounds.
	    */
	   public Point EndPoint(){
			Rectangle myRect = getBounds();
			Point temp = new Point(myRect.x+EndLine.x, myRect.y +EndLine.y);
			return temp;
	   }
	   public Point Dimen(){
		   return new Point(Width,Height);
	   }
	  
	   public void DrawSelected(Graphics g){
	      g.setColor(Color.blue);
	      draw(g);
	   }

	   public void DrawHighlighted(Graphics g){
	      g.setColor(Color.green);
	      draw(g);
	   }
	   
	   public void DrawSelf(Graphics g){
	      g.setColor(Color.black);
	      draw(g);
	   }
	   
	   
	   /**
	    * The requested width and height are ignored; the object keeps its computed size and is
	    * placed so the tip One lands at (x, y).
	    */
	   public void setBounds(int x, int y, int width, int height){
		   super.setBounds(x-One.x, y-One.y, Width, Height);
	   }
	   

	   /**
	    * Each coordinate is multiplied and then truncated toward zero.
	    */
	   public void Enlarge(double ScaleFactor){
		   One.x = (int)(One.x*ScaleFactor);
		   One.y = (int)(One.y*ScaleFactor);
		   Two.x = (int)(Two.x*ScaleFactor);
		   Two.y = (int)(Two.y*ScaleFactor);
		   Three.x = (int)(Three.x*ScaleFactor);
		   Three.y = (int)(Three.y*ScaleFactor);
		   EndLine.x = (int)(EndLine.x*ScaleFactor);
		   EndLine.y = (int)(EndLine.y*ScaleFactor);
	   }
	   
	   /**
	    * Takes height first, then width. It scales by the smaller of the two ratios so the shape
	    * keeps its proportions and fits in the requested size.
	    */
	   public void setSize(int height, int width){
		   double temp1 = (double)height / this.Height;
		   double temp2 = (double)width / this.Width;
		   if(temp1 > temp2){
			   Enlarge(temp2);
		   }
		   else{
			   Enlarge(temp1);
		   }
	   }
	   
	   /**
	    * Each negative coordinate of Two or Three shifts all three points by that amount. For
	    * angle 0 and length 10, the corners are (9,4) and (9,-4), which makes One (0,4), Two (9,8)
	    * and Three (9,0).
	    */
	   public void normalize(){
		  if(Two.x < 0){
			  One.x -= Two.x;
			  Three.x -= Two.x;
			  Two.x = 0;
		  }
		  if(Two.y < 0){
			  One.y -= Two.y;
			  Three.y -= Two.y;
			  Two.y = 0;
		  }
		  if(Three.x < 0){
			  One.x -= Three.x;
			  Two.x -= Three.x;
			  Three.x = 0;
		  }
		  if(Three.y < 0){
			  One.y -= Three.y;
			  Two.y -= Three.y;
			  Three.y = 0;
		  }
		  // Height and Width come from the largest coordinates; the smallest is 0 after the
		  // shifts.
		  Height = One.y;
		  if(Two.y > Height)
			  Height = Two.y;
		  if(Three.y > Height)
			  Height = Three.y;
		  Width = One.x;
		  if(Two.x > Width)
			  Width = Two.x;
		  if(Three.x > Width)
			  Width = Three.x;
		   // Finds where a ray from One along Angle leaves the box from x 0 to Length and y 0 to
		   // Height.
		   EndLine = new Point();
		   int x,y;
		   // Angles facing right are tested against the right edge at x = Length. In the angle-0
		   // example, slope 0 gives y = 4, which lies inside 0..8, so EndLine is (10, 4).
		   if(Angle <= PI2 || Angle >= 3*PI2){
			   if(Angle == PI2){
				   EndLine.x = One.x;
				   EndLine.y = Height;				   
			   }
			   else if(Angle == 3*PI2){
				   EndLine.x = One.x;
				   EndLine.y = 0;				   
			   }
			   else{
				   double slope = Math.tan(Angle);
				   y = (int)(slope*(Length - One.x)) + One.y;
				   if(y <= Height && y >= 0){
					   EndLine.x = Length;
					   EndLine.y = y;					   
				   }
				   else{
					   // When the right edge is missed, the ray crosses the bottom edge (y =
					   // Height) for angles below π/2 and the top edge (y = 0) otherwise, and x is
					   // solved from the slope.
					   if(Angle < PI2)
						   y = Height;
					   else
						   y = 0;
					   x = (int)((y - One.y)/slope) + One.x;
					   EndLine.x = x;
					   EndLine.y = y;					   					   
				   }
			   }
		   }
		   else{
			   // Angles facing left are tested against the left edge at x = 0 in the same way.
			   double slope = Math.tan(Angle);
			   y = (int)(slope*(0 - One.x)) + One.y;
			   if(y <= Height && y >= 0){
				   EndLine.x = 0;
				   EndLine.y = y;
			   }
			   else{
				   if(Angle < Math.PI)
					   y = Height;
				   else
					   y = 0;
				   x = (int)((y - One.y)/slope) + One.x;
				   EndLine.x = x;
				   EndLine.y = y;					   					   
			   }
		   }
	   }
	   
	   /**
	    * Stores the value only; call reComputeTriangle to rebuild the points.
	    */
	   public void setAngle(double Angle){
		   this.Angle = Angle;
	   }
	   
	   public void setLength(int Length){
		   this.Length = Length;
	   }
	   
	   /**
	    * Like the constructor this wraps results into [0, 2pi). dx and dy both 0 give 3pi/2.
	    */
	   public void computeAngle(Point P1, Point P2){
		   int delta_x = (P2.x - P1.x);
		   int delta_y = (P2.y - P1.y);
		   if(delta_x == 0){
			   if(delta_y > 0){
				   this.Angle = PI2;
			   }
			   else{
				   this.Angle = -PI2;
			   }
		   }
		   else{
			   Angle = Math.atan((double)delta_y/delta_x);
			   if(delta_x < 0){
				   Angle = Angle + Math.PI;
			   }
		   }
		   if(Angle < 0){
			   Angle = Angle + 2*Math.PI;
		   }
	   }
	   
	   /**
	    * Puts the tip back at the origin before rebuilding, so any earlier normalize shift is
	    * discarded and applied again from scratch.
	    */
	   public void reComputeTriangle(){
		    One.x = 0;
		    One.y = 0;
			Two.x = One.x+(int)Math.round(Length*Math.cos(Angle+SideAngle));
			Two.y = One.y+(int)Math.round(Length*Math.sin(Angle+SideAngle));
			Three.x = One.x+(int)Math.round(Length*Math.cos(Angle-SideAngle));
			Three.y = One.y+(int)Math.round(Length*Math.sin(Angle-SideAngle));
			normalize();
	   }
	   
	   /**
	    * Returns an offset along Angle that stays within ±off.x and ±off.y. For an angle of π/4
	    * and off (10,5), x = 10 gives y of about 10, which exceeds 5, so y becomes 5 and x = 5.
	    */
	   public Point backOffXY(Point off){
			// using the angle of the edge, find the maximum offset based on the size of the node
			// this is done by getting the tangent of the angle
			// then calculating to see if it is is smaller than the
			// trucated y or x that is craeted
			// this way y or x stays constant and the other is adjusted.
			Point temp = new Point();
			if(Angle > PI2 && Angle < 3*PI2){
				temp.x = -off.x;
				temp.y = (int)(temp.x * Math.tan(Angle));
			}
			else if(Angle == PI2){
				temp.x = 0;
				temp.y = off.y;
			}
			else if(Angle == 3*PI2){
				temp.x = 0;
				temp.y = -off.y;
			}
			else{
				temp.x = off.x;
				temp.y = (int)(temp.x * Math.tan(Angle));
			}
			// When the y from the x limit is too large, y is clamped to the y limit, with its sign
			// taken from whether the angle points down (below π) or up, and x is solved from the
			// tangent.
			if(Math.abs(temp.y) > off.y){
				if(Angle < Math.PI){
					temp.y = off.y;
					temp.x = (int)(temp.y/Math.tan(Angle));
				}
				else{
					temp.y = -off.y;
					temp.x = (int)(temp.y/Math.tan(Angle));
				}
			}
			return temp;	
	   }
	   
	   /**
	    * Enlarge and normalize change the points in place, so each of the four point fields on the
	    * clone is replaced with the result of copyPoint.
	    */
	   public BasePanelObjectClass Duplicate(){
		   Triangle obj;
		   obj = (Triangle)super.Duplicate();
		   obj.One = copyPoint(One);
		   obj.Two = copyPoint(Two);
		   obj.Three = copyPoint(Three);
		   obj.EndLine = copyPoint(EndLine);
		   return obj;
	   }	
}
