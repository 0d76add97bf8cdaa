/*
 * One reversible edit to a MobiusUndoTextArea: ADD means theText was inserted at theIndex, and DEL
 * means it was removed from there. takeEffect reverses the edit and restores the saved flag of the
 * state before it. getOpposite flips the op and swaps the saved flags, so applying the result
 * redoes the edit. MobiusTextAreaUndoRedoVector reads the coalesce flags when merging typing.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

public class MobiusTextAreaUndoRedoEvent extends UndoRedoEvent {
	protected String theText;
	protected int theOp;
	protected int theIndex;
	protected MobiusUndoTextArea theTA;
	
	protected boolean mayCoalesceBack;
	protected boolean mayCoalesceForward;
	protected boolean textAreaSavedBefore;
	protected boolean textAreaSavedAfter;
	
	public static final int ADD = 1;
	public static final int DEL = 2;
	
	public MobiusTextAreaUndoRedoEvent(MobiusUndoTextArea ta, 
									   int oper, 
									   int pos, 
	                                   String txt, 
	                                   boolean bb, 
	                                   boolean bf, 
	                                   boolean bcb, 
	                                   boolean bca) {
		theTA = ta;
		theText = txt;
		theIndex = pos;
		theOp = oper;
		mayCoalesceBack = bb;
		mayCoalesceForward = bf;
		textAreaSavedBefore = bcb;
		textAreaSavedAfter = bca;
	}
	
	public String toString() {
		String res = "";
		res += "(";
        res += "txt:" + theText + ",";
        res += "idx:" + theIndex + ",";
		switch (theOp) {
		case ADD:
			res += "op:ADD,";
			break;
		case DEL:
			res += "op:DEL,";
			break;
		}
		res += "c-b:" + mayCoalesceBack + ",";
		res += "c-f:" + mayCoalesceForward + ",";
		res += "svb:" + textAreaSavedBefore + ",";
		res += "sva:" + textAreaSavedAfter;
		res += ")";
		return res;
	}


	/**
	 * ADD "abc" at 4 removes range 4 to 7 and leaves the caret at 4. DEL "abc" at 4 inserts the
	 * text back and leaves the caret at 7.
	 */
	public void takeEffect() {
		switch (theOp) {
		case ADD:
			theTA.ignoreChanges(true);
			theTA.replaceRange("", theIndex, theIndex + theText.length());		
			theTA.setCaretPosition(theIndex);
			break;
		case DEL:
			theTA.ignoreChanges(true);
			theTA.insert(theText, theIndex);		
			theTA.setCaretPosition(theIndex + theText.length());		
			break;
		}
		theTA.setSaved(textAreaSavedBefore);
	}

	/**
	 * ADD with saved-before false and saved-after true gives DEL with saved-before true, so
	 * applying it re-inserts the text and sets the saved flag to true.
	 */
	public UndoRedoEvent getOpposite() {
		MobiusTextAreaUndoRedoEvent inv = new MobiusTextAreaUndoRedoEvent(theTA, theOp, theIndex, theText, 
				                                                          mayCoalesceBack, mayCoalesceForward, 
				                                                          textAreaSavedBefore, textAreaSavedAfter);
		switch (theOp) {
		case ADD:
			inv.theOp = DEL;
			break;
		case DEL:
			inv.theOp = ADD;
			break;
		}
		inv.textAreaSavedAfter = textAreaSavedBefore;
		inv.textAreaSavedBefore = textAreaSavedAfter;
		return inv;
	}
}
