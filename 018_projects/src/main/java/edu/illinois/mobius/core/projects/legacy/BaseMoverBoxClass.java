/*
 * A drag-selection box on a panel. init records the press point and the box's offset from it.
 * After that, setSize stretches the box between that start point and a later point, and
 * setLocation moves it by the same offset. Drawing happens only while the box is visible, and each
 * draw stores the scaled rectangle it used.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class BaseMoverBoxClass extends BasePanelObjectClass 
{
	protected int movingOffsetX;
	protected int movingOffsetY;
	protected int startX;
	protected int startY;
	protected boolean ShowFlag;
	protected Rectangle LastDrawRect;


	public BaseMoverBoxClass(BasePanelClass theContainer)
	{
		this.setBounds(0,0,0,0);
		this.ContainsLabel = false;
		this.ContainingPanel = theContainer;
		this.LastDrawRect = new Rectangle();
		
	}

	
	
	public String getObjectType()
	{
	    return "BaseMoverBox";
	}

	
	public void init(int x, int y){
		// The offset is the distance from the press point to the box's top-left corner, which
		// setLocation adds back to keep the box under the cursor.
		movingOffsetX = getBounds().x - x;
		movingOffsetY = getBounds().y - y;
		startX = x;
		startY = y;
	}
	
	public int getstartX(){
		return startX;
	}
	public int getstartY(){
		return startY;
	}

	public void setLocation(int x, int y){
		int leftX = x + movingOffsetX;
		int topY = y + movingOffsetY;

		Bounds.setLocation(leftX, topY);
	}

	
	public void setSize(int x, int y)
	{
		// min and abs let the drag go any direction: a start of (10,10) and a point of (4,20) give
		// bounds (4,10,6,10).
		this.setBounds(Math.min(startX, x), Math.min(startY, y), Math.abs(startX - x), Math.abs(startY - y) );
	}

	
	public void BringToFront(BasePanelClass theContainer)
	{
		theContainer.remove(this);
		// Re-adding at index 0 puts the box first in the container's order, while the plain add in
		// SendToBack puts it last.
		theContainer.add(this, 0);
	}
	
	public void SendToBack(BasePanelClass theContainer)
	{
		theContainer.remove(this);
		theContainer.add(this);
	}
	
	public void draw(Graphics g)
	{   
		if(this.Visible)
		{
			drawXOR(g);
		}
	}
	
	 /**
     * Draws the item normally.
     */
    public void drawNormal(Graphics g)
    {    System.out.println("draw normal");
        Rectangle r = this.getScaledBounds();
        g.setColor(Color.blue);
        g.drawRect(r.x, r.y, r.width, r.height);
        this.LastDrawRect.setBounds(r);
    }

    /**
     * Draws the outline inset by 1 pixel on each side.
     */
    public void drawXOR(Graphics g)
    {  
        g.setColor(Color.blue);
        Rectangle r = this.getScaledBounds();
        // Scaled bounds of (0,0,10,10) are drawn as a rectangle at (1,1) with width 8 and height
        // 8.
        g.drawRect(r.x+1, r.y+1, r.width-2, r.height-2);
        this.LastDrawRect.setBounds(r);
    }

    /**
     * Sets visibility.
     * @param b true to make visible
     */
    public void setVisible(boolean b)
    {
        super.setVisible(b);
        if(!b)
        {
            // Hiding the box replaces the stored rectangle with an empty one, so the old drawn
            // area is not kept.
            this.LastDrawRect = new Rectangle();
        }
    }
}
