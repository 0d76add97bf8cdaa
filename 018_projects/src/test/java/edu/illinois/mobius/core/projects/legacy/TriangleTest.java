package edu.illinois.mobius.core.projects.legacy;

import static org.junit.Assert.assertEquals;

import java.awt.Point;

import org.junit.Test;

/**
 * The arrowhead triangle made from a point and an angle.
 */
public class TriangleTest {
	@Test
	public void triangleFromAnAngleBacksOffAlongThatAngle() {
		// pointing left (angle pi), the offset from the node is taken to the left
		Triangle t = new Triangle(null, new Point(0, 0), (float) Math.PI, 10);
		assertEquals(new Point(-5, 0), t.backOffXY(new Point(5, 5)));
	}

	@Test
	public void verticalTriangleEndLineMeetsTheEdgeOppositeTheApex() {
		// the previous point straight below the apex (y grows downward): the body lies below it
		Triangle t = new Triangle(null, new Point(0, 0), new Point(0, 5), 10);
		assertEquals(new Point(4, 9), t.EndLine);
	}

	@Test
	public void computedUpwardRightAngleBacksOffUpward() {
		Triangle t = new Triangle(null, new Point(0, 0), new Point(1, 1), 10);
		// the point 5 right and 10 up: the offset is clamped to the top of the node
		t.computeAngle(new Point(0, 0), new Point(5, -10));
		assertEquals(new Point(2, -5), t.backOffXY(new Point(5, 5)));
	}
}
