package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;
import edu.illinois.mobius.study.legacy.Experiment;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * This is the Range Editor
 */
public class RangeStudyEditor extends BaseStudyEditor {
	private static final long serialVersionUID = 5877379715456602782L;
  protected RangeStudyInfoClass MyInformation;
  protected Vector<String> RangeButtonNames;

  protected Vector<JButton> RangeButtons;

  /**
   * These indices must match the order of RangeButtonNames and RangeButtons, because a button's
   * position selects the dialog in showRangeDialog.
   */
  protected static final int Incremental = 0;
  protected static final int Functional = 1;
  protected static final int Manual = 2;
  protected static final int Random = 3;
  /**
   * Written with every save. readObject reads files below version 2 in the older vector format.
   */
  private static final int ClassVersion = 2;

  protected Hashtable<String, Vector<String>> GVValueHash;
  protected Hashtable<String, Vector<String>> ExtraInfoHash;

  /** Constructor. */
  public RangeStudyEditor(BaseInterfaceClass TheInterface) {
    super(" Range Study Editor ", TheInterface,  "");

    // Initialize some members

    MyInformation = (RangeStudyInfoClass) TheInterface.getInformation();

    GVValueHash = new Hashtable<String, Vector<String>>();
    ExtraInfoHash = new Hashtable<String, Vector<String>>();

    // Starts with one active experiment, matching computeNumOfExps(), which gives 1 while no GV
    // has a range.
    ActiveExpVector.addElement(new Boolean(true));

    // Add common study components (number of experiments etc.)

    int RowCounter = 1;
    RowCounter = insertCommonStudyHeader(RowCounter);

    // Create the table model
    GVTableModel = new RangeTableModel();

    // Create the table
    GVTable = new JTable(GVTableModel);

    // Add listener for mouse double-click ranges
    DoubleClickListener DblClkListener = new DoubleClickListener();
    GVTable.addMouseListener(DblClkListener);

    JScrollPane scroll = new JScrollPane(GVTable);
    scroll.setPreferredSize(new Dimension(400, 200));
    SwingHelper.add(Main, scroll, 1, 3, 0, RowCounter, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(5, 20, 0, 20));

    RowCounter++;

    JPanel rangePanel = new JPanel(new GridLayout(1, 4));

    // Add Range buttons
    RangeButtons = new Vector<JButton>();
    RangeButtonNames = new Vector<String>();
    RangeButtonNames.addElement("Incremental Range");
    RangeButtonNames.addElement("Functional Range");
    RangeButtonNames.addElement("Manual Range");
    RangeButtonNames.addElement("Random Range");

    // The bound 4 must equal the number of names added above.
    for (int RangeIdx = 0; RangeIdx < 4; RangeIdx++) {
      JButton button = new JButton(RangeButtonNames.elementAt(RangeIdx));
      rangePanel.add(button);
      button.addActionListener(ButtonActionListener);
      RangeButtons.addElement(button);
    }

    // add the buttons container
    SwingHelper.add(Main, rangePanel, 1, 3, 0, RowCounter, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(10, 20, 10, 20));


    // Add elements to the frame
    SwingHelper.add(this, Main, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));
    pack();
  }

  /**
   * This is the model for the table.
   */
  class RangeTableModel extends AbstractTableModel {
	private static final long serialVersionUID = -5836338296320047623L;
	public RangeTableModel() {
      super();
    }

    // --------------------------------------------------------------------------

    @Override
    public int getRowCount() {
      return getGVNameVector().size();
    }

    // --------------------------------------------------------------------------

    @Override
    public int getColumnCount() {
      return 3;
    }

    // --------------------------------------------------------------------------

    @Override
    public String getColumnName(int col) {
      String ret = "";

      switch (col) {
      case 0:
        ret = "Variable Name";
        break;
      case 1:
        ret = "Variable Type";
        break;
      case 2:
        ret = "Variable Value";
        break;
      default:
        break;
      }

      return (ret);
    }

    // --------------------------------------------------------------------------

    @Override
    public Object getValueAt(int row, int col) {
      Object ret = "";

      try {
        switch (col) {
        case 0:
          ret = getGVName(row);
          if (ret == null) {
            ret = "";
          }
          break;
        case 1:
          ret = getGVTypeString(row);
          if (ret == null) {
            ret = "";
          }
          break;
        case 2: {
          Vector<String> extra = getGVExtraInfo(row);
          Vector<String> gvvec = getGVValue(row);

          // The first extra-info entry names the range type. Only "Fixed Value" shows the value
          // itself; other types show their type name.
          String rangetype = extra.firstElement();

          if (rangetype.equals("Fixed Value")) {
            ret = gvvec.firstElement();
          } else {
            ret = rangetype;
          }
          break;
        }
        default:
          break;
        }
      } catch (ArrayIndexOutOfBoundsException e) {
        System.out.println("RangeStudy: Global Variables have been deleted.");
      }

      return (ret);
    }

    // --------------------------------------------------------------------------

    @Override
    public boolean isCellEditable(int row, int col) {
      // Only the "Value Column" is editable
      if (col == 2) {
        return (true);
      } else {
        return (false);
      }
    }

    // --------------------------------------------------------------------------

    @Override
    public void setValueAt(Object o, int row, int col) {
      switch (col) {
      case 2: {
        Vector<String> extra = getGVExtraInfo(row);
        String rangetype = extra.firstElement();

        // parseNumber checks the text against the GV type. On failure the cell keeps its old
        // value.
        if (!parseNumber((String) o, getGVTypeString(row))) {
          // do nothing if parse error
        } else {
          // no parse error
          if (!rangetype.equals("Fixed Value")) {
            // Typing a number over a defined range replaces the whole range, but only after
            // confirmation. Answering No keeps the range and drops the edit.
            if (SwingHelper.showYesNo(TheInterface.getEditor(),
                "Delete Defined Range?",
                "Do you want to delete the existing " + rangetype + "?") != JOptionPane.YES_OPTION) {
              return;
            }

            // when it is defined range, delete the old values and replace by new
            // value (fixed value type)
            Vector<String> v = new Vector<String>();
            // The stored value is ParseNumberStr, read right after parseNumber succeeds, not the
            // raw cell text o.
            v.add(ParseNumberStr);
            setGVValue(getGVName(row), v);
            setChanged();

            // extra is the vector held in ExtraInfoHash, so clearing it in place turns the GV back
            // into a fixed value without another put.
            extra.removeAllElements();
            extra.add("Fixed Value");

            // update the number of experiments
            int num = computeNumOfExps();
            // The value vector shrank to one entry, so the experiment count and active flags must
            // be recomputed.
            resetActiveExps(num);
            updateTotalExpLabel();
          } else {
            // when it is fixed value, simply update the value
            Vector<String> v = new Vector<String>();
            // Fixed to fixed keeps the vector size at 1, so the experiment count cannot change and
            // is not recomputed.
            v.add(ParseNumberStr);
            setGVValue(getGVName(row), v);
            setChanged();
          }
        }

        break;
      }
      default:
        break;
      }
    }

    // --------------------------------------------------------------------------
  }

  // End of class RangeTableModel

  class DoubleClickListener extends MouseAdapter {
    @Override
    public void mouseClicked(MouseEvent e) {
      // Only a double click opens the dialog for the selected GV's current range type.
      if (e.getClickCount() == 2) {
        RespondToDoubleClick(e.getSource());
      }
    }
  }

  // Table that focuses the editor when the value column is selected
  class ColSelTable extends JTable {
	private static final long serialVersionUID = 8250781191598099087L;

	ColSelTable(TableModel m) {
      super(m);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
      super.valueChanged(e);
      if (e.getSource() == null) {
        return;
      }
      // Moving the selection onto the value column focuses the active editor, if there is one, so
      // typing goes straight into the cell.
      int c = this.getSelectedColumn();
      if (c == 2) {
        Component jc = this.getEditorComponent();
        if (jc != null) {
          jc.requestFocus();
        }
      }
    }

    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int column) {
      Component c = super.prepareEditor(editor, row, column);
      return c;
    }

    @Override
    public Component prepareRenderer(TableCellRenderer editor, int row, int column) {
      Component c = super.prepareRenderer(editor, row, column);
      return c;
    }

  }

  // Listener to provide editing facility of columns
  class ColSelListener implements TableColumnModelListener {
    /** Constructor. */
    public ColSelListener() {
      super();
    }

    // --------------------------------------------------------------------------

    @Override
    public void columnAdded(TableColumnModelEvent e) {
      return;
    }

    // --------------------------------------------------------------------------

    @Override
    public void columnMarginChanged(ChangeEvent e) {
      return;
    }

    // --------------------------------------------------------------------------

    @Override
    public void columnMoved(TableColumnModelEvent e) {
      return;
    }

    // --------------------------------------------------------------------------

    @Override
    public void columnRemoved(TableColumnModelEvent e) {
      return;
    }

    // --------------------------------------------------------------------------

    @Override
    public void columnSelectionChanged(ListSelectionEvent e) {
      System.out.println(e);
    }
  }

  // End of class ColSelListener

  // --------------------------------------------------------------------------
  // --------------------------------------------------------------------------

  public Vector<String> getGVValue(int n) {
    String name = getGVName(n);
    Vector<String> ret = null;
    if (name != null) {
      ret = GVValueHash.get(name);
    }
    return ret;
  }

  // --------------------------------------------------------------------------

  public Vector<String> getSelectedGVValues() {
    String name = getSelectedGVName();
    Vector<String> ret = null;
    if (name != null) {
      ret = GVValueHash.get(name);
    }
    return ret;
  }

  // --------------------------------------------------------------------------

  public void setSelectedGVValue(Vector<String> newvec) {
    String name = getSelectedGVName();
    setGVValue(name, newvec);
  }

  // --------------------------------------------------------------------------

  public void setGVValue(String name, Vector<String> newvec) {
    // A null name is ignored. Hashtable rejects null values, so newvec must not be null.
    if (name != null) {
      GVValueHash.remove(name);
      GVValueHash.put(name, newvec);
    }
  }

  // --------------------------------------------------------------------------

  public Vector<String> getSelectedGVExtraInfo() {
    String name = getSelectedGVName();
    Vector<String> ret = null;

    if (name != null) {
      ret = ExtraInfoHash.get(name);
    }
    return ret;
  }

  // --------------------------------------------------------------------------

  public Vector<String> getGVExtraInfo(int n) {
    String name = getGVName(n);
    Vector<String> ret = null;

    if (name != null) {
      ret = ExtraInfoHash.get(name);
    }
    return ret;
  }

  // --------------------------------------------------------------------------

  public Vector<String> getGVExtraInfo(String name) {
    Vector<String> ret = null;

    if (name != null) {
      ret = ExtraInfoHash.get(name);
    }
    return ret;
  }

  // --------------------------------------------------------------------------

  @Override
