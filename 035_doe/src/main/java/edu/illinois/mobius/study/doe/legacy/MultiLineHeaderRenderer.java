/*
 * Renders a header cell as a JList with one item per "\n"-separated line of the value. The items
 * are centred by the list's own cell renderer and drawn with the look and feel's header colours
 * and border. The same instance serves every cell and is refilled on each call.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Table header renderer that shows a header value such as "A\nName\nint" as centred lines, one
 * under the other.
 */
public class MultiLineHeaderRenderer extends JList<String> implements TableCellRenderer {

	private static final long serialVersionUID = -3215871962203485326L;

	public MultiLineHeaderRenderer() {
		setOpaque(true);
		setForeground(UIManager.getColor("TableHeader.foreground"));
		setBackground(UIManager.getColor("TableHeader.background"));
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		ListCellRenderer<? super String> LineRenderer = getCellRenderer();
		((JLabel) LineRenderer).setHorizontalAlignment(JLabel.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		if (table != null && table.getTableHeader() != null) {
			setFont(table.getTableHeader().getFont());
		}
		// A null value shows one empty line; "A\nName\nint" gives three items.
		setListData(((value == null) ? "" : value.toString()).split("\n"));
		return this;
	}
}
