/*
 * Shows a modal dialog titled with the interface's file name, listing one message per row in a
 * single-selection list, with Accept and Cancel buttons. The caller's DialogAnswer is stored as
 * the dialog's Response, and each button can be disabled through the five-argument constructor.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusList;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.List;
import java.util.Vector;

/**
 * A window for showing messages or errors to the user
 *
 */
public class ValidationWindow extends BaseDialog {
	private static final long serialVersionUID = -8272970979440463582L;
	protected MobiusList OutputWindow = new MobiusList(15, false);
	
	/**
	 * A new window with a set of messages
	 * @param theInterface Parent window of this validation
	 * @param TheVector Vector which has the error messages.
	 */

	public ValidationWindow(BaseInterfaceClass theInterface, Vector<String> TheVector, DialogAnswer theResponse)
	{
		// Both buttons start enabled.
		this(theInterface, TheVector, theResponse, true, true);
	}
	
	public ValidationWindow(BaseInterfaceClass theInterface, Vector<String> TheVector, DialogAnswer theResponse, boolean acceptEnabled, boolean cancelEnabled)
	{
		super(theInterface.getAvailableParentFrame(),"Validation Results for: " + theInterface.getFileName(),
			true);
		OutputWindow.setBackground(Color.lightGray);
		OutputWindow.setMultipleMode(false);
		OutputWindow.setSize(500, 200);
		
		// Messages are added in vector order, one list row each.
		for(int i = 0; i < TheVector.size(); i++)
		{
			OutputWindow.add(TheVector.elementAt(i));
		}
		Add(OutputWindow, 1, 2, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10,10,10,10));
		LeftButton.setLabel("Accept");
		leftInsets.left = 168;
		Add(LeftButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, leftInsets);
		RightButton.setLabel("Cancel");
		Add(RightButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, rightInsets);
		Response = theResponse;
		// Enabling is applied after the buttons are labelled and laid out, so a disabled Accept or
		// Cancel still shows in place.
		LeftButton.setEnabled(acceptEnabled);
		RightButton.setEnabled(cancelEnabled);
	}
	
	/**
	 * Exposes the message list so callers can read or add rows after construction.
	 */
	public List getList()
	{
		return OutputWindow;
	}
}