public void removeGV(String name) {
    ExtraInfoHash.remove(name);
    GVValueHash.remove(name);

    super.removeGV(name);
  }

  // --------------------------------------------------------------------------

  public void addGV(String name, String type, Vector<String> gvvalue, Vector<String> extra) {
    // Every GV needs an entry in both hashes, because the table, getValuesForExp and
    // computeNumOfExps read them by name without null checks. Hashtable rejects null for either
    // vector.
    GVValueHash.put(name, gvvalue);
    ExtraInfoHash.put(name, extra);

    super.addGV(name, type);
  }

  // --------------------------------------------------------------------------
  // --------------------------------------------------------------------------

  @Override
public void MenuActionPerformed(ActionEvent event) {
    // Before quitting, make sure to store all changed variables properly
    if (GVTable.isEditing()) {
      // An open cell editor has not yet passed its text to setValueAt, so it is resolved here
      // before the base class handles the menu action.
      int row = GVTable.getEditingRow();
      
      SwingHelper.checkTableEditing(GVTable,
          "Global Variable '" + getGVName(row) + "'");
    }

    super.MenuActionPerformed(event);
  }

  // --------------------------------------------------------------------------

public void HelpMenu_About() {
    MobiusAboutBox dlg = new MobiusAboutBox(this, " Range Editor", " Range Editor");
    dlg.setVisible(true);
  }

  // --------------------------------------------------------------------------

