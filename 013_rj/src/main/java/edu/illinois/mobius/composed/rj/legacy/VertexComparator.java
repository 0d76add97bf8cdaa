/*
 * Orders diagram vertices left to right by the x coordinate of their bounds, breaking ties top to
 * bottom by y. The result is 0 only when both coordinates match.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.awt.Rectangle;
import java.util.Comparator;

public class VertexComparator implements Comparator <BaseVertexClass>
{

	// orders vertices by x position, then by y position
	public int compare(BaseVertexClass o1, BaseVertexClass o2)
	{
		Rectangle r1 = o1.getBounds();
		Rectangle r2 = o2.getBounds();
		if (r1.x < r2.x)
			return(-1);
		if (r1.x == r2.x)
		{
			if (r1.y < r2.y)
				return(-1);
			else if (r1.y == r2.y)
				return(0);
		}
		return(1);
	}
}
