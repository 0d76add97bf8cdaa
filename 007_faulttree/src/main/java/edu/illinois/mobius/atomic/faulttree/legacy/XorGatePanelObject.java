/*
 * Models an XOR gate for the fault-tree editor, whose dialog only renames it and whose saving adds
 * just its own class tag around the parent's fields. DrawLogicGate builds the gate outline from
 * four three-point curves made by SplineMath. Three of the curves are joined into one closed
 * filled shape, and the fourth is drawn open below it.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.RenameBasePanelObjectDialog;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.SplineMath;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class XorGatePanelObject extends LogicGatePanelObject {
	
	protected int ClassVersion = 1;
    
    public  XorGatePanelObject ( ) {
        super(3);
        LogicOp = "^";
    }
    
    public static String getObjectTypeStatic ( ) { return "Xor"; }
    public String getObjectType ( ) { return getObjectTypeStatic( ); }
	
    public void Define ( ) {
        RenameBasePanelObjectDialog TheDialogBox =
            new RenameBasePanelObjectDialog(ContainingPanel.ContainingEditor, "Name XOR Gate", this);
        TheDialogBox.setVisible(true);
    }
	
    protected void DrawLogicGate(Graphics g, Color c) {
        // A filled shape bounded by three splines, plus one open spline below it
        Rectangle r = getScaledBounds();
        g.setColor(c);
        int offsetx = (int)Math.round((double)r.width/2.0);
        // Division happens in int before Math.round, so these values are truncated: width 30 gives
        // 30/8 = 3, not 4. offsetx and offsety use double division and do round.
        int offsetx2 = Math.round(r.width/8);
        int offsety = (int)Math.round((double)r.height/3.0);
        int offsety2 = Math.round(3*r.height/4);
        int offsety3 = Math.round(7*r.height/8);
        int offsety4 = Math.round(5*r.height/8);
        // For a 40 by 40 box: offsetx 20, offsetx2 5, offsety 13, offsety2 30, offsety3 35,
        // offsety4 25.
        Vector<Point> SplinePoints = new Vector<Point>();
        Vector<Point> points = new Vector<Point>();
        // Draw the filled polygon for the OR gate
        points.addElement(new Point(r.x, r.y + offsety3));
        points.addElement(new Point(r.x + offsetx2, r.y + offsety));
        points.addElement(new Point(r.x + offsetx, r.y));
        Vector<Point> tempPoints = SplineMath.PointsToSplinePoints(points);
        // Add on all the points
        for (int i = 0; i < tempPoints.size(); i++) {
            SplinePoints.addElement(tempPoints.get(i));
        }
        points.clear();
        // The second curve mirrors the first, running from the top centre down to the right edge
        // at 7/8 height.
        points.addElement(new Point(r.x + offsetx, r.y));
        points.addElement(new Point(r.x + r.width - offsetx2, r.y + offsety));
        points.addElement(new Point(r.x + r.width, r.y + offsety3));
        tempPoints = SplineMath.PointsToSplinePoints(points);
        // Add on all the points but the first since it was added by the previous spline
        for (int i = 1; i < tempPoints.size(); i++) {
            SplinePoints.addElement(tempPoints.get(i));
        }
        points.clear();
        // The third curve closes the shape, returning from the right edge to the left edge with
        // its middle point at 5/8 height, so the shape's lower edge curves upward.
        points.addElement(new Point(r.x + r.width, r.y + offsety3));
        points.addElement(new Point(r.x + offsetx, r.y + offsety4));
        points.addElement(new Point(r.x, r.y + offsety3));
        tempPoints = SplineMath.PointsToSplinePoints(points);
        // Add on all the points but the first since it was added by the previous spline
        for (int i = 1; i < tempPoints.size(); i++) {
            SplinePoints.addElement(tempPoints.get(i));
        }
        // fillPolygon takes separate x and y arrays, so the points are unpacked here.
        int len = SplinePoints.size();
        int[] x = new int[len];
        int[] y = new int[len];
        for (int i = 0; i < len; i++) {
            x[i] = SplinePoints.elementAt(i).x;
            y[i] = SplinePoints.elementAt(i).y;
        }
        g.fillPolygon(x, y, len);
        
        // Now draw the spline that gives the "side" of the OR gate
        points.clear();
		// This curve's ends sit on the box's bottom corners and its middle point is at 3/4 height.
		// For height 40 that middle point is at y+30, 5 pixels below the filled shape's middle
		// point at y+25.
		points.addElement(new Point(r.x + r.width, r.y + r.height));
		points.addElement(new Point(r.x + offsetx, r.y + offsety2));
		points.addElement(new Point(r.x, r.y + r.height));
		tempPoints = SplineMath.PointsToSplinePoints(points);
		len = tempPoints.size();
		x = new int[len];
        y = new int[len];
        for (int i = 0; i < len; i++) {
            x[i] = tempPoints.elementAt(i).x;
            y[i] = tempPoints.elementAt(i).y;
        }
		g.drawPolyline(x, y, len);
        
    }

    public void readObject(SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.AtomicModels.FaultTree.XorGatePanelObject")) {
            super.readObject(TheReader);
        }
        TheReader.skipToEndOfClassDefinition();
    }
    
    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.XorGatePanelObject", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
    
    public String getClassName() {
        return "Mobius.AtomicModels.FaultTree.XorGatePanelObject";
    }
}
