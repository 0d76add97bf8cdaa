/*
 * Table header that adds a label row above groups of adjacent columns. updateUI installs the
 * nested UI, which reads the header's groups through getColumnGroup. paint walks the columns left
 * to right and gathers each run of adjacent columns with the same group. It paints the cells of
 * the run below the group row, then one label across the run's total width. The preferred height
 * is the tallest column title plus the height of a group label.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table header with a second row of labels: each ColumnGroup is drawn once above its adjacent
 * columns, and columns of no group take the full header height. Columns cannot be moved, so a
 * group stays together.
 */
public class GroupableTableHeader extends JTableHeader {

	private static final long serialVersionUID = 5163429178405592873L;

	private Vector<ColumnGroup> ColumnGroups = new Vector<ColumnGroup>();

	public GroupableTableHeader(TableColumnModel TheModel) {
		super(TheModel);
		// Moving a column could split a group, which paint would then label twice.
		setReorderingAllowed(false);
	}

	@Override
	public void updateUI() {
		// JTableHeader's constructor calls this, which is why getColumnGroup checks for null
		// fields.
		setUI(new GroupableTableHeaderUI());
	}

	public void addColumnGroup(ColumnGroup Group) {
		ColumnGroups.add(Group);
	}

	/** The latest group holding the column, or null. */
	public ColumnGroup getColumnGroup(TableColumn Column) {
		// JTableHeader installs the UI before this class's fields are set
		if (ColumnGroups == null) {
			return null;
		}
		// Searched from the end, so when a column is in several groups the group added last wins.
		for (int i = ColumnGroups.size() - 1; i >= 0; i--) {
			if (ColumnGroups.elementAt(i).contains(Column)) {
				return ColumnGroups.elementAt(i);
			}
		}
		return null;
	}

	static class GroupableTableHeaderUI extends BasicTableHeaderUI {

		/**
		 * A single label is reused; groupLabel resets its text, colours and border before each
		 * use.
		 */
		private JLabel GroupLabel = new JLabel("", JLabel.CENTER);

		@Override
		public void paint(Graphics g, JComponent c) {
			TableColumnModel Model = header.getColumnModel();
			int GroupHeight = getGroupHeight();
			int Height = header.getHeight();
			int x = 0;
			// i advances inside the do-while, once per painted column.
			for (int i = 0; i < Model.getColumnCount();) {
				ColumnGroup Group = ((GroupableTableHeader) header).getColumnGroup(Model.getColumn(i));
				int Start = x;
				do {
					int Width = Model.getColumn(i).getWidth();
					// For example, with columns 1 to 3 in a group G, column 0 is drawn from the
					// top at full height. Columns 1 to 3 are drawn below the group row, and one
					// label G spans their widths.
					int Top = (Group == null) ? 0 : GroupHeight;
					paintCell(g, new Rectangle(x, Top, Width, Height - Top), i);
					x += Width;
					i++;
				} while (Group != null && i < Model.getColumnCount()
						&& ((GroupableTableHeader) header).getColumnGroup(Model.getColumn(i)) == Group);
				if (Group != null) {
					Component Label = groupLabel(Group);
					rendererPane.paintComponent(g, Label, header, Start, 0, x - Start, GroupHeight, true);
				}
			}
		}

		private void paintCell(Graphics g, Rectangle Cell, int Column) {
			Component Comp = cellComponent(Column);
			rendererPane.paintComponent(g, Comp, header, Cell.x, Cell.y, Cell.width, Cell.height, true);
		}

		private Component cellComponent(int Column) {
			TableColumn TheColumn = header.getColumnModel().getColumn(Column);
			TableCellRenderer Renderer = TheColumn.getHeaderRenderer();
			if (Renderer == null) {
				Renderer = header.getDefaultRenderer();
			}
			// Row -1 tells the renderer it is drawing a header cell.
			return Renderer.getTableCellRendererComponent(header.getTable(), TheColumn.getHeaderValue(),
					false, false, -1, Column);
		}

		private Component groupLabel(ColumnGroup Group) {
			GroupLabel.setText(Group.getText());
			GroupLabel.setOpaque(true);
			GroupLabel.setBackground(Group.getBackground());
			GroupLabel.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			GroupLabel.setFont(header.getFont());
			return GroupLabel;
		}

		// Height of the group row: none while no column belongs to a group.
		private int getGroupHeight() {
			TableColumnModel Model = header.getColumnModel();
			for (int i = 0; i < Model.getColumnCount(); i++) {
				ColumnGroup Group = ((GroupableTableHeader) header).getColumnGroup(Model.getColumn(i));
				if (Group != null) {
					// Only the label of the first grouped column found sets the height of the
					// group row.
					return groupLabel(Group).getPreferredSize().height;
				}
			}
			return 0;
		}

		@Override
		public Dimension getPreferredSize(JComponent c) {
			int CellHeight = 0;
			for (int i = 0; i < header.getColumnModel().getColumnCount(); i++) {
				CellHeight = Math.max(CellHeight, cellComponent(i).getPreferredSize().height);
			}
			return new Dimension(header.getColumnModel().getTotalColumnWidth(), CellHeight + getGroupHeight());
		}
	}
}
