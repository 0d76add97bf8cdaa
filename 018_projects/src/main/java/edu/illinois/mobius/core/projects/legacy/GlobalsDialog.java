/*
 * Lets the user add and delete global variables, each a name paired with a type from a fixed list.
 * The variables live in two parallel vectors that are shared with the table model and edited in
 * place. Add validates the name, appends to both vectors and records an undo event. Delete removes
 * the selected rows and records one undo event per row. Close hands the vectors to the editor and
 * hides the dialog, and each change calls refresh so the table rereads the vectors.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class GlobalsDialog extends JDialog
    implements ActionListener {

  private static final long serialVersionUID = -6866338292993076945L;
  private JButton _addButton;
  private JButton _delButton;
  private JButton _okButton;

  private JTextField _nameField;
  private JComboBox _typeCombo;
  /**
   * These are the choices in the type combo box; the selected string goes into the types vector
   * unchanged.
   */
  private static final String[] _typeStrs = {"short", "int", "long", "float", "double", "bool",
      "char"};

  private JTable _varTable;
  private VarTableModel _varTableModel;

  private BaseEditorClass _parent;
  private Vector<String> _names;
  private Vector<String> _types;

  private Vector<UndoEvent> _potentialUndos;
  private Vector<String> _potentialUndoTitles;

  public GlobalsDialog(BaseEditorClass parent) {
    // Passes the editor's own name and type vectors, so edits here change the editor's lists
    // directly, even before Close assigns them back.
    this(parent, parent.localGlobalNamesList, parent.localGlobalTypesList);
  }

  public GlobalsDialog(BaseEditorClass parent, Vector<String> names, Vector<String> types) {

    super(parent, "Global Variables");

    _parent = parent;
    setModal(false);
    setResizable(true);

    _names = names;
    _types = types;

    _potentialUndos = new Vector<UndoEvent>();
    _potentialUndoTitles = new Vector<String>();

    GridBagLayout gb = new GridBagLayout();
    getContentPane().setLayout(gb);
    GridBagConstraints gbc = new GridBagConstraints();

    // New global variable field row
    _addButton = new JButton("Add");
    _addButton.addActionListener(this);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.insets = new Insets(5, 5, 5, 5);
    // The Add button, the name field and the type combo share row 0. gbc is reused for every
    // component because setConstraints stores its own copy, so only the fields that differ are
    // reset before each add.
    this.add(_addButton, gb, gbc);
    final int NameFieldWidth = 200;
    _nameField = new JTextField();
    Dimension nf_size = _nameField.getPreferredSize();
    nf_size.width = NameFieldWidth;
    _nameField.setPreferredSize(nf_size);
    _nameField.addActionListener(this);
    // Setting the command to "Add" makes pressing Enter in the name field run the same branch as
    // the Add button.
    _nameField.setActionCommand("Add");
    gbc.gridx = 1;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(5, 5, 5, 0);
    this.add(_nameField, gb, gbc);
    _typeCombo = new JComboBox(_typeStrs);
    gbc.gridx = 2;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.EAST;
    gbc.insets = new Insets(5, 0, 5, 5);
    this.add(_typeCombo, gb, gbc);

    // New delete button row
    _delButton = new JButton("Delete");
    _delButton.addActionListener(this);
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 5, 5, 5);
    this.add(_delButton, gb, gbc);

    _varTableModel = new VarTableModel(_names, _types);
    _varTable = new JTable(_varTableModel);
    // The height is fixed from the row count at construction plus one extra row. With three names
    // the model reports five rows, so the viewport asks for six row heights; it is not resized
    // when rows are added later.
    Dimension d =
        new Dimension(200, _varTable.getRowHeight() * (_varTable.getRowCount() + 1));
    _varTable.setPreferredScrollableViewportSize(d);
    _varTable.setRowSelectionAllowed(true);
    _varTable.setColumnSelectionAllowed(false);
    TableColumn tc = _varTable.getColumn(_varTable.getColumnName(0));
    tc.setPreferredWidth(NameFieldWidth);
    gbc.gridx = 1;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.EAST;
    this.add(new JScrollPane(_varTable), gb, gbc);

    // Close button row
    GridLayout gl = new GridLayout(1, 1);
    gl.setHgap(15);
    JPanel p = new JPanel(gl);
    _okButton = new JButton("Close");
    _okButton.addActionListener(this);
    p.add(_okButton);
    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.CENTER;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    this.add(p, gb, gbc);

    pack();
  }

  /**
   * Reads the dialog's vectors directly, so the table shows their changes only after
   * fireTableDataChanged.
   */
  private class VarTableModel extends AbstractTableModel {

    private static final long serialVersionUID = -6443207612597247323L;
    Vector<String> _theNames;
    Vector<String> _theTypes;

    public VarTableModel(Vector<String> names, Vector<String> types) {
      _theNames = names;
      _theTypes = types;
    }

    public int getRowCount() {
      // Pads the table to at least five rows. With two names, rows 2 to 4 exist, show empty
      // strings and can still be selected.
      if (_theNames.size() < 5) return 5;
      else return _theNames.size();
    }

    public int getColumnCount() {
      return 2;
    }

    public Object getValueAt(int row, int column) {
      Object ret = "";

      if (row < _theNames.size()) {
        if (column == 0) ret = _theNames.elementAt(row);
        else if (column == 1) ret = _theTypes.elementAt(row);
      }
      return ret;
    }

    public String getColumnName(int c) {
      if (c == 0) return "Name";
      if (c == 1) return "Type";
      else return "";
    }
  }

  /**
   * Add the component with the specified constraints to the layout manager and to this container.
   */
  protected void add(Component comp, GridBagLayout gb, GridBagConstraints gbc) {
    gb.setConstraints(comp, gbc);
    getContentPane().add(comp);
  }

  public void setGVNameField(String name) {
    _nameField.setText(name);
  }

  public void actionPerformed(ActionEvent event) {
    String command = event.getActionCommand();

    // A JButton's action command defaults to its label, so "Add", "Delete" and "Close" match the
    // buttons, and "Add" also matches the name field.
    if (command.equals("Add")) { // Add global
      String name = _nameField.getText();
      String type = (String) _typeCombo.getSelectedItem();
      // On failure validName has already shown the error and nothing changes, so the typed name
      // stays in the field for correction.
      if (validName(name, type)) {
        _names.add(name);
        _types.add(type);
        refresh();

        // The undo event is recorded only after both vectors are updated, and the name field is
        // cleared only on success.
        UndoEvent ue = new UndoGlobalVarAddEvent(_parent, name);
        String ut = new String("Undo New Global: " + name);
        edu.illinois.mobius.legacy.Mobius.Utils.UndoVector ul = _parent.getUndoList();
        ul.addEvent(ue, ut);
        _nameField.setText("");
      }

    } else if (command.equals("Delete")) { // Delete global
      int[] index = _varTable.getSelectedRows();
      if (index.length != 0) {
        // Selected rows come back in ascending order, so removing from the highest index down
        // keeps the lower indices valid. With rows 1 and 3 selected, removing row 1 first would
        // shift the old row 3 to index 2.
        for (int n = index.length - 1; n >= 0; n--) { // Delete the bottom ones first!
          // Indices at or past the list size belong to padding rows; each such row shows its own
          // error and is skipped.
          if (index[n] >= 0 && index[n] < _names.size()) {
            String name = _names.elementAt(index[n]);
            String type = _types.elementAt(index[n]);
            // Captures the name, the type and the index before the removal below changes them.
            UndoEvent ue = new UndoGlobalVarRemoveEvent(_parent, name, type, index[n]);
            String ut = new String("Undo Delete Global: " + name);
            edu.illinois.mobius.legacy.Mobius.Utils.UndoVector ul = _parent.getUndoList();
            ul.addEvent(ue, ut);
            _names.remove(index[n]);
            _types.remove(index[n]);
          } else {
            showErrorDialog("Please select a valid variable to delete.");
          }
        }
        refresh();
      } else {
        showErrorDialog("Please select a variable to delete.");
      }

    } else if (command.equals("Close")) {
      // Store the edited lists in the editor and flush any pending undo events
      if (_parent != null) {
        // Assigns the edited vectors to the editor; when the dialog was built from the editor's
        // own lists, these are the same objects.
        _parent.localGlobalNamesList = _names;
        _parent.localGlobalTypesList = _types;

        edu.illinois.mobius.legacy.Mobius.Utils.UndoVector ul = _parent.getUndoList();
        for (int n = 0; n < _potentialUndos.size(); n++) {
          UndoEvent ue = _potentialUndos.elementAt(n);
          String ut = _potentialUndoTitles.elementAt(n);
          ul.addEvent(ue, ut);
        }
        _potentialUndos = new Vector<UndoEvent>();
        _potentialUndoTitles = new Vector<String>();
      }

      setVisible(false);
    }
  }

  protected boolean validName(String name, String type) {
    boolean ret = false;
    // Checks the name with ValidString for the editor's interface. On failure it shows
    // ValidString's error text in a warning dialog and returns false.
    ValidString vs = new ValidString(_parent.getInterface());
    if (!vs.validGlobalVariable(name, type)) {
      showErrorDialog(vs.getErrorString());
    } else {
      ret = true;
    }

    return (ret);
  }

  public void refresh() {
    _varTableModel.fireTableDataChanged();
  }

  private void showErrorDialog(String error) {
    JOptionPane.showMessageDialog(null, error, "Error", JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Opens the dialog with five sample variables and a null parent editor, for viewing the layout
   * and the table.
   */
  static void main(String[] argv) {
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

    GlobalsDialog gf = new GlobalsDialog(null, names, types);
    gf.setVisible(true);

  }
}
