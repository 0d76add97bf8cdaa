package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusList;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

/**
 * Brings up a simple window that gives the user two window options: the window
 * of fixes that will be applied and the window of errors that need fixing by
 * the user.
 * 
 */
public class ComposerValidationWindow extends BaseDialog
{
	/**
	 * For Serialization
	 */
	private static final long serialVersionUID = -5359674886744055579L;

	/**
	 * Window of errors that will be fixed automatically by the composer.
	 */
	protected MobiusList CorrectableWindow;

	/**
	 * Window of errors that needed to be fixed by the user prior to acceptance.
	 */
	protected MobiusList UncorrectableWindow;

	/**
	 * @param theInterface
	 *            Interface providing the parent frame
	 * @param MyFileName
	 *            The file name of the composed model
	 * @param Correctable
	 *            Vector of corrections that will be applied to the composed
	 *            model
	 * @param Uncorrectable
	 *            If not zero length, errors listed will need to be manually
	 *            fixed by the user
	 * @param theResponse
	 *            DialogAnswer that receives the user's answer
	 */
	public ComposerValidationWindow(BaseInterfaceClass theInterface,
			String MyFileName, Vector<String> Correctable,
			Vector<String> Uncorrectable, DialogAnswer theResponse)
	{
		// Modal dialog titled with the composed model's file name.
		super(theInterface.getAvailableParentFrame(),
				"Validation Results for: " + MyFileName, true);

		// Build up the automatically fixed section
		MobiusLabel Fixable = new MobiusLabel(
				"Errors that automatically will be fixed:");
		// Layout is one column of four rows (label, correctable list, label, uncorrectable list),
		// each spanning two grid columns; the buttons share row 4.
		Add(Fixable, 1, 2, 0, 0, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(10, 10, 5, 10));
		CorrectableWindow = new MobiusList(15, false);
		CorrectableWindow.setBackground(Color.lightGray);
		CorrectableWindow.setMultipleMode(false);
		CorrectableWindow.setSize(500, 200);
		// Populate the correctable variables list
		for (int i = 0; i < Correctable.size(); i++) {
			CorrectableWindow.add((Correctable.elementAt(i)));
		}
		Add(CorrectableWindow, 1, 2, 0, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						10, 10, 10, 10));

		// Build up the uncorrectable section
		MobiusLabel Unfixable = new MobiusLabel(
				"Errors that you will need to fix:");
		Add(Unfixable, 1, 2, 0, 2, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH,
				new Insets(10, 10, 5, 10));
		UncorrectableWindow = new MobiusList(15, false);
		UncorrectableWindow.setBackground(Color.lightGray);
		UncorrectableWindow.setMultipleMode(false);
		UncorrectableWindow.setSize(500, 200);
		// Populate the uncorrectable variables list
		for (int i = 0; i < Uncorrectable.size(); i++) {
			UncorrectableWindow.add((Uncorrectable.elementAt(i)));
		}
		Add(UncorrectableWindow, 1, 2, 0, 3, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						10, 10, 10, 10));

		// Accepting is only possible when nothing is left for the user to fix
		if (Uncorrectable.size() > 0) {
			LeftButton.setEnabled(false);
		}
		// The label is set even when the button is disabled, so the user still sees which action
		// is blocked.
		LeftButton.setLabel("Accept");
		leftInsets.left = 168;
		Add(LeftButton, 1, 1, 0, 4, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				leftInsets);
		RightButton.setLabel("Cancel");
		Add(RightButton, 1, 1, 1, 4, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				rightInsets);
		// theResponse receives which button the user chose; it is assigned after the layout is
		// built.
		Response = theResponse;
	}

}
