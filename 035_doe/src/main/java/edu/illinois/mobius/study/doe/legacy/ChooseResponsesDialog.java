/*
 * Modal dialog that turns a table of reward variables into the study's responses.
 * readRewardVariables fills the shared data array, one row per reward variable, and marks the
 * study's current responses. ResponseTableModel then reads and edits that array in place, and
 * buildResponses reads it back when OK is pressed. Each button, its key and the window's close box
 * all go through actionPerformed, which ends the dialog by disposing it. OK stores the responses
 * and refreshes the editor, Back opens the earlier wizard step, and Cancel closes the editor.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

/**
 * Last step of the design wizard: the user picks the reward variables that become responses,
 * each with the solver that will compute it and the reward type to read. OK builds the responses,
 * the design table and shows the study editor. Back returns to the previous step of the chosen
 * design type. Cancel closes the study editor.
 */
public class ChooseResponsesDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 4215783034417069517L;

	/**
	 * Display names, turned into stored names with DesignPanel.translateSolverType. getRewardTypes
	 * picks reward types by the prefixes "Sim", "Accumulated" and "State", so renaming an entry
	 * changes what it offers. For example, "State Space Generator" offers only Number of States.
	 */
	private static final String[] SolverTypes = { "Simulator", "Transient", "Adaptive Transient",
			"Accumulated Reward", "Iterative Steady State", "Direct Steady State",
			"Deterministic Iterative Steady State", "Advanced Deterministic Iterative Steady State",
			"State Space Generator" };

	private DOEStudyEditor DOEFrame;
	private DOEStudyInfo Info;

	// One row per reward variable: chosen, name, solver type, reward type.
	private Object[][] data;

	private JTable table;
	private ResponseTableModel myModel;
	private JCheckBox SeparateCheckBox;
	private Box ButtonBox;
	private JButton BackButton;
	private JButton OKButton;
	private JButton CancelButton;

	/**
	 * readRewardVariables must run before the table is built, because the model's row count and
	 * the viewport height both read data.
	 */
	public ChooseResponsesDialog(DOEStudyEditor TheDOEFrame) {
		super(TheDOEFrame, "Choose Responses", true);
		DOEFrame = TheDOEFrame;
		Info = DOEFrame.getInfo();

		readRewardVariables();

		JLabel RequestLabel = new JLabel("Select the reward variables to study and how each is solved.");
		RequestLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		RequestLabel.setForeground(Color.black);
		RequestLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		RequestLabel.setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 5));

		myModel = new ResponseTableModel();
		// The editor is built anew for each edit, so its combo box lists the reward types of the
		// row's current solver. The row index goes straight into data because the table is never
		// sorted.
		table = new JTable(myModel) {
			private static final long serialVersionUID = -2983519411640393124L;

			// The reward types offered depend on the solver type of the row.
			@Override
			public TableCellEditor getCellEditor(int row, int column) {
				if (convertColumnIndexToModel(column) == 3) {
					return new DefaultCellEditor(new JComboBox<String>(getRewardTypes((String) data[row][2])));
				}
				return super.getCellEditor(row, column);
			}
		};
		// Set up before any column can move, so view column 2 is the model's solver column. One
		// editor offering every solver type serves all rows.
		table.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox<String>(SolverTypes)));
		table.setRowHeight(table.getRowHeight() + 4);
		table.getColumnModel().getColumn(0).setPreferredWidth(70);
		table.getColumnModel().getColumn(1).setPreferredWidth(180);
		table.getColumnModel().getColumn(2).setPreferredWidth(300);
		table.getColumnModel().getColumn(3).setPreferredWidth(190);
		// Shows between 3 and 12 rows, one pixel added per row for the grid line. For example, 20
		// variables show 12 rows and 1 variable shows 3.
		table.setPreferredScrollableViewportSize(new Dimension(740,
				(table.getRowHeight() + 1) * Math.max(3, Math.min(data.length, 12))));
		JScrollPane TableScrollPane = new JScrollPane(table);
		TableScrollPane.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(5, 10, 0, 10), TableScrollPane.getBorder()));

		SeparateCheckBox = new JCheckBox("Edit responses separately", Info.getEditResponsesSeparately());
		SeparateCheckBox.setAlignmentX(Component.CENTER_ALIGNMENT);

		createButtonPanel();

		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		getContentPane().add(RequestLabel);
		getContentPane().add(TableScrollPane);
		getContentPane().add(SeparateCheckBox);
		getContentPane().add(ButtonBox);

		// A close from the window box runs the same Cancel path as the button.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				CancelButton.doClick();
			}
		});
		pack();
	}

	/**
	 * One row per counting-time reward variable of the PV model (only those have reward types to
	 * choose). The current responses are preselected with their solver and reward types.
	 */
	public void readRewardVariables() {
		// Each row starts unchosen, with Simulator and Mean. A current response with the same
		// reward name ticks the row. Its solver and reward type are found by comparing translated
		// names. Where nothing matches, the default stays.
		PVInfo pvInfo = Info.getPVInfo();
		int NumRewardVars = pvInfo.getNumPVCountingTimeArrays();
		data = new Object[NumRewardVars][4];
		for (int i = 0; i < NumRewardVars; i++) {
			String Name = pvInfo.getVariableInfoCountingTimeArrays(i).getName();
			data[i][0] = Boolean.FALSE;
			data[i][1] = Name;
			data[i][2] = SolverTypes[0];
			data[i][3] = getRewardTypes(SolverTypes[0]).firstElement();
			for (Response Current : Info.getResponses()) {
				if (Current.getRewardName().equals(Name)) {
					data[i][0] = Boolean.TRUE;
					for (String Solver : SolverTypes) {
						if (DesignPanel.translateSolverType(Solver).equals(Current.getSolverType())) {
							data[i][2] = Solver;
						}
					}
					// Looks up the reward type among the types of the solver just restored, not
					// Simulator's.
					for (String RewardType : getRewardTypes((String) data[i][2])) {
						if (DesignPanel.translateRewardType(RewardType).equals(Current.getRewardType())) {
							data[i][3] = RewardType;
						}
					}
				}
			}
		}
		// The dialog is still built, with an empty table. OK then reports that no response was
		// chosen.
		if (NumRewardVars == 0) {
			JOptionPane.showMessageDialog(this, "No reward variables defined on Reward Model!",
					"No Reward Variables Defined", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The reward types a solver type offers, as in InsertResponseDialog. */
	public static Vector<String> getRewardTypes(String SolverType) {
		// Every branch adds at least one type, so callers can take firstElement. Solvers with none
		// of the three prefixes, such as "Adaptive Transient", get Mean and Variance.
		Vector<String> Types = new Vector<String>();
		if (SolverType.startsWith("Sim")) {
			Types.add("Mean");
			Types.add("Variance");
			Types.add("Interval");
		} else if (SolverType.startsWith("Accumulated")) {
			Types.add("Expected Accumulated");
			Types.add("Time-Averaged Accumulated");
		} else if (SolverType.startsWith("State")) {
			Types.add("Number of States");
		} else {
			Types.add("Mean");
			Types.add("Variance");
		}
		return Types;
	}

	/** The responses of the chosen rows, in the order of the reward variables. */
	public Vector<Response> buildResponses() {
		Vector<Response> Responses = new Vector<Response>();
		for (Object[] Row : data) {
			if (((Boolean) Row[0]).booleanValue()) {
				// Response takes the reward type before the solver type, both in their translated
				// form.
				Responses.add(new Response(Info, (String) Row[1],
						DesignPanel.translateRewardType((String) Row[3]),
						DesignPanel.translateSolverType((String) Row[2])));
			}
		}
		return Responses;
	}

	public void createButtonPanel() {
		ButtonBox = new Box(BoxLayout.X_AXIS);
		// The key names go to KeyStroke.getKeyStroke, so Left arrow means Back, Enter means OK and
		// Escape means Cancel.
		BackButton = createButton("  Back  ", "Back", KeyEvent.VK_B, "LEFT");
		OKButton = createButton("   OK   ", "OK", KeyEvent.VK_O, "ENTER");
		CancelButton = createButton("Cancel", "Cancel", KeyEvent.VK_C, "ESCAPE");
		ButtonBox.add(BackButton);
		// The struts' height of 47 also sets the height of the button row.
		ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
		ButtonBox.add(OKButton);
		ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
		ButtonBox.add(CancelButton);
	}

	private JButton createButton(String Text, String Command, int Mnemonic, String Key) {
		JButton Button = new JButton(Text);
		Button.setFont(MobiusButton.THE_BUTTON_FONT);
		Button.setActionCommand(Command);
		Button.addActionListener(this);
		Button.setMnemonic(Mnemonic);
		// The key sends the button's command to this dialog while any part of the window has
		// focus, without the button being clicked.
		Button.registerKeyboardAction(this, Command, javax.swing.KeyStroke.getKeyStroke(Key),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		return Button;
	}

	public void actionPerformed(ActionEvent e) {
		// Ends a pending cell edit so its value is in data before buildResponses reads it,
		// whichever button was used.
		if (table.getCellEditor() != null) {
			table.getCellEditor().stopCellEditing();
		}
		String DesignType = Info.getDesignType();
		if (e.getActionCommand().equals("OK")) {
			Vector<Response> NewResponses = buildResponses();
			// Returning without disposing keeps the dialog open so the user can tick a row.
			if (NewResponses.size() == 0) {
				JOptionPane.showMessageDialog(this, "At least one reward variable must be chosen.",
						"No Response Chosen", JOptionPane.ERROR_MESSAGE);
				return;
			}
			Info.setResponses(NewResponses);
			Info.setEditResponsesSeparately(SeparateCheckBox.isSelected());
			// The design table is rebuilt from the design type and factor values just chosen.
			Info.resetFullFactorLevelMatrix();
			Info.initResponseValues();
			Info.setNeedToRecalculateAliases(true);
			Info.setDesignFullySpecified(true);
			// Disposed before the editor refreshes and shows itself.
			dispose();
			DOEFrame.resetDesignMatrixPanel();
			DOEFrame.setChanged();
			DOEFrame.showIt();
		} else if (e.getActionCommand().equals("Back")) {
			dispose();
			// Chooses the step by the design type's first letter. P and B lead to
			// HighLowValueDialog; 2 and C lead to TwoLevelFractionDialog; anything else leads to
			// CategoricalValueDialog.
			if (DesignType.startsWith("P") || DesignType.startsWith("B")) {
				new HighLowValueDialog(DOEFrame).setVisible(true);
			} else if (DesignType.startsWith("2") || DesignType.startsWith("C")) {
				new TwoLevelFractionDialog(DOEFrame).setVisible(true);
			} else {
				new CategoricalValueDialog(DOEFrame).setVisible(true);
			}
		} else {
			dispose();
			DOEFrame.FileMenu_Close();
		}
	}

	/**
	 * Works directly on the dialog's data array, so edits need no copying back.
	 */
	class ResponseTableModel extends AbstractTableModel {
		private static final long serialVersionUID = 2718364022795619137L;

		final String[] columnNames = { "Response", "Reward Variable", "Solver Type", "Reward Type" };

		public int getColumnCount() {
			return columnNames.length;
		}

		public int getRowCount() {
			return data.length;
		}

		public String getColumnName(int col) {
			return columnNames[col];
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public Class<?> getColumnClass(int col) {
			// A Boolean class makes JTable draw column 0 as a check box.
			return col == 0 ? Boolean.class : String.class;
		}

		public boolean isCellEditable(int row, int col) {
			// The reward variable name is the only read-only column.
			return col != 1;
		}

		/**
		 * A new solver type resets the row's reward type to the first it offers. Unless responses
		 * are edited separately, a solver or reward type chosen for one row is set on every row
		 * (a reward type only where the row's solver offers it).
		 */
		public void setValueAt(Object value, int row, int col) {
			// Reads the check box's current state, not the state stored on the study info. A tick
			// in column 0 only ever changes its own row. For example, with rows on Simulator,
			// Transient and State Space Generator, choosing Variance in row 0 sets rows 0 and 1,
			// and row 2 is skipped.
			int First = row, Last = row;
			if (col > 1 && !SeparateCheckBox.isSelected()) {
				First = 0;
				Last = data.length - 1;
			}
			for (int i = First; i <= Last; i++) {
				if (col == 3 && !getRewardTypes((String) data[i][2]).contains(value)) {
					continue;
				}
				data[i][col] = value;
				if (col == 2) {
					data[i][3] = getRewardTypes((String) value).firstElement();
				}
			}
			// Several rows may have changed, so the whole table is refreshed.
			fireTableDataChanged();
		}
	}
}
