package org.eclipse.gmf.runtime.draw2d.ui.geometry;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * Stand-in for GMF's org.eclipse.gmf.runtime.draw2d.ui.geometry.PointListUtilities (the GMF
 * runtime is not on Maven Central). Holds only findIntersections, which the ADVISE editor's
 * SkillFigureAnchor calls.
 */
public final class PointListUtilities {
	private PointListUtilities() {
	}

	/**
	 * Finds where the polyline {@code points} crosses the polyline {@code line}. Each crossing is
	 * added to {@code intersections} (in the order of the segments of {@code points}, then of
	 * {@code line}) and, at the same index, {@code distances} gets the distance from the start of
	 * {@code points} (x) and from the start of {@code line} (y) to it.
	 *
	 * @return true if at least one crossing was found
	 */
	public static boolean findIntersections(PointList points, PointList line, PointList intersections,
			PointList distances) {
		boolean found = false;
		double along1 = 0;
		for (int i = 0; i + 1 < points.size(); i++) {
			Point a = points.getPoint(i), b = points.getPoint(i + 1);
			double along2 = 0;
			for (int j = 0; j + 1 < line.size(); j++) {
				Point c = line.getPoint(j), d = line.getPoint(j + 1);
				double rx = b.x - a.x, ry = b.y - a.y, sx = d.x - c.x, sy = d.y - c.y;
				double denom = rx * sy - ry * sx;
				if (denom != 0) {
					// a + t*r == c + u*s, with both t and u within their segments
					double t = ((c.x - a.x) * sy - (c.y - a.y) * sx) / denom;
					double u = ((c.x - a.x) * ry - (c.y - a.y) * rx) / denom;
					if (t >= 0 && t <= 1 && u >= 0 && u <= 1) {
						intersections.addPoint((int) Math.round(a.x + t * rx), (int) Math.round(a.y + t * ry));
						distances.addPoint((int) Math.round(along1 + t * Math.hypot(rx, ry)),
								(int) Math.round(along2 + u * Math.hypot(sx, sy)));
						found = true;
					}
				}
				along2 += Math.hypot(sx, sy);
			}
			along1 += Math.hypot(b.x - a.x, b.y - a.y);
		}
		return found;
	}
}
