/*
 * Edits one bucket's name and initial marking and is opened by BucketPanelObject.Define. The
 * constructor fills the fields from the bucket. Ok, or Enter in the name field, runs
 * buttonOk_Clicked. That method applies a new name once verifyNewName accepts it, checks the
 * marking text with isAtomicModelValid, and writes either a constant or a variable marking
 * straight into the bucket's fields. Errors appear in the red ErrorLabel and leave the dialog
 * open. The owning editor is marked changed only when some value actually differs.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

// The attributes dialog

public class BucketAttributeDialog extends BaseAttributeDialog implements ActionListener, ItemListener {

	private static final long serialVersionUID = -2216919777281549732L;
	/**
	 * Bucket being edited; buttonOk_Clicked writes its package-visible marking fields directly.
	 */
	private BucketPanelObject Bucket;
	private JCheckBox ReadOnlyCheckbox;
	/**
	 * Marking entry on the "Ball(s)" row; it holds either an integer constant or a variable name.
	 */
	private JTextField VariableTextField;
	private JButton buttonOk;
	private JButton buttonCancel;
	private JTextField NameTextField;
	private static final boolean AllowReadOnlyBuckets = false;
	private JLabel ErrorLabel;

	/**
	 * in ReadOnlyCheckbox_Action - make initial marking not editable
	 * 
	 * @param event
	 */
	void ReadOnlyCheckbox_Action(ItemEvent event) {
		VariableTextField.setEditable(false);
	}

	void buttonCancel_Clicked(ActionEvent event) {
		setVisible(false);
	}

	/**
	 * Returns early, with the dialog still open, if verifyNewName refuses the new name. A
	 * read-only bucket skips marking validation. Otherwise invalid text leaves the dialog open,
	 * showing the message set by isAtomicModelValid.
	 */
	void buttonOk_Clicked(ActionEvent event) {
		
		boolean IsChanged = false;
		if (!Bucket.getName().equals(NameTextField.getText())) {
			if (!Bucket.verifyNewName(NameTextField.getText())) {
				return;	
			}
			// The rename marks the owner changed at once, apart from the IsChanged check at the
			// end.
			Bucket.setName(NameTextField.getText());
			((BaseEditorClass)this.getOwner()).setChanged();
			IsChanged = true;
		}
		if (Bucket.ReadOnly || isAtomicModelValid()) {
			/* check for initial variable or constant */
			if (VariableTextField.getText().length() > 0) {
				try {
					// Numeric text becomes a constant marking. For example, "7" on a bucket
					// holding variable "n" sets the constant to 7, empties the variable string,
					// clears ReadOnly and flags a change. Re-entering the same constant changes
					// nothing.
					Integer temp = new Integer(VariableTextField.getText());
					if (Bucket.InitialConstantMarking != temp.intValue() || !Bucket.InitialVariableMarking.equals("")
							|| Bucket.IsConstantMarking != true || Bucket.ReadOnly != false) {
						Bucket.InitialConstantMarking = temp.intValue();
						Bucket.InitialVariableMarking = new String();
						Bucket.IsConstantMarking = true;
						Bucket.ReadOnly = false;
						IsChanged = true;
					}
				} catch (NumberFormatException e) {
					/* check for no change */
					if (!Bucket.InitialVariableMarking.equals(VariableTextField.getText()) || Bucket.InitialConstantMarking != 0) {
						Bucket.InitialVariableMarking = VariableTextField.getText();
						Bucket.InitialConstantMarking = 0;
						IsChanged = true;
						if (Bucket.IsConstantMarking || Bucket.ReadOnly) {
							Bucket.IsConstantMarking = false;
							Bucket.ReadOnly = false;
							IsChanged = true;
						}
					}
				}
			}
			// The dialog is hidden after a successful check whether or not anything changed.
			setVisible(false);
			if (IsChanged) {
				((BaseEditorClass)this.getOwner()).setChanged();
			}
		}
	}

	/**
	 * Shows the message. ErrorType 0 also selects the whole name so it can be retyped; any other
	 * value only shows the text.
	 */
	public void setError(String TheErrorMessage, int ErrorType) {
		ErrorLabel.setText(TheErrorMessage);

		switch (ErrorType) {
		case 0:
			selectName();
			break;
		}
	}

	/**
	 * Lays out a grid with these rows: name, error label across three columns, marking field with
	 * a hint below it, then Ok and Cancel.
	 */
	public BucketAttributeDialog(Frame parent, BucketPanelObject TheBucket) {

		super(parent, "Bucket attributes", TheBucket.ContainingPanel);

		Bucket = TheBucket;
		GridBagLayout gridBagLayout = new GridBagLayout();
		getContentPane().setLayout(gridBagLayout);
		setSize(414, 170);

		SwingHelper.add(this, new MobiusLabel("Name:"), 1, 1, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 0, 20));

		NameTextField = new JTextField(20);
		NameTextField.setText(Bucket.getName());
		NameTextField.addActionListener(this);
		SwingHelper.add(this, NameTextField, 1, 1, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 20));

		ErrorLabel = new JLabel("");
		ErrorLabel.setForeground(Color.red);
		SwingHelper.add(this, ErrorLabel, 1, 3, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 20));

		SwingHelper.add(this, new MobiusLabel("Ball(s) :"), 1, 1, 0, 2, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0));

		VariableTextField = new JTextField(20);
		SwingHelper.add(this, VariableTextField, 1, 1, 1, 2, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 20));

		SwingHelper.add(this, new JLabel("(Enter a constant or a variable name)"), 1, 1, 0, 3, 1, 1, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 20, 10, 20));

		String[] names = { "Ok", "Cancel" };
		Vector<JButton> b = SwingHelper.addButtons(this, names, this, 1, 2, 0, 5, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(20, 90, 20, 90));
		buttonOk = b.elementAt(0);
		buttonCancel = b.elementAt(1);

		// The marking field starts uneditable and stays uneditable and empty for a read-only
		// bucket. Otherwise it shows whichever marking IsConstantMarking selects and becomes
		// editable.
		VariableTextField.setEditable(false);		
		if (Bucket.ReadOnly) {
			VariableTextField.setEditable(false);
		} else {
			if (Bucket.IsConstantMarking) {
				VariableTextField.setText(Bucket.InitialConstantMarking + "");
				VariableTextField.setEditable(true);
			} else {
				VariableTextField.setText(Bucket.InitialVariableMarking);
				VariableTextField.setEditable(true);
			}
		}
		NameTextField.requestFocus();
		setResizable(true);
		pack();
	}
	
	/**
	 * Sets ErrorLabel and returns false at the first problem. After an optional leading sign, a
	 * first character that is not an ASCII letter or underscore means the whole text must parse as
	 * an int within short range. Otherwise every later character must be a letter, digit or
	 * underscore. Examples: "-12" passes as a constant, "40000" fails as above Short.MAX_VALUE,
	 * "x_2" passes as a variable, "1a" fails to parse.
	 */
	public boolean isAtomicModelValid() {
		
		Integer temp;
		int index = 0;
		/* check for not zero length */
		if (VariableTextField.getText().length() <= 0) {
			ErrorLabel.setText("Variable or Constant must be of size greater than 0");
			return false;
		}
		/* check for first character digit or alpha or _ or + or - */
		if (VariableTextField.getText().charAt(0) == '-' || VariableTextField.getText().charAt(0) == '+') {
			index = 1;
		}
		/* a lone sign has nothing after it */
		if (index >= VariableTextField.getText().length()) {
			ErrorLabel.setText("Invalid Marking");
			return false;
		}
		// The char is widened to its code: 97–122 are a–z, 65–90 are A–Z and 95 is underscore.
		temp = new Integer(VariableTextField.getText().charAt(index));
		if ((temp.intValue() < 97 || temp.intValue() > 122) && (temp.intValue() < 65 || temp.intValue() > 90) && (temp.intValue() != 95)) {
			/* check for constant */
			try {
				temp = new Integer(VariableTextField.getText());
			} catch (NumberFormatException e) {
				ErrorLabel.setText("Invalid Marking");
				return false;
			}
			// A value outside short range also selects the text and shows the dialog again if it
			// is hidden.
			if (temp.intValue() > Short.MAX_VALUE) {
				ErrorLabel.setText("Initial marking exceeds maximum positive value of short");
				VariableTextField.select(0, VariableTextField.getText().length());
				if (!isVisible()) {
					setVisible(true);
				}
				return false;
			} else if (temp.intValue() < Short.MIN_VALUE) {
				ErrorLabel.setText("Initial marking less than smallest short value");
				VariableTextField.select(0, VariableTextField.getText().length());
				if (!isVisible()) {
					setVisible(true);
				}
				return false;
			}
		} else {
			for (int i = index + 1; i < VariableTextField.getText().length(); i++) {
				temp = new Integer(VariableTextField.getText().charAt(i));
				// Same letter and underscore ranges as above, plus 48–57 for the digits 0–9.
				if ((temp.intValue() < 97 || temp.intValue() > 122) && (temp.intValue() < 65 || temp.intValue() > 90)
						&& (temp.intValue() < 48 || temp.intValue() > 57) && (temp.intValue() != 95)) {
					ErrorLabel.setText("Invalid global Variable name");
					return false;
				}
			}
		}
		return true;
	}

	public void selectName() {
		NameTextField.select(0, NameTextField.getText().length());
	}

	/**
	 * Enter in the name field also fires an action event, so it behaves like Ok.
	 */
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
		if (object == buttonOk || object == NameTextField) {
			buttonOk_Clicked(event);
		} else if (object == buttonCancel) {
			buttonCancel_Clicked(event);
		}
	}

	public void itemStateChanged(ItemEvent event) {
		event.getSource();
	}
}
