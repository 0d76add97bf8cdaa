/*
 * Acts as both cell editor and renderer for the experiment and GV name tables, choosing by each
 * value's type. Boolean values get a centred checkbox; any other value is cast to String and shown
 * in a label or text field. Each checkbox sends the action command "CB" to the listener given at
 * construction, which ExpActivator uses to update its active count. Text in column 0 of the name
 * table is left aligned and all other text right aligned.
 */
package edu.illinois.mobius.study.legacy;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Class for displaying cells depending on whether they are boolean or String
 */
class ExpCellDoer extends DefaultCellEditor implements TableCellRenderer {

	private static final long serialVersionUID = -6608420445134331167L;
	JTextField _tf;
	JLabel _l;
	JCheckBox _cb;
	/**
	 * A separate checkbox for rendering, so painting other cells does not change the one being
	 * edited.
	 */
	JCheckBox _cb2;
	/**
	 * Used only for its class, to recognise Boolean cell values.
	 */
	Boolean _b = new Boolean(false);
	boolean _gvExpTable;
	DefaultTableCellRenderer dtcr;

	ExpCellDoer(boolean gvExpTable, ActionListener actionL) {
		super(new JCheckBox());
		_tf = new JTextField();
		_cb = (JCheckBox) getComponent();
		_cb.setHorizontalAlignment(SwingConstants.CENTER);
		_cb.addActionListener(actionL);
		_cb.setActionCommand("CB");
		_cb2 = new JCheckBox();
		_cb2.setHorizontalAlignment(SwingConstants.CENTER);
		_cb2.addActionListener(actionL);
		_cb2.setActionCommand("CB");
		_l = new JLabel();
		_gvExpTable = gvExpTable;
		dtcr = new DefaultTableCellRenderer();
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int col) {

		// Values must be non-null, since the type test calls value.getClass(); ExpTModel's
		// getValueAt never returns null.
		if (value.getClass() == _b.getClass()) {
			// Boolean cells go to DefaultCellEditor, which loads the value into _cb and, when
			// editing stops, passes the checkbox state to the model's setValueAt.
			return super.getTableCellEditorComponent(table, value, isSelected,
					row, col);
		} else {
			_tf.setText((String) value);
			if (_gvExpTable && col == 0) {
				_tf.setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				_tf.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			JComponent jc = _tf;
			jc.setFont(table.getFont());
			if (isSelected) {
				jc.setForeground(table.getSelectionForeground());
				jc.setBackground(table.getSelectionBackground());
			} else {
				jc.setForeground(table.getForeground());
				jc.setBackground(table.getBackground());
			}
			return jc;
		}

	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		JComponent jc;
		if (value.getClass() == _b.getClass()) {
			_cb2.setSelected(((Boolean) value).booleanValue());
			jc = _cb2;
		} else {
			_l.setText((String) value);
			if (_gvExpTable && col == 0) {
				_l.setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				_l.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			jc = _l;
		}
		jc.setFont(table.getFont());
		if (isSelected) {
			jc.setForeground(table.getSelectionForeground());
			jc.setBackground(table.getSelectionBackground());
		} else {
			jc.setForeground(table.getForeground());
			jc.setBackground(table.getBackground());
		}
		return jc;
	}

}
