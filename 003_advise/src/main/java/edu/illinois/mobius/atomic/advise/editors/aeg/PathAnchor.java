package edu.illinois.mobius.atomic.advise.editors.aeg;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Anchor for the trace path curves drawn over the graph. It works like a ChopboxAnchor on the
 * owner's box moved down and to the right by SPACING pixels per offset, so the curves of
 * different adversaries between the same two nodes run side by side instead of on top of each
 * other.
 */
public class PathAnchor extends ChopboxAnchor {
	/** Pixels between the curves of neighbouring offsets. */
	protected static final int SPACING = 4;

	private final int offset;

	public PathAnchor(IFigure owner, int offset) {
		super(owner);
		this.offset = offset;
	}

	@Override
	protected Rectangle getBox() {
		return super.getBox().getTranslated(offset * SPACING, offset * SPACING);
	}
}
