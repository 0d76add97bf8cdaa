package org.eclipse.draw2d;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Stand-in for draw2d 3.8's RoundedRectangleAnchor, which the GEF 3.2 draw2d on Maven Central lacks
 * (used by ADVISE-Meta's ComponentEditPart). A fragment of org.eclipse.draw2d, so the class joins
 * draw2d's own package. Like a ChopboxAnchor, but a line ending in a rounded corner meets the
 * corner's arc instead of the bounding box.
 */
public class RoundedRectangleAnchor extends ChopboxAnchor {

	private final Dimension corner;

	/**
	 * Corners as the owner draws them when it is a RoundedRectangle, else 10x10.
	 */
	public RoundedRectangleAnchor(IFigure owner) {
		super(owner);
		corner = owner instanceof RoundedRectangle ? ((RoundedRectangle) owner).corner : new Dimension(10, 10);
	}

	@Override
	public Point getLocation(Point reference) {
		Point p = super.getLocation(reference);
		Rectangle r = Rectangle.SINGLETON;
		r.setBounds(getBox());
		getOwner().translateToAbsolute(r);
		double rx = Math.min(corner.width / 2.0, r.width / 2.0), ry = Math.min(corner.height / 2.0, r.height / 2.0);
		if (rx <= 0 || ry <= 0)
			return p;
		// the centre of the corner's arc, if p lies in a corner square
		double cx, cy;
		if (p.x < r.x + rx)
			cx = r.x + rx;
		else if (p.x > r.right() - rx)
			cx = r.right() - rx;
		else
			return p;
		if (p.y < r.y + ry)
			cy = r.y + ry;
		else if (p.y > r.bottom() - ry)
			cy = r.bottom() - ry;
		else
			return p;
		// the point of the ray from the figure's centre towards reference on that arc
		double ox = r.x + r.width / 2.0, oy = r.y + r.height / 2.0;
		double dx = reference.x - ox, dy = reference.y - oy;
		double ex = (ox - cx) / rx, ey = (oy - cy) / ry, fx = dx / rx, fy = dy / ry;
		double a = fx * fx + fy * fy, b = 2 * (ex * fx + ey * fy), c = ex * ex + ey * ey - 1;
		double disc = b * b - 4 * a * c;
		if (a == 0 || disc < 0)
			return p;
		double t = (-b + Math.sqrt(disc)) / (2 * a);
		return new Point((int) Math.round(ox + t * dx), (int) Math.round(oy + t * dy));
	}
}
