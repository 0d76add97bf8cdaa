/*
 * A text label attached to a panel object, placed either below it or centered on it. Its size and
 * position are worked out lazily from the label font on the first draw after the width and height
 * are zeroed, and only the text is saved. The zoom-scaled font is cached in static fields, so
 * every label shares one cache.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

public class BasePanelObjectLabelClass extends BasePanelObjectClass
{
	/**
	 * Text, colors and placement mode are held per label; the background color is stored but draw
	 * never uses it.
	 */
	String Text;
	Color LabelTextColor;
	Color LabelBackgroundColor;
	int VertPosMode;
	public static final int CENTER = 1;
	public static final int BOTTOM = 2;

	public void setText(String t)
	{
		Text = t;
  }

	public String getText()
	{
		return Text;
	}

  static final MobiusFont THE_LABEL_FONT = MobiusFont.mediumSansFont;
  static Font CacheFont=null;
  /**
   * Zero means no font has been built yet, so the next draw rebuilds the cache.
   */
  static double CacheZoomFactor=0;  //should really be unique-per-canvas

	private static final int ClassVersion = 1;

  public BasePanelObjectClass theObject;

	public BasePanelObjectLabelClass(BasePanelObjectClass anObject)
	{
		// Resetting the shared cache forces the next draw of any label to derive the font again.
		CacheFont=null;
		CacheZoomFactor=0;
		theObject=anObject;
    ContainingPanel = theObject.ContainingPanel;
		LabelTextColor = Color.black;
		LabelBackgroundColor = Color.white;
		ContainsLabel = false;
		setVisible(false);
    // Zero width and height tell draw to compute the bounds on its first paint.
    zeroSize();
    VertPosMode=BOTTOM;
	}


	public BasePanelObjectLabelClass(String theString, BasePanelObjectClass anObject)
  {
		this(anObject);
		setText(theString);
    VertPosMode=BOTTOM;
	}

  public String getObjectType()
  {
    return "Label";
  }

	public void readObject(SaveFileReader TheReader)
	{
		if (TheReader.isStartOfClass(getClassName()))
		{
      setText(TheReader.readStringField("LabelText"));
      // TODO readObject and writeFields are a bit confused
      // previous call may set bounds properly, but also could screw things up
      zeroSize();
		}
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass(getClassName(),ClassVersion);
		TheWriter.writeStringField("LabelText",getText());
		TheWriter.writeEndOfClass();
	}

  public void zeroSize()
  {
    Bounds.width=0;
    Bounds.height=0;
  }

  public void draw(Graphics g)
  {
    //if reverting and labels haven't been setBounds'd before edge layout,
    //need to setBounds here. UGLY HACK
    if (getBounds().width==0 && getBounds().height==0){
      setBounds((Graphics2D)g);
      theObject.setTotalBounds();
    }
    Rectangle r=getScaledBounds();
		// The baseline sits 2 pixels above the bottom of the scaled box; a height of 12 gives h =
		// 10, so text is drawn at r.y + 10.
		int h=r.height-2;
    //cache font
    double zf=ContainingPanel.ZoomFactor;
    Font font=null;
    // The scaled font is derived only when the zoom changes; at zoom 1.0 the base font is used
    // unscaled.
    if (zf!=CacheZoomFactor) {
      font=THE_LABEL_FONT;
      if (zf!=1.0) {
        AffineTransform atm=AffineTransform.getScaleInstance(zf,zf);
        font=font.deriveFont(atm);
      }
      CacheFont=font;
      CacheZoomFactor=zf;
    }
    font=CacheFont;

    g.setFont(font);
    //draw label
		g.setColor(LabelTextColor);
		g.drawString(getText(),r.x,r.y+h);

		// and Visual Sim text, if any
		if (!ContainingPanel.isVisualSimEnabled())
			return;

		if (null == theObject.getVisualSimText())
			return;

		if (theObject.getVisualSimTextHighlight())
			g.setColor(theObject.getVisualSimColor());
		else
			g.setColor(Color.black);

		// At 2*h the visual sim text lands one line below the label, at r.y + 20 in the example
		// above.
		g.drawString(theObject.getVisualSimText(), r.x, r.y+2*h);	//offset a little
}

	protected void setBounds(Graphics2D g)
  {
		Rectangle r=THE_LABEL_FONT.getStringBounds(getText(),g.getFontRenderContext()).getBounds();
		Rectangle o = theObject.getBounds();

		// The height is 80% of the string bounds, so a string 20 high gives a label 16 high.
		setSize(r.width,(int)(r.height*0.8));

    int y=0;
		// For an object at y=100 and height 40 with that 16-high label, CENTER gives y = 100 + 20
		// - 8 = 112 and BOTTOM gives 141; any other mode prints a message and leaves y at 0.
		if(VertPosMode==CENTER)
		{
			y = o.y+o.height/2 - (int)((r.height*0.8)*0.5);
		}
		else if(VertPosMode==BOTTOM)
		{
			y = o.y+o.height+1;
		}
		else
		{
			System.out.println("VertPosMode is undefined");
		}
		// The label is centered horizontally: object x=50, width 40 and label width 30 give x =
		// 55.
		setLocation(o.x+(o.width-getBounds().width)/2, y);
    theObject.setTotalBounds();
  }

	public void setTextColor(Color c)
	{
		LabelTextColor = c;
	}

	public void setBackgroundColor(Color c)
	{
		LabelBackgroundColor = c;
	}

	public void setVertPosMode(int p)
	{
		VertPosMode = p;
	}

	public String getClassName()
	{
		return "Mobius.BaseClasses.BasePanelObjectLabelClass";
	}
}
