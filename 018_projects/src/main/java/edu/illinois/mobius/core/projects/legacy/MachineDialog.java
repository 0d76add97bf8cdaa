/*
 * Modal dialog for editing the network's machine and group lists, backed by the NetworkInfo held
 * by the workspace manager. Both tables read that object through their table models. Every button
 * goes through actionPerformed, which changes NetworkInfo directly or through the add/edit
 * sub-dialogs and then fires a full-table change event so the view requeries its model. The OK
 * branch saves by calling writeObject before hiding the dialog.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

public class MachineDialog extends JDialog implements ActionListener {
	private static final long serialVersionUID = -3590029282195976816L;
	JTable _machList;
	MachineTableModel _machTModel;
	JTable _groupList;
	GroupTableModel _groupTModel;
	/**
	 * Fetched once when the dialog is created. Both table models and all edits work on this same
	 * object.
	 */
	NetworkInfo _networkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();

	public MachineDialog(Frame parent) {
		super(parent, "Network Machine and Group Settings", true);

		initDisplay();
	}

	/**
	 * Uses a two-column GridBag grid, with the tables in column 0 and their buttons stacked in
	 * column 1. One constraints object is reused, so each setting stays in force until it is
	 * overwritten. The row counter is not advanced when a table is placed, so its buttons start on
	 * the table's first row. Example: the Machines label takes row 0, the machine table spans rows
	 * 1-7, the seven buttons fill rows 1-7, and the separator gets row 8.
	 */
	protected void initDisplay() {
		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);

		GridBagConstraints gbc = new GridBagConstraints();
		int row = 0;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 0, 10);
		JLabel l = new JLabel("Machines:");
		SwingHelper.add(this, l, gb, gbc);

		gbc.gridy = row;
		// Height 7 matches the seven machine buttons beside the table.
		gbc.gridheight = 7;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 10, 10, 5);
		_machTModel = new MachineTableModel(_networkInfo);
		_machList = new JTable(_machTModel);
		_machList.setRowSelectionAllowed(true);
		_machList.setColumnSelectionAllowed(false);
		_machList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		Dimension size = new Dimension(400, 200);
		_machList.setPreferredScrollableViewportSize(size);
		SwingHelper.add(this, new JScrollPane(_machList), gb, gbc);

		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 10, 5, 10);
		JButton b = new JButton("Add Machine");
		b.setToolTipText("Define a machine on the network");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridy = row++;
		b = new JButton("Edit Machine");
		b.setToolTipText("Edit a machine definition");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);
		
		gbc.gridy = row++;
		b = new JButton("Copy Machine");
		b.setToolTipText("Copy a machine definition");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridy = row++;
		b = new JButton("Remove Machine(s)");
		b.setToolTipText("Remove a machine from the list");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridy = row++;
		b = new JButton("Set Mobius Root");
		b.setToolTipText(
				"Change Mobius Root Directory for a subset of machines");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);
		
		gbc.gridy = row++;
		b = new JButton("Set Mobius Project");
		b.setToolTipText(
				"Change Mobius Project Directory for a subset of machines");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);
		
		gbc.gridy = row++;
		b = new JButton("Query All Machines");
		b.setToolTipText(
				"Query all machines to redetermine if machines are alive and accessible on the network.");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 0, 0, 0);
		SwingHelper.add(this, new JSeparator(), gb, gbc);

		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 0, 10);
		l = new JLabel("Groups:");
		SwingHelper.add(this, l, gb, gbc);

		// The Groups label took row 9, so this table spans rows 10-12, beside the three group
		// buttons.
		gbc.gridx = 0;
		gbc.gridy = row;
		gbc.gridheight = 3;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 10, 10, 5);
		_groupTModel = new GroupTableModel(_networkInfo);
		_groupList = new JTable(_groupTModel);
		_groupList.setRowSelectionAllowed(true);
		_groupList.setColumnSelectionAllowed(false);
		_groupList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		_groupList.setPreferredScrollableViewportSize(size);
		SwingHelper.add(this, new JScrollPane(_groupList), gb, gbc);

		// Insets are not reset here, so the group buttons keep the table's 0,10,10,5 insets.
		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridheight = 1;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		b = new JButton("Add Group");
		b.setToolTipText("Define a group of machines");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridy = row++;
		b = new JButton("Edit Group");
		b.setToolTipText("Edit a group of machines");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		gbc.gridy = row++;
		b = new JButton("Remove Group(s)");
		b.setToolTipText("Delete a group of machines");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		// Row 13 holds the OK button, centred across both columns at its natural size.
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(10, 100, 10, 100);
		String[] str = { "OK" };
		SwingHelper.addButtons(this, str, this, gb, gbc);

		pack();

		// add a double clicker :)
		DoubleClicker dc = new DoubleClicker(this);
		_machList.addMouseListener(dc);
		_groupList.addMouseListener(dc);
	}

	/**
	 * Dispatches on the button's label, so renaming a button means renaming its branch too.
	 * Selection for both tables is read for every command, and the lookups run even when nothing
	 * is selected (index -1). The branches detect that case from the -1 or a null result.
	 */
	public void actionPerformed(ActionEvent e) {
		String com = e.getActionCommand();
		AddEditGroupDialog aegd = null;
		int selMachIndex = _machList.getSelectedRow();
		int[] selMachRows = _machList.getSelectedRows();
		int numSelMachRows = _machList.getSelectedRowCount();
		MachineInfo selectedMachine = null;
		selectedMachine = _networkInfo.getMachine(selMachIndex);
		int selGroupIndex = _groupList.getSelectedRow();
		int[] selGroupRows = _groupList.getSelectedRows();
		int numSelGroupRows = _groupList.getSelectedRowCount();
		GroupInfo selectedGroup = null;
		selectedGroup = _networkInfo.getGroup(selGroupIndex);
		if (com.equals("Add Machine")) // add machine
		{
			// Mode 0 makes showMachineDialog treat the machine as new.
			showMachineDialog(new MachineInfo(), 0);
		} else if (com.equals("Edit Machine")) {
			if (selectedMachine == null)
				SwingHelper.showError(this, "No machine selected",
						"Please select a machine to edit.");
			else
				showMachineDialog(selectedMachine, 1);
		} else if (com.equals("Copy Machine")) {
			if (selectedMachine == null)
				SwingHelper.showError(this, "No machine selected",
						"Please select a machine to copy.");
			else
			{
				// clone makes a new MachineInfo with a freshly resolved address and UNKNOWN
				// status. It keeps the source's name, so showMachineDialog's duplicate check
				// refuses it unless the name is changed in the dialog.
				MachineInfo m2 = (MachineInfo)selectedMachine.clone();
				
				String name = m2.getName();
				m2.setName(name);
				showMachineDialog(m2, 0);
			}
		} else if (com.equals("Remove Machine(s)")) {
			if (selMachIndex == -1 || selectedMachine == null)
				SwingHelper.showError(this, "No machine selected",
						"Please select a machine to remove.");
			else {
				// One row names the machine. For example, three rows give "the selected 3
				// machines?".
				String[] str = { "Are you sure you want to delete", "" };
				if (numSelMachRows == 1)
					str[1] = selectedMachine.getName() + "?";
				else
					str[1] = "the selected " + numSelMachRows + " machines?";

				if (SwingHelper.showYesNo(this, "Confirm deletion", str) != JOptionPane.YES_OPTION)
					return;
				// JTable lists selected rows in ascending order, so deletion runs from the highest
				// index down. If a removal shifts later entries, the indices still pending stay
				// correct.
				for (int n = numSelMachRows - 1; n >= 0; n--)
					_networkInfo.removeMachine(selMachRows[n]);
				// An event built from the model alone marks all rows changed, making the table
				// requery the row count and values.
				_machList.tableChanged(new TableModelEvent(_machTModel));
			}
		} else if (com.equals("Set Mobius Root")) {
			(new UpdatePathDialog(this, _networkInfo, "", 1)).setVisible(true);
		} else if (com.equals("Set Mobius Project")) {
			(new UpdatePathDialog(this, _networkInfo, "", 2)).setVisible(true);
		} else if (com.equals("Query All Machines")) {
			_networkInfo.verifyMachines(10);
		} else if (com.equals("Add Group")) {
			// The new group enters NetworkInfo only if the dialog closes with OK, and cancelling
			// discards it. Adding uses mode 1, while editGroup passes 2.
			GroupInfo group = new GroupInfo();
			aegd = new AddEditGroupDialog(this, "Edit Machine Group",
					_networkInfo, 	group, 1);
			aegd.setVisible(true);
			if (aegd.getExitModeOK()) {
				_networkInfo.addGroup(group);
				_groupList.tableChanged(new TableModelEvent(_groupTModel));
			}
		} else if (com.equals("Edit Group")) {
			editGroup(selectedGroup);
		} else if (com.equals("Remove Group(s)")) {
			if (selGroupIndex == -1 || selectedGroup == null)
				SwingHelper.showError(this, "No group selected",
						"Please select a group to remove.");
			else {
				String[] str = { "Are you sure you want to delete", "" };
				if (numSelGroupRows == 1)
					str[1] = selectedGroup.getName() + "?";
				else
					str[1] = "the selected " + numSelGroupRows + " groups?";

				if (SwingHelper.showYesNo(this, "Confirm deletion", str) == JOptionPane.YES_OPTION) {
					// Removed from the highest index down, for the same reason as for machines.
					for (int n = numSelGroupRows - 1; n >= 0; n--)
						_networkInfo.removeGroup(selGroupRows[n]);
					_groupList.tableChanged(new TableModelEvent(_groupTModel));
				}
			}
		} else if (com.equals("OK")) {
			// Only this branch saves. Closing the window another way leaves NetworkInfo unsaved by
			// this dialog.
			_networkInfo.writeObject();
			setVisible(false);
		} else if (com.equals("Cancel")) {
			setVisible(false);
		}

	}

	/**
	 * mode picks the title word: 0 gives "Add Machine", 1 and 2 give "Edit Machine". Only mode 1
	 * treats the machine as already stored. After OK, modes 0 and 2 insert it if no machine has
	 * that name; otherwise an error is shown and nothing is added. The table is refreshed after
	 * every OK.
	 */
	public void showMachineDialog(MachineInfo machine, int mode) {
		AddEditMachDialog aemd;
		String[] modestr = { "Add", "Edit", "Edit" };

		Vector<String> availableMobiusRoots = _networkInfo.getUniqueMobiusRoots();
		Vector<String> availableProjectDirs = _networkInfo.getUniqueMobiusProjects();
		// The blank entry at index 0 is offered as an extra choice next to the known directories.
		availableMobiusRoots.add(0, ""); // add a blank one
		availableProjectDirs.add(0,""); // add a blank one
		aemd = null;
		aemd = new AddEditMachDialog(this, modestr[mode] + " Machine",
				_networkInfo, machine,
				availableMobiusRoots, availableProjectDirs,
	
				mode);
		aemd.setVisible(true);
		if (aemd.getExitModeOK()) {
			if (mode != 1)
				// add a new machine
			{
				if (_networkInfo.getMachine(machine.getName()) == null)
					_networkInfo.addMachine(machine);
				else
					SwingHelper.showError(this, "Duplicate name",
							"A machine named " + machine.getName()
									+ " already exists. Please change the name.");
			}

			_machList.tableChanged(new TableModelEvent(_machTModel));
		}
	}

	/**
	 * The dialog gets the stored GroupInfo itself in mode 2, not a new object. So on OK the code
	 * only refreshes the table, with no add step.
	 */
	public void editGroup(GroupInfo selectedGroup) {
		if (selectedGroup == null)
			SwingHelper.showError(this, "No group selected",
					"Please select a group to edit.");
		else {
			AddEditGroupDialog aegd;

			aegd = null;
			aegd = new AddEditGroupDialog(this, "Edit Machine Group",
					_networkInfo, selectedGroup, 2);
			aegd.setVisible(true);
			if (aegd.getExitModeOK()) {
				_groupList.tableChanged(new TableModelEvent(_groupTModel));
			}
		}
	}

	/**
	 * A full-table change event clears the JTable selection, so the rows are saved first. The
	 * first saved row replaces the selection and the rest are added. Example: saved rows 1 and 4
	 * give setRowSelectionInterval(1,1), then addRowSelectionInterval(4,4).
	 */
	public void pingUpdate(MachineInfo mach) {
		// redraw the machine list, keeping the current selection
		int[] selrows = _machList.getSelectedRows();
		_machList.tableChanged(new TableModelEvent(_machTModel));
		// restore the highlighted rows
		for (int n = 0; n < selrows.length; n++) {
			if (n == 0)
				_machList.setRowSelectionInterval(selrows[n], selrows[n]);
			else
				_machList.addRowSelectionInterval(selrows[n], selrows[n]);
		}
	}
}
