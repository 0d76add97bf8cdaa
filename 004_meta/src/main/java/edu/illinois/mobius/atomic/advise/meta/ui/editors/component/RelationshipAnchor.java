/*
 * Connection anchor on a relationship row label that attaches a line to the label's left or right
 * edge, whichever faces the other end of the connection.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class RelationshipAnchor extends AbstractConnectionAnchor {

          public RelationshipAnchor(Label rLbl) {
			super(rLbl);
		}

		/**
           * @see ConnectionAnchor#getLocation(Point)
           */
          public Point getLocation(Point reference) {
                 Rectangle r = getOwner().getBounds().getCopy();
                 getOwner().translateToAbsolute(r);
                 // Compares in absolute coordinates. For bounds with x=100 and width 80, a
                 // reference at x=50 lies left of the center at 140, so the left-middle point is
                 // returned.
                 if (reference.x < r.getCenter().x)
                               return r.getLeft();
                 return r.getRight();
          }

}
