/*
 * An AWT button with a fixed font that keeps its own size in `TheDimension`. `setDefault` sets the
 * height for the operating system, and `correctSize` sets the width to the label's text width (at
 * least 70) plus 20. Layout managers read that size through `getPreferredSize` and
 * `getMinimumSize`. `resize` and `setSize` only change `TheDimension` and never call the Component
 * versions.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

public class MobiusButton extends Button
{
	private static final long serialVersionUID = 6073266058885745797L;
public static final java.awt.Font THE_BUTTON_FONT=MobiusFont.mediumSansFont;
  public static final int HEIGHT_BUFFER = 5;
  public static final int WIDTH_BUFFER = 10;
  
  public MobiusButton()
  {
    // `setDefault` must run before `correctSize`, which keeps the height it set.
    setDefault();

    setBackground(Color.lightGray);
    setForeground(Color.black);
    correctSize();
  }
  
  public MobiusButton(String TheLabel)
  {
    super(TheLabel);
    setDefault();
    setForeground(Color.black);
    correctSize();
  }
  
  public java.awt.Font getFont()
  {
	  return THE_BUTTON_FONT;
  }
  
  public void correctSize()
  {
    
    // For example, a label 40 pixels wide is raised to 70, giving width 90, while the height stays
    // 22 on Windows or 32 elsewhere.
    resize(getTextWidth(getLabel()) + 20, TheDimension.height);
    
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
  
  // returning Dimension
  public Dimension getMinimumSize()
  {
    // The shared Dimension is returned itself, so a caller that changes it changes the button's
    // size.
    return TheDimension;
  }
  
  // returning Dimension
  public Dimension getPreferredSize()
  {
    return TheDimension;
  }
  
  public int getHeight()
  {
    return TheDimension.height;
  }
  
  /**
   * The field initialiser runs before any constructor body, so `setDefault` can write into it even
   * though it is declared below the constructors.
   */
  protected Dimension TheDimension = new Dimension(100, 25);
  
  public void setWidth(int x)
  {
    TheDimension.width = x;
  }
  
  public void setHeight(int y)
  {
    TheDimension.height = y;

  }
  
  protected void setDefault()
  {
    // An os.name containing "Windows" gives height 22, and any other gives 32. The font and the
    // width of 80 are the same either way.
    String OSName = new String(System.getProperty("os.name"));
    if (OSName.indexOf("Windows") > -1)
    {
      setFont(THE_BUTTON_FONT);
      TheDimension.height = 22;
    }
    else
    {
      setFont(THE_BUTTON_FONT);
      TheDimension.height = 32;
    }
    TheDimension.width = 80;

  }
  
  int getTextWidth(String TheText)
  {
    int i = MobiusLabel.getTextWidth(TheText,THE_BUTTON_FONT);

    // The width never drops below 70, so short labels still get a usable button.
    if (i < 70)
      return 70;
    return i;

  }

  int getTextHeight()
  {
    return MobiusLabel.getTextHeight(Toolkit.getDefaultToolkit(),THE_BUTTON_FONT);

  }
}
