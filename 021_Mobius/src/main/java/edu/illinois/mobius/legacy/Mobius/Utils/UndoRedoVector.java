package edu.illinois.mobius.legacy.Mobius.Utils;

import java.util.ArrayList;

/**
 * A list of undo events that lets you "undo" an event and get the
 * redo, as if you just pushed undo one more time.
 *
 * you should add new actions by adding their opposite with addUndo first.
 */
public class UndoRedoVector
{
  /** if debug */
  private static final boolean Debug=false;
  /** holds the list of undo/creates */
  protected ArrayList<UndoRedoEvent> eventList;
  /** max size of the undo/redo list */
  protected int maxSize;
  /** how many changes were added since the last save */
  protected int NumOfChanges;
  /** flag that keeps track of if changes are made completely out of the
   *  realm of this program (as when you save a file or something)
   */
  protected boolean Invalid;
  /** Means to tell which redo you are at in the list */
  protected int position;
    
    
  /** a constructor for the UndoRedoVector */
  public UndoRedoVector()
  {
    eventList = new ArrayList<UndoRedoEvent>();
    // A position of -1 means there is nothing left to undo.
    position = -1;
    maxSize = 300;
    NumOfChanges = 0;
    Invalid = false;
  }

  /**
   * This points position at the newest entry, so the next undo chain starts from the end of the
   * list.
   */
  protected void resetPosition()
    { position = eventList.size() - 1;}
  /** resets the position along a chain of undo back to the end of the list. */
  public void cancelUndoChain()
    { resetPosition(); }
  
  //holds the Undo to be added
  protected UndoRedoEvent evToBeAdded = null;

  /**
   * used to add UndoRedo events without resetting the number of events
   * to be redone
   */
  protected void addUndoInternal()
  {
    // save the element to the list
    eventList.add(evToBeAdded);
  }
  
  /**
   * evToBeAdded holds the event only for the duration of this call and is cleared afterward.
   */
  protected void addUndoInternal(UndoRedoEvent theEvent)
  {
    evToBeAdded = theEvent;

    addUndoInternal();

    evToBeAdded = null;
  }

  /** add to the list of undoable items.  this will cancel any number of redos
   * in this object
   */
  public void addUndo(UndoRedoEvent theEvent)
  {
    addUndoInternal(theEvent);

    // Adding a new event abandons any walk back through earlier undos.
    resetPosition();
    
    NumOfChanges++;
  }

  /** get the undoRedo at a certain position in the list */
  protected UndoRedoEvent getUndoAt(int i)
    { return eventList.get(i); }

  /** get the next undo off the eventList, and move position closer to 0 */
  protected UndoRedoEvent getNextUndo()
    { return getUndoAt (position--); }
  
  protected boolean canUndo()
    { if (position >= 0) return true; else return false; }
  
  /**
   * do the event at the current position, then append its opposite to the
   * eventList so that it can be undone as well.
   * Also moves position closer to 0.
   */
  public void Undo()
  {
    if (canUndo())
    {
      UndoRedoEvent u = getNextUndo();
      u.takeEffect();
      // The opposite is appended without moving position, so repeated Undo calls keep walking
      // toward 0. Example: with [A,B] and position 1, Undo runs B and appends B' (position 0).
      // Undo again runs A and appends A' (position -1). After cancelUndoChain, the next Undo runs
      // A', which redoes A.
      addUndoInternal(u.getOpposite());      
    }
  }

  /** does nothing for this class */
  public void saveJustPerformed()
    {
    }
} //end of class UndoRedoVector
