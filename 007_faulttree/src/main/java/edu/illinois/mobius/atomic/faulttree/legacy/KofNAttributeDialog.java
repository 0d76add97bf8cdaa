/*
 * Lets the user rename a K-of-N gate and edit its K value. The constructor fills the K field from
 * the value passed in, initialize() lays out the name and K rows with Ok and Cancel buttons, and
 * the Ok handler parses K, writes it into the gate, then falls through to the inherited Ok
 * handling.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.RenameBasePanelObjectDialog;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class KofNAttributeDialog extends RenameBasePanelObjectDialog {
	private static final long serialVersionUID = 2028772037602461551L;
	protected JLabel KValLabel;
	protected JTextField KValTextField;
	/**
	 * Only fills the text field at construction; Ok stores the new value in the gate, not here.
	 */
	protected int KVal;
	
	public KofNAttributeDialog(Frame parent, String TheTitle, BasePanelObjectClass ThePanelObject, int KValue) {
		super( parent, TheTitle, ThePanelObject );
		KVal = KValue;
		String KValString = String.valueOf(KVal);
		// KValTextField is created only in initialize(), so it must already exist here; having no
		// field initializer, a value set while the superclass constructor runs is kept.
		KValTextField.setText(KValString);
	}
	
	public void initialize()
	{
		labelName = new JLabel( "Name:" );
		SwingHelper.add(this, labelName, 1, 1, 0, 0,
			     1.0, 1.0, GridBagConstraints.WEST,
			     GridBagConstraints.NONE, new Insets(20, 20, 0, 20));

		textFieldName = new JTextField( 20 );
		textFieldName.setText( PanelObject.getName() );
		textFieldName.addActionListener( this );
		SwingHelper.add(this, textFieldName, 1, 1, 1, 0,
			     1.0, 1.0, GridBagConstraints.WEST,
			     GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 20));

		KValLabel = new JLabel( "K Value:" );
		SwingHelper.add(this, KValLabel, 1, 1, 0, 1,
			     1.0, 1.0, GridBagConstraints.WEST,
			     GridBagConstraints.NONE, new Insets(20, 20, 0, 20));

		KValTextField = new JTextField( 20 );
		KValTextField.addActionListener( this );
		SwingHelper.add(this, KValTextField, 1, 1, 1, 1,
			     1.0, 1.0, GridBagConstraints.WEST,
			     GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 20));

		String names[] =
		{
			"Ok",
			"Cancel"
		};
		Vector<JButton> b = SwingHelper.addButtons(this, names, this, 1, 2, 0, 5, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 90, 20, 90));

		// Indices follow the order of names: 0 is Ok, 1 is Cancel.
		buttonOk = b.elementAt(0);
		buttonCancel = b.elementAt(1);

		textFieldName.requestFocus();

		setResizable( true );
		pack();
	}
	
	protected void buttonOk_Clicked(ActionEvent event)
	{
		int k;
		// "7" or "-2" parse and are stored as is; "", "3.5" or " 3" throw, so the dialog stays
		// open with nothing changed.
		try {
			k = Integer.parseInt( KValTextField.getText() );
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "K Value must be a whole number.",
				"Invalid K Value", JOptionPane.ERROR_MESSAGE);
			KValTextField.requestFocus();
			return;
		}
		((KofNGatePanelObject)PanelObject).KVal = k;
		super.buttonOk_Clicked(event);
	}
	
}
