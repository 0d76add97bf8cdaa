/*
 * AWT label that sizes itself to its text and can record text changes for undo. Width is measured
 * by laying a shared hidden label out in a shared hidden frame, and height comes from the glyph
 * bounds of a sample string; correctSize combines the two into TheDimension, which the size
 * getters return. setText re-measures the width on every call and, when an undo list is set, first
 * records the old text.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;

/*
WIDTH_CORRECTION_FACTOR is a static double that represents the correction factor for the measured width
HEIGHT_CORRECTION_FACTOR is a static double that represents the correction factor for the measured height
THE_LABEL_FONT is the one label font used by all MobiusLabels
*/

public class MobiusLabel extends java.awt.Label
{
	private static final long serialVersionUID = -3267049055454762782L;

	public static final Font THE_LABEL_FONT = MobiusFont.mediumSansFont;
	public static final int HEIGHT_BUFFER = 0;
	public static final int WIDTH_BUFFER = 0;
	public static double HEIGHT_CORRECTION_FACTOR = 1.0;
	public static double WIDTH_CORRECTION_FACTOR = 1.0;

    /**
     * Unlike the text constructors, this one skips measurement and takes setDefault's fixed size:
     * 100 wide, 22 high on Windows, 32 elsewhere.
     */
    public MobiusLabel()
    {
	super();
	setForeground(Color.black);
	setFont(THE_LABEL_FONT);
	setDefault();
    }

    public MobiusLabel (String TheLabel)
    {
	super(TheLabel, Label.LEFT);
	setForeground(Color.black);
	setFont(THE_LABEL_FONT);
	correctSize();
    }

    public Font getLabelFont()
    {
	return THE_LABEL_FONT;
    }

    public void correctSize()
    {
	// Both measurements use THE_LABEL_FONT rather than getFont, and both buffers are zero, so the
	// size is exactly the measured width and height.
	resize(getTextWidth(getText(),MobiusLabel.THE_LABEL_FONT)+WIDTH_BUFFER,getTextHeight(Toolkit.getDefaultToolkit(),MobiusLabel.THE_LABEL_FONT)+HEIGHT_BUFFER);
    }

    public MobiusLabel (String TheLabel, int alignment)
    {
		super(TheLabel, alignment);
		setFont(THE_LABEL_FONT);
		correctSize();
    }

    public void resize(int x, int y)
    {
	setSize(x, y);
    }

    public void setSize(int x, int y)
    {
	TheDimension.width = x;
	TheDimension.height = y;
    }

    public java.awt.Dimension getMinimumSize()
    {
	return TheDimension;
    }

    public java.awt.Dimension getPreferredSize()
    {
	return TheDimension;
    }

    public void setWidth(int x)
    {
	TheDimension.width = x;
    }

    /**
     * Returns the stored width, not the component's laid-out width.
     */
    public int getWidth()
    {
	return TheDimension.width;
    }

    public void setHeight(int y)
    {
	TheDimension.height = y;
    }

    protected Dimension TheDimension = new Dimension(100,25);

    protected void setDefault()
    {
	String OSName = new String(System.getProperty("os.name"));
	if (OSName.indexOf("Windows") > -1)
	{
	    setFont(MobiusLabel.THE_LABEL_FONT);
	    TheDimension.height = 22;
	}
	else
	{
	    setFont(MobiusLabel.THE_LABEL_FONT);
	    TheDimension.height = 32;
	}
	TheDimension.width = 100;
    }

    protected UndoVector UndoList = null;

    protected class labelUndoEvent extends UndoEvent
    {
	protected String currentText;

	public labelUndoEvent(String theText)
	{
	    super();
	    currentText = new String(theText);
	}

	public void doAction()
	{
	    // Goes through this class's setText, so restoring the text also re-measures the width and,
	    // when a list is set, records a new undo event.
	    setText(currentText);
	}
    }

    public void setUndoList(UndoVector theList)
    {
	UndoList = theList;
    }

    /**
     * Records the old text first, then widens to fit the new text. Height is kept from
     * TheDimension.
     */
    public synchronized void setText(String text)
    {
	if (UndoList != null)
	{
	    UndoList.addEvent(new labelUndoEvent(getText()),"Undo Label Change");
	}
	setSize(getWidthWithFrame(text, THE_LABEL_FONT), TheDimension.height);

	super.setText(text);

    }

    private static final boolean Debug = false;

    public static int getOldTextWidth(String TheText, Toolkit MyToolkit, Font TheFont)
    {
	// Older measurement: the font's advance widths for all characters, scaled by
	// WIDTH_CORRECTION_FACTOR and truncated to int.
	FontMetrics fm = renderFrame.getFontMetrics(TheFont);
	return ((int)(fm.charsWidth(TheText.toCharArray(),0,TheText.length())*WIDTH_CORRECTION_FACTOR));
    }

    /**
     * Shared by every MobiusLabel for measurement; getWidthWithFrame clears and refills them on
     * each call, so afterwards they hold the last text measured.
     */
    private static Frame renderFrame = new Frame();
    private static Label renderLabel = new Label();

    protected static int getWidthWithFrame(String s, Font fo) {

	Frame f = MobiusLabel.renderFrame;
	// Clearing first leaves only the shared label in the frame, so the packed width minus the side
	// insets reflects just this text.
	f.removeAll();

	// reuse the shared Label (Component)
	Label l = MobiusLabel.renderLabel;
	// set text and font (Font)
	l.setText(s);
	l.setFont(fo);

	// add Label (Component) to Frame (Container)
	f.add(l);

	// set the size of the Frame
	f.pack();

	// return the width of the Label in the Frame
	return(f.getSize().width - (f.getInsets().left + f.getInsets().right));
    }

    public static int getTextWidth(String TheText, Font TheFont)
    {
	int width;

	width = getWidthWithFrame(TheText, TheFont);

	return(width);
    }

    public static int getOldTextHeight(Toolkit MyToolkit, Font TheFont)
    {
	FontMetrics fm = renderFrame.getFontMetrics(TheFont);
	return ((int)(fm.getHeight()*HEIGHT_CORRECTION_FACTOR));
    }

    public static int getTextHeight(Toolkit MyToolkit, Font TheFont)
    {
	FontRenderContext frc = new FontRenderContext(null, false, false);
	// O and j together span from cap height down to the descender; the result is that bounds
	// height times 2.4, so a bounds height of 10.0 gives 24.
	GlyphVector gv = TheFont.createGlyphVector(frc, "Oj");
	Rectangle2D r = gv.getVisualBounds();
	double h = r.getHeight();

	return (int)(h*2.4*HEIGHT_CORRECTION_FACTOR);
    }
}
