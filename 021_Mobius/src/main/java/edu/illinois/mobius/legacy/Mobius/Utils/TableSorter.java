package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A table model that shows the rows of another model sorted by one column. A click on a
 * column header of the table sorts by that column; another click on it reverses the order.
 */
public class TableSorter extends AbstractTableModel {
	private static final long serialVersionUID = 1L;

	private final TableModel model;
	private final List<Integer> rows = new ArrayList<Integer>();
	private int sortColumn = -1;
	private boolean ascending = true;

	public TableSorter(TableModel model) {
		this.model = model;
		model.addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
				sort();
			}
		});
		sort();
	}

	public void setTableHeader(final JTableHeader header) {
		header.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				int column = header.getColumnModel().getColumn(
						header.columnAtPoint(e.getPoint())).getModelIndex();
				ascending = column != sortColumn || !ascending;
				sortColumn = column;
				sort();
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void sort() {
		rows.clear();
		for (int i = 0; i < model.getRowCount(); i++)
			rows.add(i);
		if (sortColumn >= 0) {
			Collections.sort(rows, (a, b) -> {
				Object x = model.getValueAt(a, sortColumn), y = model.getValueAt(b, sortColumn);
				int c = (x instanceof Comparable && y != null && x.getClass() == y.getClass())
						? ((Comparable) x).compareTo(y) : String.valueOf(x).compareTo(String.valueOf(y));
				return ascending ? c : -c;
			});
		}
		fireTableDataChanged();
	}

	/** The row of the underlying model shown at the given table row. */
	public int modelIndex(int viewRow) {
		return rows.get(viewRow);
	}

	/** The table row that shows the given row of the underlying model. */
	public int viewIndex(int modelRow) {
		return rows.indexOf(modelRow);
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return model.getColumnCount();
	}

	@Override
	public String getColumnName(int column) {
		return model.getColumnName(column);
	}

	@Override
	public Class<?> getColumnClass(int column) {
		return model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column) {
		return model.getValueAt(rows.get(row), column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return model.isCellEditable(rows.get(row), column);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		model.setValueAt(value, rows.get(row), column);
	}
}
