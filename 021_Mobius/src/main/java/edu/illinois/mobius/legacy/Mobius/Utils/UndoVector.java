package edu.illinois.mobius.legacy.Mobius.Utils;

import java.util.Vector;

/**
 * A buffer that holds the last n changes or anticipated changes to a
 * file that can be undone.
 * This class makes use of Java's Vector class.
 */
public class UndoVector
{
    //if debug
	private static final boolean Debug=false;
	/** holds the list of undo/creates */
	protected Vector<UndoEvent> eventList;
    /** parallel list of names of events*/
    protected Vector<String> eventNames;
    /** max size of the undo/redo list */
    protected int maxSize;
    
    /** how many changes were added since the last save */
    protected int NumOfChanges;
    
    /** flag that keeps track of if changes are made completely out of the
     *  realm of this program (as when you save a file or something)
     */
    protected boolean Invalid;
    
    
    /** a constructor for the UndoVector */
    public UndoVector()
    {
        eventList = new Vector<UndoEvent>();
        eventNames = new Vector<String>();
        // At most 10 events are kept. Older ones are dropped from the front.
        maxSize=10;
        NumOfChanges = 0;
        Invalid = false;
    }

    /**
     *  add to the list of undoable items
     *  ensures that only one thread adds to the list at a time
     *  @param theEvent the event that needs to be performed to undo something
     *  @param theName the name of the event
     *  if the stack is too large then only maxSize of the UndoVector are actually stored
     */
    public synchronized void addEvent(UndoEvent theEvent, String theName)
    {
        // save the element to the Vector
        eventList.addElement(theEvent);
        eventNames.addElement(theName);

        NumOfChanges++;
        
        // Both lists are trimmed together so names stay parallel to events. On the first overflow
        // since the last save, an unsaved change is lost, so Invalid is set. For example, the 11th
        // change gives NumOfChanges 11 and sets Invalid, and changesMade then stays true until the
        // next save.
        if (eventList.size() > maxSize)
        {
        	eventList.removeElementAt(0);
        	eventNames.removeElementAt(0);
        	if (NumOfChanges == maxSize+1) Invalid = true;
        }
    }
    
    /**
     * removes an event from the Vector (and its name)
     * and marks the undo list invalid if the index is within the recent changes
     * @param index the number of the element to be removed
     */
    public synchronized void removeEvent(int index)
    {
        int oldSize = eventList.size();
        eventList.removeElementAt(index);
        eventNames.removeElementAt(index);
        // Removing one of the unsaved changes at the end of the list marks the list invalid, so
        // changesMade reports true until the next save.
        if (index >= oldSize - NumOfChanges) { Invalid = true; NumOfChanges--; }
    }

    /**
     *  removes the last item put into the event list
     *  ensures that only one thread removes from the list at a time
     */
    public synchronized void removeLast()
    {
        eventList.removeElementAt(eventList.size()-1);
        eventNames.removeElementAt(eventNames.size()-1);
        // Each undo counts back one change. Undoing past the last save drives the count below
        // zero, which changesMade also reports as changed.
        NumOfChanges--;
    }

    public synchronized boolean empty()
    {
      if (eventList.size() == 0) return true;
      else               return false;
    }

    /** used for undoing.  will just take the newest event out
     * @step1 do the last element in the UndoEvent buffer
     * @step2 remove that event so it is not done again
     */
    public void doFirstEvent()
    {
      // The newest event is applied before it is removed. Callers must check empty() first,
      // because lastElement throws on an empty list.
      eventList.lastElement().doAction();
      removeLast();
    }
    
    /**remove all the events*/
    public synchronized void removeAllElements()
    {
      eventList.removeAllElements();
      eventNames.removeAllElements();
      // Clearing marks the list invalid, so changesMade reports true until the next save.
      Invalid = true;
    }

    /** tells eventList that there no are changes that need to be looked at
     */
    public void saveJustPerformed()
      {NumOfChanges = 0; Invalid = false;}
    /** true if changes were made since the last save,
     *  or if many changes were made, then the object is invalidated
     * and there may as well be no undoable changes, since they cannot be
     * gotten to.
     */
    public boolean changesMade()
      {if ((NumOfChanges == 0) && (!Invalid)) return false; return true;}
} //end of class UndoVector
