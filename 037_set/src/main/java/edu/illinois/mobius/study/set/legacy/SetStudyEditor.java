/*
 * Provides the editor window for a set study, a grid whose rows are the study's global variables
 * and whose columns are named experiments, each holding one value per variable. ExpVector is the
 * list behind the value table, the name-side experiment list model, saving, import and code
 * generation; the add and delete methods change ActiveExpVector at the same index so both stay
 * aligned. Buttons and menu commands first resolve any open cell edit through checkTableEditing,
 * then add, copy, rename, delete, import or export experiments, with new names inserted at their
 * sorted position. Experiments can be read from three text layouts, the editor is stored through
 * readObject/writeObject, and save turns it into header, code and makefile output.
 */
package edu.illinois.mobius.study.set.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.EnhancedStringTokenizer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.Experiment;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Listens to the experiment list's selection and to the value table's vertical scroll bar; the
 * scroll events keep the separate name table aligned with the value rows.
 */
public class SetStudyEditor extends BaseStudyEditor implements ListSelectionListener, AdjustmentListener {
    private static final long serialVersionUID = -86717101915060530L;

    /*
     * MEMBER VARIABLES
     */

    /**
     * Constant to indicate a file is in the USAN format.
     */
    private static final int USAN = 0;

    /**
     * Constant to indicate a file is in the MOBIUS format.
     */
    private static final int MOBIUS = 1;

    /**
     * Constant to indicate a file is in the MOBIUS format 2 (with headers).
     */
    private static final int MOBIUS2 = 2;

    /**
     * Study information taken from the interface at construction; the cast requires the interface
     * to hold a SetStudyInfoClass.
     */
    protected SetStudyInfoClass MyInformation;

    protected JList ExperimentList;

    protected ExperimentListModel ExpListModel;

    protected JTable NameTable;

    protected TableModel NameTableModel;

    protected JScrollPane NameScroll;

    /**
     * Experiments in model column order: index i is column i of SetTableModelGV, item i of
     * ExperimentListModel and entry i of ActiveExpVector. New experiments are inserted by name
     * through findExpInsertPosition.
     */
    protected Vector<Experiment> ExpVector;

    protected JButton AddButton;

    protected JButton DeleteButton;

    protected JButton CopyButton;

    protected JButton RenameButton;

    protected JButton ImportButton;

    protected JButton ExportButton;

    /**
     * Rebuilt for each line parsed; the import code reads tokens from it right after constructing
     * it.
     */
    protected EnhancedStringTokenizer Tokenizer; // Breaks up each line in the import file

    /**
     * Version tag written by writeObject; readObject expects an OldChoice field only for versions
     * 1 and below, so files written with version 2 omit it.
     */
    private static final int ClassVersion = 2;

    /**
     * One click editor for table
     */
    JTextField ed = null;

    /* --- Constructors and initialization ---- */

