package edu.illinois.mobius.atomic.advise.editors.aeg;

import edu.illinois.mobius.atomic.advise.models.Skill;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Triangle (apex at the top centre, base along the bottom) filling the figure's bounds. Its
 * outline is also what SkillFigureAnchor ends connections on.
 */
public class SkillFigure extends Shape {
	protected Skill skill;

	public SkillFigure(Skill s) {
		super();
		this.skill = s;
	}

	/**
	 * The closed outline in the same coordinates as getBounds(): apex, bottom right, bottom left
	 * and the apex again, so that every side is a segment of the list.
	 */
	public PointList getPointList() {
		Rectangle r = getBounds().getCopy();
		// Keep the outline inside the bounds whatever the line width.
		r.shrink(lineWidth / 2, lineWidth / 2);
		PointList points = new PointList(4);
		points.addPoint(r.x + r.width / 2, r.y);
		points.addPoint(r.x + r.width - 1, r.y + r.height - 1);
		points.addPoint(r.x, r.y + r.height - 1);
		points.addPoint(r.x + r.width / 2, r.y);
		return points;
	}

	@Override
	protected void fillShape(Graphics graphics) {
		graphics.fillPolygon(getPointList());
	}

	@Override
	protected void outlineShape(Graphics graphics) {
		graphics.drawPolygon(getPointList());
	}
}
