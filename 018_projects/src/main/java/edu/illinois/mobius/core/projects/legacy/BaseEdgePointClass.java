/*
 * Draws an intermediate edge point as a 7-by-7 dot, marked as an edge point rather than a vertex,
 * with no label or popup; a highlighted or selected draw paints it in color and sets a flag so the
 * next plain draw paints over it once in the background color.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public abstract class BaseEdgePointClass extends BaseVertexClass {

	private boolean RedrawOnce;
	public BaseEdgePointClass() {
		super();
		setSize(7, 7);
		setName("Point");
		vertex = false;
		edgePoint = true;
		ContainsLabel = false;
		RedrawOnce = false;
	}

	public String getObjectType() {
		return "BaseEdgePoint";
	}

	public void DrawSelf(Graphics g) {
		// Plain draws paint nothing unless a colored draw came first.
		if (RedrawOnce) {
			Draw(g,BackgroundColor,7);
			RedrawOnce = false;
		}
		
	}

	public void DrawHighlighted(Graphics g) {
		Draw(g, Color.green,7);
		RedrawOnce = true;

	}

	public void DrawSelected(Graphics g) {
		Draw(g, Color.magenta,7);
		RedrawOnce = true;
	}

	public BasePanelObjectPopupClass getPopup() {
		return null;
	}

	protected void Draw(Graphics g, Color c, int diameter) {
		g.setColor(c);
		Rectangle r = getScaledBounds();
		double zf = ContainingPanel.ZoomFactor;
		
		g.fillOval(Math.round(r.x), Math.round(r.y), (int) Math.round(diameter*zf), (int) Math.round(diameter*zf));
	}
	
	public void BringToFront() {
		ContainingPanel.remove(this);
		// The index just past the vertex count puts edge points right after the vertices in the
		// panel.
		ContainingPanel.add(this, ContainingPanel.NumberOfVertices);
	}
	
	public void SendToBack() {
		ContainingPanel.remove(this);
		ContainingPanel.add(this, ContainingPanel.NumberOfVertices + ContainingPanel.NumberOfEdgePoints);
	}

}
