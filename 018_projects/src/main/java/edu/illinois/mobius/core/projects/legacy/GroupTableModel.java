/*
 * Shows the groups stored in a NetworkInfo as a two-column Swing table with one row per group.
 * Names and counts are read from that shared object on every call, so a refresh event is enough to
 * show changes.
 */
package edu.illinois.mobius.core.projects.legacy;

import javax.swing.table.AbstractTableModel;

class GroupTableModel extends AbstractTableModel {
	private static final long serialVersionUID = 3243997947904606020L;
	protected NetworkInfo _networkInfo;

	public GroupTableModel(NetworkInfo netinfo) {
		_networkInfo = netinfo;
	}

	public int getRowCount() {
		return _networkInfo.getNumGroups();
	}

	public int getColumnCount() {
		return 2;
	}

	/**
	 * Column 1 turns the member count into text. Any column other than 0 or 1 yields an empty
	 * string.
	 */
	public Object getValueAt(int row, int col) {
		String ret = "";
		GroupInfo group = _networkInfo.getGroup(row);
		switch (col) {
		case 0:
			ret = group.getName();
			break;
		case 1:
			int num = _networkInfo.getNumProcessors(group);
			ret = num + "";
			break;
		}

		return ret;
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return "Name";
		case 1:
			return "# Members";
		default:
			return "";
		}
	}

}
