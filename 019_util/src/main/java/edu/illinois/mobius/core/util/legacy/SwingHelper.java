package edu.illinois.mobius.core.util.legacy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;

/* A number of static helper procedures for use in Swing */
public class SwingHelper {
	/**
	 * These are the same values as the matching JOptionPane constants, so the results of showYesNo
	 * and showYesNoCancel compare equal against either set; OK and YES share 0.
	 */
	public static final int YES_OPTION = 0, NO_OPTION = 1, OK_OPTION = 0,
			CANCEL_OPTION = 2, CLOSED_OPTION = -1;

	// Utility procedures to add things to GridBagLayouts with the appropriate
	// constraints.
	public static void add(JFrame f, JComponent c, GridBagLayout gb,
			GridBagConstraints gbc) {
		add(f.getContentPane(), c, gb, gbc);
	}

	public static void add(JDialog d, JComponent c, GridBagLayout gb,
			GridBagConstraints gbc) {
		add(d.getContentPane(), c, gb, gbc);
	}

	public static void add(Container p, Component c, GridBagLayout gb,
			GridBagConstraints gbc) {
		gb.setConstraints(c, gbc);
		p.add(c);
	}

	/**
	 * Every call below reuses this one object and overwrites every field it sets.
	 * GridBagLayout.setConstraints stores a copy, so later calls leave earlier components
	 * unchanged.
	 */
	static GridBagConstraints staticGBC = new GridBagConstraints();

	public static void add(Container addto, Component addthis, int gridheight,
						   int gridwidth, int gridx, int gridy, double weightx, double weighty,
						   int anchor, int fill, Insets theInsets) {
		// The container must already use a GridBagLayout, or the cast below throws
		// ClassCastException.
		staticGBC.gridheight = gridheight;
		staticGBC.gridwidth = gridwidth;
		staticGBC.gridx = gridx;
		staticGBC.gridy = gridy;
		staticGBC.weightx = weightx;
		staticGBC.weighty = weighty;
		staticGBC.fill = fill;
		staticGBC.anchor = anchor;
		staticGBC.insets = theInsets;

		// ugg.. this cast just stinks
		((GridBagLayout) addto.getLayout()).setConstraints(addthis, staticGBC);
		addto.add(addthis);
	}

	public static void add(JDialog addto, Component addthis, int gridheight,
						   int gridwidth, int gridx, int gridy, double weightx, double weighty,
						   int anchor, int fill, Insets theInsets) {
		add(addto.getContentPane(), addthis, gridheight, gridwidth, gridx,
				gridy, weightx, weighty, anchor, fill, theInsets);
	}

	public static void add(JFrame addto, Component addthis, int gridheight,
						   int gridwidth, int gridx, int gridy, double weightx, double weighty,
						   int anchor, int fill, Insets theInsets) {
		add(addto.getContentPane(), addthis, gridheight, gridwidth, gridx,
				gridy, weightx, weighty, anchor, fill, theInsets);
	}

	// Utility procedures to add a bunch of buttons, and set action
	// listener and such appropriately. Returns Vector of just the
	// JButtons created.
	public static Vector<JButton> addButtons(Container parent, String[] names,
											 ActionListener action, GridBagLayout gb, GridBagConstraints gbc) {
		// The buttons share their own panel, so the whole row occupies a single grid cell of the
		// parent.
		JPanel p = new JPanel();
		Vector<JButton> jb = createButtons(p, names, action);
		add(parent, p, gb, gbc);
		return jb;
	}

	public static Vector<JButton> addButtons(JDialog parent, String[] names,
											 ActionListener action, GridBagLayout gb, GridBagConstraints gbc) {
		return addButtons(parent.getContentPane(), names, action, gb, gbc);
	}

	public static Vector<JButton> addButtons(JFrame parent, String[] names,
											 ActionListener action, GridBagLayout gb, GridBagConstraints gbc) {
		return addButtons(parent.getContentPane(), names, action, gb, gbc);
	}

	public static Vector<JButton> addButtons(Container parent, String[] names,
											 ActionListener action, int gridheight, int gridwidth, int gridx,
											 int gridy, double weightx, double weighty, int anchor, int fill,
											 Insets theInsets) {
		JPanel p = new JPanel();
		Vector<JButton> jb = createButtons(p, names, action);
		add(parent, p, gridheight, gridwidth, gridx, gridy, weightx, weighty,
				anchor, fill, theInsets);
		return jb;
	}

