/*
 * Modal message dialog with one OK button. Because there is no right button, setVisible takes its
 * left-button-only layout path and centres the message above the button.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Dialogs;

import java.awt.Frame;
import java.awt.GridBagConstraints;

public class ErrorDialog extends BaseDialog {

	private static final long serialVersionUID = -4196378258469601072L;

	public ErrorDialog( Frame ParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse ) {
		super(  ParentFrame, TheTitle, TheMessage, TheResponse );
		
		LeftButton.setLabel("OK");
		LeftButton.setWidth( 75 );
		// The message goes in column 1 of row 0, and the button sits below it spanning two columns
		// with its preferred size.
		Add( Message, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.CENTER , GridBagConstraints.BOTH, messageInsets );
		Add( LeftButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, leftInsets );
	}
}
