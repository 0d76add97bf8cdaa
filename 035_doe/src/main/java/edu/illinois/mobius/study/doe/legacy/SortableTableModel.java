package edu.illinois.mobius.study.doe.legacy;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;

/**
 * Table model whose rows can be shown sorted by a column. Subclasses read row indexes[row] of
 * their data for view row row (all rows in data order while indexes is null).
 */
public abstract class SortableTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 6090145612856328574L;

	protected int[] indexes;

	/** EffectsTableModel passes its editor; the model needs nothing from it. */
	public SortableTableModel(DOEStudyEditor TheDOEFrame) {
	}

	/**
	 * Orders the rows by the values of a column: numbers (also numbers held as text) by value and
	 * before other text, booleans false first, other text alphabetically. Equal values keep their
	 * data order.
	 */
	public void sortByColumn(int column, boolean isAscent) {
		int NumRows = getRowCount();
		final Object[] Values = new Object[NumRows];
		for (int row = 0; row < NumRows; row++) {
			Values[(indexes == null) ? row : indexes[row]] = getValueAt(row, column);
		}
		Integer[] Order = new Integer[NumRows];
		for (int i = 0; i < NumRows; i++) {
			Order[i] = i;
		}
		Comparator<Integer> ByValue = new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return compareValues(Values[a], Values[b]);
			}
		};
		Arrays.sort(Order, isAscent ? ByValue : ByValue.reversed());
		int[] NewIndexes = new int[NumRows];
		for (int i = 0; i < NumRows; i++) {
			NewIndexes[i] = Order[i];
		}
		indexes = NewIndexes;
		fireTableDataChanged();
	}

	private static int compareValues(Object a, Object b) {
		if (a instanceof Boolean && b instanceof Boolean) {
			return ((Boolean) a).compareTo((Boolean) b);
		}
		Double x = toNumber(a), y = toNumber(b);
		if (x != null && y != null) {
			return x.compareTo(y);
		} else if (x != null || y != null) {
			return (x != null) ? -1 : 1;
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	private static Double toNumber(Object Value) {
		if (Value instanceof Number) {
			return ((Number) Value).doubleValue();
		}
		try {
			return Double.valueOf(String.valueOf(Value).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
