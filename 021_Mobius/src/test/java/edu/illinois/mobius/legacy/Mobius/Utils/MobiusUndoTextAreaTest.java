package edu.illinois.mobius.legacy.Mobius.Utils;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Typing in the undo text area and undoing it. */
public class MobiusUndoTextAreaTest {
	@Test
	public void typedTextIsUndone() throws Exception {
		MobiusUndoTextArea area = new MobiusUndoTextArea();
		// typed keys reach the area as replaceSelection on the event thread
		SwingUtilities.invokeAndWait(() -> area.replaceSelection("ab"));
		SwingUtilities.invokeAndWait(() -> area.undo());
		assertEquals("", area.getText());
	}
}
