package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Point;
import java.util.Vector;

/**
 * Turns the control points of an edge or a gate outline into the points of a smooth curve
 * (a Catmull-Rom spline) that passes through every control point, starting at the first and
 * ending at the last.
 */
public class SplineMath {
	/** Points computed between two consecutive control points. */
	private static final int STEPS = 8;

	public static Vector<Point> PointsToSplinePoints(Vector<Point> points) {
		Vector<Point> result = new Vector<Point>();
		int n = points.size();
		if (n < 3) {
			result.addAll(points);
			return result;
		}
		result.addElement(new Point(points.elementAt(0)));
		for (int i = 0; i < n - 1; i++) {
			// The end points are repeated as their own outer neighbours.
			Point p0 = points.elementAt(Math.max(i - 1, 0));
			Point p1 = points.elementAt(i);
			Point p2 = points.elementAt(i + 1);
			Point p3 = points.elementAt(Math.min(i + 2, n - 1));
			for (int s = 1; s <= STEPS; s++) {
				double t = (double) s / STEPS;
				result.addElement(new Point((int) Math.round(interpolate(p0.x, p1.x, p2.x, p3.x, t)),
						(int) Math.round(interpolate(p0.y, p1.y, p2.y, p3.y, t))));
			}
		}
		return result;
	}

	private static double interpolate(double p0, double p1, double p2, double p3, double t) {
		double t2 = t * t, t3 = t2 * t;
		return 0.5 * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t2
				+ (3 * p1 - p0 - 3 * p2 + p3) * t3);
	}
}
