package edu.illinois.mobius.study.doe.legacy;

import java.awt.Color;
import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * A label drawn by GroupableTableHeader above several adjacent columns, e.g. "Global Variables"
 * over the factor columns of the design table.
 */
public class ColumnGroup {

	private String Text;
	private Color Background;
	private Vector<TableColumn> Columns = new Vector<TableColumn>();

	public ColumnGroup(String TheText, Color TheBackground) {
		Text = TheText;
		Background = TheBackground;
	}

	public void add(TableColumn Column) {
		Columns.add(Column);
	}

	public boolean contains(TableColumn Column) {
		return Columns.contains(Column);
	}

	public String getText() {
		return Text;
	}

	public Color getBackground() {
		return Background;
	}
}
