/*
 * Presents experiments as columns and global variables as rows: row 0 holds each experiment's
 * active flag, and row r from 1 up holds the value of GV r-1. The flag array is shared with its
 * creator, so checkbox edits write straight into it.
 */
package edu.illinois.mobius.study.legacy;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The table model for the experiment table.
 * The first row of the table is reserved for boolean values which indicate
 * whether the corresponding experiment is active.
 */
class ExpTModel extends AbstractTableModel {

	private static final long serialVersionUID = 4805128508951934646L;
	Vector<String> _gvnames;
	Vector<Experiment> _exps;
	boolean _activeExps[];
	int _numGV;

	public ExpTModel(Vector<String> gvnames2, Vector<Experiment> Exps,
			boolean[] ActiveExps) {
		_exps = Exps;
		_gvnames = gvnames2;
		_activeExps = ActiveExps;
		_numGV = gvnames2.size();
	}

	public int getRowCount() {
		return _numGV + 1;
	}

	public int getColumnCount() {
		return _exps.size();
	}

	public void setValueAt(Object value, int row, int col) {
		int newc = col;
		if (row == 0 && newc >= 0) {
			boolean bv = ((Boolean) value).booleanValue();
			_activeExps[newc] = bv;
		}
	}

	public Object getValueAt(int row, int col) {
		// Shifts past the flag row: row 3, column 2 reads GV name 2 of experiment 2.
		int newr = row - 1;
		int newc = col;
		if (row == 0 && newc >= 0) {
			return new Boolean(_activeExps[newc]);
		} else if (newc >= 0 && newc < _exps.size() && newr >= 0
				&& newr < _numGV) {
			Experiment exp = _exps.elementAt(newc);
			return exp.getGVValue(_gvnames.elementAt(newr));
		}
		// Rows past the last GV read as N/A.
		return "N/A";
	}

	/**
	 * Only the flag row can be edited.
	 */
	public boolean isCellEditable(int row, int col) {
		if (row == 0)
			return true;
		return false;
	}

	public String getColumnName(int col) {
		Experiment exp = _exps.elementAt(col);
		return exp.getName();
	}
}
