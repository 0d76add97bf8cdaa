/*
 * Represents a K-of-N fault-tree gate: it draws a filled gate outline with the current K printed
 * on it, opens a dialog that edits the name and K, and saves K ahead of the inherited gate data.
 * The dialog writes an accepted K straight into KVal on Ok, and readObject must take fields in the
 * order writeObject emits them.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.SplineMath;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class KofNGatePanelObject extends LogicGatePanelObject {
	
	/**
	 * Hides the superclass field of the same name; writeObject here tags this class's block with
	 * this value.
	 */
	protected int ClassVersion = 1;
	protected int KVal = 1;
	
	public KofNGatePanelObject() {
		super( KOFN );
	}
	
	public static String getObjectTypeStatic() {
		return "KofN";
	}
	
	public String getObjectType() {
		return getObjectTypeStatic();
	}
	
	public void Define() {
		KofNAttributeDialog TheDialogBox = new KofNAttributeDialog( ContainingPanel.ContainingEditor,
			"Name K-of-N Gate", this, KVal );
		TheDialogBox.setVisible( true );
	}

	protected void DrawLogicGate(Graphics g, Color c) {

		Rectangle r = getScaledBounds();
		g.setColor( c );
		int offsetx = (int)Math.round(r.width/2.);
		int offsety = (int)Math.round(r.height/2.);
		// Integer division runs before rounding, so this is floor(3h/4): a height of 30 gives 22.
		int offsety2 = Math.round(3*r.height/4);

		Vector<Point> SplinePoints = new Vector<Point>();
		
		Vector<Point> points = new Vector<Point>();	
		// For bounds (0,0,30,30) the three curves run (0,30)-(0,15)-(15,0), then
		// (15,0)-(30,15)-(30,30), then (30,30)-(15,22)-(0,30), giving a pointed top and a base
		// bowed upward.
		points.addElement(new Point(r.x, r.y+r.height));
		points.addElement(new Point(r.x, r.y+offsety));
		points.addElement(new Point(r.x+offsetx, r.y));
		Vector<Point> tempPoints = SplineMath.PointsToSplinePoints(points);
		for (int i=0; i< tempPoints.size(); i++){
			SplinePoints.addElement(tempPoints.get(i));
		}
		
		points.clear();
		points.addElement(new Point(r.x+offsetx, r.y));
		points.addElement(new Point(r.x+r.width, r.y+offsety));
		points.addElement(new Point(r.x+r.width, r.y+r.height));
		tempPoints = SplineMath.PointsToSplinePoints(points);
		// Starting at 1 skips this curve's first spline point, at its join with the previous
		// curve; the base curve also drops its last point, and fillPolygon closes the outline back
		// to the start.
		for (int i=1; i< tempPoints.size(); i++){
			SplinePoints.addElement(tempPoints.get(i));
		}
		
		points.clear();
		points.addElement(new Point(r.x+r.width, r.y+r.height));
		points.addElement(new Point(r.x+offsetx, r.y+offsety2));
		points.addElement(new Point(r.x, r.y+r.height));
		tempPoints = SplineMath.PointsToSplinePoints(points);
		for (int i=1; i< tempPoints.size()-1; i++){
			SplinePoints.addElement(tempPoints.get(i));
		}
		
		int len = SplinePoints.size();
		int x[] = new int[len];
		int y[] = new int[len];
        
        for (int i=0; i < len; i++) {
            x[i] = SplinePoints.elementAt(i).x;
            y[i] = SplinePoints.elementAt(i).y;
        }
		
		g.fillPolygon(x, y, len );
		g.setColor(Color.white);
		String temp = Integer.toString(KVal);
		// Both offsets come from the width: a 30-wide gate puts the text baseline 10 right of and
		// 20 below the corner.
		g.drawString(temp, r.x + r.width /3, r.y + 2 * r.width /3);


	}
	
	public void readObject(SaveFileReader TheReader) {
		if ( TheReader.isStartOfClass( "Mobius.AtomicModels.FaultTree.KofNGatePanelObject" ) ) {
			// KValue is read before the inherited block, matching writeObject; if the header does
			// not match, KVal keeps its current value.
			KVal = TheReader.readIntField( "KValue" );
			super.readObject( TheReader );		
		}
		TheReader.skipToEndOfClassDefinition();
	}
	
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass( "Mobius.AtomicModels.FaultTree.KofNGatePanelObject", ClassVersion );
		TheWriter.writeIntField( "KValue", KVal );
		super.writeObject( TheWriter );
		TheWriter.writeEndOfClass();
	}

	@Override
	public String getClassName() {
		return "Mobius.AtomicModels.FaultTree.KofNGatePanelObject";
	}
	
}
