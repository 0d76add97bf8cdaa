/*
 * Modal dialog for editing a list of global variables, each a name paired with a type from a fixed
 * set of primitive type names. The name and type vectors come from the caller and are edited in
 * place, and an inner table model reads them live to show them as two columns. Add appends the
 * typed name and chosen type to both vectors together, and Delete removes the selected row from
 * both, keeping the vectors the same length. After either change, refresh tells the table to
 * redraw. Close only hides the dialog.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class OutputResultsDialog extends javax.swing.JDialog implements ActionListener {
	private static final long serialVersionUID = -727774614177868040L;
	private javax.swing.JButton  _addButton, _delButton, _okButton;
	private javax.swing.JTextField _nameField;
	private javax.swing.JComboBox  _typeCombo;
	
	private static final String _typeStrs[] = {"short", "int", "long", "float", "double", "bool", "char"};
	
	private javax.swing.JTable   _varTable;
	private VarTableModel _varTableModel;	

	private BaseEditorClass _parent;
	private Vector<String> _names;
	private Vector<String> _types;

        public OutputResultsDialog (BaseEditorClass parent) {
	        // This form edits the parent editor's own localGlobalNamesList and
	        // localGlobalTypesList.
	        this (parent, parent.localGlobalNamesList, parent.localGlobalTypesList);
	}
        
	public OutputResultsDialog (BaseEditorClass parent, Vector<String> names, Vector<String> types) {
		super (parent, "Global Variables", true);
		_parent = parent;
		setResizable (true);
		// Only the references are stored, so every add or delete changes the caller's vectors
		// directly.
		_names = names;
                _types = types;
		GridBagLayout      gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout (gb);

		_addButton = new javax.swing.JButton ("Add");
		_addButton.addActionListener (this);
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.gridwidth = 1; gbc.gridheight = 1;
                gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 1.0; gbc.weighty = 1.0;
		gbc.insets = new Insets (5, 5, 5, 5);
		add (_addButton, gb, gbc);

                int NameFieldWidth = 200;
		_nameField = new javax.swing.JTextField();
                Dimension nf_size  = _nameField.getPreferredSize();
                nf_size.width = NameFieldWidth;
                _nameField.setPreferredSize (nf_size);
		gbc.gridx = 1;
		// RELATIVE makes the name field next-to-last in row 0, so the combo given REMAINDER closes
		// the row.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.insets = new Insets (5, 5, 5, 0);
		add (_nameField, gb, gbc);

		_typeCombo = new JComboBox (_typeStrs);
		gbc.gridx = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets (5, 0, 5, 5);
		add (_typeCombo, gb, gbc);		
		
		_delButton = new JButton ("Delete");
		_delButton.addActionListener (this);
		gbc.gridx = 0; gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets (5, 5, 5, 5);
		add (_delButton, gb, gbc);		
				
     	 	_varTableModel = new VarTableModel (_names, _types);
    		_varTable      = new JTable (_varTableModel);
    		// getRowCount is never below five, so the viewport is at least six rows tall; with
    		// three names it is 6 row heights by 200 pixels.
    		Dimension d = new Dimension (200, _varTable.getRowHeight() * (_varTable.getRowCount()+1));
    		_varTable.setPreferredScrollableViewportSize (d);
                _varTable.setRowSelectionAllowed (true);
                _varTable.setColumnSelectionAllowed (false);
                // The Name column gets the same 200-pixel width as the entry field above it.
                TableColumn tc = _varTable.getColumn (_varTable.getColumnName(0));
	        tc.setPreferredWidth (NameFieldWidth);
		gbc.gridx = 1;
		gbc.gridwidth = 2;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.EAST;
		add (new JScrollPane (_varTable), gb, gbc);

		GridLayout gl = new GridLayout (1, 1);
		gl.setHgap (15);
		JPanel p = new JPanel (gl);

		_okButton = new javax.swing.JButton ("Close");
		_okButton.addActionListener (this);
		p.add (_okButton);

		gbc.gridx = 0; gbc.gridy = 2;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add (p, gb, gbc);

		pack();
		
	}

	/**
	 * Reads the shared vectors without copying them, so it always reflects their current contents
	 * once fireTableDataChanged is called.
	 */
	private class VarTableModel extends AbstractTableModel {
		private static final long serialVersionUID = -3520934035614559484L;
		Vector<String> theNames;
		Vector<String> theTypes;
		
	    public VarTableModel (Vector<String> names, Vector<String> types) {
	    	super();
	    	theNames = names;
	    	theTypes = types;
	    }
	    
	    // Always shows at least five rows
	    public int getRowCount () {
	    	// Pads short lists to five rows; with two names, rows 2 to 4 are blank padding.
	    	if (theNames.size() < 5)
	    		return 5;
	    	else
	    		return theNames.size();
	    }
	    
	    public int getColumnCount () {
	    	return 2;
	    }
	
	    public Object getValueAt (int row, int column) {
	    	Object ret = "";
	    	// Padding rows and any column other than 0 or 1 show an empty string.
	    	if (row < theNames.size()) {
	    		if (column == 0)
	    			ret = theNames.elementAt (row);
	    		else if (column == 1)
	    			ret = theTypes.elementAt (row);
	    	}
	    	return ret;
	    }
	
	    public String getColumnName (int c) {
	    	if (c == 0)
	    		return "Name";
	    	else if (c == 1)
	    		return "Type";
	    	else
	    		return "";
	    }
	}

	/**
	 * GridBagLayout.setConstraints stores a copy of the constraints, which is why the constructor
	 * can keep reusing and changing the same gbc for each component.
	 */
	protected void add (Component comp, GridBagLayout gb, GridBagConstraints gbc) {
		gb.setConstraints (comp, gbc);
		getContentPane().add (comp);		
	}
	
	public void actionPerformed (ActionEvent event) {
		String command = event.getActionCommand();
		// The action command defaults to the button label, so dispatch depends on the texts "Add",
		// "Delete" and "Close".
		if (command.equals ("Add")) {
			String name = _nameField.getText();
			String type = (String) _typeCombo.getSelectedItem();
			// Empty names are ignored without a message, while duplicate names are accepted; name
			// and type are appended together so both vectors stay the same length.
			if (name.length() > 0) {
				_names.add (name);
				_types.add (type);
				refresh();
				_nameField.setText ("");
			}
		} else if (command.equals ("Delete")) {
			int index = _varTable.getSelectedRow();
			// A padding row can be selected too; with three names and row 4 selected, the check
			// fails and the error is shown.
			if ((index != -1) && (index < _names.size())) {
				_names.remove (index);
				_types.remove (index);
				refresh();
			} else
				showErrorDialog ("Please select a variable to delete.");
		} else if (command.equals ("Close")) {
			// Only hides the dialog; every change has already been written into the shared
			// vectors.
			setVisible (false);
		}
	}
	
	
	public void refresh () {
		_varTableModel.fireTableDataChanged();
	}
	
	private void showErrorDialog(String error) {
		javax.swing.JOptionPane.showMessageDialog (null, error, "Error", 
		                                           javax.swing.JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Builds five sample variables with matching types and opens the dialog with no parent editor.
	 */
	static void main (String argv[]) {
                Vector<String> names = new Vector<String>();
                Vector<String> types = new Vector<String>();
                names.addElement("var1");
                names.addElement("var2");
                names.addElement("var3");
                names.addElement("var4");
                names.addElement("var5");
                types.addElement("double");
                types.addElement("long");
                types.addElement("int");
                types.addElement("short");
                types.addElement("float");
		OutputResultsDialog gf = new OutputResultsDialog (null, names, types);
		gf.setVisible(true);
	}
}
