package edu.illinois.mobius.core.projects.legacy;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// The DoubleClicker class is used to deal with double clicking on
// the group or machine lists.
class DoubleClicker extends MouseAdapter
{
	// The dialog that this listener belongs to.
    MachineDialog _dialog;

	// The constructor.
    public DoubleClicker(MachineDialog d)
	{
		_dialog = d;
    }


	//
	// MouseAdapter
	//

	// This is called when there is a mouse click.
    public void mouseClicked(MouseEvent e)
	{
		// Get the selected machine.
		int selMachIndex = _dialog._machList.getSelectedRow();
		// Both selections are looked up on every click, single or double. Only a double click acts
		// on them, using whichever list was clicked.
		MachineInfo selectedMachine = null;
		selectedMachine =
			_dialog._networkInfo.getMachine(selMachIndex);

		// Get the selected group.
		int selGroupIndex = _dialog._groupList.getSelectedRow();
		GroupInfo selectedGroup = null;
		selectedGroup =
			_dialog._networkInfo.getGroup(selGroupIndex);

		// Handle the double click.
		if(e.getClickCount() == 2) {
			if(e.getSource() == _dialog._machList) {
				_dialog.showMachineDialog(selectedMachine, 1);
			} else if(e.getSource() == _dialog._groupList) {
				_dialog.editGroup(selectedGroup);
			}
		}
    }
}
