package edu.illinois.mobius.legacy.Mobius.Utils;

/**
 * holds one thing you can undo/redo
 */
public abstract class UndoEvent
{
	  /** custom doAction method for one thing that is being undone */
    public abstract void doAction();
}
