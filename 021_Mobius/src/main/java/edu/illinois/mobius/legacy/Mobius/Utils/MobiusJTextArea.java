/*
 * Swing text area with a caller-set size and undo tracking driven by focus changes. As with the
 * other widgets here, the size setters only change TheDimension, which the size getters return.
 * Once setUndoList attaches the focus listener, gaining focus snapshots the text and losing focus
 * records an event that restores that snapshot.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class MobiusJTextArea extends javax.swing.JTextArea
{
    private static final long serialVersionUID = -3105643602075237905L;

	public MobiusJTextArea()
    {
        super();
        setDefault();
    }

    public MobiusJTextArea(String TheLabel)
    {
        super(TheLabel);
        setDefault();
    }

    public MobiusJTextArea(int rows, int columns)
    {
        super(rows, columns);
        setDefault();
    }

    public MobiusJTextArea(String TheLabel, int rows, int columns)
    {
        super(TheLabel, rows, columns);
        setDefault();
    }

    public void resize(int Width, int Height)
    {
        setSize(Width, Height);
    }

    public void setSize(int Width, int Height)
    {
        TheDimension.width = Width;
        TheDimension.height = Height;
    }

    public void setWidth(int NewWidth)
    {
        TheDimension.width = NewWidth;
    }

    public void setHeight(int NewHeight)
    {
        TheDimension.height = NewHeight;
    }

    public java.awt.Dimension getMinimumSize()
    {
        return TheDimension;
    }

   public java.awt.Dimension getPreferredSize()
    {
        return TheDimension;
    }

    /**
     * Minimum and preferred size stay 150 by 100 until a size setter changes them.
     */
    protected Dimension TheDimension = new Dimension(150,100);

    protected void setDefault()
    {
        setBackground(Color.white);
        setForeground(Color.black);
        String OSName = new String(System.getProperty("os.name"));
        // Both branches set the same 12-point plain SansSerif font.
        if (OSName.indexOf("Windows") > -1)
        {
            setFont(new Font ("SansSerif", Font.PLAIN, 12));
        }
        else
        {
            setFont(new Font ("SansSerif", Font.PLAIN, 12));
        }
    }

    private TextListenerClass theListener = new TextListenerClass();
    /**
     * Set on each focus gain; the undo recorded on focus loss restores this value, even when the
     * text did not change in between.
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
    }

    protected UndoVector UndoList = null;

    protected class textUndoEvent extends UndoEvent
    {
        protected String currentText;

        public textUndoEvent(String theText)
        {
            super();
            // Copied with new String, so OldText must be non-null; calling trackUndo before any
            // focus gain makes this constructor throw NullPointerException.
            currentText = new String(theText);
        }

        public void doAction()
        {
            setText(currentText);
        }
    }

    public void setUndoList(UndoVector theList)
    {
        UndoList = theList;
        addFocusListener(theListener);
    }

    /**
     * Records the text from the last focus gain, not the current text.
     */
    public synchronized void trackUndo()
    {
        if (UndoList != null)
        {
            UndoList.addEvent(new textUndoEvent(OldText),"Undo Text Change");
        }
    }

}
