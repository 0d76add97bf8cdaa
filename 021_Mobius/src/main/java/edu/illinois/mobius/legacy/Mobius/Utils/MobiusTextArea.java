/*
 * AWT TextArea with a white background, black text, a fixed font, and a preferred and minimum size
 * held in its own Dimension, plus optional undo tracking. After setUndoList, a focus listener
 * copies the text on focus gain. On focus loss, trackUndo pushes a textUndoEvent holding that copy
 * onto the UndoVector, and running the event puts the copy back.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.TextArea;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class MobiusTextArea extends TextArea
{
  private static final long serialVersionUID = 1793581484976956046L;

  public MobiusTextArea()
    {
      super();
      setDefault();
    }

  public MobiusTextArea(String TheLabel)
    {
      super(TheLabel);
      setDefault();
    }

  public MobiusTextArea(int rows, int columns)
    {
      super(rows, columns);
      setDefault();
    }

  public MobiusTextArea(String TheLabel, int rows, int columns)
    {
      super(TheLabel, rows, columns);
      setDefault();
    }

  public MobiusTextArea(String TheLabel, int rows, int columns, int scrollbars)
    {
      super(TheLabel, rows, columns, scrollbars);
      setDefault();
    }


  public void resize(int x, int y)
    {
      setSize(x, y);
    }

  /**
   * Only records the size that getPreferredSize and getMinimumSize return, as this same Dimension
   * object; resize routes here too.
   */
  public void setSize(int x, int y)
    {
      TheDimension.width = x;
      TheDimension.height = y;
    }

  public void setWidth(int x)
    {
      TheDimension.width = x;
    }

  public void setHeight(int y)
    {
      TheDimension.height = y;
    }


  public Dimension getMinimumSize()
    {
      return TheDimension;
    }

  public Dimension getPreferredSize()
    {
      return TheDimension;
    }


  protected Dimension TheDimension = new Dimension(150, 100);


  protected void setDefault()
    {
      setBackground(Color.white);
      setForeground(Color.black);
      String OSName = new String(System.getProperty("os.name"));
      if(OSName.indexOf("Windows") > -1)
        setFont(MobiusFont.mediumSansFont);
      else
        setFont(MobiusFont.mediumSansFont);
    }


  //The focus listener that records the text for undo

  private TextListenerClass theListener = new TextListenerClass();
  /**
   * Text as it was at the last focus gain; null until the first one.
   */
  String OldText;

  protected class TextListenerClass extends FocusAdapter
  {
    public void focusGained(FocusEvent e)
      {
        OldText = new String(getText());
      }

    public void focusLost(FocusEvent e)
      {
        trackUndo();
      }
  };


  //The components to track the undo process

  protected UndoVector UndoList = null;


  protected class textUndoEvent extends UndoEvent
  {
    protected String currentText;

    public textUndoEvent(String theText)
      {
        currentText = new String(theText);
      }

    /**
     * Replaces the whole text with the saved copy rather than patching a range.
     */
    public void doAction()
      {
        setText(currentText);
      }
  };


  /**
   * Tracking starts only here: without this call UndoList stays null and trackUndo does nothing.
   */
  public void setUndoList(UndoVector theList)
    {
      UndoList = theList;
      addFocusListener(theListener);
    }


  /**
   * Pushes one event on each call, whether or not the text changed since focus was gained.
   */
  public synchronized void trackUndo()
    {
      if(UndoList != null)
        {
          UndoList.addEvent(new textUndoEvent(OldText), "Undo Text Change");
        }
    }

}
