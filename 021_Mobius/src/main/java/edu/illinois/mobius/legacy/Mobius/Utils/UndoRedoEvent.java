package edu.illinois.mobius.legacy.Mobius.Utils;

/**
 *  For when you want to both undo or redo. This works only if the two events
 *  behave like undos of each other.
 */

public abstract class UndoRedoEvent
{
  /** actually do what the event is supposed to do */
  public abstract void takeEffect();

  /** return an event that is the opposite of the current event */
  public abstract UndoRedoEvent getOpposite();
}
