/*
 * A Swing text area that builds its own undo history by comparing caret positions before and after
 * each edit. Key and mouse listeners snapshot the selection and caret, and they break coalescing
 * when the caret moves by navigation or a click. Document changes schedule one deferred
 * textValueChanged call, which turns the caret difference and any selected text into insertion (1)
 * or deletion (2) events on undoList. Shared fields such as selectedText, selectionStart,
 * lastTextChangePos and lastContents carry state between these handlers, so the snapshot must be
 * taken before the change is processed.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class MobiusUndoTextArea extends MobiusJTextArea {
	
	private static final long serialVersionUID = -3022153986328822636L;

	// Undo/Redo state variables
	protected int currentCaretPos;
	protected String lastContents;
	protected boolean selectionActive;
	protected int selectionStart;
	protected int selectionEnd;
	protected String selectedText = "";
	protected int mouseStatus;
	protected MobiusUndoTextArea myself =   this;

	// Flags and other state-related variables
	protected boolean ignoreChanges = false;
	protected boolean thereWasATextChange = false;
	/**
	 * Caret position after the last processed change; textValueChanged compares the new caret with
	 * it to choose between insertion and deletion.
	 */
	protected int lastTextChangePos = 0;
	protected boolean controlKeyDown = false;
	protected boolean isSaved = true;
	/**
	 * Passed to insertion events so that consecutive typing can merge into one undo step. It is
	 * cleared by navigation, clicks and setSaved, and set again after every processed change.
	 */
	protected boolean allowCoalesce = true;
	protected boolean changePending = false;
	
	protected MobiusTextAreaUndoRedoVector undoList = new MobiusTextAreaUndoRedoVector();

	public MobiusUndoTextArea() {
		super();
		registerListeners();
	}
	
	public MobiusUndoTextArea(String TheLabel) {
		super(TheLabel);
		registerListeners();
	}
		
	public MobiusUndoTextArea(int rows, int columns) {
		super(rows, columns);
		registerListeners();
	}
	
	public MobiusUndoTextArea(String TheLabel, int rows, int columns) {
		super(TheLabel, rows, columns);
		registerListeners();
	}
	
	protected void registerListeners() {
		MobiusTextAreaListener ml = new MobiusTextAreaListener("MobiusUndoTextArea");
		addKeyListener(ml);
		addMouseListener(ml);
		// A Swing text area has no text listeners; its document reports each change, before the
		// caret has moved. So textValueChanged runs once the event is done, once for the removal
		// and insertion that replace a selection.
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				changed();
			}

			public void removeUpdate(DocumentEvent e) {
				changed();
			}

			public void changedUpdate(DocumentEvent e) {
			}

			private void changed() {
				if (!changePending) {
					changePending = true;
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// Cleared before the handler runs, so an edit made during the handler
							// schedules a fresh pass.
							changePending = false;
							ml.textValueChanged(null);
						}
					});
				}
			}
		});
	}
	
	/**
	 * Records the selection and caret before a programmatic insert, so the deferred
	 * textValueChanged sees the state from before the change.
	 */
	public void insert(String text, int pos) {
		selectedText = getSelectedText();
		selectionStart = getSelectionStart();
		selectionEnd = getSelectionEnd();
		lastTextChangePos = getCaretPosition();
		super.insert(text, pos);
	}
	
	public void replaceRange(String replacement, int start, int end) {
		selectedText = getSelectedText();
		selectionStart = getSelectionStart();
		selectionEnd = getSelectionEnd();
		lastTextChangePos = getSelectionStart();
		super.replaceRange(replacement, start, end);		
	}

	public void setSaved(boolean saved) {
		isSaved = saved;
		undoList.setSaved(saved);
		allowCoalesce = false;  // make sure last is marked saved
	}
	
	public boolean getSaved() {
		return isSaved;
	}
	
	protected void storeTextAreaState() {
		currentCaretPos = getCaretPosition();		
	}
	
	public void undo() {
		undoList.Undo();
	}
	
	protected void registerUndo() {
		;
	}
	
	/**
	 * While this is set, the next processed change is not recorded and the flag clears itself, but
	 * lastContents and lastTextChangePos still move to the new text.
	 */
	public void ignoreChanges(boolean ignore) {
		ignoreChanges = ignore;
	}
	
	protected class MobiusTextAreaListener 
		extends MouseAdapter
		implements TextListener, KeyListener {

		protected boolean first = true;
		
		public MobiusTextAreaListener(String source) {
			super();
		}

		public void keyReleased(KeyEvent ke) {
			storeTextAreaState();
			switch (ke.getKeyCode()) {  // navigation keys and control shortcuts break the undo chain
			case KeyEvent.VK_CONTROL:
				controlKeyDown = false;
				break;
			case KeyEvent.VK_A:
			case KeyEvent.VK_B:
			case KeyEvent.VK_E:
			case KeyEvent.VK_F:
			case KeyEvent.VK_N:
			case KeyEvent.VK_P:
				if (controlKeyDown) {
					allowCoalesce = false;
					lastTextChangePos = getCaretPosition();
					undoList.cancelUndoChain();
				}
				break;
			case KeyEvent.VK_UP:
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_PAGE_UP:
			case KeyEvent.VK_PAGE_DOWN:
				allowCoalesce = false;
				lastTextChangePos = getCaretPosition(); 
				undoList.cancelUndoChain();
				break;
			default:
				break;
			}
		}

		public void keyPressed(KeyEvent ke) {
			// Snapshot the selection before the key acts, because the deferred change handler runs
			// after the selection is gone.
			selectionStart = getSelectionStart();
			selectionEnd = getSelectionEnd();
			if (selectionStart != selectionEnd) { 
				selectedText = getSelectedText();
			}
			else
				selectedText = "";
			switch (ke.getKeyCode()) { 
			case KeyEvent.VK_CONTROL:
				controlKeyDown = true;
				break;
			case KeyEvent.VK_K: 
				if (controlKeyDown) {
					// Stores as the pending deletion the text from the caret up to the next
					// newline, or only the newline when the caret sits on one. Example: with
					// "abc\nxy" after the caret, i stops at 3 and "abc" is taken. With no newline
					// left, charAt throws and the rest of the text is taken, which is nothing when
					// the caret is at the end.
					String subText = getText().substring(getCaretPosition());
					int endsel;
					int i = 1;
					try {
						if (subText.charAt(0) != '\n') {
							while (subText.charAt(i) != '\n')
								i++;
							endsel = i;
						}
						else
							endsel = 1;
					}
					catch (IndexOutOfBoundsException e) {
						endsel = subText.length();
					}
					selectedText = subText.substring(0, endsel);
				}
				break;
			case KeyEvent.VK_UP:
			case KeyEvent.VK_DOWN:
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_RIGHT:
			case KeyEvent.VK_PAGE_UP:
			case KeyEvent.VK_PAGE_DOWN:
			default:
				;
			}
		}

		public void keyTyped(KeyEvent ke) {
			;
		}
		
		public void mouseEntered(MouseEvent me) {
			;
		}
		
		public void mouseExited(MouseEvent me) {
			;
		}
		
		public void mousePressed(MouseEvent me) { // cancel any chaining that may be in the works as consecutive changes
			allowCoalesce = false;
			storeTextAreaState();
			lastTextChangePos = getCaretPosition();
			undoList.cancelUndoChain();
		}
		
		/**
		 * Releases also cancel the chain, so text typed after a drag selection starts a new entry.
		 */
		public void mouseReleased (MouseEvent me) {
			storeTextAreaState();
			lastTextChangePos = getCaretPosition();
			undoList.cancelUndoChain();
		}
		
		/**
		 * Example: with lastTextChangePos at 5, typing "ab" moves the caret to 7, so text 5..7 is
		 * recorded as an insertion. One backspace from 5 leaves the caret at 4, so lastContents
		 * 4..5 is recorded as a deletion. A replaced selection first records the selected text as
		 * a deletion at selectionStart, then measures the insertion from there.
		 */
		public void textValueChanged(TextEvent e) {
			boolean newIsSaved = isSaved;
			int curcaret = getCaretPosition();
			int prevcaret = lastTextChangePos;
			if (!ignoreChanges) {
				thereWasATextChange = true;
				if (!selectedText.equals("")) {
					// action 2: deletion
					MobiusTextAreaUndoRedoEvent ure = 
						new MobiusTextAreaUndoRedoEvent(myself, 2, 
														selectionStart, selectedText, false, false,
														isSaved, false);
					undoList.addUndo(ure);
					prevcaret = selectionStart;
					newIsSaved = false;
				}
				int mincaret = curcaret < prevcaret ? curcaret : prevcaret;
				int maxcaret = curcaret >= prevcaret ? curcaret : prevcaret;
				if (curcaret > prevcaret) {
					String change = getText().substring(mincaret, maxcaret);
					// action 1: insertion
					MobiusTextAreaUndoRedoEvent ure = 
						new MobiusTextAreaUndoRedoEvent(myself, 1, 
																mincaret, change, allowCoalesce, true,
																isSaved, false);
					undoList.addUndo(ure);
					newIsSaved = false;
				}
				else if (curcaret < prevcaret) {
					// Taken from lastContents because the removed characters are no longer in the
					// current text.
					String change = lastContents.substring(mincaret, maxcaret);
					MobiusTextAreaUndoRedoEvent ure = 
						new MobiusTextAreaUndoRedoEvent(myself, 2, 
																mincaret, change, false, false,
																isSaved, false);
					undoList.addUndo(ure);
					newIsSaved = false;
				}
			}
			else
				ignoreChanges(false);
			// These steps run even for ignored changes, so the next comparison starts from the
			// current text.
			lastTextChangePos = curcaret;
			lastContents = getText();
			allowCoalesce = true;
			storeTextAreaState();  // keep them in step
			isSaved = newIsSaved;
		}
		
	}
	
}
