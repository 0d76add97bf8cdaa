/*
 * An AWT text field drawn as black text on white, in a fixed font. It reports the size held in a
 * single stored Dimension, which setDefault fills and setSize, setWidth and setHeight change. Two
 * optional behaviours are switched on separately: setSelectedOnEntry selects all text on focus,
 * and setUndoList makes focus and Enter events push the previous text onto an undo list.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class MobiusTextField extends TextField {
	
	private static final long serialVersionUID = 5705411399863586976L;

	public MobiusTextField() {
		super();
		setDefault();
	}
	
	public MobiusTextField(String TheLabel) {
		super(TheLabel);
		setDefault();
	}

	/**
	 * This instance field is set before each constructor body runs, so setDefault can use it.
	 * getFont always returns this font, whatever setFont was given.
	 */
	private final Font THE_FONT = MobiusFont.mediumSansFont;
	
	public Font getFont() {
		return THE_FONT;
	}
		
	public MobiusTextField(int columns) {
		super(columns);
		setDefault();
	}
	
	public MobiusTextField(String TheLabel, int columns) {
		super(TheLabel, columns);
		setDefault();
	}
	
	boolean selectedOnEntry = false;
	
	/**
	 * The listener is added or removed only when the flag actually changes, so repeated calls with
	 * the same value do not register it twice.
	 */
	public void setSelectedOnEntry(boolean boole) {
		if (!selectedOnEntry && boole)
			addFocusListener(theEntryListener);
		else if (selectedOnEntry && !boole)
			removeFocusListener(theEntryListener);
		selectedOnEntry = boole;
	}
	
	public boolean isSelectedOnEntry() {
		return selectedOnEntry;
	}

	protected EntryListenerClass theEntryListener = new EntryListenerClass();
	
	protected class EntryListenerClass extends FocusAdapter {
		public void focusGained(FocusEvent e) {
			if (selectedOnEntry)
				selectAll();
		}
	}
	
	public void resize(int x, int y) {
		setSize(x, y);
	}
	
	/**
	 * Only records the size that getMinimumSize and getPreferredSize return; it does not resize
	 * the component itself.
	 */
	public void setSize(int x, int y) {
		TheDimension.width = x;
		TheDimension.height = y;
	}
	
	public void setWidth(int x) {
		TheDimension.width = x;
	}

	public void setHeight(int y) {
		System.err.println("Setting text field " + toString() + " height to " + y);
		TheDimension.height = y;
	}
	
	public Dimension getMinimumSize() {
		return TheDimension;
	}
	
	public Dimension getPreferredSize() {
		return TheDimension;
	}
	
	protected Dimension TheDimension = new Dimension(100, 25);
	
	protected void setDefault() {
		setBackground(Color.white);
		setForeground(Color.black);
		TheDimension.width = 100;
		setFont(THE_FONT);
		// The height follows the font's text height as measured by MobiusLabel, while the width
		// stays fixed at 100.
		TheDimension.height = getTextHeight();
		setSize(TheDimension);
	}
	
	public void setCorrectSize() {
		return;
	}
	
	private TextListenerClass theListener = new TextListenerClass();
	/**
	 * Captured on focus gain. trackUndo moves it forward after recording a change, so each edit is
	 * recorded once.
	 */
	String OldText;
	protected class TextListenerClass extends FocusAdapter
			implements ActionListener {
		
		public void actionPerformed(ActionEvent e) {
			trackUndo();
		}
		
		public void focusGained(FocusEvent e) {
			OldText = new String(getText());
		}
		
		public void focusLost(FocusEvent e) {
			trackUndo();
		}
	}
	
	protected UndoVector UndoList = null;
	
	protected class textUndoEvent extends UndoEvent {
		protected String currentText;
		public textUndoEvent(String theText) {
			super();
			currentText = new String(theText);
		}
		
		public void doAction() {
			requestFocus();
			setText(currentText);
		}
	}
	
	/**
	 * Undo tracking starts only here; until this is called, OldText stays null and trackUndo
	 * records nothing.
	 */
	public void setUndoList(UndoVector theList) {
		UndoList = theList;
		addFocusListener(theListener);
		addActionListener(theListener);
	}
	
	/**
	 * Example: focus is gained with "abc", the user types "abcd" and presses Enter; an event
	 * holding "abc" is added and OldText becomes "abcd". Nothing is recorded when there is no
	 * list, no earlier focus, or no change.
	 */
	public synchronized void trackUndo() {
		if (UndoList != null) {
			if (OldText != null && OldText.compareTo(getText()) != 0) {
				UndoList.addEvent(new textUndoEvent(OldText),
						"Undo Text Change");
				OldText = new String(getText());
			}
		}
	}
	
	int getTextWidth(String TheText) {
		return MobiusLabel.getTextWidth(TheText, THE_FONT);
	}
	
	int getTextHeight() {
		return MobiusLabel.getTextHeight(
				Toolkit.getDefaultToolkit(), THE_FONT);
	}

}
