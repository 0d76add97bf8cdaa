/*
 * Edits an instantaneous transition's name, arc cardinality, weight and rank. Initialize builds
 * the form from the transition's current values. Ok, or Enter on a focused button through SymKey,
 * runs OKButtonAction, which checks the cardinality and rank before applying any change. A failed
 * check shows a message in ErrorLabel, selects the bad field and leaves the dialog open. The
 * owning editor is marked changed only if some value differs.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class InstantaneousTransitionAttributeDialog extends BaseAttributeDialog implements ActionListener {

	private static final long serialVersionUID = 6461026358036022765L;
	private InstantaneousTransition Transition;
	private JTextField TransitionNameTextField;
	private JTextField NumberOfBallsTextField;
	private JTextField WeightTextField;
	private JTextField RankTextField;
	private JLabel ErrorLabel;
	private JButton OKButton;
	private JButton CancelButton;

	public InstantaneousTransitionAttributeDialog(Frame TheParent, InstantaneousTransition TheTransition) {

		super(TheParent, "Instantaneous transition attributes", TheTransition.ContainingPanel);

		Transition = TheTransition;
		Initialize();
	}

	/**
	 * Grid rows 0–3 hold the label and field pairs, row 4 the Ok and Cancel buttons, and row 5 the
	 * error label across three columns.
	 */
	public void Initialize() { // Create form

		setResizable(true);

		GridBagLayout gridBagLayout = new GridBagLayout();
		getContentPane().setLayout(gridBagLayout);

		SwingHelper.add(this, new JLabel("Name"), 1, 1, 0, 0, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 5, 5));
		TransitionNameTextField = new JTextField(20);
		SwingHelper.add(this, TransitionNameTextField, 1, 1, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 5, 20));
		TransitionNameTextField.setText(Transition.getName());

		SwingHelper.add(this, new JLabel("Arc Cardinality"), 1, 1, 0, 1, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 5, 5));
		NumberOfBallsTextField = new JTextField();
		SwingHelper.add(this, NumberOfBallsTextField, 1, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 5, 20));
		NumberOfBallsTextField.setText(Transition.getNumberOfBalls());

		SwingHelper.add(this, new JLabel("Weight"), 1, 1, 0, 2, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 5, 5));
		WeightTextField = new JTextField();
		SwingHelper.add(this, WeightTextField, 1, 1, 1, 2, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 5, 20));
		WeightTextField.setText(Transition.getWeight());

		SwingHelper.add(this, new JLabel("Rank"), 1, 1, 0, 3, 0, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 5, 5));
		RankTextField = new JTextField();
		SwingHelper.add(this, RankTextField, 1, 1, 1, 3, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 5, 20));
		RankTextField.setText(Integer.toString(Transition.getRank()));

		String[] butstr = { "Ok", "Cancel" };

		Vector<JButton> buts = SwingHelper.addButtons(this, butstr, this, 1, 2, 0, 4, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));

		OKButton = buts.elementAt(0);
		CancelButton = buts.elementAt(1);

		ErrorLabel = new JLabel("");
		ErrorLabel.setForeground(Color.red);
		SwingHelper.add(this, ErrorLabel, 1, 3, 0, 5, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 20));

		// set up so RET activates the focused button
		SymKey aSymKey = new SymKey();
		CancelButton.addKeyListener(aSymKey);
		OKButton.addKeyListener(aSymKey);

		pack();
	}

	public void actionPerformed(ActionEvent TheEvent) {
		Object TheObject = TheEvent.getSource();

		if (TheObject == CancelButton) {
			CancelButtonAction();
		} else if (TheObject == OKButton) {
			OKButtonAction();
		}
	}

	/**
	 * Maps Enter on a focused Ok or Cancel button to that button's action.
	 */
	class SymKey extends KeyAdapter {
		public void keyPressed(KeyEvent TheEvent) {
			Object TheObject = TheEvent.getSource();
			// KeyEvent.VK_ENTER has the same value as '\n', which is 10, so this matches the Enter
			// key code.
			if (TheEvent.getKeyCode() == '\n') { // enter 
				if (TheObject == CancelButton) {
					CancelButtonAction();
				} else if (TheObject == OKButton) {
					OKButtonAction();
				}
			}
		}
	}

	/**
	 * Accepts only positive ints: "3" passes, while "", "0", "-2", "2.5" and values beyond int
	 * range fail.
	 */
	private boolean isRankValid() {
		String Number = RankTextField.getText();
		int temp;
		if (Number.length() == 0) {
			return false;
		}
		try {
			temp = Integer.parseInt(Number);
		} catch (NumberFormatException e) {
			return false;
		}
		if (temp <= 0) {
			return false;
		}
		return true;
	}

	private void CancelButtonAction() {
		setVisible(false);
	}

	/**
	 * Both checks run before any field is touched, so a rejected cardinality or rank leaves the
	 * transition unchanged. A refused new name also returns with nothing changed, because the name
	 * is the first thing applied.
	 */
	private void OKButtonAction() {
		String TempTransitionName = TransitionNameTextField.getText();
		if (!TimedTransitionAttributeDialog.isNumberOfBallsValid(NumberOfBallsTextField.getText())) {
			ErrorLabel.setText("This number has to be an integer positive value or variable");
			NumberOfBallsTextField.select(0, NumberOfBallsTextField.getText().length());
			NumberOfBallsTextField.requestFocus();
			return;
		}
		if (!isRankValid()) {
			ErrorLabel.setText("This number has to be an integer positive value.");
			RankTextField.select(0, RankTextField.getText().length());
			RankTextField.requestFocus();
			return;
		}

		// check for changes
		boolean IsChanged = false;
		if (!Transition.getName().equals(TempTransitionName)) {
			if (!Transition.verifyNewName(TempTransitionName)) {
				return;
			}
			Transition.setName(TempTransitionName);
			IsChanged = true;
		}
		// Cannot throw, because isRankValid has already parsed the same text.
		int NewRank = (new Integer(RankTextField.getText())).intValue();
		if (Transition.getRank() != NewRank) {
			Transition.setRank(NewRank);
			IsChanged = true;
		}
		// The weight text is stored as entered, and only an exact string difference counts as a
		// change, so "1" against "1.0" is a change.
		String NewWeight = WeightTextField.getText();
		if (!Transition.getWeight().equals(NewWeight)) {
			Transition.setWeight(new String(NewWeight));
			IsChanged = true;
		}
		if (!Transition.getNumberOfBalls().equals(NumberOfBallsTextField.getText())) {
			Transition.setNumberOfBalls(NumberOfBallsTextField.getText());
			IsChanged = true;
		}

		// Hides the dialog on success whether or not anything changed.
		setVisible(false);
		if (IsChanged) {
			((BaseEditorClass)this.getOwner()).setChanged();
		}
		return;
	}
}
