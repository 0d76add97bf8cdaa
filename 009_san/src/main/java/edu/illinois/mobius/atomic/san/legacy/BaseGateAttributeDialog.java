/*
 * Dialog that edits a gate's name, function and, for gates with a predicate, predicate text, and
 * can check place names before writing the edits back to the gate. The constructor builds the
 * widgets from the gate's current text and then takes the editor's place-name list for checking.
 * Clicks reach actionPerformed, which routes by button label to the Ok, cancel or ignore-all
 * handlers. A failed check keeps the dialog open, shows the message through setErrorInfo and
 * relabels the buttons to Ignore and Ignore All. Callers read the outcome from isValidGate once
 * the dialog is hidden.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

////////////////////////////////////////////////////////////////////////////////
//
// BaseGateAttributeDialog class
//
////////////////////////////////////////////////////////////////////////////////
public class BaseGateAttributeDialog extends BaseAttributeDialog implements ActionListener {
	private static final long serialVersionUID = -258418391636227706L;
	// this is the variable used in the calling routine to access the new
	// attributes
	public BaseGatePanelObject Gate;

	// widget declarations
	protected JTextField textFieldName;
	/**
	 * Created only when the gate has a predicate, so it stays null for output gates; every use is
	 * reached only after a hasPredicate check.
	 */
	protected JTextArea textPredicate;
	protected JTextArea textFunction;
	protected JLabel ErrorLabel;
	protected JButton buttonOk;
	protected JButton buttonCancel;
	/**
	 * Third button: labelled Validate in normal mode and Ignore All in validate mode, and
	 * actionPerformed acts on whichever label is shown.
	 */
	protected JButton buttonIgnoreAll;

	// validation result: 0 not valid, 1 valid, 2 ignore all
	protected int ValidGate;

	/**
	 * Place names accepted in predicate and function text, read from the editor after the widgets
	 * are built.
	 */
	protected StringSet ValidPlaceNames;
	/**
	 * When true, Ok checks place names before saving; setErrorInfo turns it on after any failure.
	 */
	protected boolean ValidateMode;

	public BaseGateAttributeDialog(Frame parent, BaseGatePanelObject TheGate) {
		this(parent, TheGate, false);
	}

	public BaseGateAttributeDialog(Frame parent, BaseGatePanelObject TheGate,
			boolean ValidationMode) {
		// The parent must be a SanEditor, since both initialize and the place-name lookup cast it.
		super(parent, "Gate Attributes", TheGate.ContainingPanel);
		Gate = TheGate;
		if (Gate.hasPredicate())
			setTitle("Input Gate Attributes");
		else
			setTitle("Output Gate Attributes");
		initialize((SanEditor) parent);
		pack();
		ValidGate = 0;
		ValidPlaceNames = ((SanEditor) parent).getPlaceNameList();
		ValidateMode = ValidationMode;
	}

	protected void initialize(SanEditor MySanEditor) {
		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);
		// The single gbc is reused for every component, so each setting carries over to later rows
		// until it is overwritten; row counts grid rows as they are filled.
		GridBagConstraints gbc = new GridBagConstraints();

		int row = 0;
		// name label and text area
		JLabel labelName = new JLabel("Name:");
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(20, 20, 0, 10);
		SwingHelper.add(this, labelName, gb, gbc);

		textFieldName = new JTextField(Gate.getName(), 40);
		MySanEditor.trackComponentUndoRedo(textFieldName);
		gbc.gridx = 1;
		gbc.insets = new Insets(20, 10, 0, 20);
		SwingHelper.add(this, textFieldName, gb, gbc);

		// error label
		ErrorLabel = new JLabel("");
		ErrorLabel.setForeground(Color.red);
		gbc.gridx = 0;
		gbc.gridy = row++;
		// Spans both columns, the full dialog width, so a long message is not limited to the label
		// column.
		gbc.gridwidth = 2;
		gbc.insets = new Insets(10, 20, 10, 20);
		SwingHelper.add(this, ErrorLabel, gb, gbc);

		// predicate
		if (Gate.hasPredicate()) {
			JLabel l = new JLabel("Input Predicate");
			gbc.gridy = row++;
			gbc.gridwidth = 1;
			gbc.insets = new Insets(0, 20, 0, 20);
			SwingHelper.add(this, l, gb, gbc);

			// The scroll pane gets weight in both directions and fill BOTH, so the predicate area
			// grows with a resized dialog.
			textPredicate = new JTextArea(Gate.Predicate, 15, 80);
			MySanEditor.trackComponentUndoRedo(textPredicate);
			gbc.gridy = row++;
			gbc.gridwidth = 2;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.fill = GridBagConstraints.BOTH;
			SwingHelper.add(this, new JScrollPane(textPredicate), gb, gbc);
		}

		// function
		JLabel labelFunction;
		int numrows;
		// Output gates have no predicate area, so their function area gets 25 rows instead of 15.
		if (Gate.hasPredicate()) {
			labelFunction = new JLabel("Input Function");
			numrows = 15;
		} else {
			labelFunction = new JLabel("Output Function");
			numrows = 25;
		}

		gbc.gridy = row++;
		gbc.gridwidth = 1;
		// Weights go back to 0 so the label row does not take extra space; fill keeps whatever the
		// previous row set.
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(0, 20, 15, 20);
		SwingHelper.add(this, labelFunction, gb, gbc);

		textFunction = new JTextArea(Gate.Function, numrows, 80);
		MySanEditor.trackComponentUndoRedo(textFunction);
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		SwingHelper.add(this, new JScrollPane(textFunction), gb, gbc);

		// create and add buttons panel
		String[] buttons = {"Ok", "Cancel", "Validate"};
		gbc.gridy = row++;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(20, 20, 20, 20);
		Vector<JButton> buttonVec = SwingHelper.addButtons(this, buttons, this,
				gb, gbc);
		// Elements 0, 1 and 2 are taken as Ok, Cancel and Validate, matching the order of the
		// labels array.
		buttonOk = buttonVec.elementAt(0);
		buttonCancel = buttonVec.elementAt(1);
		buttonIgnoreAll = buttonVec.elementAt(2);

		buttonOk.addActionListener(this);
		buttonCancel.addActionListener(this);
		buttonIgnoreAll.addActionListener(this);

		setResizable(true);
	}

	/**
	 * Relabels only; actionPerformed then routes by the new text, so Ignore saves without checking
	 * and Ignore All ends with status 2.
	 */
	protected void updateButtons(boolean validatemode) {
		if (validatemode) {
			buttonCancel.setText("Ignore");
			buttonIgnoreAll.setText("Ignore All");
		} else {
			buttonCancel.setText("Cancel");
			buttonIgnoreAll.setText("Validate");
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		String command = event.getActionCommand();

		if (command.equals("Cancel")) {
			buttonCancel_Clicked(event);
		} else if (command.equals("Ok")) {
			// Ok checks place names only while validate mode is on.
			buttonOk_Clicked(event, ValidateMode);
		} else if (command.equals("Ignore")) {
			buttonOk_Clicked(event, false);
		} else if (command.equals("Ignore All")) {
			buttonIgnoreAll_Clicked(event);
		} else if (command.equals("Validate")) {
			buttonOk_Clicked(event, true);
		}
	}

	void buttonCancel_Clicked(ActionEvent event) {
		ErrorLabel.setText("");
		// The gate is left untouched.
		ValidGate = 0; // 0: not valid
		setVisible(false);
	}

	/**
	 * Saves the edits into the gate; with validate true it first checks place names and stays open
	 * on failure.
	 */
	void buttonOk_Clicked(ActionEvent event, boolean validate) {
		boolean IsChanged = false;
		Vector<Object> errorHighlightList = new Vector<Object>();

		if (validate == true) {
			String errorMsg = null;
			// The predicate is checked first and the function only if the predicate passed, so at
			// most one message is shown at a time.
			if (Gate.hasPredicate()) {
				errorMsg = Gate.validatePlaceNames(textPredicate.getText(),
						"Predicate", ValidPlaceNames, errorHighlightList);
			}
			if (errorMsg == null) {
				errorMsg = Gate.validatePlaceNames(textFunction.getText(),
						"Function", ValidPlaceNames, errorHighlightList);
			}
			if (errorMsg != null) {
				// Returns with the dialog still open and nothing written to the gate.
				setErrorInfo(errorMsg, errorHighlightList);
				return;
			}
			// Set before the name check, so it stays 1 even if a rejected rename then keeps the
			// dialog open.
			ValidGate = 1; // the gate is valid
		}

		if (!Gate.getName().equals(textFieldName.getText())) {
			// A rejected name leaves the dialog open and writes none of the fields.
			if (Gate.verifyNewName(textFieldName.getText()) == false)
				return;
			Gate.setName(textFieldName.getText());
			IsChanged = true;
		}
		// Only fields whose text differs are written, and IsChanged records whether the editor
		// must be marked modified.
		if (!Gate.getFunction().equals(textFunction.getText())) {
			Gate.setFunction(textFunction.getText());
			IsChanged = true;
		}
		if (Gate.hasPredicate()) {
			if (!Gate.getPredicate().equals(textPredicate.getText())) {
				Gate.setPredicate(textPredicate.getText());
				IsChanged = true;
			}
		}

		ErrorLabel.setText("");
		setVisible(false);

		if (IsChanged) {
			((BaseEditorClass) this.getOwner()).setChanged();
		}
	}

	void buttonIgnoreAll_Clicked(ActionEvent event) {
		ErrorLabel.setText("");
		// The gate is left untouched.
		ValidGate = 2; // 2: ignore all for now
		setVisible(false);
	}

	/**
	 * Uses only the first (type, Point) pair of the list and selects from p.x to p.y in the
	 * matching text area. With an empty list, type stays "" and nothing is selected. For example,
	 * the pair ("Function", (4, 5)) selects the character at index 4 of the function text.
	 */
	public void setErrorInfo(String errorMsg, Vector<Object> errorHighlightList) {
		String type = "";
		Point p = null;
		ValidateMode = true;
		updateButtons(ValidateMode);

		ErrorLabel.setText(errorMsg);
		if (!(errorHighlightList.isEmpty())) {
			type = (String) errorHighlightList.elementAt(0);
			p = (Point) errorHighlightList.elementAt(1);
		}
		if (type.equals("Function")) {
			textFunction.requestFocusInWindow();
			textFunction.select(p.x, p.y);
		} else if (type.equals("Predicate")) {
			textPredicate.select(p.x, p.y);
			textPredicate.requestFocusInWindow();
		}
		// Re-packs so the window fits the new message.
		pack();
	}

	/**
	 * 0 after Cancel or before any passing check, 1 after a passing check, 2 after Ignore All.
	 */
	public int isValidGate() {
		return ValidGate;
	}
}
