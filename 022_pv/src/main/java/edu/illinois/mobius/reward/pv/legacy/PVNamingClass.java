/*
 * Collects a name for a variable in a PVEditor: the constructor used decides whether the dialog
 * renames the selected variable or copies it, and the left button sends the typed text to the
 * matching editor call, then hides the dialog.
 */
package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseNamingClass;

public class PVNamingClass extends BaseNamingClass {

	private static final long serialVersionUID = 4377941943851226859L;
	/**
	 * Set true only by the one-argument constructor; LeftButtonClicked reads it to pick
	 * renameVariable or copyVariable.
	 */
	boolean renamemode;

	public PVNamingClass(PVEditor theEditor) {
		super(
			theEditor,
			"Rename Variable: " + theEditor.getSelectedVariableName(),
			theEditor.getSelectedVariableName());
		renamemode = true;
	}

	/**
	 * Suggests the selected name plus "_2", so selecting "Reward" prefills "Reward_2".
	 */
	public PVNamingClass(PVEditor theEditor, String copyField) {
		//also this is the copy constructor
		super(
			theEditor,
			"Enter name for new variable",
			theEditor.getSelectedVariableName() + "_2");
		renamemode = false;
	}

	public void LeftButtonClicked() {
		if (renamemode) {
			((PVEditor) getParent()).renameVariable(NameField.getText());
		} else {
			((PVEditor) getParent()).copyVariable(NameField.getText());
		}
		setVisible(false);
	}

}