    /**
     * Constructor.
     */
    public SetStudyEditor(BaseInterfaceClass TheInterface) {
        super(" Set Study Editor ", TheInterface, "");

        MyInformation = (SetStudyInfoClass) TheInterface.getInformation();

        ExpVector = new Vector<Experiment>();

        {
            int RowCounter = 0;

            // insertCommonStudyHeader lays out the base study rows from grid row 0 and hands back
            // the next free row, so the rows below follow it.
            RowCounter = insertCommonStudyHeader(RowCounter);

            // experiment list label
            JLabel ExperimentLabel = new JLabel("Experiments");

            SwingHelper.add(Main, ExperimentLabel, 1, 3, 0, RowCounter, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 0, 0));

            RowCounter++;

            // set up the experiment list and its model
            ExpListModel = new ExperimentListModel();
            // The list shows ExpVector through ExpListModel; this editor is its selection
            // listener, and single selection matches the one current experiment used elsewhere.
            ExperimentList = new JList();
            ExperimentList.setModel(ExpListModel);
            ExperimentList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            ExperimentList.addListSelectionListener(this);
            ExperimentList.setVisibleRowCount(7);
            // The prototype text fixes the cell width instead of measuring every experiment name.
            ExperimentList.setPrototypeCellValue("Experiment 100000000000");
            ExperimentList.setSize(new Dimension(300, 150));

            // set up the name table and its model
            NameTableModel = new SetTableModelName();
            // Shows only the Name and Type columns; it sits to the left of the value table and
            // scrolls with it through adjustmentValueChanged.
            NameTable = new JTable(NameTableModel);
            NameTable.setRowSelectionAllowed(false); // do not let user select cells
            NameTable.setAutoCreateColumnsFromModel(true); // force auto create
            NameTable.setPreferredScrollableViewportSize(NameTable.getPreferredSize()); // exact size
            // No scroll bars here: its vertical position is driven entirely from the value table's
            // scroll bar, so the rows line up.
            NameScroll = new JScrollPane(NameTable, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            NameScroll.setMinimumSize(new Dimension(200, 0)); // make sure we are reasonably wide

            // Global variables table
            GVTableModel = new SetTableModelGV();
            // One row per global variable and one column per experiment. The selected column is
            // what getSelectedExpIndex reports as the current experiment, which is why column
            // selection is enabled.
            GVTable = new JTable(GVTableModel);
            GVTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            GVTable.setPreferredScrollableViewportSize(new Dimension(400, 250)); // suggested size
            GVTable.setAutoCreateColumnsFromModel(true); // force auto create
            GVTable.setColumnSelectionAllowed(true);
            GVTable.setCellSelectionEnabled(true);

            // set up scroll bar; the name table follows the vertical scrolling of the GV table
            JScrollPane scroll = new JScrollPane(GVTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            scroll.setPreferredSize(new Dimension(400, 350));
            // Each adjustment of this bar is forwarded to adjustmentValueChanged, which copies it
            // to the name table.
            JScrollBar sb = scroll.getVerticalScrollBar();
            if (sb != null) {
                sb.addAdjustmentListener(this);
            }
            // Names on the left, values on the right; the false argument turns off continuous
            // layout while the divider is dragged.
            JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false, NameScroll, scroll);
            SwingHelper.add(Main, split, 1, 3, 0, RowCounter, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 20, 10, 20));
            RowCounter++;

            // button panel
            Panel ButtonPanel1 = new Panel(new GridLayout(1, 6));
            {
                // All six buttons share ButtonActionListener; RespondToButtonAction tells them
                // apart by comparing the event source against these fields.
                AddButton = new JButton("Add");
                ButtonPanel1.add(AddButton);
                AddButton.addActionListener(ButtonActionListener);
                DeleteButton = new JButton("Delete");
                ButtonPanel1.add(DeleteButton);
                DeleteButton.addActionListener(ButtonActionListener);
                CopyButton = new JButton("Copy");
                ButtonPanel1.add(CopyButton);
                CopyButton.addActionListener(ButtonActionListener);
                RenameButton = new JButton("Rename");
                ButtonPanel1.add(RenameButton);
                RenameButton.addActionListener(ButtonActionListener);
                ImportButton = new JButton("Import");
                ButtonPanel1.add(ImportButton);
                ImportButton.addActionListener(ButtonActionListener);

                ExportButton = new JButton("Export");
                ExportButton.addActionListener(ButtonActionListener);
                ButtonPanel1.add(ExportButton);
            }
            SwingHelper.add(Main, ButtonPanel1, 1, 3, 0, RowCounter, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 20, 10, 20));
        }

        // --- Add "Main" to the panel in "this", the frame ---

        SwingHelper.add(this, Main, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));

        // add initial experiment
        ExpVector.add(new Experiment("Experiment 1"));
        // A new study starts with one active experiment; ActiveExpVector gets the matching entry
        // so both vectors have the same length, and deleteExperiment later refuses to remove the
        // last one.
        ActiveExpVector.addElement(new Boolean(true));

        // --- Display the GUI ---
        updateTotalExpLabel();
        pack(); // method from Frame, "Causes this Window to be sized to
        // fit the
        // preferred size and layouts of its subcomponents."

    } // end of SetStudyEditor( ... ) constructor

    /*
     * data model for a name, type and value table of the selected experiment
     */
    class SetTableModelOld extends AbstractTableModel {
        private static final long serialVersionUID = 3558994922710484664L;

        /**
         * Rows follow the base editor's global variable list, so the row count changes as
         * variables are added or removed.
         */
        @Override
        public int getRowCount() {
            // rows equal number of variables
            return getGVNameVector().size();
        }

        @Override
        public int getColumnCount() {
            // columns: name, type, value;
            return 3;
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // Only the value column, index 2, is editable; name and type come from the study
            // definition.
            if (col == 2) {
                return true;
            } else {
                return false;

            }
        }

        @Override
        public String getColumnName(int col) {
            String ret = "";
            // Any column index past 1 is titled Value.
            switch (col) {
            case 0:
                ret = "Name";
                break;
            case 1:
                ret = "Type";
                break;
            default:
                ret = "Value";
                break;
            }
            return ret;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {

            // Edits go to the experiment selected in the value table. When parseNumber accepts the
            // text for the row's type, ParseNumberStr as it left it is stored; rejected text
            // leaves the experiment unchanged and the study unmarked.
            if (col == 2) { // value column
                Experiment exp = getSelectedExp();
                if (exp != null && parseNumber((String) value, getGVTypeString(row))) { // validate & convert value
                    exp.setGVValue(getGVName(row), ParseNumberStr);
                    setChanged();
                }
            }
        }

        @Override
        public Object getValueAt(int row, int col) {
            Object ret = "";
            // return table text
            // rows equal number of variables
            try {
                switch (col) {
                case 0:
                    ret = getGVName(row);
                    if (ret == null)
                        ret = "";
                    break;
                case 1: // type name column
                    ret = getGVTypeString(row);
                    if (ret == null) {
                        ret = "";
                    }
                    break;
                default: {
                    // Shows the selected experiment's value for this row's variable, or an empty
                    // string when no column is selected.
                    Experiment exp = getSelectedExp();
                    if (exp != null) {
                        ret = exp.getGVValue(getGVName(row));
                    }
                }
                    break;
                }
            } catch (java.lang.ArrayIndexOutOfBoundsException e) {
                // A row index past the end of the variable list lands here, for example while rows
                // of deleted variables are still displayed; the cell then shows an empty string.
                System.out.println("SetStudy: Global Variables have been deleted.");
            }
            return ret;
        }

    };

    /*
     * data model for the GV value table
     */
    class SetTableModelGV extends AbstractTableModel {
        private static final long serialVersionUID = 1534472762465927172L;

        /**
         * Transposed layout: variables are rows and experiments are columns, so a column index
         * here is a model index into ExpVector.
         */
        @Override
        public int getRowCount() {
            // rows equal number of variables
            return getGVNameVector().size();
        }

        @Override
        public int getColumnCount() {
            // columns equal number of experiments
            return getNumExps();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // Every cell is an experiment's value, so all are editable; invalid entries are
            // rejected in setValueAt.
            return true;
        }

        @Override
        public String getColumnName(int col) {
            String ret = "";
            // Headers are experiment names; Rename also pushes the new name straight into the
            // TableColumn header.
            Experiment exp = getExperiment(col);
            if (exp != null) {
                ret = exp.getName();
            }
            return ret;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
            Experiment exp = getExperiment(col);
            // Only text accepted by parseNumber for the row's type is stored, and only then is the
            // study marked changed. Example: editing row 0, column 1 stores into ExpVector element
            // 1 under variable 0's name.
            if (exp != null && parseNumber((String) value, getGVTypeString(row))) {
                exp.setGVValue(getGVName(row), ParseNumberStr);
                setChanged();
            }
        }

        @Override
        public Object getValueAt(int row, int col) {
            Object ret = "";
            // An out-of-range column gives null from getExperiment and shows as an empty string.
            Experiment exp = getExperiment(col);
            if (exp != null) {
                ret = exp.getGVValue(getGVName(row));
            }
            return ret;
        }

    };

    /*
     * data model for the GV name table
     */
    class SetTableModelName extends AbstractTableModel {
        private static final long serialVersionUID = 1641949427451452539L;

        /**
         * Row count matches SetTableModelGV so the two side-by-side tables line up row for row.
         */
        @Override
        public int getRowCount() {
            // rows equal number of variables
            return getGVNameVector().size();
        }

        @Override
        public int getColumnCount() {
            // columns: name, type
            return 2;
        }

        @Override
        public String getColumnName(int col) {
            String ret = "";
            switch (col) {
            case 0:
                ret = "Name";
                break;
            case 1:
                ret = "Type";
                break;

            }
            return ret;
        }

        /**
         * Read-only: AbstractTableModel's default isCellEditable returns false and this model does
         * not override it; a null name or type shows as an empty string.
         */
        @Override
        public Object getValueAt(int row, int col) {
            Object ret = "";
            // return table text
            // rows equal number of variables
            switch (col) {
            case 0:
                ret = getGVName(row);
                if (ret == null)
                    ret = "";
                break;
            case 1: // type name column
                ret = getGVTypeString(row);
                if (ret == null) {
                    ret = "";
                }
                break;
            }
            return ret;
        }

    };

    /*
     * list model for the experiment list
     */
    class ExperimentListModel extends DefaultListModel {

        private static final long serialVersionUID = 5182032026314840407L;

        /**
         * Names are read straight from ExpVector rather than from DefaultListModel's own storage;
         * the index must lie within ExpVector, since getExperiment returns null otherwise.
         */
        @Override
        public Object getElementAt(int index) {
            String ret = getExperiment(index).getName();
            return ret;
        }

        @Override
        public int getSize() {
            // The size also comes from ExpVector, keeping it consistent with getElementAt.
            return ExpVector.size();
        }

    };

    /* --- Methods for the menus --- */

    /**
     * Help menu, "About"
     */
    public void HelpMenu_About() {

        // Modal about box titled for this editor.
        new MobiusAboutBox(this, " Set Editor", " Set Editor").setVisible(true);

    }

    /**
     * File menu, "Import"
     * 
     * @param ImportUsanFileName
     */
    public void FileMenu_Import(String ImportUsanFileName) {
        // Import is only allowed into a study that has not been saved yet; wasSaved returning true
        // stops here before the file is opened.
        if (TheInterface.wasSaved()) {
            SwingHelper.showMessage(this, "Set Import Error", "Please open a new study to import to.");
            return;
        }

        String ImportStudyType = new String(); // row 1 of import file
        String NumOfImportGVs = new String(); // row 3 of import file
        String NumOfImportExps = new String(); // row 2 of import file
        String CurrentLine = new String();
        String CurrentExpName = new String();
        Vector<String> TempGVValueVector = new Vector<String>();

        if (ImportUsanFileName != null) {
            updateDisplay();

            BufferedReader InputBuffer = null;

            try {
                InputBuffer = new BufferedReader(new FileReader(ImportUsanFileName));
                ImportStudyType = InputBuffer.readLine();
                char StudyTypeFlag = ImportStudyType.charAt(0);

                // A flag of '1' marks a file meant for a range study; returning here still closes
                // the reader in finally but skips setChanged.
                if (StudyTypeFlag == '1') {// must import into Range Study
                    SwingHelper.showError(this, "Set Import Error", "You must import this file into a Range study, not a Set study!");
                    return;
                }
                NumOfImportExps = InputBuffer.readLine();
                // Non-numeric text makes new Integer throw NumberFormatException, which the
                // generic catch reports.
                int numExps = new Integer(NumOfImportExps).intValue();
                NumOfImportGVs = InputBuffer.readLine();
                int numGVs = new Integer(NumOfImportGVs).intValue();
                // exit if file's GVs differ from what's in this study
                if (numGVs != getNumGV()) {
                    // The file must define exactly as many variables as the study; values are
                    // later matched by position, not by the names written in the file.
                    SwingHelper.showError(this, "Set Import Error", "USAN Study has different number of Global Variables than current model!");
                    return;
                }

                // Example: 2 experiments with 3 variables read 2 × (1 + 3 × 3) = 20 lines after
                // the three header lines, keeping only the value line of each variable.
                for (int i = 0; i < numExps; i++) {
                    CurrentExpName = InputBuffer.readLine();

                    for (int j = 0; j < numGVs; j++) {
                        InputBuffer.readLine(); // name
                        InputBuffer.readLine(); // type
                        CurrentLine = InputBuffer.readLine(); // value
                        TempGVValueVector.addElement(CurrentLine);
                    } // end for j
                    // addImportExperiment returns -1 for a name already present, replaced or kept
                    // as the user chose, so values are written here only for a newly inserted
                    // experiment at its sorted position.
                    int expNum = addImportExperiment(CurrentExpName, TempGVValueVector);
                    if (expNum != -1) {
                        ExpVector.elementAt(expNum).setGVValueVector(getGVNameVector(), TempGVValueVector);
                        updateDisplay();
                    }
                    // The same vector collects the next experiment's values, so it is emptied once
                    // they have been handed over.
                    TempGVValueVector.removeAllElements();
                } // end for i
            } // end try
            catch (Exception e) {
                // Any failure aborts the rest of the import; experiments already added stay and
                // setChanged is not reached.
                System.err.println("!! SetStudyEditor: Import(): Error reading file " + ImportUsanFileName + ":  " + e);
                SwingHelper.showError(this, "Set Import Error", "Error reading file " + ImportUsanFileName + ": " + e);
                return;
            } finally {
                if (InputBuffer != null) {
                    try {
                        InputBuffer.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

            }
            // Reached only after the whole file was read without error.
            setChanged();

        } // end if (ImportUsanFileName != null)
        else {
            System.err.println("!! SetStudyEditor: Import(): Import file name is null!");
        }

    }

    /**
     * fix Invalid MyFieldText
     * 
     * @param TheFieldText
     * @param TheGVNumber
     */
    public void fixInvalidValues(String TheFieldText, int TheGVNumber) {
    }

    /**
     * updateTextChanged
     * 
     * @param TheGVValue
     * @param TheIndex
     */
    public void updateTextChanged(String TheGVValue, int TheIndex) {
    }

    /*
     * Checks to see if the table is currently editing and prompts if necessary
     */
    public void checkTableEditing() {
        // Runs before menu and button actions so a half-typed cell value is settled before the
        // selection or the experiment list changes.
        if (GVTable.isEditing()) { // the table is being edited
            // get the current cell
            int row = GVTable.getSelectedRow();
            int col = GVTable.getSelectedColumn();
            // The editor is fetched before the dialog so the chosen stop or cancel goes to the
            // cell being edited.
            CellEditor ce = GVTable.getCellEditor(row, col);
            String value = "";
            try {
                // A text editor's pending text is shown in quotes; any other editor component
                // leaves the value empty in the prompt.
                JTextField text = (JTextField) GVTable.getEditorComponent(); // find editor text box
                value = "'" + text.getText() + "'";
            } catch (ClassCastException e) {
                // ignore
            }
            // The view column is converted to a model index because columns may have been
            // reordered; the experiment name then comes from ExpVector.
            String[] messageLines = { "Global Variable '" + getGVName(row) + "'", " of experiment '" + getExperiment(GVTable.convertColumnIndexToModel(col)).getName() + "'", " is currently being edited.", "Would you like to accept the ", "new value: " + value + "?" };
            int answer = SwingHelper.showYesNo(this, "Edit in Progress", messageLines);
            if (answer == JOptionPane.YES_OPTION) { // get value from table
                // stopCellEditing commits through the table model's setValueAt, so the accepted
                // value is still checked by parseNumber.
                ce.stopCellEditing();
            } else { // throw away value entered
                ce.cancelCellEditing();
            }
        }
    }

    /*
     * override this to check the table editing state
     */
    @Override
    public void MenuActionPerformed(ActionEvent event) {
        // Settles any open cell edit before the base class runs the menu command.
        checkTableEditing();
        super.MenuActionPerformed(event);
    }

    /**
     * RespondToButtonAction
     * 
     * @param TheObject
     */
    public void RespondToButtonAction(Object TheObject) {
        DialogAnswer Response = new DialogAnswer();

        // Pending edits are settled first, so Delete, Copy or Rename act on the committed value
        // and current selection.
        checkTableEditing();

        // The base class handles its own buttons and returns true when it did; only otherwise are
        // this editor's buttons checked.
        if (!BaseStudyRespondToButtonAction(TheObject)) {
            if (TheObject == AddButton) {
                new AddExpDialog(this, "Add Experiment", "Enter a name for the new experiment. ", Response).showIt();
            } else if (TheObject == ImportButton) {
                importExps();
            } else {
                // The remaining buttons act on the selected experiment, taken from the selected
                // value-table column; -1 means no column is selected.
                int index = getSelectedExpIndex();
                String newname = null;
                if (index == -1) {
                    SwingHelper.showError(this, "No Experiment Selected", "You need to select an experiment first.");
                    return;
                }
                if (TheObject == DeleteButton) {
                    deleteExperiment();
                } else if (TheObject == CopyButton) {
                    // The name from getNewName is used after the action to select the copy.
                    RenameExpDialog d = new RenameExpDialog(this, "Copy Experiment", "Enter a name for the copy of experiment '" + getSelectedExp().getName() + "'. ", Response, "Copy");
                    d.showIt();
                    newname = d.getNewName();
                } else if (TheObject == RenameButton) {
                    RenameExpDialog d = new RenameExpDialog(this, "Rename Experiment", "Enter a new name for experiment '" + getSelectedExp().getName() + "'. ", Response, "Rename");
                    d.showIt();
                    newname = d.getNewName();
                    // An answer of 1 from the dialog is taken as confirmation; the header is
                    // changed on the view column showing this experiment, since the displayed
                    // title is held by its TableColumn.
                    if (d.getResponse().getAnswer() == 1) {
                        int viewCol = GVTable.convertColumnIndexToView(index);
                        TableColumn column = GVTable.getColumnModel().getColumn(viewCol);
                        column.setHeaderValue(newname);
                        GVTable.getTableHeader().repaint(); // JTable does not
                        // respond
                        // to the above
                    }
                } else if (TheObject == ExportButton) {
                    new ExportDialog(this, "Export Experiment(s)", "", Response).setVisible(true);
                }
                // The selection moves to the new name when there is one; otherwise it returns to
                // the old index, which setSelectedExp clamps, so index 3 after a delete from four
                // experiments becomes 2.
                if (newname != null) {
                    setSelectedExp(newname);
                } else {
                    setSelectedExp(index);
                }
            }
        }
    }

    /**
     * Find InsertPosition for experiment
     * 
     * @param TheExpName
     * @return
     */
    public int findExpInsertPosition(String TheExpName) {
        // Linear scan for the first experiment whose name sorts after TheExpName; returns that
        // index, ExpVector.size() when none does, or 0 for an empty vector. Ordering is
        // String.compareTo, case-sensitive and not numeric, so 'Experiment 10' goes before
        // 'Experiment 2'.
        int insertPosition = 0;
        for (int j = 0; j < ExpVector.size(); j++) {
            insertPosition = j;
            if (ExpVector.elementAt(j).getName().compareTo(TheExpName) > 0) {
                // Pushing j past the end stops the loop with insertPosition at the first larger
                // name. Example with names a, c: inserting b stops at j = 1 and returns 1.
                j = ExpVector.size();
            } else if (j == ExpVector.size() - 1) {
                // Example: inserting d into a, c reaches the last index with no larger name and
                // returns 2, the end.
                insertPosition++; // if no other names to compare, place at end
            }
        }
        return insertPosition;
    }

    /*
     * returns the experiment with the given name, or null if not found
     */
    public Experiment getExperiment(String ExpName) {
        // First exact, case-sensitive name match, or null.
        Experiment ret = null;
        for (int j = 0; j < ExpVector.size() && ret == null; j++) {
            Experiment exp = ExpVector.elementAt(j);
            if (exp.getName().equals(ExpName)) {
                ret = exp;
            }
        }
        return ret;
    }

    /*
     * returns the nth experiment
     */
    public Experiment getExperiment(int index) {
        if (index >= 0 && index < ExpVector.size()) {
            return ExpVector.elementAt(index);
        } else {
            return null;
        }
    }

    /*
     * returns the index of the experiment with the given name, or -1 if not found
     */
    public int getExperimentIndex(String ExpName) {
        // With duplicate names only the earliest index is found; -1 means absent, which callers
        // use as the no-duplicate test.
        int ret = -1;
        for (int j = 0; j < ExpVector.size() && ret == -1; j++) {
            Experiment exp = ExpVector.elementAt(j);
            if (exp.getName().equals(ExpName)) {
                ret = j;
            }
        }
        return ret;
    }

    /*
     * returns selected experiment index
     */
    public int getSelectedExpIndex() {
        // JTable passes a negative view index through unchanged, so no selected column yields -1;
        // otherwise the view column becomes an ExpVector index.
        return GVTable.convertColumnIndexToModel(GVTable.getSelectedColumn());
    }

    /*
     * returns selected experiment
     */
    public Experiment getSelectedExp() {
        int index = getSelectedExpIndex();
        if (index != -1) {
            return ExpVector.elementAt(index);
        } else {
            return null;
        }
    }

    /*
     * sets the selected experiment
     */
    public void setSelectedExp(int i) {
        // Clamps into range: -1, for example from an unknown name, selects the first experiment
        // and a too-large index selects the last. At least one experiment must exist for the
        // column selection to succeed.
        if (i < 0) {
            i = 0;
        } else if (i >= ExpVector.size()) {
            i = ExpVector.size() - 1;
        }
        GVTable.setColumnSelectionInterval(i, i);
    }

    /*
     * sets the selected experiment from a name
     * 
     * @param name is the experiment name to select
     */
    public void setSelectedExp(String name) {
        // An unknown name gives -1, which the clamp turns into the first experiment.
        setSelectedExp(getExperimentIndex(name));
    }

    /*
     * removes the GV from all the experiments
     * 
     * @param name is the GV name to remove
     */
    @Override
    public void removeGV(String name) {
        // The base class drops the variable from the study's list first; then each experiment
        // drops its stored value, keeping values aligned with the variable list before the table
        // is redrawn.
        super.removeGV(name);
        for (int j = 0; j < getNumExps(); j++) {
            Experiment exp = getExperiment(j);
            exp.removeGV(name);
        }
        updateDisplay();
    }

    /*
     * adds the GV to all the experiments
     * 
     * @param name is the GV name to add
     */
    public void addGV(String name, String type, String initValue) {
        // Each existing experiment receives initValue for the new variable, so no column is left
        // with a missing cell.
        super.addGV(name, type);
        for (int j = 0; j < getNumExps(); j++) {
            Experiment exp = getExperiment(j);
            exp.addGV(name, initValue);
        }
        updateDisplay();
    }

    /**
     * findExperimentName
     * 
     * @return
     */
    public String findExperimentName() {

        boolean inList = false;
        String possibleName = new String();

        // Tries 'experiment 0', 'experiment 1' and so on, returning the first unused name; with
        // 'experiment 0' and 'experiment 1' present it returns 'experiment 2'. The match is exact,
        // so the constructor's 'Experiment 1' does not block 'experiment 1'.
        for (int i = 0; i < Integer.MAX_VALUE; i++) {
            inList = false;
            possibleName = new String("experiment " + i);

            int num = getNumExps();

            for (int j = 0; j < num; j++) {
                if (ExpVector.elementAt(j).getName().compareTo(possibleName) == 0) {
                    inList = true;
                    break;
                }
            }

            if (!inList) {
                return possibleName;
            }
        }

        return possibleName;
    }

    /**
     * Get the index of the variable with the given name.
     * 
     * @param name
     * @return
     */
    protected int getGVNameIndex(String name) {
        // Linear search by exact name over the study's variables; -1 when the name is not a
        // variable of this study.
        for (int i = 0; i < getNumGV(); i++) {
            if (name.compareTo(getGVName(i)) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * importExps()
     */
    public void importExps() {
        // Opens in the workspace directory; getFile is null when the user cancels, and then
        // nothing is read.
        FileDialog ImportDialog = new FileDialog(this, "Import Experiments", FileDialog.LOAD);
        ImportDialog.setDirectory(ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath());
        ImportDialog.setVisible(true);

        String firstLine = new String();
        if (ImportDialog.getFile() != null) {// Open file selected by user
            BufferedReader InputBuffer = null;
            try {
                InputBuffer = new BufferedReader(new FileReader(ImportDialog.getDirectory() + ImportDialog.getFile()));
                // The first line decides the format and is reused as data by the tab and USAN
                // parsers below.
                firstLine = InputBuffer.readLine();

                // find out if MOBIUS/USAN style
                // look at the first character
                // if first character is a digit -> MOBIUS
                // if first character is V -> MOBIUS2
                // else -> USAN
                char fileTypeFlag = firstLine.charAt(0);

                int fileType = MOBIUS; // default value

                // Example: a line starting '3' is the tab layout, and a line starting 'V' with
                // ':2' after the colon is the versioned comma layout.
                if ('0' <= fileTypeFlag && fileTypeFlag <= '9') {
                    // MOBIUS STYLE
                    fileType = MOBIUS; // First character is a digit
                } else if ('V' == fileTypeFlag) {
                    // MOBIUS2 - has version on first line parse for value
                    int startIndex = firstLine.indexOf(':') + 1;
                    // The version is the text after the first ':'; without a colon indexOf gives
                    // -1, the whole line is parsed and parseInt throws, ending the import in the
                    // catch.
                    int endIndex = firstLine.length();

                    String sVersion = firstLine.substring(startIndex, endIndex);
                    int iVersion = Integer.parseInt(sVersion);

                    // Check version
                    if (2 == iVersion) {
                        // Any other version leaves fileType at MOBIUS, so the file is then parsed
                        // as the tab layout.
                        fileType = MOBIUS2; // Version 2
                    }
                } else {
                    fileType = USAN;
                }

                // Process file based on flag
                if (fileType == MOBIUS) {
                    /* TOKENIZING for Mobius file format */

                    Tokenizer = new EnhancedStringTokenizer(firstLine, "\t", false, false);
                    // First line: an experiment count followed by one token per variable, so 3
                    // study variables need 4 tokens; the variable tokens are only counted, not
                    // compared with the study's names.
                    Vector<String> variableNameVector = Tokenizer.getTokens();
                    if (variableNameVector.size() != getNumGV() + 1) {
                        SwingHelper.showError(this, "Wrong number of Global Variables in import file", "Number of global variables in file differs from number in study, aborting Import1. ");
                        return;
                    }
                    String numOfNewExps = Tokenizer.getToken(0);
                    // The leading token is the experiment count and controls how many data lines
                    // are read below.
                    int NumOfNewExps = Integer.parseInt(numOfNewExps);

                    firstLine = InputBuffer.readLine(); // skip the name line
                    for (int i = 0; i < NumOfNewExps; i++) {
                        firstLine = InputBuffer.readLine();
                        Tokenizer = new EnhancedStringTokenizer(firstLine, "\t", false, false);
                        // Each data line is an experiment name followed by one value per variable,
                        // in the study's variable order.
                        Vector<String> variableValueVector = Tokenizer.getTokens();

                        // name is the first value
                        String expName = Tokenizer.getToken(0);
                        // chop off the name
                        variableValueVector.removeElementAt(0);
                        // A line with too few or too many values aborts the import; experiments
                        // from earlier lines remain.
                        if (variableValueVector.size() != getNumGV()) {
                            SwingHelper.showError(this, "Wrong number of Global Variables in import file", "Number of global variables in file differs from number in study, aborting Import2. ");
                            return;
                        }
                        int expNum = addImportExperiment(expName, variableValueVector);
                        if (expNum != -1) {
                            ExpVector.elementAt(expNum).setGVValueVector(getGVNameVector(), variableValueVector);
                            updateDisplay();
                        }
                    }
                }
                if (fileType == MOBIUS2) {
                    // The second line holds the experiment count as the token after ':'.
                    String buffer = InputBuffer.readLine(); // number of experiments line
                    Tokenizer = new EnhancedStringTokenizer(buffer, ":", false, true);
                    String sNumOfExps = Tokenizer.getToken(1);
                    int NumOfNewExps = Integer.parseInt(sNumOfExps);

                    // One value list per study variable, indexed like the study's variable list;
                    // file lines are matched to these by name, so the file may list variables in
                    // any order.
                    Vector[] GVList = new Vector[getNumGV()];
                    Vector<String> ExpNames = new Vector<String>();

                    for (int i = 0; i < GVList.length; i++) {
                        GVList[i] = new Vector<String>();
                    }

                    buffer = " ";
                    // Reads to end of file; blank lines and lines starting with '#' are skipped,
                    // and each remaining line is comma-separated with a label first.
                    while ((buffer = InputBuffer.readLine()) != null) {
                        System.out.println(buffer + ":" + buffer.length());
                        if (buffer.length() > 0) {
                            char ch = buffer.charAt(0);
                            if (ch != '#') {
                                Tokenizer = new EnhancedStringTokenizer(buffer, ",", false, true);
                                String GVName = Tokenizer.getToken(0);

                                // The 'Exp Names' line supplies experiment names by position; a
                                // later such line replaces an earlier one.
                                if (GVName.compareTo("Exp Names") == 0) {
                                    ExpNames = Tokenizer.getTokens();

                                    // Cut off dataType
                                    ExpNames.removeElementAt(0);
                                } else {
                                    // Example: the line 'x,1,2' for study variable x gives it
                                    // values 1 and 2 for the first two experiments; lines for
                                    // names that are not study variables are dropped, and a
                                    // repeated line for x replaces the earlier one.
                                    int gIndex = getGVNameIndex(GVName);

                                    // skip lines whose name is not a global
                                    // variable of this study
                                    if (gIndex != -1) {
                                        GVList[gIndex] = Tokenizer.getTokens();

                                        // Cut off dataType
                                        GVList[gIndex].removeElementAt(0);
                                    }
                                }
                            }
                        }
                    }

                    // Verify number of experiments: pad missing values
                    for (int i = 0; i < getNumGV(); i++) {
                        // Each variable's list is padded with '0' up to the experiment count;
                        // values beyond the count are never read by the loop below. Example: count
                        // 3 with 'x,1,2' gives 1, 2, 0.
                        for (int j = GVList[i].size(); j < NumOfNewExps; j++) {
                            // Assume values not given to be 0
                            GVList[i].addElement(new String("0"));
                        }
                    }

                    // Experiment i is built from position i of every variable list, in study
                    // variable order, so GVValues lines up with getGVNameVector.
                    for (int i = 0; i < NumOfNewExps; i++) {
                        Vector<String> GVValues = new Vector<String>();

                        for (int j = 0; j < getNumGV(); j++) {
                            String temp = (String) GVList[j].elementAt(i);
                            GVValues.addElement(temp);
                        }

                        // There must be at least as many names as the count; otherwise elementAt
                        // throws and the catch ends the import, keeping experiments added so far.
                        String expName = ExpNames.elementAt(i);
                        System.out.println("Exp Name:" + expName);

                        int expNum = addImportExperiment(expName, GVValues);
                        if (expNum != -1) {
                            ExpVector.elementAt(expNum).setGVValueVector(getGVNameVector(), GVValues);
                            updateDisplay();
                        }
                    }

                    // The lines are in the Form
                    // GVName,ExampleValue1,ExampleValue2,,
                    // or
                    // ExperimentName,Exp1GV1,Exp1GV2,,

                }

                if (fileType == USAN) {
                    /* TOKENIZING FOR USAN file format */

                    Tokenizer = new EnhancedStringTokenizer(firstLine, "   ", false, true);
                    // USAN header line: tokens split on the three-space delimiter, one per study
                    // variable.
                    Vector<String> variableNameVector = Tokenizer.getTokens();
                    if (variableNameVector.size() != getNumGV()) {
                        SwingHelper.showError(this, "Wrong number of Global Variables in import file", "Number of global variables in file differs from number in study, aborting Import. ");
                        return;
                    }
                    // The second line carries nothing used here.
                    firstLine = InputBuffer.readLine(); // throwaway
                    // Reads lines while ready() reports more input; each line holds only values,
                    // so the experiment name comes from findExperimentName.
                    while (InputBuffer.ready() == true) {
                        firstLine = InputBuffer.readLine();
                        Tokenizer = new EnhancedStringTokenizer(firstLine, "   ", false, true);
                        Vector<String> variableValueVector = Tokenizer.getTokens();
                        if (variableValueVector.size() != getNumGV()) {
                            SwingHelper.showError(this, "Wrong number of Global Variables in import file", "Number of global variables in file differs from number in study, aborting Import. ");
                            return;
                        }
                        String expName = findExperimentName();
                        int expNum = addImportExperiment(expName, variableValueVector);
                        if (expNum != -1) {
                            ExpVector.elementAt(expNum).setGVValueVector(getGVNameVector(), variableValueVector);
                            updateDisplay();
                        }
                    }
                }
            } catch (Exception e) {
                // Reports any parse or I/O failure; the finally block still closes the reader,
                // also after the early returns above.
                System.err.println("!! SetStudyEditor: importExps(): Error reading " + ImportDialog.getFile() + ":  " + e);
                SwingHelper.showError(this, "Import Error", "Error reading " + ImportDialog.getFile() + ": " + e);
                return;
            } finally {
                if (InputBuffer != null) {
                    try {
                        InputBuffer.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * defineOutputFiles, Must be called before WriteMakeFile
     * 
     */
    public void defineOutputFiles() {
        // Clearing first stops repeated saves from piling up entries; save calls this before
        // writeLibMakefile, which receives OutputFiles.
        OutputFiles.removeAllElements();

        OutputFiles.addElement(getStudyName() + "SetStudy");
    }

    /**
     * RespondToItemStateChanged
     * 
     * @param TheObject
     */
    public void RespondToItemStateChanged(Object TheObject) {
        // Only events from the experiment list trigger a refresh here.
        if (TheObject == ExperimentList) {
            RespondToExperimentList();
        }
    }

    /**
     * RespondToExperimentList
     */
    public void RespondToExperimentList() {
        updateDisplay(); // update global variable list
    }

    /**
     * reallyAddExp
     * 
     * @param TheExpName
     * @return
     */
    private int reallyAddExp(String TheExpName) {
        // Inserts at the sorted position and puts true at the same index of ActiveExpVector, so
        // the two vectors stay aligned and the new experiment starts active.
        int insertPosition = findExpInsertPosition(TheExpName);
        ExpVector.insertElementAt(new Experiment(TheExpName), insertPosition);
        ActiveExpVector.insertElementAt(new Boolean(true), insertPosition);
        updateTotalExpLabel();

        // The display is refreshed before the new experiment is selected by name; the returned
        // index is where import callers write their values.
        updateDisplay();
        setSelectedExp(TheExpName);

        return insertPosition;
    }

    /**
     * Delete the highlighted experiment.
     */
    public void deleteExperiment() {
        DialogAnswer Response = new DialogAnswer();

        // At least one experiment must remain, which setSelectedExp relies on.
        if (ExpVector.size() == 1) {
            SwingHelper.showError(this, "Can't Delete Last Experiment", "You may not delete the last experiment.");
        } else {
            // The experiment named in the prompt is the one reallyDeleteExp removes, since both
            // read the selected column.
            if (SwingHelper.showYesNo(this, "Confirm Delete Study", "Delete the experiment '" + getSelectedExp().getName() + "'? ") == JOptionPane.YES_OPTION) {
                reallyDeleteExp();
                setChanged();
            }
        }
    }

    /**
     * DeleteExperiment
     * 
     * @param index
     */
    public void deleteExperiment(int index) {
        // Removes by explicit index from both parallel vectors without a prompt; the index must be
        // valid for both.
        ExpVector.removeElementAt(index);
        ActiveExpVector.removeElementAt(index);
        // Selecting the same index moves to the following experiment, or, when the last one was
        // removed, the clamp selects the new last.
        setSelectedExp(index);
        updateDisplay();
    }

    /**
     * Really delete an experiment.
     */
    private void reallyDeleteExp() {
        // The index comes from the selected value-table column, converted to a model index.
        int deletedExp = getSelectedExpIndex();

        ExpVector.removeElementAt(deletedExp);
        ActiveExpVector.removeElementAt(deletedExp);

        // Example: with three experiments, deleting index 2 calls setSelectedExp(2), which clamps
        // to 1.
        setSelectedExp(deletedExp);
        updateDisplay();
    }

    /**
     * add Experiment to Model
     * 
     * @param TheExpName
     * @param TheVariableValueVector
     */
    public int addImportExperiment(String TheExpName, Vector<String> TheVariableValueVector) {
        // Returns the insert position of a newly added experiment, or -1 whenever the name already
        // exists. On a duplicate the user decides: yes overwrites that experiment's values here,
        // no leaves it untouched; either way the caller has nothing more to write.
        int duplicateExp = -1;
        // check all exps for duplicates
        duplicateExp = getExperimentIndex(TheExpName);
        if (duplicateExp >= 0) { // we found a duplicate
            DialogAnswer Response = new DialogAnswer();

            if (SwingHelper.showYesNo(this, "Invalid Experiment Name", "An experiment named '" + TheExpName + "' already exists.  Replace it? ") == JOptionPane.YES_OPTION) {
                // replace
                ExpVector.elementAt(duplicateExp).setGVValueVector(getGVNameVector(), TheVariableValueVector);
                updateDisplay();

                return -1; // Experiment does not add
            } else {
                return -1; // do not replace
            }
        } else { // no duplicate, go ahead and add
            int insertPos = reallyAddExp(TheExpName);

            return insertPos;
        }
    }

    /**
     * addExperiment
     * 
     * @param TheExpName
     */
    public void addExperiment(String TheExpName) {
        int duplicateExp = -1;

        // check all exps for duplicates
        for (int i = 0; i < ExpVector.size(); i++) {
            // Each pass makes the same call, so the result is the index of the first experiment
            // with this name, or -1 when none matches or the list is empty.
            duplicateExp = getExperimentIndex(TheExpName);
        }

        if (duplicateExp >= 0) { // we found a duplicate
            // Unlike import, a manual add never replaces an existing experiment.
            SwingHelper.showError(this, "Invalid Experiment Name", "An experiment named '" + TheExpName + "' already exists. ");
        } else { // no duplicate, go ahead and add
            reallyAddExp(TheExpName);
        }
    }

    /**
     * getRealExpNum
     * 
     * @param TheExpNum
     * @return
     */
    public int getRealExpNum(int TheExpNum) {
        // Experiment numbers map one to one onto ExpVector indices in a set study.
        return TheExpNum;
    }

    /**
     * Get all experiments in one vector
     * 
     * @return
     */
    public Vector<Experiment> getExpVector() {
        // Returns the live vector, not a copy; changes made through it change this editor's
        // experiments.
        return ExpVector;
    }

    /* --- Class file reading/writing support --- */

    /**
     * Construct the Set Editor from an input save file
     * 
     * @param TheReader
     */
    @Override
    public void readObject(SaveFileReader TheReader) {
        // Reads only when the next class block carries this tag; otherwise the method does nothing
        // and the constructor's default experiment stays.
        if (TheReader.isStartOfClass("Mobius.Studies.SetStudy.SetStudyEditor")) {
            super.readObject(TheReader);

            // Fields are read in the order writeObject writes them: VectorLength, NumOfGVs, then a
            // Name and GVValueVector pair per experiment.
            int VectorLength = TheReader.readIntField("VectorLength");
            TheReader.readIntField("NumOfGVs"); // not used!
            // Files of version 1 or below also carry an OldChoice field, read and discarded here.
            if (TheReader.getClassVersion() <= 1) {
                // not used
                TheReader.readIntField("OldChoice");
            }
            // Clearing drops the constructor's 'Experiment 1' before the saved experiments are
            // rebuilt in stored order.
            ExpVector.clear();
            for (int i = 0; i < VectorLength; i++) {
                ExpVector.addElement(new Experiment(TheReader.readStringField("Name")));
                Vector<String> v = TheReader.readStringVector("GVValueVector");
                // Values are paired with the variable names the base class has already loaded in
                // super.readObject.
                ExpVector.elementAt(i).setGVValueVector(getGVNameVector(), v);
            }

            // Skipping to the end of the block passes over any fields this reader does not
            // consume.
            TheReader.skipToEndOfClassDefinition();
            updateDisplay();
        } // if (isStartOfClass(...))

    }

    /**
     * writeObject writes an object to librarian
     * 
     * @param TheWriter
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // Tagged with ClassVersion so readObject can tell whether an OldChoice field follows.
        TheWriter.writeStartOfClass("Mobius.Studies.SetStudy.SetStudyEditor", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeIntField("VectorLength", ExpVector.size());
        TheWriter.writeIntField("NumOfGVs", getNumGV());

        for (int i = 0; i < ExpVector.size(); i++) {
            TheWriter.writeStringField("Name", ExpVector.elementAt(i).getName());
            // Values are written in the order of the current variable name list, the same list
            // readObject pairs them with.
            TheWriter.writeStringVectorField("GVValueVector", getExperiment(i).getGVValueVector(getGVNameVector()));
        }

        TheWriter.writeEndOfClass();
    }

    /**
     * to write header file and Code file
     */
    @Override
    public void save() {

        super.save();

        // Header file list and type come from the info object returned by getPVInfo on the study
        // information.
        BaseInfoClass pvinfo = ((BaseStudyInfoClass) TheInterface.getInformation()).getPVInfo();

        // A null list is only reported here; the value is still assigned and passed on.
        if (pvinfo.getListOfHeaderFiles() == null) {
            System.err.println("!! SetStudyEditor: save(): List of header files is null!");
        }
        HeaderFileVector = pvinfo.getListOfHeaderFiles();

        // convert file names to be relative to the project root
        Vector<String> RelativeHeaderFileVector = relativeiseToProjectRoot(HeaderFileVector);

        // defineOutputFiles has to run before writeLibMakefile, which takes OutputFiles as its
        // list of outputs.
        FullPath = TheInterface.getModelDirectory();
        String RelativePath = TheInterface.getRelativeModelDirectory();
        defineOutputFiles();
        String FileSeparator = File.separator;
        // Header and code writers both get the base name studyName + 'Set'; the code writer also
        // receives the experiment count and ExpVector itself.
        HeaderFileWriter.writeHeaderFile(FullPath, RelativePath, getStudyName() + "Set", getNumGV(), getGVNameVector(), GVTypeStringHash, RelativeHeaderFileVector, FileSeparator);
        CodeFileWriter.writeCodeFile(FullPath, RelativePath, getStudyName() + "Set", getNumGV(), getNumExps(), pvinfo.getType(), getGVNameVector(), GVTypeStringHash, ExpVector);

        String ModelRelativeRootDirectory = TheInterface.getRelativeModelDirectory();
        // The library makefile is named with studyName + 'SetStudy', matching the single entry
        // defineOutputFiles placed in OutputFiles.
        MakeFileWriter.writeLibMakefile(TheInterface.getProject().getName(), ModelRelativeRootDirectory, getStudyName() + "SetStudy", OutputFiles);

    }

    /**
     * Last valid index seen from the experiment list; starting at -1 makes the first real
     * selection count as a change.
     */
    private int SelectedIndex = -1;

    /**
     * Listen for list selection events
     * 
     * @param e
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        int newindex = ExperimentList.getSelectedIndex();
        // Deselection (-1) and repeated events for the same item are ignored, so the display
        // refreshes once per real change.
        if (SelectedIndex != newindex && newindex != -1) {// the selection changed to a valid item,
            // so update the editor
            SelectedIndex = newindex;
            updateDisplay();
        }
    }

    /**
     * AdjustmentValueChanged
     * 
     * @param e
     */
    @Override
    public void adjustmentValueChanged(AdjustmentEvent e) {
        // Copies the value table's vertical scroll value into the name table's viewport y, keeping
        // its x, so both show the same rows. Example: scrolling the values to 48 pixels puts the
        // names at 48 too.
        JViewport gvview = NameScroll.getViewport();
        Point oldp = gvview.getViewPosition();
        Point newp = new Point(oldp.x, e.getValue());
        gvview.setViewPosition(newp);
    }

    /**
     * Updates table sizing and the one click editor, then the rest of the display.
     */
    @Override
    public void updateDisplay() {

        // set table column sizing
        if (getNumExps() < 6) {
            // Up to five experiments are stretched to fill the width; from six on, columns keep
            // their widths and the horizontal scroll bar can appear, since it only scrolls when
            // auto-resize is off.
            GVTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        } else {
            GVTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        }
        // The name table is told all rows changed and rebuilds its columns, picking up added or
        // removed variables.
        NameTable.tableChanged(new TableModelEvent(GVTableModel));
        NameTable.createDefaultColumnsFromModel();

        // The one-click editor and cell tabbing are installed the first time the value table has a
        // cell; ed is non-null afterwards, so this setup is done once.
        if (ed == null && GVTable.getColumnCount() > 0 && GVTable.getRowCount() > 0) {
            // update editor
            DefaultCellEditor dce = (DefaultCellEditor) GVTable.getCellEditor(0, 0);
            // The default editor for cell (0, 0) is cast to DefaultCellEditor and handed to
            // SwingHelper to build the one-click text editor.
            ed = SwingHelper.enableOneClickTable(GVTable, dce);
            SwingHelper.enableTableCellTabbing(GVTable);
        }
        // The base display update runs last, after this editor's tables have been resized and
        // refreshed.
        super.updateDisplay();

    } // end updateDisplay()

} // end class SetStudyEditor
