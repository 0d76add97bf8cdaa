package edu.illinois.mobius.atomic.advise.editors.aeg;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.draw2d.ui.geometry.PointListUtilities;

/**
 * Anchor that ends connections on a SkillFigure's outline instead of its bounding box.
 */
public class SkillFigureAnchor extends AbstractConnectionAnchor {
	/**
	 * Constructor
	 * @param owner the {@link IFigure} that will own this anchor
	 */
	public SkillFigureAnchor(IFigure owner) {
		super(owner);
		// Enforced here because getLocation casts the owner to SkillFigure.
		if (!(owner instanceof SkillFigure)) {
			throw new IllegalArgumentException("SkillFigureAnchor objects may only be used with SkillFigures!");
		}
	}
	
	/**
	 * Finds the intersection of the line from the figure's center to {@code reference} with the
	 * {@link SkillFigure} outline. If the figure is empty, the reference lies at the center, or no
	 * intersection is found, the figure's center is returned.
	 *
	 * @param reference the reference point
	 * @return point of intersection on the figure's outline, or the figure's center.
	 */
	@SuppressWarnings("deprecation")
	public Point getLocation(Point reference) {
		// Get the bounds of the figure that is the owner of this anchor and store them in a rectangle.
		Rectangle r = Rectangle.SINGLETON;
		// SINGLETON is a shared static Rectangle. r is only valid until other code reuses it, so
		// its values are read right away.
		r.setBounds(getOwner().getBounds());
		
		// Change the point to relative coordinates
		getOwner().translateToRelative(reference);
		
		// Get the center of the figure as a point.
		float centerX = r.x + 0.5f * r.width;
		float centerY = r.y + 0.5f * r.height;
		
		// If either the owner figure is empty or the reference point is the center point of the owner figure then
		// return the center point.
		if (r.isEmpty() || (reference.x == (int)centerX && reference.y == (int)centerY)) {
			Point center = new Point((int)centerX, (int)centerY);
			getOwner().translateToAbsolute(center);
			return center;
		}
		
		// Otherwise intersect the line from the center to the reference point with the figure's outline.
		PointList intersections = new PointList();
		
		// make a line arc
		PointList arc = new PointList();
		// Here the center is rounded rather than truncated, so 2.5 becomes 3.
		arc.addPoint(Math.round(centerX), Math.round(centerY));
		arc.addPoint(reference);
		
		// distances are not used
		PointList distances = new PointList();
		
		// intersections of all segments of the figure outline with the arc
		PointListUtilities.findIntersections(((SkillFigure)getOwner()).getPointList(), arc, intersections, distances);
		
		// No intersection point: fall back to the center.
		if (intersections.size() < 1) {
			Point center = new Point((int)centerX, (int)centerY);
			getOwner().translateToAbsolute(center);
			return center;
		}
		
		// Otherwise output the first point of intersection translated to absolute coordinates.
		Point ret = intersections.getFirstPoint();
		getOwner().translateToAbsolute(ret);
		return ret;
	}
	
	/**
	 * Returns the location that all Connections should originate from or terminate at, depending on whether this
	 * anchor is being used as a source or target, respectively. Reference points are used to 
	 * indicate the direction of the connection.
	 * @return the owner's center in absolute coordinates
	 */
	@Override
	public Point getReferencePoint() {
		// getCenter returns a new Point, so translating it leaves the bounds untouched.
		Point ref = getOwner().getBounds().getCenter();
		getOwner().translateToAbsolute(ref);
		return ref;
	}
}
