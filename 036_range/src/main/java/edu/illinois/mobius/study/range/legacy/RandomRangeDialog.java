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

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Question Response Box
 * <p>
 * The <code> RandomRangeDialog</code> class handles the Random Range dialog box. It generates a number of random
 * values between a minimum and a maximum.
 * 
 */
public class RandomRangeDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 4169196614313104539L;

	/**
	 * Handle to the RangeStudyEditor object
	 */
	protected RangeStudyEditor Parent;
	/**
	 * Displays study name
	 */
	protected JLabel StudyLabel;
	/**
	 * Popup list of values for the given variable (if range selection is valid)
	 */
	protected JButton ViewValsButton;
	/**
	 * Displays "Variable:"
	 */
	protected JLabel VarNameLabel;
	/**
	 * Displays "Type:"
	 */
	protected JLabel VarTypeLabel;
	/**
	 * Number of samples to take.
	 */
	protected JTextField NumSamplesField;
	/**
	 * Minimum value used to generate a value set. 
	 */
	protected JTextField MinValueField;
	/**
	 * Maximum value used to generate a value set. 
	 */
	protected JTextField MaxValueField;
	/**
	 * User response to the dialog (affirmative or decline)
	 */
	protected DialogAnswer Response;
	/**
	 * Values must pass through button to exit to main dialog.
	 */
	protected JButton OKButton;
	/**
	 * Declining to enter values must pass through button to exit to main dialog.
	 */
	protected JButton CancelButton;
	/**
	 * Current GV Variable name
	 */
	protected String GVName;
	/**
	 * Current GV Variable type
	 */
	protected String GVType;
	/**
	 * FocusListener that validates a TextField when it loses focus
	 */
	protected TextChangedListener TextChanged;
	/**
	 * Is true if all numbers are of the correct format
	 */
	protected boolean ValidInput;
	/**
	 * Storage area for Temp randomly generated values
	 */
	protected Vector<String> TempValuesVector;

	/**
	 * Constructor. Add() parameters are (container, component, gridwidth, gridheight, gridx, gridy, weightx, weighty, anchor, fill, insets).
	 */
	public RandomRangeDialog(RangeStudyEditor TheParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse) {
		super(TheParentFrame, TheTitle, true);
		getContentPane().setLayout(new GridBagLayout());
		Parent = TheParentFrame;
		Response = TheResponse;
		TextChanged = new TextChangedListener();
		TempValuesVector = new Vector<String>();
		ValidInput = true;
		GVName = Parent.getSelectedGVName();
		GVType = Parent.getSelectedGVTypeString();
		// With no selected variable nothing is built and initialize() is not run, so every
		// component field stays null.
		if (GVName == null)
			return;

		int RowCounter = 0;
		StudyLabel = new JLabel("Study:  " + Parent.getStudyName()); // L1
		SwingHelper.add(this, StudyLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 10, 0));
		ViewValsButton = new JButton("View Values");
		SwingHelper.add(this, ViewValsButton, 1, 1, 1, RowCounter, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 10, 20));
		ViewValsButton.addActionListener(this);
		RowCounter++;

		VarNameLabel = new JLabel("Variable:"); 	// L2
		SwingHelper.add(this, VarNameLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 0));
		SwingHelper.add(this, new JLabel(GVName), 1, 1, 1, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		RowCounter++;

		VarTypeLabel = new JLabel("Type:"); 		// L3
		SwingHelper.add(this, VarTypeLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 0));
		SwingHelper.add(this, new JLabel(GVType), 1, 1, 1, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		RowCounter++;

		JLabel NumSamplesLabel = new JLabel("Number of Samples");  // L 4
		SwingHelper.add(this, NumSamplesLabel, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 20));
		RowCounter++;
		NumSamplesField = new JTextField(); // L 5
		NumSamplesField.addFocusListener(TextChanged);
		SwingHelper.add(this, NumSamplesField, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 20));
		RowCounter++;

		JLabel MinValueLabel = new JLabel("Minimum Value");	// L 6
		SwingHelper.add(this, MinValueLabel, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 10, 20));
		RowCounter++;
		MinValueField = new JTextField();	// L 7
		MinValueField.addFocusListener(TextChanged);
		SwingHelper.add(this, MinValueField, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 20));
		RowCounter++;

		JLabel MaxValueLabel = new JLabel("Maximum Value");	// L 8
		SwingHelper.add(this, MaxValueLabel, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 20));
		RowCounter++;
		MaxValueField = new JTextField();	// L9
		MaxValueField.addFocusListener(TextChanged);
		SwingHelper.add(this, MaxValueField, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 20));
		RowCounter++;

		String[] buts = { "OK", "Cancel" };
		Vector<JButton> bv = SwingHelper.addButtons(this, buts, this, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 20, 20, 20));
		OKButton = bv.elementAt(0);
		CancelButton = bv.elementAt(1);

		pack();
		setResizable(true);
		initialize();
	}

	/**
	 * <code> FocusListener</code> validates a TextField when it loses focus and restores its previous text if the
	 * number format is wrong. The sample count is checked as a long, the other fields as the variable's type.
	 */
	public class TextChangedListener implements FocusListener {

		String old;

		public void focusGained(FocusEvent fe) {
			JTextField jtf = (JTextField) fe.getSource();
			old = jtf.getText();
		}

		public void focusLost(FocusEvent fe) {
			JTextField object = (JTextField) fe.getSource();
			boolean valid;
			// The sample count is always checked as a long, whatever the variable type.
			if (object.equals(NumSamplesField))
				valid = Parent.parseNumber(object.getText(), "long", object);
			else
				valid = Parent.parseNumber(object.getText(), GVType, object);
			if (!valid)
				object.setText(old);
		}
	}

	/**
	 * Validates the data for all values.  Assumes that the calling method will position focus in the proper TextField when it takes corrective action.
	 */
	public void check4Errors() {
		// Fields are checked in the order samples, minimum, maximum, stopping at the first invalid
		// one, so ValidInput reflects that field.
		ValidInput = Parent.parseNumber(NumSamplesField.getText(), "long", NumSamplesField);
		if (!ValidInput)
			return;
		ValidInput = Parent.parseNumber(MinValueField.getText(), GVType, MinValueField);
		if (!ValidInput)
			return;
		ValidInput = Parent.parseNumber(MaxValueField.getText(), GVType, MaxValueField);
	}

	/**
	 * Event handler recieves button presses and uses the computed system values to update the <code>Parent</code> data structures.
	 */
	public void actionPerformed(ActionEvent e) {
		Object TheObject = e.getSource();
		if (TheObject == OKButton) {
			check4Errors();
			if (!ValidInput) {
				SwingHelper.showError(this, "Number Format Error", "Please correct error in number format.");
				return;
			}
			// Values are generated here only while the vector is still empty; a filled vector is
			// passed on as is. A sample count of 0 hands over an empty list, recorded as "Random
			// Range".
			if (TempValuesVector.size() == 0) {
				generateValues();	// User hasn't clicked on ViewValsButton yet.
			}
			Parent.setGVValue(GVName, TempValuesVector);
			Vector<String> extra = Parent.getSelectedGVExtraInfo();
			// Extra info is the kind, minimum, maximum and sample count. initialize() reads
			// elements 1 and 2 back only when the kind is "Random Range". Example: 1 sample
			// between 2 and 5 is stored as ["Fixed Value", "2", "5", "1"], and reopening the
			// dialog shows 0 and 0.
			extra.removeAllElements();
			if (TempValuesVector.size() == 1) {
				extra.addElement("Fixed Value");
			} else {
				extra.addElement("Random Range");

			}
			extra.addElement(MinValueField.getText());
			extra.addElement(MaxValueField.getText());
			extra.addElement(NumSamplesField.getText());
			Parent.updateDisplay();
			Response.setAnswer(1);
			dispose();
		} else if (TheObject == CancelButton) {
			Response.setAnswer(2);
			dispose();
		} else if (TheObject == ViewValsButton) {
			// All three fields are validated before the values are shown.
			check4Errors();
			if (!ValidInput) {
				SwingHelper.showError(Parent, "Number Format Error", "Please correct error in number format.");
				return;
			}
			new ViewRandomValsDialog(Parent, "View Global Variable Values", "", Response, this).showIt();
			OKButton.requestFocus();
		}
	}

	/**
	 * Called by the constructor to fill the text fields from the selected variable's values and extra info, then
	 * requesting focus for the sample count field.
	 */
	public void initialize() {
		if (Parent.getNumGV() == 0)
			return; // No global variables defined.
		
		Vector<String> gvvec = Parent.getSelectedGVValues();
		Vector<String> extra = Parent.getSelectedGVExtraInfo();
		// The sample count is prefilled from the number of stored values, whatever kind produced
		// them.
		NumSamplesField.setText("" + gvvec.size());
		// With no extra info the minimum and maximum fields stay blank.
		if (extra.size() == 0)
			return;
		if (extra.firstElement().equals("Random Range") == true) {
			MinValueField.setText(extra.elementAt(1));
			MaxValueField.setText(extra.elementAt(2));
		} else {
			MinValueField.setText("0");
			MaxValueField.setText("0");
		}
		NumSamplesField.requestFocus();
	}

	/**
	 * Fills TempValuesVector with the requested number of random values between the minimum and maximum. Values
	 * are rounded to whole numbers unless the type starts with "d" or "f".
	 */
	public void generateValues() {
		// The vector is cleared first, so repeated calls replace the values rather than append to
		// them.
		TempValuesVector.removeAllElements();
		// The sample count is read as an int here, and min and max as doubles whatever the type.
		int NumValues = new Integer(NumSamplesField.getText()).intValue();
		double min = new Double(MinValueField.getText()).doubleValue();
		double max = new Double(MaxValueField.getText()).doubleValue();
		double Current, range = max - min;
		String CurrentVal;
		for (int i = 0;i < NumValues;i++) {
			// Math.random() is in [0, 1), so values run from min up to but not including max. With
			// min above max the range is negative and values fall between max and min.
			Current = range * Math.random() + min;
			// Types starting with "d" or "f" keep the double; all others are rounded. Example: min
			// 1, max 3 rounds to 1, 2 or 3, with 1 and 3 half as likely as 2, since each covers
			// only half a unit.
			if (GVType.startsWith("d") || GVType.startsWith("f"))
				CurrentVal = new Double(Current).toString();
			else
				CurrentVal = new Long(Math.round(Current)).toString();
			TempValuesVector.addElement(CurrentVal);
		}
	}
}
