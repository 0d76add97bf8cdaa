package edu.illinois.mobius.study.legacy;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The table model for the column of global variable names shown to the left
 * of the experiment table. Its rows line up with those of ExpTModel: the
 * first row stands beside the active flags, row r+1 names GV r.
 */
class GVNameTModel extends AbstractTableModel {

	private static final long serialVersionUID = -2301476043925468160L;
	Vector<String> _gvnames;

	public GVNameTModel(Vector<String> gvnames) {
		_gvnames = gvnames;
	}

	public int getRowCount() {
		return _gvnames.size() + 1;
	}

	public int getColumnCount() {
		return 1;
	}

	public Object getValueAt(int row, int col) {
		if (row == 0)
			return "Active";
		return _gvnames.elementAt(row - 1);
	}

	public String getColumnName(int col) {
		return "Global Variable";
	}
}
