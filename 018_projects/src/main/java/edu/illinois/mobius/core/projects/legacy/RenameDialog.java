/*
 * Lets the user choose new names for copied panel objects. Only the vertex objects that are not
 * edge points are kept, and each new name is stored in `_newNames` at the same index as its object
 * in `_panelObjs`. The prefix and suffix fields fill every new name at once. The table's second
 * column edits single names directly in that array. OK checks every name against the panel and
 * against the other new names. The caller reads the result with `getNewNames` once the modal
 * dialog closes.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class RenameDialog extends JDialog implements ActionListener {
	private static final long serialVersionUID = 2844653515353164300L;
	/**
	 * Filtered copy of the client's objects, holding only vertices that are not edge points. Table
	 * rows and `_newNames` indices follow this order.
	 */
	Vector<BasePanelObjectClass> _panelObjs;
	/**
	 * Parallel to `_panelObjs`. It is set to null on Cancel, so a null from `getNewNames` means
	 * the rename was abandoned.
	 */
	String[] _newNames;
	JTextField _prefixField;
	JTextField _suffixField;
	JTable _nameTable;
	RenameTableModel _nameModel;
	BasePanelClass _panel;
	String origDefaultSuffix;          // original prefix and suffix,
	String origDefaultPrefix;          // supplied by dialogue's client.
	
	RenameDialog(BasePanelClass panel, Vector<BasePanelObjectClass> panelObjs, 
			String defaultPrefix, String defaultSuffix)
	{
		super(panel.ContainingEditor, "Rename Components", true);
		origDefaultPrefix = defaultPrefix;
		origDefaultSuffix = defaultSuffix;
		_panel = panel;
		_panelObjs = new Vector<>();
	
		BasePanelObjectClass bpoc = null;
		// Objects that fail the vertex test get no row and no new name, so the returned array can
		// be shorter than the vector passed in.
		for (int n = 0; n < panelObjs.size(); n++) {
			bpoc = panelObjs.elementAt(n);
			if (bpoc.isVertex() && ! bpoc.isEdgePoint()) {
				_panelObjs.add(bpoc);
			}
		}
		
		_newNames = new String[_panelObjs.size()];

		
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		int row = 0;
		
		// Rows are: 0 help text, 1 prefix, 2 suffix, 3 reset/update buttons, 4 table, 5 OK/Cancel.
		getContentPane().setLayout(gb);
		JLabel l = new JLabel("<html>Copied elements must have a new name. Use this dialog<br>"
				+ "to enter new names for each element by editing the<br>table below."
				+" You may also edit all the new names with<br> a common prefix and suffix by filling in values and<br>"
				+"clicking the \"Update New Names\" button.</html>");

		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(10, 10, 0, 10);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		
		SwingHelper.add(this, l, gb, gbc);

		l = new JLabel("Prefix for new name:");
		
		
		gbc.gridy = row ;
		gbc.gridwidth = 1;
		gbc.insets = new Insets(10, 10, 0, 0);
		SwingHelper.add(this, l, gb, gbc);
		
		_prefixField = new JTextField(10);
		_prefixField.setText(defaultPrefix);
		gbc.gridx = 1;
	    gbc.gridy = row++;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, _prefixField, gb, gbc);

		
		
		l = new JLabel("Suffix for new names:");
		
		
		gbc.gridx = 0;
		gbc.gridy = row;
		gbc.insets = new Insets(10, 10, 0, 0);
		SwingHelper.add(this, l, gb, gbc);
		
		_suffixField = new JTextField(10);
		_suffixField.setText(defaultSuffix);
		gbc.gridx = 1;
	    gbc.gridy = row++;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, _suffixField, gb, gbc);
		
		String[] buts1 = {"Reset To Defaults", "Update New Names"};
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.insets = new Insets(10,10,10,10);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		// Action commands are reassigned below so `actionPerformed` can tell these buttons apart
		// by "Reset" and "Regenerate" instead of their labels.
		Vector<JButton> butvec = SwingHelper.addButtons(this, buts1, this, gb, gbc);
		JButton b = butvec.elementAt(0);
		b.setToolTipText("<html>Click this button to set all names to the default name<br>"+
				" constructed by adding the specified prefix and suffix<br>"+
				" to the original name.</html>");
		b.setActionCommand("Reset");
		b = butvec.elementAt(1);
		b.setToolTipText("<html>Click this button to regenerate only the names<br>"
				        +" based on the specified prefix and suffix.</html>");
		b.setActionCommand("Regenerate");

		
		
		_nameModel = new RenameTableModel();
		_nameTable = new JTable(_nameModel);
		
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		// Only the table row gets vertical weight, so it takes up any extra height when the dialog
		// is resized.
		gbc.weighty = 1;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		
		JScrollPane jsp = new JScrollPane(_nameTable);
		_nameTable.setPreferredScrollableViewportSize(new Dimension(100, 150));
		SwingHelper.add(this, jsp, gb, gbc);

		gbc.gridy = row++;
		gbc.insets = new Insets(10,10,10,10);
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		String[] buts = {"OK", "Cancel"};
		SwingHelper.addButtons(this, buts, this, gb, gbc);

		
		
		// The table starts filled with the client's default prefix and suffix around each old
		// name.
		resetToDefaults();
	
		validate();
		pack();
		pack();
	}
	
    public String[] getNewNames() { return _newNames; }
    
    
    /**
     * Restores both fields to the values the client supplied, then rebuilds every name from them.
     */
    private void resetToDefaults() {
    	_prefixField.setText(origDefaultPrefix);
    	_suffixField.setText(origDefaultSuffix);
    	rebuildNames();
    }
    
    /**
     * Overwrites every new name, including hand edits, with prefix + old name + suffix. For
     * example, prefix "copy_", suffix "" and old name "P1" give "copy_P1".
     */
    private void rebuildNames() {
    	BasePanelObjectClass obj = null;
    	String defaultPrefix = _prefixField.getText();
	    String defaultSuffix = _suffixField.getText();
	    for (int n = 0; n < _panelObjs.size(); n++) {
   	       obj = _panelObjs.elementAt(n);
   	       _newNames[n] = defaultPrefix+obj.getName()+defaultSuffix;
   	    } 
   	    
   	    refreshTable();
    }
    
    private void refreshTable() {
    	// Signals a whole-table change, so the JTable rereads every cell from the model.
    	_nameTable.tableChanged(new TableModelEvent(_nameModel));
    }

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		
		
		if (cmd.equals("Cancel")) {
			_newNames = null;
			setVisible(false);
		}
		else if (cmd.equals("Regenerate")) {
			rebuildNames();
			refreshTable();
		}
		else if (cmd.equals("Reset")) {
			resetToDefaults();
			refreshTable();
		}
		else if (cmd.equals("OK")) {  // Validate names here
			// Ends any cell edit still open, so the typed text reaches `_newNames` through
			// `setValueAt` before the checks read it.
			SwingHelper.stopTableCellEditing(_nameTable);
 			boolean good = true;
			String nname = null;
			BasePanelObjectClass bpoc = null;
			// The loop stops at the first bad name, so only one error is shown per click. Each
			// name is compared with the panel and with earlier rows only. With new names "A","A",
			// row 1 is reported, under its old name.
			for (int n = 0; (n < _newNames.length) && good; n++) {
				nname = _newNames[n];
				bpoc = _panelObjs.elementAt(n);
				// If the name is not unique or the new name is empty, then complain
				if(!_panel.isUniqueObjectName(nname) || Arrays.asList(_newNames).subList(0, n).contains(nname)){
					SwingHelper.showError(this,"Invalid Name","Please enter a unique name for "+bpoc.getName());
					good = false;
				}
				else if (nname.length() == 0) {
					SwingHelper.showError(this,"Invalid Name","Please enter a non-empty name for "+bpoc.getName());
					good = false;
				}
			}
			// A failed check leaves the dialog open with `_newNames` intact for further edits.
			if (good)
			   setVisible(false);
		}
	}
	
	/**
	 * Reads and writes the outer dialog's `_panelObjs` and `_newNames` directly. Column 0 shows
	 * the old name read-only, and column 1 shows the editable new name.
	 */
	class RenameTableModel extends AbstractTableModel {

		private static final long serialVersionUID = 5726656783983387473L;

		public RenameTableModel() {
			
		}
		public int getRowCount() { return _panelObjs.size(); }
		public int getColumnCount() { return 2; }
		public Object getValueAt(int row, int col) {
			String ret = "";
			BasePanelObjectClass obj = _panelObjs.elementAt(row);
	
			if (col == 0) 
			   ret = obj.getName();
			else {
				ret = _newNames[row];
			}
			return ret;
		}
		
		public void setValueAt(Object value, int rowIndex, int columnIndex) {
			// Edits to column 0 are ignored, which matches `isCellEditable`.
			if (columnIndex == 1)
				_newNames[rowIndex] = value.toString();
		}
		
		public boolean isCellEditable(int row, int col) {
			if (col == 0) 
				return false;
			else
				return true;
		}
		
		public String getColumnName(int col) {
			if (col == 0) return "Old Name";
			else return "New Name";
		}
		
	}


}