public void FileMenu_Import(String TheUsanFileName) {
    // Reads a USAN study text file line by line. The layout is a study-type flag, the GV count,
    // then for each GV its name, a type code (0 short, 1 double), a kind code and that kind's
    // value lines. The file must list exactly the current GVs in the same order. Import is refused
    // once the study has been saved.
    if (TheInterface.wasSaved() == true) {
      SwingHelper.showError(this, "Range Import Error",
          "Please open a new study to import to.");
      return;
    }
    String ImportStudyType = new String();
    String NumOfImportGVs = new String();
    String CurrentLine = new String();
    boolean ImportError = false;
    Vector<Vector<String>> TempGVValueVector = new Vector<Vector<String>>();
    Vector<Vector<String>> TempExtraInfoVector = new Vector<Vector<String>>();
    if (TheUsanFileName != null) {
      BufferedReader InputBuffer = null;
      try {
        updateDisplay();
        InputBuffer = new BufferedReader(new FileReader(TheUsanFileName));
        ImportStudyType = InputBuffer.readLine();
        // An empty first line throws here and is handled by the catch below. A flag of '0' marks a
        // Set study.
        char StudyTypeFlag = ImportStudyType.charAt(0);
        if (StudyTypeFlag == '0') {
          SwingHelper.showError(this, "Range Import Error",
              "You must select a Range study, not a Set study!");
          return;
        } else {
          NumOfImportGVs = InputBuffer.readLine();
          // A non-numeric count throws NumberFormatException, which the catch below reports.
          int numGVs = (new Integer(NumOfImportGVs)).intValue();
          if (numGVs != getNumGV()) {
            SwingHelper.showError(this, "Range Import Error",
                "USAN Study has different number of Global Variables"
                    + " than current model!");
            return;
          } else {
            // check that same global variable names exist
            for (int i = 0; (i < getNumGV()) && (!ImportError); i++) {
              CurrentLine = InputBuffer.readLine();
              if (CurrentLine.compareTo(getGVName(i)) == 0) {
                CurrentLine = InputBuffer.readLine();
                // Only codes 0 and 1 are checked against the current type. Any other code passes
                // the check and is later treated like 1, building a double vector.
                int VarType = (new Integer(CurrentLine)).intValue();
                String[] types = new String[] {"short", "double"};
                String type = getGVTypeString(i);
                for (int n = 0; (n < 2) && (!ImportError); n++) {
                  if ((VarType == n) && (getGVTypeString(i).compareTo(types[n]) != 0)) {
                    System.err
                        .println("!! Global Variable type " + CurrentLine + " differs from " + type);
                    ImportError = true;
                  }
                }
                CurrentLine = InputBuffer.readLine();
                // Kind "2" carries one value line, and its extra info is just "Fixed Value".
                if (CurrentLine.compareTo("2") == 0) { // Fixed Value = 2
                  TempGVValueVector.addElement(new Vector<String>());
                  TempExtraInfoVector.addElement(new Vector<String>());
                  CurrentLine = InputBuffer.readLine();
                  // elementAt(i) relies on every matched GV adding exactly one entry to both
                  // temporary vectors, so index i stays aligned with GV i.
                  TempGVValueVector.elementAt(i).addElement(CurrentLine);
                  TempExtraInfoVector.elementAt(i).addElement("Fixed Value");
                } else if (CurrentLine.compareTo("1") == 0) { // Incremental Range = 1
                  TempExtraInfoVector.addElement(new Vector<String>());
                  String CurrentInitial = InputBuffer.readLine();
                  String CurrentFinal = InputBuffer.readLine();
                  // Imported incremental extra info holds "Incremental Range", the increment type
                  // code and the increment, in that order. Initial and final survive only as the
                  // expanded values.
                  TempExtraInfoVector.elementAt(i).addElement("Incremental Range");
                  String CurrentIncType = InputBuffer.readLine();
                  TempExtraInfoVector.elementAt(i).addElement(CurrentIncType);
                  String CurrentIncValue = InputBuffer.readLine();
                  TempExtraInfoVector.elementAt(i).addElement(CurrentIncValue);
                  if (VarType == 0) { // build long value vector
                    TempGVValueVector.addElement(buildLongValueVector(CurrentInitial, CurrentFinal,
                        CurrentIncValue, CurrentIncType));
                  } else { // build double value vector
                    TempGVValueVector.addElement(buildDoubleValueVector(CurrentInitial, CurrentFinal,
                        CurrentIncValue, CurrentIncType));
                  }
                  if (TempGVValueVector.elementAt(i) == null) {
                    ImportError = true;
                  }
                } else { // Undecipherable data line
                  ImportError = true;
                }
              } else {
                System.err.println(
                    "!! Global Variable name " + CurrentLine + " differs from " + getGVName(i));
                ImportError = true;
              }
            }
            // Neither hash is touched until every GV has been read and matched, so a rejected file
            // leaves the current ranges as they were.
            if (ImportError) {
              System.err.println("!! Error importing file " + TheUsanFileName);
              return;
            } else {
              for (int n = 0; n < getNumGV(); n++) {
                String name = getGVName(n);
                ExtraInfoHash.put(name, TempExtraInfoVector.elementAt(n));
                GVValueHash.put(name, TempGVValueVector.elementAt(n));
              }

              // Imported ranges change the product of value counts, so experiments are recounted.
              int num = computeNumOfExps();
              resetActiveExps(num);
              updateTotalExpLabel();

              setChanged();
            }
          }
        }
      } catch (Exception e) {
        System.err.println("!! RangeStudyEditor: FileMenu_Import(): Error reading file "
            + TheUsanFileName + ":  " + e);
        return;
      } finally {
        try {
          if (InputBuffer != null) {
            InputBuffer.close();
          }
        } catch (IOException e1) {
          e1.printStackTrace();
        }
      }
    } else {
      System.err.println("!! RangeStudyEditor: FileMenu_Import(): Import file name is null!");
      return;
    }
  }

  // --------------------------------------------------------------------------

  public Vector<String> buildLongValueVector(String TheInitial, String TheFinal, String TheIncrement,
      String TheIncrementType) {
    // Expands an incremental range into its values as strings. Increment type "0" adds, "1"
    // multiplies and "2" raises to the power of the increment. Values are kept while they stay on
    // the near side of TheFinal, and TheFinal is included when hit exactly. Add 1 to 10 by 3 gives
    // 1, 4, 7, 10; multiply 2 to 20 by 3 gives 2, 6, 18; power 2 to 100 by 2 gives 2, 4, 16. Any
    // other increment type yields an empty vector. Text that is not a whole number throws
    // NumberFormatException.
    Vector<String> tempValueVector = new Vector<String>();
    long currentVal;
    long initialVal = (new Long(TheInitial)).longValue();
    long finalVal = (new Long(TheFinal)).longValue();
    long incrementVal = (new Long(TheIncrement)).longValue();
    if (initialVal < finalVal) {
      if (TheIncrementType.compareTo("0") == 0) { // Add
        currentVal = initialVal;
        long preCurrent;
        long postCurrent;
        do { // While the value is still <= final value, continue adding
          if (currentVal <= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          // preCurrent and postCurrent catch a step that does not move toward TheFinal, such as an
          // increment of 0 or one of the wrong sign. The loop then ends, an error is shown, and
          // null is returned, so the values collected so far are discarded. For example, add 1 to
          // 10 by -1 stops at 0.
          preCurrent = currentVal;
          currentVal = (currentVal + incrementVal);
          if (currentVal <= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent > preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("1") == 0) { // Multiply
        currentVal = initialVal;
        long preCurrent;
        long postCurrent;
        do { // While the value is still <= final value, continue multiplying
          if (currentVal <= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal * incrementVal);
          if (currentVal <= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent > preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("2") == 0) { // Exponent is called Power
        currentVal = initialVal;
        long preCurrent;
        long postCurrent;
        do { // While the value is still <= final value, continue exponentiating
          if (currentVal <= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          // Math.pow works in double, and the cast to long saturates at Long.MAX_VALUE when the
          // power overflows. A start of 1 repeats itself and so ends in the error below.
          currentVal = (long) Math.pow(currentVal, incrementVal);
          if (currentVal <= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent > preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      }
    } else if (initialVal > finalVal) {
      // A downward range needs a decreasing step, e.g. add 10 to 1 by -4 gives 10, 6, 2.
      if (TheIncrementType.compareTo("0") == 0) { // Add
        currentVal = initialVal;
        long preCurrent;
        long postCurrent;
        do { // While the value is still >= final value, continue adding
          if (currentVal >= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal + incrementVal);
          if (currentVal >= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent < preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("1") == 0) { // Multiply
        // Multiplying downward by a whole-number factor works from a negative start: -2 to -20 by
        // 3 gives -2, -6, -18.
        currentVal = initialVal;
        long preCurrent;
        long postCurrent;
        do { // While the value is still >= final value, continue multiplying
          if (currentVal >= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal * incrementVal);
          if (currentVal >= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent < preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("2") == 0) { // Exponent is called Power
        currentVal = initialVal;
        long preCurrent;
        long postCurrent;
        do { // While the value is still >= final value, continue exponentiating
          if (currentVal >= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (long) Math.pow(currentVal, incrementVal);
          if (currentVal >= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent < preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      }
    } else {
      // initial equals final, add initial only
      tempValueVector.addElement(TheInitial);
    }
    // When initial equals final, the result is just TheInitial, kept as the original text rather
    // than reformatted. The increment is still parsed above but never used.
    return tempValueVector;
  }

  // --------------------------------------------------------------------------

  public Vector<String> buildDoubleValueVector(String TheInitial, String TheFinal,
      String TheIncrement, String TheIncrementType) {
    // Same sequences as buildLongValueVector, computed in double. Values are formatted with
    // String.valueOf, so add 0 to 1 by 0.25 gives "0.0", "0.25", "0.5", "0.75", "1.0". A step such
    // as 0.1 accumulates rounding, so the values can differ slightly from the typed decimal steps.
    Vector<String> tempValueVector = new Vector<String>();
    double currentVal;
    double initialVal = (new Double(TheInitial)).doubleValue();
    double finalVal = (new Double(TheFinal)).doubleValue();
    double incrementVal = (new Double(TheIncrement)).doubleValue();
    if (initialVal < finalVal) {
      if (TheIncrementType.compareTo("0") == 0) { // Add
        currentVal = initialVal;
        double preCurrent;
        double postCurrent;
        do { // While the value is still <= final value, continue adding
          if (currentVal <= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal + incrementVal);
          if (currentVal <= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent > preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("1") == 0) { // Multiply
        currentVal = initialVal;
        double preCurrent;
        double postCurrent;
        do { // While the value is still <= final value, continue multiplying
          if (currentVal <= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal * incrementVal);
          if (currentVal <= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent > preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("2") == 0) { // Exponent is called Power
        currentVal = initialVal;
        double preCurrent;
        double postCurrent;
        do { // While the value is still <= final value, continue exponentiating
          if (currentVal <= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          // A start between 0 and 1 shrinks under a power, so an upward power range needs a start
          // above 1; otherwise it ends in the error below.
          currentVal = Math.pow(currentVal, incrementVal);
          if (currentVal <= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent > preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      }
    } else if (initialVal > finalVal) {
      if (TheIncrementType.compareTo("0") == 0) { // Add
        currentVal = initialVal;
        double preCurrent;
        double postCurrent;
        do { // While the value is still >= final value, continue adding
          if (currentVal >= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal + incrementVal);
          if (currentVal >= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent < preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("1") == 0) { // Multiply
        // A fractional factor gives a shrinking range, e.g. 100 to 1 by 0.5 gives 100.0, 50.0,
        // 25.0, 12.5, 6.25, 3.125, 1.5625.
        currentVal = initialVal;
        double preCurrent;
        double postCurrent;
        do { // While the value is still >= final value, continue multiplying
          if (currentVal >= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = (currentVal * incrementVal);
          if (currentVal >= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent < preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      } else if (TheIncrementType.compareTo("2") == 0) { // Exponent is called Power
        currentVal = initialVal;
        double preCurrent;
        double postCurrent;
        do { // While the value is still >= final value, continue exponentiating
          if (currentVal >= finalVal) {
            tempValueVector.addElement(String.valueOf(currentVal));
          } else {
            return tempValueVector;
          }
          preCurrent = currentVal;
          currentVal = Math.pow(currentVal, incrementVal);
          if (currentVal >= finalVal) {
            postCurrent = currentVal;
          } else {
            return tempValueVector;
          }
        } while (postCurrent < preCurrent);
        SwingHelper.showError(this, "Invalid Values",
            "The sequence stops converging to a final value at x = " + currentVal);
        return null;
      }
    } else {
      // initial equals final, add initial only
      tempValueVector.addElement(TheInitial);
    }
    return tempValueVector;
  }

  // --------------------------------------------------------------------------

  private void showRangeDialog(int RangeIdx) {
    DialogAnswer Response = new DialogAnswer();
    switch (RangeIdx) {
    case Incremental:
      IncRangeDialog IncRangeDlg;
      IncRangeDlg = new IncRangeDialog(this, "Incremental Range", "", Response);
      IncRangeDlg.setVisible(true);
      break;
    case Functional:
      FunctionRangeDialog FunctionRangeDlg;
      FunctionRangeDlg = new FunctionRangeDialog(this, "Functional Range", "", Response);
      FunctionRangeDlg.setVisible(true);
      break;
    case Manual:
      ManualRangeDialog ManualRangeDlg;
      ManualRangeDlg = new ManualRangeDialog(this, "Manual Range", "", Response);
      ManualRangeDlg.setVisible(true);
      break;
    case Random:
      RandomRangeDialog RandomRangeDlg;
      RandomRangeDlg = new RandomRangeDialog(this, "Random Range", "", Response);
      RandomRangeDlg.setVisible(true);
      break;
    default:
      break;
    }
    // Only an OK answer marks the study changed and recounts experiments from the value vectors.
    if (Response.isOK()) {
      setChanged();

      // Total number of experiments should be computed from limits
      // of currently selected GV and may not span over all experiments
      int num = computeNumOfExps();
      resetActiveExps(num);
      updateTotalExpLabel();
    }
  }

  // --------------------------------------------------------------------------

  // There are 2 different ways to add a range to a GV:
  // double-click on a GV in the table to pop up the dialog of its
  // current range type, or select a GV in the table (single-click)
  // and click on one of the 4 buttons below the table

  protected void RespondToDoubleClick(Object object) {
    int FieldIdx;
    Vector<String> extra = getSelectedGVExtraInfo();
    Object Field = null;
    if (extra != null) {
      Field = extra.firstElement();
    }

    if (Field != null) {
      // "Fixed Value" is not a button name, so indexOf gives -1 and showRangeDialog opens nothing.
      // Only a GV whose first extra entry exactly matches a button name gets a dialog.
      FieldIdx = RangeButtonNames.indexOf(Field);
      showRangeDialog(FieldIdx);
    }
  }


  // --------------------------------------------------------------------------

  // Responds to one of the 4 range buttons below the table for the
  // selected GV; other buttons are handled by the super class

public void RespondToButtonAction(Object TheObject) {
    int RangeButtonIdx, FieldIdx;

    // With no GVs there is nothing selected to act on, so every button, including those the super
    // class handles, is ignored.
    if (getNumGV() == 0) {
      return;
    }

    // look up the ExtraInfoVector associated to the selected GV;
    // its first element is the type of range ('Fixed Value',
    // 'Incremental Range', 'Manual Range', ...)

    Vector<String> extra = getSelectedGVExtraInfo();
    String Field = null;
    if (extra != null) {
      Field = extra.firstElement();
    }

    // When user clicks a range button, we do one of the following:
    // ---1. If the GV has a "Fixed Value", go to the dialog
    // ---2. If the GV has a different range, confirm the deletion and go to the dialog
    // ---3. If the GV has the same range as the button, go to the dialog

    if ((Field != null) && RangeButtons.contains(TheObject)) {
      RangeButtonIdx = RangeButtons.indexOf(TheObject);
      JButton but = (JButton) TheObject;

      // For a fixed value FieldIdx is -1 and differs from every button, but the "Range" test below
      // then skips the confirmation.
      FieldIdx = RangeButtonNames.indexOf(Field);

      // see if it's a different button than the current range type
      if ((RangeButtonIdx != FieldIdx)
          // if the current value isn't a fixed value
          && (Field.indexOf("Range") >= 0)
          // and the button is not Manual Range (i.e. we are not adding
          // up to a set of ranges already defined)
          && (but.getText().indexOf("Manual") == -1)) {
        // Switching from one range type to another asks first. Manual Range is exempt, and
        // reopening the current type never asks.
        if (SwingHelper.showYesNo(this, "Confirm Erase " + Field + " Values", "Delete "
            + Field + " values for " + getSelectedGVName() + "? ") != JOptionPane.YES_OPTION) {
          return;
        }
      }

      // bring up the corresponding dialog
      showRangeDialog(RangeButtonIdx);
    } else {
      // use default implementation provided by the super class
      BaseStudyRespondToButtonAction(TheObject);
    }
  }

  // --------------------------------------------------------------------------

public void defineOutputFiles() {
    // Fill the OutputFiles vector with the list of files to be compiled
    OutputFiles.removeAllElements();
    // Use the study name as the root to build the filename
    OutputFiles.addElement(getStudyName() + "RangeStudy");
  }

  // --------------------------------------------------------------------------
  // --------------------------------------------------------------------------

public void fixInvalidValues(String TheFieldText, int TheGVNumber) {
    return;
  }

  // --------------------------------------------------------------------------

public void updateTextChanged(String TheGVValue, int TheIndex) {
    return;
  }

  // --------------------------------------------------------------------------

  // return a vector containing the values that should be assigned
  // to all global variables (GV) given the index of a particular
  // experiment

  // each entry in GVValueHash is a pair (<GV name>, <GV values vector>)
  // GV values vector is a vector of strings that specifies
  // the list of values allowed for a GV
  // minimal length of the vector is 1 - meaning that the GV
  // has only one possible value

  // GVs with more than one value are rolled through like the digits of a
  // mixed-radix number; X is the product of the sizes of the previous
  // rolled GVs

  public Vector<String> getValuesForExp(int TheExpNum) {
    Vector<String> values = new Vector<String>();
    int numOfExp;
    int X = 1;

    // Every GV must have a value vector in GVValueHash. A null vector throws, and an empty one
    // would make the modulo below divide by zero. Single-value GVs leave X unchanged, so they
    // never shift which combination an experiment number maps to.
    for (int i = 0; i < getNumGV(); i++) {

      // retrieve a pointer to the vector of GV values
      Vector<String> gvvec = getGVValue(i);

      // if the size of the vector is 1, it means that only a single
      // default value has been set for the GV and no range
      // is defined - use the element of that vector

      if (gvvec.size() == 1) {
        // retrieve the only element of that vector and put it in output vector
        values.addElement(gvvec.firstElement());
      } else {

        // there are multiple values for a GV
        // decide on which value to use

        numOfExp = gvvec.size();

        // Each multi-value GV is one digit of a mixed-radix number, and X is the product of the
        // sizes of the earlier multi-value GVs. With sizes 3 then 2, experiment 4 picks index
        // 4/1%3 = 1 for the first GV and 4/3%2 = 1 for the second. Experiments 0 to 5 cover all 6
        // combinations, and the first GV changes fastest.
        int theValueIndex = (TheExpNum / X) % numOfExp;

        // retrieve the element from the GV vector and put it in output vector
        values.addElement(gvvec.elementAt(theValueIndex));

        // X grows only for GVs that actually vary, so it stays in step with the product from
        // computeNumOfExps(). Experiment numbers at or past that product wrap back to earlier
        // combinations because of the modulo.
        X *= numOfExp;
      }
    }
    return values;
  }

  // --------------------------------------------------------------------------
  // --------------------------------------------------------------------------

  // compute the number of experiments
  // based on the range entries in the GVs

public int computeNumOfExps() {
    int numOfExps = 1;

    // product of the number of values of all GVs
    for (int i = 0; i < getNumGV(); i++) {
      // Fixed values count as 1, so with no ranges, or no GVs at all, there is one experiment. An
      // empty value vector makes the count 0. The int product wraps silently if the sizes multiply
      // past Integer.MAX_VALUE.
      numOfExps *= getGVValue(i).size();
    }

    return numOfExps;
  }

  // --------------------------------------------------------------------------
  // --------------------------------------------------------------------------

  @Override
public void readObject(SaveFileReader TheReader) {
    // File stream points to the beginning of a class
    // This is not always true, since any class is potentially inheritable by 
    // a superclass, that will try to read it, so we need to test whether
    // it is starting a class
    if (TheReader.isStartOfClass("Mobius.Studies.RangeStudy.RangeStudyEditor")) {
      // Call parent method to read the parent class (included in this class)
      super.readObject(TheReader);

      // Read extra information
      int VectorLength;
      // The e and g blocks are read in the order writeObject writes them, one entry per GV index,
      // keyed by getGVName(i). super.readObject must therefore restore the GV names first.
      VectorLength = TheReader.readIntField("VectorLength");

      String name;
      for (int i = 0; i < VectorLength; i++) {
        name = getGVName(i);

        // Files written below class version 2 hold these vectors in the older Mobius vector
        // format.
        if (TheReader.getClassVersion() < 2) {
          ExtraInfoHash.put(name, TheReader.readStringMobiusVectorAsVector("e"));
        } else {
          ExtraInfoHash.put(name, TheReader.readStringVector("e"));
        }
      }

      for (int i = 0; i < VectorLength; i++) {
        name = getGVName(i);
        if (TheReader.getClassVersion() < 2) {
          GVValueHash.put(name, TheReader.readStringMobiusVectorAsVector("g"));
        } else {
          GVValueHash.put(name, TheReader.readStringVector("g"));
        }
      }

      // Skip until the end of the class definition (for robustness)
      TheReader.skipToEndOfClassDefinition();
    }
    // Do nothing if it is not our class. Some other method will take care
  }

  // --------------------------------------------------------------------------

  @Override
public void writeObject(SaveFileWriter TheWriter) {
    // Start writing this class
    TheWriter.writeStartOfClass("Mobius.Studies.RangeStudy.RangeStudyEditor", RangeStudyEditor.ClassVersion);

    // Call parent method to write the parent class (included in this class)
    super.writeObject(TheWriter);

    // Write extra things
    TheWriter.writeIntField("VectorLength", getNumGV());

    // Hashes cannot be saved, so vectors needs to be used
    Vector<String> vec;
    // Extra info and values go out as two index-ordered blocks, all e fields then all g fields,
    // the order readObject expects.
    for (int i = 0; i < getNumGV(); i++) {
      vec = getGVExtraInfo(i);

      TheWriter.writeStringVectorField("e", vec);
    }

    for (int i = 0; i < getNumGV(); i++) {
      vec = getGVValue(i);
      TheWriter.writeStringVectorField("g", vec);
    }

    // Finish writing the class
    TheWriter.writeEndOfClass();
  }

  // --------------------------------------------------------------------------

  @Override
public void save() {
    
    super.save();

    BaseInfoClass pvinfo;
    pvinfo = MyInformation.getPVInfo();

     if (pvinfo.getListOfHeaderFiles() == null) {
       System.err.println("!! RangeStudyEditor: save() List of header files is null!");
     }
     // A null header list is only logged, and saving carries on with it.
     HeaderFileVector = pvinfo.getListOfHeaderFiles();

    Vector<String> RelativeHeaderFileVector;
    RelativeHeaderFileVector =
        relativeiseToProjectRoot(HeaderFileVector);

    FullPath = TheInterface.getModelDirectory();
    String RelativePath = TheInterface.getRelativeModelDirectory();

        // Create list of files to be compiled
        defineOutputFiles();

    // Write the header file
    String FileSeparator = File.separator;
    // OutputFiles was refreshed just above by defineOutputFiles(), and the library makefile
    // written at the end lists those files.
    HeaderFileWriter.writeHeaderFile(FullPath, RelativePath, getStudyName() + "Range",
        getNumGV(),                getGVNameVector(), GVTypeStringHash, RelativeHeaderFileVector,
        FileSeparator);

    // Write the experiment code
    Vector<Experiment> ExpVector = MyInformation.getExpVector();

    CodeFileWriter.writeCodeFile(FullPath, RelativePath, getStudyName() + "Range", getNumGV(),
        getNumExps(), pvinfo.getType(), getGVNameVector(), GVTypeStringHash,  ExpVector);

    // Write the library makefile
    MakeFileWriter.writeLibMakefile(TheInterface.getProject().getName(), RelativePath,
        getStudyName() + "RangeStudy", OutputFiles);

  }

  // --------------------------------------------------------------------------
}