	public static Vector<JButton> addButtons(JFrame parent, String[] names,
											 ActionListener action, int gridheight, int gridwidth, int gridx,
											 int gridy, double weightx, double weighty, int anchor, int fill,
											 Insets theInsets) {
		return addButtons(parent.getContentPane(), names, action, gridheight,
				gridwidth, gridx, gridy, weightx, weighty, anchor, fill,
				theInsets);
	}

	public static Vector<JButton> addButtons(JDialog parent, String[] names,
											 ActionListener action, int gridheight, int gridwidth, int gridx,
											 int gridy, double weightx, double weighty, int anchor, int fill,
											 Insets theInsets) {
		return addButtons(parent.getContentPane(), names, action, gridheight,
				gridwidth, gridx, gridy, weightx, weighty, anchor, fill,
				theInsets);
	}

	private static Vector<JButton> createButtons(JPanel p, String[] names,
												 ActionListener action) {
		JButton b;
		Vector<JButton> jb = new Vector<JButton>();
		// The buttons sit in one row with one column per name and 15 pixels between them.
		GridLayout gl = new GridLayout(1, names.length);
		gl.setHgap(15);
		p.setLayout(gl);
		for (int n = 0; n < names.length; n++) {
			b = new JButton(names[n]);
			b.addActionListener(action);
			p.add(b);
			jb.add(b);
		}
		return jb;
	}

