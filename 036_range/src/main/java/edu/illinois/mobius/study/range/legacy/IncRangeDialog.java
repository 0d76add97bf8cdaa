package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Modal dialog that sets the selected global variable to a range from an initial to a final value,
 * stepped by an increment that is additive, multiplicative or exponential.
 */
public class IncRangeDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = -3009876665071123649L;

	/* The dialog parent frame */
	protected RangeStudyEditor Parent;

	/* The frame label */
	protected JLabel StudyLabel;

	/* The view values button */
	protected JButton ViewValsButton;

	/* Identifier Labels */
	protected JLabel VarNameLabel;
	protected JLabel VarTypeLabel;

	/* The Limit specification textfields */
	protected JTextField InitialField;
	protected JTextField FinalField;

	/* The function type checkboxes */
	protected ButtonGroup FunctionTypeGroup;
	protected JRadioButton AdditiveCheckbox;
	protected JRadioButton MultiplicativeCheckbox;
	protected JRadioButton ExponentialCheckbox;

	/* The step size textfield */
	protected JTextField IncrementField;

	/* The user response */
	protected DialogAnswer Response;

	/* OK and Cancellation Buttons */
	protected JButton OKButton;
	protected JButton CancelButton;

	/* The TextField listener */
	protected TextChangedListener TextChanged;

	/* The variable being edited */
	protected String GVName;

	/* The type of the variable */
	protected String GVType;

	/* No number format Error */
	protected boolean ValidInput;

	/* The increment type to be added */
	protected String IncrementType;

	public IncRangeDialog(RangeStudyEditor TheParentFrame, String TheTitle,
			String TheMessage, DialogAnswer TheResponse) {

		/* Calling the superclass. This makes the DIALOG modal */
		super(TheParentFrame, TheTitle, true);

		/* Defining the panel on which to lay the components */
		getContentPane().setLayout(new GridBagLayout());

		/* Storing the reference to the TheParentFrame frame */
		Parent = TheParentFrame;

		/* Assigning the calling process response for the dialog */
		Response = TheResponse;

		/* This is used for TextField.getText() errors */
		TextChanged = new TextChangedListener();

		/* Default to additive increment */
		IncrementType = "0";

		/* Set all to valid input */
		ValidInput = true;

		/* Getting name and type of edited variable */
		GVName = Parent.getSelectedGVName();
		GVType = Parent.getSelectedGVTypeString();

		/* Error Check */
		if (GVName == null)
			return;

		/*
		 * ---------------------------------------------------------------------
		 * Row #1
		 * -------------------------------------------------------
		 * -----------------
		 */
		int RowCounter = 0;

		/* Adding Studies view Label */
		StudyLabel = new JLabel("Study:  " + Parent.getStudyName());
		SwingHelper.add(this, StudyLabel, 1, 1, 0, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
						20, 20, 10, 0));

		/* Adding View Values Button */
		ViewValsButton = new JButton("View Values");
		SwingHelper.add(this, ViewValsButton, 1, 1, 1, RowCounter, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
						20, 10, 10, 20));
		ViewValsButton.addActionListener(this);

		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #2
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Variable Name Label */
		VarNameLabel = new JLabel("Variable:");
		SwingHelper.add(this, VarNameLabel, 1, 1, 0, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						20, 10, 0));

		SwingHelper.add(this, new JLabel(GVName), 1, 2, 1, RowCounter, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 10, 20));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #3
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Variable Type Label */
		VarTypeLabel = new JLabel("Type:");
		SwingHelper.add(this, VarTypeLabel, 1, 1, 0, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						20, 10, 0));

		SwingHelper.add(this, new JLabel(GVType), 1, 2, 1, RowCounter, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 10, 10, 0));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #4
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Initial Value label */
		JLabel InitialLabel = new JLabel("Initial");
		SwingHelper.add(this, InitialLabel, 1, 1, 0, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						20, 10, 0));

		/* Adding Initial Value Field */
		InitialField = new JTextField();
		InitialField.addFocusListener(TextChanged);
		SwingHelper.add(this, InitialField, 1, 2, 1, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						10, 10, 20));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #5
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Final Value label */
		JLabel FinalLabel = new JLabel("Final");
		SwingHelper.add(this, FinalLabel, 1, 1, 0, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 10, 0));

		/* Adding Final Value Field */
		FinalField = new JTextField();
		FinalField.addFocusListener(TextChanged);
		SwingHelper.add(this, FinalField, 1, 2, 1, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						10, 0, 20));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #6
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Coupling function information checkboxes */
		FunctionTypeGroup = new ButtonGroup();

		AdditiveCheckbox = new JRadioButton("Additive", true);
		SwingHelper.add(this, AdditiveCheckbox, 1, 2, 1, RowCounter, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						10, 0, 20));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #7
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Multiplicative Value checkbox */
		MultiplicativeCheckbox = new JRadioButton("Multiplicative", false);
		SwingHelper.add(this, MultiplicativeCheckbox, 1, 2, 1, RowCounter, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 20));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #8
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Exponential Value checkbox */
		ExponentialCheckbox = new JRadioButton("Exponential", false);
		SwingHelper.add(this, ExponentialCheckbox, 1, 2, 1, RowCounter, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 20));
		RowCounter++;

		/* Bulk together */
		FunctionTypeGroup.add(AdditiveCheckbox);
		FunctionTypeGroup.add(MultiplicativeCheckbox);
		FunctionTypeGroup.add(ExponentialCheckbox);

		/*
		 * ---------------------------------------------------------------------
		 * Row #9
		 * -------------------------------------------------------
		 * -----------------
		 */

		/* Adding Increment Value label */
		JLabel IncrementLabel = new JLabel("Increment");
		SwingHelper.add(this, IncrementLabel, 1, 1, 0, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						20, 10, 0));

		/* Adding Increment Value Field */
		IncrementField = new JTextField();
		// The increment starts at "0" until initialize() fills it from the variable's stored info.
		IncrementField.setText("0");
		IncrementField.addFocusListener(TextChanged);
		SwingHelper.add(this, IncrementField, 1, 2, 1, RowCounter, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,
						10, 10, 20));
		RowCounter++;

		/*
		 * ---------------------------------------------------------------------
		 * Row #10
		 * ------------------------------------------------------
		 * ------------------
		 */

		/* Adding Button */
		String[] buts = { "OK", "Cancel" };
		// Buttons come back in the order of buts, so index 0 is OK and index 1 is Cancel.
		Vector<JButton> bv = SwingHelper.addButtons(this, buts, this, 1, 2, 0,
				RowCounter, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(20, 20, 20, 20));
		OKButton = bv.elementAt(0);
		CancelButton = bv.elementAt(1);

		/*
		 * ---------------------------------------------------------------------
		 * Frame Packing
		 * ------------------------------------------------------
		 * ------------------
		 */

		/* Packing the components */
		pack();

		/* Resizing Frame */
		setResizable(true);

		/* Initialize the fields */
		initialize();

	}

	/**
	 * Rejects an unparsable entry by restoring the text the field held when it gained focus.
	 */
	public class TextChangedListener implements FocusListener {

		/**
		 * One value shared by all fields; it is valid because a field gains focus before it loses
		 * it.
		 */
		String old;

		public void focusGained(FocusEvent fe) {
			JTextField jtf = (JTextField) fe.getSource();
			old = jtf.getText();
		}

		public void focusLost(FocusEvent fe) {
			JTextField object = (JTextField) fe.getSource();
			// parseNumber checks the text against the variable's type string.
			boolean valid = Parent.parseNumber(object.getText(), GVType, object);
			if (!valid)
				object.setText(old);
		}
	}

	/** Check all the textfields for number format errors */
	public void check4Errors() {

		/*
		 * check for number parse error for fields
		 */

		ValidInput = this.Parent.parseNumber(InitialField.getText(), GVType,
				InitialField);
		if (!ValidInput)
			return;
		ValidInput = this.Parent.parseNumber(FinalField.getText(), GVType,
				FinalField);
		if (!ValidInput)
			return;

		ValidInput = this.Parent.parseNumber(IncrementField.getText(), GVType,
				IncrementField);
	}

	/** Initialize the fields to the parents variable values */
	public void initialize() {

		// With no global variables the fields keep their defaults.
		if (Parent.getNumGV() == 0)
			return;

		/* Get the current global variable values */
		Vector<String> gvvec = this.Parent.getSelectedGVValues();
		/* Get the info imported from the hardcoded values */
		Vector<String> extra = Parent.getSelectedGVExtraInfo();

		// A range shows its first value as initial and its last as final; a single value fills
		// both.
		InitialField.setText(gvvec.firstElement());
		FinalField.setText(gvvec.lastElement());

		// A fixed value shows an increment of 1 and leaves the type radio unchanged.
		if (extra.firstElement().equals("Fixed Value"))
			IncrementField.setText("1");
		else {
			if (extra.firstElement().equals("Incremental Range")
					|| extra.firstElement().equals("Functional Range")) {

				// Any code other than "0" or "1" is treated as exponential.
				if (extra.elementAt(1).equals("0")) {
					AdditiveCheckbox.setSelected(true);
					IncrementType = "0";
				} else if (extra.elementAt(1).equals("1")) {
					MultiplicativeCheckbox.setSelected(true);
					IncrementType = "1";
				} else {
					ExponentialCheckbox.setSelected(true);
					IncrementType = "2";
				}

				IncrementField.setText(extra.elementAt(2));
			} else if (extra.firstElement().equals("Manual Range")
					|| extra.firstElement().equals("Random Range")) {
				// Manual and random ranges show an additive step of 0, since their values have no
				// regular step.
				AdditiveCheckbox.setSelected(true);
				IncrementField.setText("0");
			} else
				System.err
						.println("!! IncRangeDialog: initialize() Undefined textfield value.");
		}

	}

	/**
	 * Handles OK, Cancel and View Values; events from any other source are ignored.
	 */
	public void actionPerformed(ActionEvent e) {

		/* Check which component triggered the event */
		Object TheObject = e.getSource();

		/* The OK button was pressed */
		if (TheObject == OKButton) {

			/* This dialog was accepted by the user */
			Response.setAnswer(1);

			/* Checking all textfields for number format errors */
			check4Errors();

			if (!ValidInput) {
				SwingHelper.showError(this, "Number Format Error",
						"Please correct error in number format.");
				return;
			}

			/* Setting the coupling function type as symbol */
			if (AdditiveCheckbox.isSelected())
				IncrementType = "0";
			else if (MultiplicativeCheckbox.isSelected())
				IncrementType = "1";
			else
				IncrementType = "2";

			Vector<String> tempVector = new Vector<String>();

			/* generate the vector of values with increments */
			if (GVType.startsWith("d") || GVType.startsWith("f"))
				tempVector = Parent.buildDoubleValueVector(InitialField
						.getText(), FinalField.getText(), IncrementField
						.getText(), IncrementType);
			else
				tempVector = Parent.buildLongValueVector(InitialField.getText(),
						FinalField.getText(), IncrementField.getText(),
						IncrementType);

			// A null vector means no values could be built; the dialog stays open and nothing is
			// changed.
			if (tempVector == null)
				return;

			/* The variable's hardcoded information */
			Vector<String> extra = Parent.getSelectedGVExtraInfo();

			/* Assigning new values to the selected global variable */
			Parent.setGVValue(GVName, tempVector);

			/* Editing the value of the range field */
			extra.removeAllElements();

			/* Recording whether this is a fixed value or a range */
			if (tempVector.size() == 1)
				extra.addElement("Fixed Value");
			else
				extra.addElement("Incremental Range");

			/*
			 * Setting the incremental type according to the coupling function
			 * type checkbox
			 */
			if (AdditiveCheckbox.isSelected())
				extra.addElement("0");
			else if (MultiplicativeCheckbox.isSelected())
				extra.addElement("1");
			else
				extra.addElement("2");

			// The increment is stored as typed, the third element that initialize() reads back.
			extra.addElement(IncrementField.getText());

			/* Refresh the parent display */
			Parent.updateDisplay();

			/* Disposing the Dialog */
			dispose();
			return;
		}

		/* The CANCEL button was pressed */
		if (TheObject == CancelButton) {

			/* This dialog was rejected by the user */
			Response.setAnswer(2);

			/* Make me invisible */
			this.setVisible(false);

			/* Free the resources in that window */
			this.dispose();

			/* The View Values button was pressed */
		} else if (TheObject == ViewValsButton) {

			/* Setting the increment type as symbol */
			if (AdditiveCheckbox.isSelected())
				IncrementType = "0";
			else if (MultiplicativeCheckbox.isSelected())
				IncrementType = "1";
			else
				IncrementType = "2";

			/* Showing the dialog that lists the generated values */
			new ViewIncValsDialog(Parent, "View Global Variable Values", "",
					Response, this).showIt();

			/* Set the focus on the OK button */
			OKButton.requestFocus();

			return;
		}
	}
}
