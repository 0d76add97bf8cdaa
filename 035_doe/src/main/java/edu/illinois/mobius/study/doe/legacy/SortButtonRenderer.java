package edu.illinois.mobius.study.doe.legacy;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer drawing each column title as a button; the column last sorted shows an arrow
 * for its direction. Clicking a column sorts it ascending, clicking it again reverses it.
 */
public class SortButtonRenderer extends JButton implements TableCellRenderer {

	private static final long serialVersionUID = -6349727264357268932L;

	public static final int NONE = 0;
	public static final int ASCENDING = 1;
	public static final int DESCENDING = 2;

	private Map<Integer, Integer> States = new HashMap<Integer, Integer>();
	private int PressedColumn = -1;

	public SortButtonRenderer() {
		setMargin(new Insets(0, 0, 0, 0));
		setHorizontalTextPosition(LEFT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		setText((value == null) ? "" : value.toString());
		if (table != null && table.getTableHeader() != null) {
			setFont(table.getTableHeader().getFont());
		}
		int State = getState(column);
		setIcon((State == NONE) ? null : new Arrow(State == ASCENDING));
		getModel().setPressed(column == PressedColumn);
		getModel().setArmed(column == PressedColumn);
		return this;
	}

	/** The column drawn pressed; -1 for none. */
	public void setPressedColumn(int column) {
		PressedColumn = column;
	}

	/** Makes column the sorted one: ascending, or reversed if it already was the sorted one. */
	public void setSelectedColumn(int column) {
		if (column < 0) {
			return;
		}
		int State = (getState(column) == ASCENDING) ? DESCENDING : ASCENDING;
		States.clear();
		States.put(column, State);
	}

	/** ASCENDING (1), DESCENDING or NONE. */
	public int getState(int column) {
		Integer State = States.get(column);
		return (State == null) ? NONE : State.intValue();
	}

	private static class Arrow implements Icon {
		private boolean Up;

		Arrow(boolean up) {
			Up = up;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(Color.darkGray);
			int[] xs = { x, x + 8, x + 4 };
			int[] ys = Up ? new int[] { y + 6, y + 6, y + 1 } : new int[] { y + 1, y + 1, y + 6 };
			g.fillPolygon(xs, ys, 3);
		}

		public int getIconWidth() {
			return 9;
		}

		public int getIconHeight() {
			return 7;
		}
	}
}
