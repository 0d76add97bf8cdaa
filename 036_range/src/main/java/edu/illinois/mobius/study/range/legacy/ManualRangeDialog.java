package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.core.util.legacy.ExampleFileFilter;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * Question Response Box
 * <p>
 * The <code> ManualRangeDialog</code> class handles the Manual Range dialog box. It lets the user enter a list of
 * values manually.
 * 
 */
public class ManualRangeDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 7012444211083966427L;
	/**
	 * Handle to the RangeStudyEditor object
	 */
	protected RangeStudyEditor Parent;
	/**
	 * Displays study name
	 */
	protected JLabel StudyLabel;
	/**
	 * List values for current global variable.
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
	 * Enter a new global variable value
	 */
	protected JTextField NewValueField;
	/**
	 * User response to the dialog (affirmative or decline)
	 */
	protected DialogAnswer Response;
	/**
	 * Enter the new value into the current list. This button duplicates the <Return> key.
	 */
	protected JButton EnterButton;
	/**
	 * Reorders the Current Values such that the selected element moves up one place.
	 */
	protected JButton UpButton;
	/**
	 * Reorders the Current Values such that the selected element moves down one place.
	 */
	protected JButton DownButton;
	/**
	 * Deletes the selected Current Values.
	 */
	protected JButton DeleteButton;
	/**
	 * Deletes all the Current Values.
	 */
	protected JButton DeleteAllButton;
	/**
	 * Imports a list of Current Values from a data file.
	 */
	protected JButton ImportButton;
	/**
	 * Values must pass through button to exit to main dialog.
	 */
	protected JButton OKButton;
	/**
	 * Closes the dialog without storing the values.
	 */
	protected JButton CancelButton;
	/**
	 * Displays the list of values that the variable will range over.
	 */
	protected JList CurrentValuesList;
	/**
	 * Current list of user values for the global variable
	 */
	protected Vector<String> CurValVec;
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
	 * Storage area for the values handed to the parent
	 */
	protected Vector<String> TempValuesVector;

	/**
	 * Constructor. Add() parameters are (container, component, gridwidth, gridheight, gridx, gridy, weightx, weighty,
	 * anchor, fill, insets).
	 */
	public ManualRangeDialog(RangeStudyEditor TheParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse) {
		// The dialog is modal, so while it is shown the owner gets no input until OK or Cancel
		// disposes it.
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

		VarNameLabel = new JLabel("Variable:"); // L2
		SwingHelper.add(this, VarNameLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 0));
		SwingHelper.add(this, new JLabel(GVName), 1, 1, 1, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		RowCounter++;

		VarTypeLabel = new JLabel("Type:"); // L3
		SwingHelper.add(this, VarTypeLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 0));
		SwingHelper.add(this, new JLabel(GVType), 1, 1, 1, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		RowCounter++;

		JLabel NewValueLabel = new JLabel("New Value"); // L4
		SwingHelper.add(this, NewValueLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0));
		RowCounter++;

		NewValueField = new JTextField(15); // L5
		NewValueField.addFocusListener(TextChanged);
		NewValueField.addActionListener(this);
		SwingHelper.add(this, NewValueField, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 0));
		EnterButton = new JButton("Enter");
		SwingHelper.add(this, EnterButton, 1, 1, 1, RowCounter, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		EnterButton.addActionListener(this);
		RowCounter++;

		JLabel CurrentValuesLabel = new JLabel("Current Values:"); // L6
		SwingHelper.add(this, CurrentValuesLabel, 1, 1, 0, RowCounter, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 0));
		RowCounter++;

		// The list reads this vector but is not told when it changes, so every edit below calls
		// setListData to refresh the view. initialize() replaces this vector with a copy of the
		// stored values.
		CurValVec = new Vector<String>();
		CurrentValuesList = new JList(CurValVec);
		SwingHelper.add(this, new JScrollPane(CurrentValuesList), 5, 1, 0, RowCounter, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 20, 10, 0));
		UpButton = new JButton("Up");
		SwingHelper.add(this, UpButton, 1, 1, 1, RowCounter, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 20));
		UpButton.addActionListener(this);
		RowCounter++;

		DownButton = new JButton("Down");
		SwingHelper.add(this, DownButton, 1, 1, 1, RowCounter, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		DownButton.addActionListener(this);
		RowCounter++;

		DeleteButton = new JButton("Delete");
		SwingHelper.add(this, DeleteButton, 1, 1, 1, RowCounter, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		DeleteButton.addActionListener(this);
		RowCounter++;
		DeleteAllButton = new JButton("Delete All");
		SwingHelper.add(this, DeleteAllButton, 1, 1, 1, RowCounter, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		DeleteAllButton.addActionListener(this);
		RowCounter++;

		ImportButton = new JButton("Import");
		SwingHelper.add(this, ImportButton, 1, 1, 1, RowCounter, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 20));
		ImportButton.addActionListener(this);
		RowCounter++;

		String[] buts = { "OK", "Cancel" };
		// Buttons come back in the order of buts: index 0 is OK, index 1 is Cancel.
		Vector<JButton> bv = SwingHelper.addButtons(this, buts, this, 1, 2, 0, RowCounter, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 20, 20, 20));
		OKButton = bv.elementAt(0);
		CancelButton = bv.elementAt(1);

		pack();
		setResizable(true);
		initialize();
	}

	/**
	 * <code> FocusListener</code> validates a TextField when it loses focus and restores its previous text if the
	 * number format is wrong.
 */
	public class TextChangedListener implements FocusListener {

		/**
		 * Text the field held when it last gained focus. An invalid entry is put back to this on
		 * focus loss rather than cleared.
		 */
		String old;

		public void focusGained(FocusEvent fe) {
			JTextField jtf = (JTextField) fe.getSource();
			old = jtf.getText();
		}

		public void focusLost(FocusEvent fe) {
			JTextField object = (JTextField) fe.getSource();
			boolean valid = Parent.parseNumber(object.getText(), GVType, object);
			if (!valid) {
				object.setText(old);
			}
		}
	}

	/**
	 * Validates the new value. Assumes that the calling method will position focus in the proper TextField when it takes corrective action.
 */
	public void check4Errors() {
		// Only the new value field is checked. ValidInput holds the result for the caller.
		ValidInput = Parent.parseNumber(NewValueField.getText(), GVType, NewValueField);

	}

	/**
	 * Event handler recieves button presses and uses the computed system values to update the <code>Parent</code> data structures.
 */
	public void actionPerformed(ActionEvent e) {
		Object TheObject = e.getSource();
		if (TheObject == OKButton) {
			// An empty list is refused and the dialog stays open.
			if (CurValVec.size() == 0) {
				JOptionPane.showMessageDialog(this, "The list of values cannot be empty.", "Manual Range Error", JOptionPane.ERROR_MESSAGE);
			} else {
				// Answer 1 means accepted; Cancel sets 2.
				Response.setAnswer(1);
				// After this TempValuesVector is the same object as CurValVec, not a copy.
				generateValues();
				Parent.setGVValue(GVName, TempValuesVector);
				Vector<String> extra = Parent.getSelectedGVExtraInfo();
				// Extra info is rebuilt as the kind, then two "0" entries in the slots
				// RandomRangeDialog reads as minimum and maximum. One value gives ["Fixed Value",
				// "0", "0"]; three give ["Manual Range", "0", "0"].
				extra.removeAllElements();
				if (TempValuesVector.size() == 1) {
					extra.addElement("Fixed Value");
				} else {
					extra.addElement("Manual Range");
				}
				extra.addElement("0");
				extra.addElement("0");
				Parent.updateDisplay();
				dispose();
			}
		} else if (TheObject == EnterButton || TheObject == NewValueField) {
			check4Errors();
			if (!ValidInput) {
				SwingHelper.showError(Parent, "Number Format Error", "Please correct error in number format.");
				NewValueField.requestFocus();
				return;
			} else {
				// The text is stored as typed, and duplicates are allowed. setSelectedValue
				// selects the first equal entry, so with a duplicate the earlier copy is
				// highlighted.
				CurValVec.add(NewValueField.getText());
				CurrentValuesList.setListData(CurValVec);
				CurrentValuesList.setSelectedValue(NewValueField.getText(), true);
				NewValueField.setText("");
				NewValueField.requestFocus();
			}
		} else if (TheObject == UpButton) {
			int[] CurrentSelected = CurrentValuesList.getSelectedIndices();

			if (CurrentSelected.length == 0) {
				SwingHelper.showError(Parent, "No Values Selected", "Please select ONE value to move up.");
				return;
			} else if (CurrentSelected.length > 1) {
				SwingHelper.showError(Parent, "Too Many Values Selected", "Please select only one value to move up.");
				return;
			}
			// The first entry cannot move up, so nothing happens.
			if (CurrentSelected[0] == 0) {
				return;
			} else {
				CurrentValuesList.clearSelection();
				String MovedUp = CurValVec.remove(CurrentSelected[0]);
				// Example: selecting c in [a, b, c] gives [a, c, b] and reselects c at index 1.
				CurValVec.add(CurrentSelected[0] - 1, MovedUp);
				CurrentValuesList.setListData(CurValVec);
				CurrentValuesList.setSelectedValue(CurValVec.elementAt(CurrentSelected[0] - 1), true);
			}
		} else if (TheObject == DownButton) {
			int[] CurrentSelected = CurrentValuesList.getSelectedIndices();

			if (CurrentSelected.length == 0) {
				SwingHelper.showError(Parent, "No Values Selected", "Please select ONE value to move down.");
				return;
			} else if (CurrentSelected.length > 1) {
				SwingHelper.showError(Parent, "Too Many Values Selected", "Please select only one value to move down.");
				return;
			}
			// The last entry cannot move down, so nothing happens.
			if (CurrentSelected[0] == CurValVec.size() - 1) {
				return;
			} else {
				String MovedDown = CurValVec.remove(CurrentSelected[0]);
				CurrentValuesList.clearSelection();
				CurValVec.add(CurrentSelected[0] + 1, MovedDown);
				CurrentValuesList.setListData(CurValVec);
				CurrentValuesList.setSelectedValue(CurValVec.elementAt(CurrentSelected[0] + 1), true);
			}

		} else if (TheObject == DeleteButton) {
			int[] CurrentSelected = CurrentValuesList.getSelectedIndices();
			// Selected indices are ascending, so removal runs from the highest down to keep the
			// remaining indices valid. Example: selecting 1 and 3 in [a, b, c, d, e] removes d,
			// then b, leaving [a, c, e].
			for (int i = CurrentSelected.length - 1; i >= 0; i--) {
				CurValVec.remove(CurrentSelected[i]);
			}
			CurrentValuesList.setListData(CurValVec);
			if (CurValVec.size() > 0 && CurrentSelected.length > 0) {
				// Selects the entry now at the highest removed index, wrapping to the first entry
				// when that is past the end. In the example above index 3 is past [a, c, e], so a
				// is selected. With no selection nothing is removed or selected.
				int index = CurrentSelected[CurrentSelected.length - 1];
				if (index >= CurValVec.size())
					index = 0;
				CurrentValuesList.setSelectedValue(CurValVec.elementAt(index), true);
			}
		} else if (TheObject == DeleteAllButton) {
			CurValVec.removeAllElements();
			CurrentValuesList.setListData(CurValVec);
		} else if (TheObject == CancelButton) {
			Response.setAnswer(2);
			dispose();
		} else if (TheObject == ViewValsButton) {
			new ViewManualValsDialog(Parent, "View Global Variable Values", "", Response, this).showIt();
			NewValueField.requestFocus();
		} else if (TheObject == ImportButton) {
			String dir = Parent.getInterface().getModelDirectory();
			JFileChooser ImportDialog = new JFileChooser(dir);
			ImportDialog.setDialogTitle("Import Experiments");
			ImportDialog.setFileFilter(new ExampleFileFilter("txt"));
			File ImportFile = null;
			String CurrentLine = null;

			// Cancelling the chooser leaves the list untouched.
			if (ImportDialog.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				BufferedReader InputBuffer = null;
				try {
					// Current values are discarded before the file is opened. If reading fails,
					// only the lines read so far remain in CurValVec.
					CurValVec.removeAllElements();
					ImportFile = ImportDialog.getSelectedFile();
					InputBuffer = new BufferedReader(new FileReader(ImportFile));
					CurrentLine = InputBuffer.readLine();
					while (CurrentLine != null) {
						// Each line is trimmed and checked against the variable type, and lines
						// that do not parse are skipped. What is stored is the parsed string in
						// BaseStudyEditor.ParseNumberStr, not the raw line.
						if (Parent.parseNumber(CurrentLine.trim(), GVType)) {
							CurValVec.add(BaseStudyEditor.ParseNumberStr);
						}
						CurrentLine = InputBuffer.readLine();
					}
					CurrentValuesList.setListData(CurValVec);
				} catch (Exception exc) {
					System.err.println("!! Error reading file" + ImportFile + ":  " + exc);
					return;
				} finally {
					if (InputBuffer != null)
						try {
							InputBuffer.close();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
				}
			} else {
				System.err.println("!! ManualRangeDialog: RespondToButtonAction(): Import file name is null!");
			}
			NewValueField.requestFocus();
		}
	}

	/**
	 * Makes the current list of values the set handed to the parent.
 */
	public void generateValues() {
		// This is an assignment, not a copy, so later edits to CurValVec also change
		// TempValuesVector.
		TempValuesVector = CurValVec;
	}

	/**
	 * Called by the constructor to load the selected variable's current values into the list, then requesting focus
	 * for the new value field.
 */
	public void initialize() {
		// With no global variables the list stays empty.
		if (Parent.getNumGV() == 0)
			return; // No global variables defined.

		Vector<String> gvvec = Parent.getSelectedGVValues();
		// The dialog works on a copy, so Cancel leaves the stored values unchanged. The list is
		// pointed at the new vector because it still refers to the one made in the constructor.
		CurValVec = new Vector<String>(gvvec);
		CurrentValuesList.setListData(CurValVec);
		NewValueField.requestFocus();
	}
}
