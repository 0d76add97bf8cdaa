/*
 * Represents an OR fault-tree gate: it draws the same filled outline as the K-of-N gate but
 * without a label, lets only its name be edited, and wraps the inherited gate data in its own
 * class block when saving. Its logic operator becomes "||" once construction finishes.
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

/**
 * This class defines an OR event, based on
 * "LogicGatePanelObject".
 *
 */
public class OrGatePanelObject extends LogicGatePanelObject {
	
	/**
	 * Hides the superclass field of the same name; writeObject here uses this one for the version.
	 */
	protected int ClassVersion = 1;
	
	public OrGatePanelObject() {
		super( OR );
		// Runs after super(OR), whose shared setup sets LogicOp to "&&", so this replaces that
		// default.
		LogicOp = "||";
	}
	
	public static String getObjectTypeStatic() {
		return "Or";
	}
	
	public String getObjectType() {
		return getObjectTypeStatic();
	}

	public void Define() {
		RenameBasePanelObjectDialog TheDialogBox =
			new RenameBasePanelObjectDialog( ContainingPanel.ContainingEditor,
				"Name OR Gate", this );
		TheDialogBox.setVisible( true );
	}
		
	protected void DrawLogicGate(Graphics g, Color c) {

		Rectangle r = getScaledBounds();
		g.setColor( c );
		int offsetx = (int)Math.round(r.width/2.);
		int offsety = (int)Math.round(r.height/2.);
		// Integer division happens before rounding, so a height of 30 gives 22, not 23.
		int offsety2 = Math.round(3*r.height/4);

		Vector<Point> SplinePoints = new Vector<Point>();
		
		Vector<Point> points = new Vector<Point>();	
		// With bounds (0,0,30,30) the curves are (0,30)-(0,15)-(15,0), (15,0)-(30,15)-(30,30) and
		// (30,30)-(15,22)-(0,30).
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
		// Starting at 1 skips the spline point at the join with the previous curve.
		for (int i=1; i< tempPoints.size(); i++){
			SplinePoints.addElement(tempPoints.get(i));
		}
		
		points.clear();
		points.addElement(new Point(r.x+r.width, r.y+r.height));
		points.addElement(new Point(r.x+offsetx, r.y+offsety2));
		points.addElement(new Point(r.x, r.y+r.height));
		tempPoints = SplineMath.PointsToSplinePoints(points);
		// The base curve also drops its last point; fillPolygon closes the outline back to the
		// first point.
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

	}
	
	public void readObject(SaveFileReader TheReader) {
		// On a header mismatch no inherited data is read; the reader still skips to the end of
		// this class block.
		if ( TheReader.isStartOfClass( "Mobius.AtomicModels.FaultTree.OrGatePanelObject" ) ) {
			super.readObject( TheReader );		
		}
		TheReader.skipToEndOfClassDefinition();
	}
	
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass( "Mobius.AtomicModels.FaultTree.OrGatePanelObject", ClassVersion );
		super.writeObject( TheWriter );
		TheWriter.writeEndOfClass();
	}

	@Override
	public String getClassName() {
		return "Mobius.AtomicModels.FaultTree.OrGatePanelObject";
	}
	
}
