/*
 * Undo list for text-area events that merges consecutive insertions into one event, so a single
 * undo removes a run of typing. setSaved records on the latest event whether the state after it is
 * saved. Each method casts stored events to MobiusTextAreaUndoRedoEvent.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.util.ListIterator;

public class MobiusTextAreaUndoRedoVector extends UndoRedoVector
{
    
    public String toString() {
        ListIterator<UndoRedoEvent> li = eventList.listIterator();
        String res = "";
        res += "[";
        while (li.hasNext()) {
            MobiusTextAreaUndoRedoEvent u = (MobiusTextAreaUndoRedoEvent) li.next();
            res += u + ",";
        }
        res += "]";
        return res;
    }


	/**
	 * Set the last added event's textAreaSavedAfter to b
	 */
	public void setSaved(boolean b) {
		if (eventList.size() > 0) {
			MobiusTextAreaUndoRedoEvent last = (MobiusTextAreaUndoRedoEvent) eventList.get(eventList.size() - 1);
			last.textAreaSavedAfter = b;
		}
	}


	protected void addUndoInternal()
  {
		MobiusTextAreaUndoRedoEvent theEvent = (MobiusTextAreaUndoRedoEvent) evToBeAdded;
      MobiusTextAreaUndoRedoEvent last = null;
      if (!eventList.isEmpty()) {
      	last = (MobiusTextAreaUndoRedoEvent) eventList.get(eventList.size() - 1);
      }
      boolean textAreaSavedAfter  = (last != null)? last.textAreaSavedAfter  : false;
      boolean textAreaSavedBefore = theEvent.textAreaSavedBefore;
      
      
      // Merges when both events are ADD, both allow it, and the new text starts where the last one
      // ends. Last ADD "ab" at 3 plus new ADD "c" at 5 becomes ADD "abc" at 3, which takes the new
      // forward flag. A new event that starts at a saved state stays separate, so that boundary
      // survives.
      if (theEvent.mayCoalesceBack && !eventList.isEmpty() && 
      	  last != null && last.mayCoalesceForward &&
          last.theOp == MobiusTextAreaUndoRedoEvent.ADD && 
          theEvent.theOp == MobiusTextAreaUndoRedoEvent.ADD &&
          last.theIndex + last.theText.length() == theEvent.theIndex &&
          !theEvent.textAreaSavedBefore  
         ) {
      	
      	last.theText = last.theText + theEvent.theText;
      	last.mayCoalesceForward = theEvent.mayCoalesceForward;
      } else {
      	super.addUndoInternal();
      }
  }
}
