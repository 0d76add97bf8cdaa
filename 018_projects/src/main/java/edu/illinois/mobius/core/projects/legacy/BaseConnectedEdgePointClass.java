package edu.illinois.mobius.core.projects.legacy;

import java.awt.Point;

/**
 * Edge point that also keeps references to its previous and next points.
 */
public class BaseConnectedEdgePointClass extends BaseEdgePointClass {

	// These two points should point to the next and previous points of the given point
	protected Point PrevPoint = null;
	protected Point NextPoint = null;

	/** Set both next and previous points in 1 go */
	public void setPoints(Point Point1, Point Point2) {
		// The first argument is the previous point and the second is the next point.
		this.PrevPoint = Point1;
		this.NextPoint = Point2;
	}
}
