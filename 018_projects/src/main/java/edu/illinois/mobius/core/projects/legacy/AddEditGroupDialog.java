/*
 * Modal Swing dialog for adding or editing a named group of machines. A left list shows machines
 * outside the group and a right list shows the members. The > and < buttons move the selected
 * names between the two lists. In EDIT mode the editable name combo lists the existing groups, and
 * picking one reloads _curGroup and both lists. In ADD mode the combo starts with a single empty
 * entry. OK checks the name and members, writes them into the current GroupInfo and hides the
 * dialog, and afterwards the caller reads getExitModeOK.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

class AddEditGroupDialog extends JDialog implements ActionListener
{
	private static final long serialVersionUID = -7827483633420593055L;
	static final int TEXTWIDTH = 20;

	NetworkInfo		_networkInfo;

	/**
	 * Machines not in the group, shown in the left list; updateDisplay rebuilds it.
	 */
	Vector<String>	_allNames;
	/**
	 * Working copy of the members; OK hands it to _curGroup, while Cancel leaves _curGroup
	 * untouched.
	 */
	Vector<String>	_groupMembers;

	protected JList			_allNamesList;
	protected JList			_groupMembersList;

	protected JComboBox		_nameCombo;
	protected MachineDialog	_parent;

	/**
	 * Stays false unless OK passes every check.
	 */
	protected boolean	_exitModeOK;
	protected int		_mode;

	protected GroupInfo	_curGroup;

	public static final int ADD = 1;
	public static final int EDIT = 2;

	public AddEditGroupDialog(MachineDialog d, String title, NetworkInfo netinfo, GroupInfo group, int mode)
	{
		// Passing true makes the dialog modal, so showing it blocks the caller until OK or Cancel
		// hides it.
		super(d, title, true);

		_parent = d;
		_networkInfo = netinfo;
		_allNames = new Vector<String>(_networkInfo.getMachineNames());
		_curGroup = group;
		_groupMembers = new Vector<String>(group.getMembers());
		_mode = mode;

		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);
		GridBagConstraints gbc = new GridBagConstraints();

		// CONSTRUCT THE UI ...
		// Row 1 - Name of the group
		int row = 0;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 0, 0);
		JLabel l = new JLabel("Group Name:");
		SwingHelper.add(this, l, gb, gbc);

		// Column 2 holds the combo; column 1 stays free for the arrow buttons further down.
		gbc.gridx = 2;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(10, 0, 0, 10);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		if (_mode == ADD) {
			_nameCombo = new JComboBox();
			_nameCombo.addItem("");
		} else {
			_nameCombo = new JComboBox(_networkInfo.getGroupNames());
			if (_curGroup.getName() != null && _curGroup.getName().length() > 0) {
				_nameCombo.setSelectedItem(_curGroup.getName());
			}
			// The listener is attached after setSelectedItem, so the initial selection does not
			// trigger updateDisplay before the lists exist.
			_nameCombo.addActionListener(this);
		}
		_nameCombo.setEditable(true);
		SwingHelper.add(this, _nameCombo, gb, gbc);

		// Row 2 - All Machines and Group Machines headings
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = new Insets(10, 10, 0, 0);
		l = new JLabel("All Machines");
		SwingHelper.add(this, l, gb, gbc);

		gbc.gridx = 2;
		gbc.insets = new Insets(10, 0, 0, 0);
		l = new JLabel("Group Machines");
		SwingHelper.add(this, l, gb, gbc);

		// Row 3 - The actual allNames list and groupMembers list
		gbc.gridx = 0;
		gbc.gridy = row++;
		// The lists span two rows so that the > and < buttons can sit one above the other beside
		// them.
		gbc.gridheight = 2;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(0, 10, 0, 0);
		_allNamesList = new JList();
		_allNamesList.setListData(_allNames);
		_allNamesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		SwingHelper.add(this, new JScrollPane(_allNamesList), gb, gbc);

		gbc.gridx = 2;
		gbc.insets = new Insets(0, 0, 0, 10);
		_groupMembersList = new JList();
		_groupMembersList.setListData(_groupMembers);
		_groupMembersList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		SwingHelper.add(this, new JScrollPane(_groupMembersList), gb, gbc);

		// Middle column with the < and > buttons
		gbc.gridx = 1;
		gbc.gridheight = 1;
		gbc.insets = new Insets(0, 10, 0, 10);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;

		JButton b = new JButton(">");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		// Moves the second button to the lower of the two rows the lists span.
		gbc.gridy = row++;
		b = new JButton("<");
		b.addActionListener(this);
		SwingHelper.add(this, b, gb, gbc);

		// Last row - the OK and Cancel buttons
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridwidth = 3;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 100, 10, 100);
		String[] buttons = { "OK", "Cancel" };
		SwingHelper.addButtons(this, buttons, this, gb, gbc);

		// Takes members out of the left list before the first display and sizes the window.
		updateDisplay();
	}

	protected void updateDisplay()
	{
		// Reloads members from _curGroup and discards any unsaved moves; this runs again whenever
		// the combo picks another group.
		_groupMembers = new Vector<String>(_curGroup.getMembers());

		// Fill in the lists
		String name = null;

		_allNames = _networkInfo.getMachineNames();
		// Example: machines a, b, c with member b leave a and c in the left list.
		for (int n = 0; n < _groupMembers.size(); n++) {
			name = _groupMembers.elementAt(n);
			_allNames.remove(name);
		}
		_allNamesList.setListData(_allNames);

		_groupMembersList.setListData(_groupMembers);
		pack();
	}

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();

		// Handled by its own if rather than the else-if chain below, whose commands never equal
		// this one.
		if (command.equals("comboBoxChanged")) {
			_curGroup = _networkInfo.getGroup((String) _nameCombo.getSelectedItem());
			updateDisplay();
		}

		if (command.equals("OK"))
		{
			// Check for valid group name
			String groupName = (String) _nameCombo.getSelectedItem();
			// Checks run in order: empty name, no members, then a name clash in ADD mode. The
			// first failure shows an error and keeps the dialog open.
			if (groupName.length() == 0)
			{
				SwingHelper.showError(this, "No Group Name", "Please enter a valid group name.");
			}

			// Check for valid group members
			else if (_groupMembers.size() == 0)
			{
				SwingHelper.showError(this, "No Group Members", "Please specify some members of the group.");
			}
			else if (_mode == ADD && _networkInfo.containsGroup(groupName))
			{
				// EDIT mode skips this check, so an existing group name is accepted there.
				String errorLines[] = { "A group named " + groupName + " already exists.",
						"Please specify a unique group name" };
				SwingHelper.showError(this, "Duplicate Group Name", errorLines);
			}

			else
			{
				// The edits reach _curGroup only here.
				_exitModeOK = true;
				_curGroup.setName(groupName);
				_curGroup.setMembers(_groupMembers);
				setVisible(false);
			}
		}
		else if (command.equals("Cancel"))
		{
			_exitModeOK = false;
			setVisible(false);
		}
		else if (command.equals(">"))
		{
			Object[] objs = _allNamesList.getSelectedValues();
			if (objs == null || objs.length == 0)
			{
				SwingHelper.showError(this, "No Machines Selected",
						"Please select machines to add to the machine group.");
			}
			else
			{
				// Example: selecting b and c with members a gives members a, b, c and removes b
				// and c from the left list.
				for (int n = 0; n < objs.length; n++)
				{
					// Don't allow duplicates
					if (!_groupMembers.contains(objs[n])) _groupMembers.add((String) objs[n]);
					// Removed from the left list whether or not it was already a member.
					_allNames.remove(objs[n]);
				}
				// Both lists are reset so the views show the changed vectors.
				_allNamesList.setListData(_allNames);
				_groupMembersList.setListData(_groupMembers);
			}
		}
		else if (command.equals("<"))
		{
			Object[] objs = _groupMembersList.getSelectedValues();
			if (objs == null || objs.length == 0)
			{
				SwingHelper.showError(this, "No Machines Selected",
						"Please select machines to remove from the machine group.");
			}
			else
			{
				// Mirror of the > case: selected members move back to the left list without
				// creating duplicates there.
				for (int n = 0; n < objs.length; n++)
				{
					// Don't allow duplicate names in this list
					if (!_allNames.contains(objs[n])) _allNames.add((String) objs[n]);
					_groupMembers.remove(objs[n]);
				}
				_allNamesList.setListData(_allNames);
				_groupMembersList.setListData(_groupMembers);
			}
		}
	}

	/**
	 * @return true if user hit "OK," false if he hit "Cancel."
	 */
	public boolean getExitModeOK()
	{
		return _exitModeOK;
	}
}
