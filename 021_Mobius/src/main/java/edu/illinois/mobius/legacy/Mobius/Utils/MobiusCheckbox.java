/*
 * AWT checkbox that reports its own settable size to layout managers and can record toggles on an
 * undo list. The size setters only edit TheDimension, which both size getters return, so a change
 * shows on the next layout. Undo tracking starts once setUndoList attaches the item listener; each
 * state change then adds an event that flips the box back.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ItemEvent;

public class MobiusCheckbox extends  java.awt.Checkbox
{
    private static final long serialVersionUID = 7677084861203137436L;

	public MobiusCheckbox()
    {
	super();
	setDefault();
    }

    public MobiusCheckbox(String stringLabel)
    {
	super(stringLabel);
	setDefault();
    }

    public MobiusCheckbox(String stringLabel, boolean boolState)
    {
	super (stringLabel, boolState);
	setDefault();
    }

    public MobiusCheckbox(String stringLabel, boolean boolState, CheckboxGroup checkboxGroup)
    {
	super(stringLabel,boolState,checkboxGroup);
	setDefault();
    }

    public MobiusCheckbox(String stringLabel, CheckboxGroup checkboxgroup, boolean boolState)
    {
	super (stringLabel, checkboxgroup, boolState);
	setDefault();
    }

    public void resize(int Width, int Height)
    {
	setSize(Width, Height);
    }

    /**
     * Stores the size instead of resizing the component; a layout manager reads it back through
     * getMinimumSize and getPreferredSize.
     */
    public void setSize(int Width, int Height)
    {
	TheDimension.width = Width;
	TheDimension.height = Height;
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
     * Initialized before any constructor body runs, so setDefault can overwrite it: 100 wide, 22
     * high when os.name contains Windows, otherwise 32.
     */
    protected Dimension TheDimension = new Dimension(100,25);

    public void setWidth(int NewWidth)
    {
	TheDimension.width = NewWidth;
    }

    public void setHeight(int NewHeight)
    {
	TheDimension.height = NewHeight;
    }

    protected void setDefault()
    {
	String OSName = new String(System.getProperty("os.name"));
	if (OSName.indexOf("Windows") > -1)
	{
	    setFont(MobiusFont.smallSansFont);
	    TheDimension.height = 22;
	}
	else
	{
	    setFont(MobiusFont.smallSansFont);
	    TheDimension.height = 32;
	}
	TheDimension.width = 100;
	setForeground(Color.black);
    }

    private CheckboxUndoListenerClass checkboxListener = new CheckboxUndoListenerClass();

    class CheckboxUndoListenerClass implements java.awt.event.ItemListener
    {
	public void itemStateChanged(ItemEvent event)
	{
	    if (UndoList != null)
	    {
		// The listener is only registered by setUndoList, but the list is still checked for null
		// before recording.
		UndoList.addEvent(new checkboxUndoEvent(),
					"Undo Checkbox Change");
	    }
	}
    }

    protected UndoVector UndoList = null;

    protected class checkboxUndoEvent extends UndoEvent
    {
	public checkboxUndoEvent()
	{
	}

	public void doAction()
	{
	    // A checkbox holds one boolean, so inverting the current state restores the value held
	    // before the recorded change.
	    setState(!getState());
	}
    }

    public void setUndoList(UndoVector theList)
    {
	UndoList = theList;
	addItemListener(checkboxListener);
    }
}