	// Utility procedures for message and confirmation dialogs
	public static void showMessage(Component parent, String title,
			Object msg) {
		JOptionPane.showMessageDialog(parent, msg, title,
				JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showError(final Component parent, final String title,
			final Object msg) {
		// The dialog is queued on the event thread and this returns at once, unlike showMessage,
		// which blocks until the dialog is dismissed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(parent, msg, title,
						JOptionPane.ERROR_MESSAGE);
			}
		});
	}

	public static int showYesNo(Component parent, String title, Object msg) {
		// The result is JOptionPane's code, and CLOSED_OPTION (-1) means the window was closed
		// without an answer.
		return JOptionPane.showConfirmDialog(parent, msg, title,
				JOptionPane.YES_NO_OPTION);
	}

	public static int showYesNoCancel(Component parent, String title,
			Object msg) {
		return JOptionPane.showConfirmDialog(parent, msg, title,
				JOptionPane.YES_NO_CANCEL_OPTION);
	}

	/**
	 * If a table cell is being edited it asks if you actually want to save the
	 * contents and if not it just cancels the edit. Returns true if the new
	 * value was accepted and stored in the table.
	 */
	public static boolean checkTableEditing(JTable table, String msg) {
		if (table.isEditing()) {
			int row = table.getEditingRow();
			int col = table.getEditingColumn();
			CellEditor ce = table.getCellEditor(row, col);
			try {
				// This assumes a text field editor and a String cell value; either cast failing
				// skips the prompt and the edit is cancelled below.
				JTextField text = (JTextField) table.getEditorComponent();
				String editvalue = text.getText();
				String cellvalue = (String) table.getValueAt(row, col);
				if (!editvalue.equals(cellvalue)) {
					String[] messages =
					{ msg, "A table cell is currently being edited.",
							"Would you like to accept the ",
							"new value: '" + editvalue + "'?" };
					if (SwingHelper.showYesNo(table, "Edit in Progress",
							messages) == JOptionPane.YES_OPTION) {
						ce.stopCellEditing();
						table.setValueAt(editvalue, row, col);
						return true;
					}
				}
			} catch (ClassCastException e) {
				System.out
						.println("Exception during table editing: " + e);
			}
			// This is reached when the value is unchanged, the answer is No, or a cast failed, and
			// in each case the edited text is discarded.
			ce.cancelCellEditing();
		}
		return false;
	}
	/**
	 * Force a cell out of editing so that its value is not trapped in its cell
	 * editor.
	 */
	public static boolean stopTableCellEditing(JTable table) {

		try {
			// This is -1 when no cell is being edited, which still returns true with nothing done;
			// false comes only from an exception.
			int column = table.getEditingColumn();
			if (column > -1) {
				TableCellEditor cellEditor = table.getColumnModel().getColumn(
						column).getCellEditor();
				if (cellEditor == null) {
					cellEditor = table.getDefaultEditor(table
							.getColumnClass(column));
				}
				if (cellEditor != null) {
					cellEditor.stopCellEditing();
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * Set a table to edit in one click and return the JTextField taken from
	 * the passed-in dce argument, or null if its component is not a
	 * JTextField. Also sets up the standard focus listener for it that selects
	 * all text on focus. This step does NOT change the default editor for the
	 * table!
	 */
	public static JTextField enableOneClickTable(JTable table,
			DefaultCellEditor dce) {
		// A single click starts editing instead of the editor's usual click count.
		dce.setClickCountToStart(1);
		final JTextField ed;
		if (dce.getComponent() instanceof JTextField) {
			ed = (JTextField) dce.getComponent();

			// This section enables selecting all text on the focus gained call.
			ed.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent fe) {
				}

				public void focusGained(FocusEvent fe) {
					ed.selectAll();
				}
			});
		} else {
			ed = null;
		}
		return ed;
	}

	/**
	 * Binds TAB and ENTER so that they move editing to the next editable cell,
	 * along the row for TAB and down the column for ENTER.
	 */
	public static void enableTableCellTabbing(JTable table) {
		table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
				KeyStroke.getKeyStroke("TAB"), "NEXT_EDITABLE_CELL_TAB");
		table.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke("ENTER"),
						"NEXT_EDITABLE_CELL_ENTER");
		table.getActionMap().put("NEXT_EDITABLE_CELL_TAB",
				new AbstractAction() {
					private static final long serialVersionUID = 7495457248949926350L;

					public void actionPerformed(ActionEvent e) {
						JTable t = (JTable) e.getSource();
						Point p = enableTableCellTabbingCommonSetup(t);
						if (p == null) {
							return;
						}
						int row = p.x;
						int column = p.y;
						int rows = t.getRowCount();
						int columns = t.getColumnCount();

						// TAB scans the rest of the row, then columns 0 onward of later rows, and
						// stops at the last row without wrapping. In a table with 5 columns,
						// starting from (2,3) it tries (2,4), then (3,0) onward.
						++column;

						for (; row < rows; ++row, column = 0) {
							for (; column < columns; ++column) {
								if (enableTableCellTabbingInnerLoop(t, row,
										column))
									return;
							}
						}
					}
				});
		table.getActionMap().put("NEXT_EDITABLE_CELL_ENTER",
				new AbstractAction() {
					private static final long serialVersionUID = 2607568101698052172L;

					public void actionPerformed(ActionEvent e) {
						JTable t = (JTable) e.getSource();
						Point p = enableTableCellTabbingCommonSetup(t);
						if (p == null) {
							return;
						}
						int row = p.x;
						int column = p.y;

						// ENTER scans down the rest of the column, then row 0 onward of later
						// columns, and stops at the last column without wrapping.
						++row;

						int rows = t.getRowCount();
						int columns = t.getColumnCount();
						for (; column < columns; ++column, row = 0) {
							for (; row < rows; ++row) {
								if (enableTableCellTabbingInnerLoop(t, row,
										column))
									return;
							}
						}
					}
				});
	}

	/**
	 * The returned Point holds the row in x and the column in y. It is null only when there is no
	 * anchor row and the table has no rows, or when no column is anchored and there are no
	 * columns.
	 */
	public static Point enableTableCellTabbingCommonSetup(JTable t) {
		int row, column;

		// If a cell is being edited, start from its position.
		// Otherwise, find a good row/column to start the editor at.
		if (t.isEditing()) {
			row = t.getEditingRow();
			column = t.getEditingColumn();
		} else {
			row = t.getSelectionModel().getAnchorSelectionIndex();
			if (row == -1 && t.getRowCount() == 0)
				return null;
			column = t.getColumnModel().getSelectionModel()
					.getAnchorSelectionIndex();
			if (column == -1) {
				if (t.getColumnCount() == 0)
					return null;
				else
					column = 0;
			}
		}
		return new Point(row, column);
	}

	public static boolean enableTableCellTabbingInnerLoop(JTable t, int row,
			int column) {
		if (!t.isCellEditable(row, column))
			return false;
		// I'm not sure why the changeSelection needs to be called here (since
		// the cell is already selected by tabbing to it). But it seems to need
		// to be done in order to make editCellAt work properly.
		t.changeSelection(row, column, true, true);
		t.editCellAt(row, column);
		// editCellAt may not start an editor, so the editing position is checked before this cell
		// counts as reached.
		if (t.getEditingRow() != row || t.getEditingColumn() != column)
			return false;

		// Make the editor look like a highlighted cell.
		// JTables use a default grayish color otherwise.
		Component cell = t.getEditorComponent();
		if (cell instanceof JTextField) {
			((JTextField) cell).setSelectedTextColor(Color.white);
			((JTextField) cell).setSelectionColor(Color.blue);
			((JTextField) cell).requestFocusInWindow();
			((JTextField) cell).selectAll();
		} else if (cell instanceof JComboBox) {
			// A combo box edit is cancelled at once, so the cell is selected without its list
			// opening; returning true still ends the search here.
			t.getCellEditor().cancelCellEditing();
			((JComboBox) cell).setRequestFocusEnabled(false);
		}
		return true;
	}

}
