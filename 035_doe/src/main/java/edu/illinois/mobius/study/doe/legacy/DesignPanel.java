/*
 * Shows a design-of-experiments study as an editable Swing table with one row per experiment. Its
 * columns are the experiment number, an active flag, one column per non-fixed factor level and one
 * per response value. DesignTableModel keeps the values column by column in DesignMatrix: factor
 * columns first, then response columns. It reads and writes active flags straight in Info's active
 * vector. Popup menus on the header send their choices to actionPerformed, which uses the model
 * column recorded in ClickedColumn. Structural changes commit any open edit, copy the factor
 * columns into Info with setFullFactorLevelMatrix, then build a new model and rerun setupTable.
 * Other methods fill responses from ResultsDB after a solver component is chosen, validate the
 * values, and test the design X matrix for singularity with an LU decomposition.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import Jama.LUDecomposition;
import Jama.Matrix;
import edu.illinois.mobius.solver.adiss.models.ADISSSolverFactory;
import edu.illinois.mobius.solver.ars.models.ARSSolverFactory;
import edu.illinois.mobius.solver.ats.models.ATSSolverFactory;
import edu.illinois.mobius.solver.diss.models.DISSSolverFactory;
import edu.illinois.mobius.solver.dss.models.DSSSolverFactory;
import edu.illinois.mobius.solver.iss.models.ISSSolverFactory;
import edu.illinois.mobius.solver.legacy.BaseSolverInfo;
import edu.illinois.mobius.solver.simulator.models.SimulatorSolverFactory;
import edu.illinois.mobius.solver.trs.models.TRSSolverFactory;
import edu.illinois.mobius.transformer.ssg.models.SSGTransformerFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The panel is the ActionListener for every popup menu item, so actionPerformed tells the items
 * apart by comparing the event source with each field.
 */
public class DesignPanel extends JPanel implements ActionListener {
    private static final long serialVersionUID = 6608049676621751054L;

    /**
     * Supplies Info, the project, the parent for dialogs, and the tree and left-view refreshes run
     * after responses change.
     */
    private DOEStudyEditor DOEEditor;
    private JTable DesignTable;
    private JScrollPane TableScroller;
    /**
     * Taken from Info in buildTable. Response i lines up with DesignMatrix column
     * NumNonFixedFactors + i and with model column NumNonFixedFactors + 2 + i.
     */
    private Vector<Response> Responses;
    private DOEStudyInfo Info;
    /**
     * Replaced by a new DesignTableModel whenever the set of responses changes; each replacement
     * is paired with DesignTable.setModel and setupTable.
     */
    private DesignTableModel TableModel;

    private JPopupMenu ResponsePopup;
    private JPopupMenu ActivePopup;
    private JMenuItem miActivateAll;
    private JMenuItem miActivateSelected;
    private JMenuItem miDeactivateAll;
    private JMenuItem miDeactivateSelected;
    private JPopupMenu ExperimentsPopup;
    private JMenuItem miAddExperiments;
    private JMenuItem miRemoveExperiments;

    private JMenuItem miFillAllDB;
    private JMenuItem miFillDB;
    private JMenuItem miFillSelectedDB;
    private JMenuItem miFillRandom;
    private JMenuItem miClearValues;
    private JMenuItem miClearSelectedValues;
    private JMenuItem miInsertResponse;
    private JMenuItem miDeleteResponse;

    /**
     * Model column index under the most recent popup trigger; every menu branch in actionPerformed
     * acts on this column.
     */
    private int ClickedColumn;  // for popup menus

    /**
     * Creates the design panel for the given DOE study editor
     */
    public DesignPanel(DOEStudyEditor TheDOEEditor) {
        this.DOEEditor = TheDOEEditor;
        // Info is fetched once here and every later method works against this same object.
        this.Info = DOEEditor.getInfo();

        // create popup menus
        ResponsePopup = new JPopupMenu();
        // Response-column menu: database fills for the table, the column or the selected rows,
        // random fill, clearing, and inserting or deleting a response.
        miFillAllDB = new JMenuItem("Fill Table");
        miFillAllDB.addActionListener(this);
        ResponsePopup.add(miFillAllDB);
        miFillDB = new JMenuItem("Fill Column");
        miFillDB.addActionListener(this);
        ResponsePopup.add(miFillDB);
        miFillSelectedDB = new JMenuItem("Fill Selected");
        miFillSelectedDB.addActionListener(this);
        ResponsePopup.add(miFillSelectedDB);
        miFillRandom = new JMenuItem("Fill With Random");
        miFillRandom.addActionListener(this);
        ResponsePopup.add(miFillRandom);
        miClearValues = new JMenuItem("Clear Column");
        miClearValues.addActionListener(this);
        ResponsePopup.add(miClearValues);
        miClearSelectedValues = new JMenuItem("Clear Selected");
        miClearSelectedValues.addActionListener(this);
        ResponsePopup.add(miClearSelectedValues);
        miInsertResponse = new JMenuItem("Insert Response");
        miInsertResponse.addActionListener(this);
        ResponsePopup.add(miInsertResponse);
        miDeleteResponse = new JMenuItem("Delete Response");
        miDeleteResponse.addActionListener(this);
        ResponsePopup.add(miDeleteResponse);

        // Active-column menu; its items write Boolean flags through the model's column 1.
        ActivePopup = new JPopupMenu();
        miActivateAll = new JMenuItem("Activate All");
        miActivateAll.addActionListener(this);
        ActivePopup.add(miActivateAll);
        miActivateSelected = new JMenuItem("Activate Selected");
        miActivateSelected.addActionListener(this);
        ActivePopup.add(miActivateSelected);
        miDeactivateAll = new JMenuItem("Deactivate All");
        miDeactivateAll.addActionListener(this);
        ActivePopup.add(miDeactivateAll);
        miDeactivateSelected = new JMenuItem("Deactivate Selected");
        miDeactivateSelected.addActionListener(this);
        ActivePopup.add(miDeactivateSelected);

        // Experiment-column menu; PopupListener shows it only for response surface designs.
        ExperimentsPopup = new JPopupMenu();
        miAddExperiments = new JMenuItem("Add Experiments");
        miAddExperiments.addActionListener(this);
        ExperimentsPopup.add(miAddExperiments);
        miRemoveExperiments = new JMenuItem("Remove Selected");
        miRemoveExperiments.addActionListener(this);
        ExperimentsPopup.add(miRemoveExperiments);

        setLayout(new BorderLayout());
        TableScroller = new JScrollPane();
        // buildTable must run after TableScroller exists because it sets the table as the
        // scroller's view.
        buildTable();
        // Runs after buildTable because it reads the factor columns of the TableModel just built
        // and stores them in Info.
        setFullFactorLevelMatrix();
        add(TableScroller);

        // Only a starting size hint; with column auto-resize off, a wider table scrolls inside
        // TableScroller.
        TableScroller.setPreferredSize(new Dimension(100, 100));
    }  // end DesignPanel()


    /**
     * Listens on the table header and picks a menu from the model column under the click.
     */
    class PopupListener extends MouseAdapter {
        @Override
        public void mousePressed(MouseEvent e) {
            // Both press and release are checked because which of them counts as the popup trigger
            // depends on the platform.
            maybeShowPopup(e);
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e) {
            if (e.isPopupTrigger()) {
                TableColumnModel ColumnModel = DesignTable.getColumnModel();
                int ViewColumn = ColumnModel.getColumnIndexAtX(e.getX());

                // Converting the view index to a model index keeps the menus tied to the right
                // data if columns are dragged into a new order.
                ClickedColumn = DesignTable.convertColumnIndexToModel(ViewColumn);

                // With 3 non-fixed factors, model column 0 is experiments, 1 is active, 2 to 4 are
                // factors with no menu, and 5 and up are responses.
                if (ClickedColumn == 0) {  // on experiments column
                    if (Info.isResponseSurfaceDesign()) {
                        ExperimentsPopup.show(e.getComponent(), e.getX(), e.getY());
                    }
                }
                else if (ClickedColumn == 1) {  // on active column
                    ActivePopup.show(e.getComponent(), e.getX(), e.getY());
                }
                else if ((ClickedColumn > 1) && (ClickedColumn < (2 + Info.getNumNonFixedFactors()))) {
                    // on factor column - do nothing
                }
                else {  //  on response column
                    ResponsePopup.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        }
    }  // end class PopupListener extends MouseAdadpter


    //----------------------------------------------------------------
    // This method builds the Table called DesignTable

    public void buildTable() {
        // Set up the responses vector
        Responses = Info.getResponses();
        // A new model is built on each call from Info's current state. The JTable itself is
        // created only on the first call, by createTable.
        TableModel = new DesignTableModel();

        if (DesignTable == null) {
            createTable();
        }
        // setupTable sets column widths, header groups and cell renderers against the columns the
        // JTable created from the model.
        setupTable();

        // Add the popup menu listener
        MouseListener popupListener = new PopupListener();
        // The listener goes on the header rather than the body, so clicking a column title chooses
        // the menu.
        DesignTable.getTableHeader().addMouseListener(popupListener);

        // Attach the table to the GUI
        DesignTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        DesignTable.sizeColumnsToFit(-1);
        TableScroller.setViewportView(DesignTable);
    }

    //----------------------------------------------------------------
    // This method sets up a table
    // Theis calculates the column widths too.

    public void setupTable() {
        // Each column's width is the widest of its header lines and its cell contents, with a
        // floor and a 4-pixel pad; factor and response columns are also grouped under coloured
        // headers.
        TableColumnModel ColumnModel = DesignTable.getColumnModel();
        MultiLineHeaderRenderer renderer = new MultiLineHeaderRenderer();
        // One header group spans every factor column.
        ColumnGroup GlobalVarGroup = new ColumnGroup("Global Variables", Color.yellow);
        int c;
        int NumNonFixedFactors = Info.getNumNonFixedFactors();
        Component comp = null;
        int tempWidth = 0;
        int cellWidth1 = 0, cellWidth2 = 0, cellWidth3 = 0;
        int rowIndex, columnIndex;
        TableColumn Column = null;

        TableCellRenderer r;

        // Calculate width of first two columns
        String colnames[] = { "Experiment", "Active" };
        // Fudge factors so that Active is not so close to the edge
        int extra[] = { 0, 10 };

        // The first two columns are sized from their header text only; Active gets 10 extra
        // pixels.
        for (c = 0; c < 2; c++) {
            // A TableColumn whose header renderer was never set returns null here, so the call
            // throws and the catch skips that column, leaving its default width.
            try {
                comp =
                        ColumnModel.getColumn(c).getHeaderRenderer().getTableCellRendererComponent(DesignTable,
                                colnames[c], false, false, -1, c);
            }
            catch (NullPointerException e) {
                // column has no header renderer
                continue;
            }
            cellWidth1 = comp.getPreferredSize().width + extra[c];
            ColumnModel.getColumn(c).setPreferredWidth(cellWidth1);
            ColumnModel.getColumn(c).setMinWidth(cellWidth1);
        }

        // Add special renderer to the column names
        int RowCount = TableModel.getRowCount();
        // Factor columns are model columns 2 to N+1, so the lists are indexed with c - 2.
        Vector<String> FactorNames = Info.getNonFixedFactorNames();
        Vector<String> FactorTypes = Info.getNonFixedFactorTypes();
        Vector<String> FactorIDs = Info.getNonFixedFactorIDs();

        for (c = 2; c < (NumNonFixedFactors + 2); c++) {
            Column = ColumnModel.getColumn(c);
            GlobalVarGroup.add(Column);
            // All factor columns share one MultiLineHeaderRenderer; each response column later
            // gets its own because each carries a different tooltip.
            Column.setHeaderRenderer(renderer);

            // determine the maximum column width of the rows from 0 to NumRows.
            String ColumnName = FactorNames.elementAt(c - 2);
            comp =
                    Column.getHeaderRenderer().getTableCellRendererComponent(DesignTable, ColumnName, false, false, -1, c);
            cellWidth1 = comp.getPreferredSize().width;
            String ColumnType = FactorTypes.elementAt(c - 2);
            comp =
                    Column.getHeaderRenderer().getTableCellRendererComponent(DesignTable, ColumnType, false, false, -1, c);
            cellWidth2 = comp.getPreferredSize().width;
            ColumnType = FactorIDs.elementAt(c - 2);
            comp =
                    Column.getHeaderRenderer().getTableCellRendererComponent(DesignTable, ColumnType, false, false, -1, c);
            cellWidth3 = comp.getPreferredSize().width;
            // The header's width is the widest of its three lines: name, type and ID.
            tempWidth = Math.max(Math.max(cellWidth1, cellWidth2), cellWidth3);
            columnIndex = Column.getModelIndex();
            r = Column.getCellRenderer();
            // When the column has no renderer of its own, the table's default renderer for the
            // column's class is used, the same one that will draw the cells.
            if (r == null) {
                r = DesignTable.getDefaultRenderer(TableModel.getColumnClass(columnIndex));
            }
            if (r != null) {
                for (rowIndex = 0; rowIndex < RowCount; rowIndex++) {
                    comp =
                            r.getTableCellRendererComponent(DesignTable, TableModel.getValueAt(rowIndex, columnIndex),
                                    false, false, rowIndex, c);
                    // Every row is measured, so the widest cell value sets the width if it beats
                    // the header.
                    tempWidth = Math.max(tempWidth, comp.getPreferredSize().width);
                }
            }
            // Example: header lines of 55, 30 and 20 pixels with a widest cell of 62 give 62,
            // which is above the floor of 40, so preferred and minimum width become 66.
            tempWidth = Math.max(tempWidth, 40);
            Column.setPreferredWidth(tempWidth + 4);
            Column.setMinWidth(tempWidth + 4);
        }

        String RewardVariableHeaderString;
        // The group label is plural only when there is more than one response.
        if (Info.getNumResponses() > 1) {
            RewardVariableHeaderString = "Reward Variables";
        }
        else {
            RewardVariableHeaderString = "Reward Variable";
        }

        ColumnGroup PVGroup = new ColumnGroup(RewardVariableHeaderString, Color.green);
        // Called before the multi-line tooltips on the response headers below are assigned.
        MultiLineToolTipUI.initialize();
        int NumColumns = TableModel.getColumnCount();
        for (c = 2 + NumNonFixedFactors; c < NumColumns; c++) {
            Column = ColumnModel.getColumn(c);
            // A new renderer per response column, so each column keeps its own tooltip text.
            renderer = new MultiLineHeaderRenderer();
            PVGroup.add(Column);
            Column.setHeaderRenderer(renderer);

            // Find header's minimum needed width
            Response CurrentResponse = Info.getResponseAt(c - 2 - NumNonFixedFactors);
            // The tooltip shows the response's full multi-line name; fillColumn sets it again
            // after a solver is chosen.
            renderer.setToolTipText(CurrentResponse.getMultiLineFullName());

            // determine the maximum column width of the rows from 0 to NumRows.
            String ColumnName = Responses.elementAt(c - 2 - NumNonFixedFactors).getRewardName();
            comp =
                    Column.getHeaderRenderer().getTableCellRendererComponent(DesignTable, ColumnName, false, false, -1, c);
            cellWidth1 = comp.getPreferredSize().width;

            // The lines are measured in a different order from the model's column name, which does
            // not change the maximum.
            String ColumnType = Responses.elementAt(c - 2 - NumNonFixedFactors).getSolverType();
            comp =
                    Column.getHeaderRenderer().getTableCellRendererComponent(DesignTable, ColumnType, false, false, -1, c);
            cellWidth2 = comp.getPreferredSize().width;

            ColumnType = Responses.elementAt(c - 2 - NumNonFixedFactors).getRewardType();
            comp =
                    Column.getHeaderRenderer().getTableCellRendererComponent(DesignTable, ColumnType, false, false, -1, c);
            cellWidth3 = comp.getPreferredSize().width;
            tempWidth = Math.max(Math.max(cellWidth1, cellWidth2), cellWidth3);
            columnIndex = Column.getModelIndex();
            r = Column.getCellRenderer();
            if (r == null) {
                r = DesignTable.getDefaultRenderer(TableModel.getColumnClass(columnIndex));
            }
            if (r != null) {
                for (rowIndex = 0; rowIndex < RowCount; rowIndex++) {
                    comp =
                            r.getTableCellRendererComponent(DesignTable, TableModel.getValueAt(rowIndex, columnIndex),
                                    false, false, rowIndex, c);
                    tempWidth = Math.max(tempWidth, comp.getPreferredSize().width);
                }
            }
            // A lone response column gets a 110-pixel floor instead of 40. Example: widest text 80
            // gives 110, so the width is 114.
            if (Info.getNumResponses() == 1) {
                tempWidth = Math.max(tempWidth, 110);
            }
            else {
                tempWidth = Math.max(tempWidth, 40);
            }
            Column.setPreferredWidth(tempWidth + 4);
            Column.setMinWidth(tempWidth + 4);
        }

        // The cast holds because createTable makes the JTable create a GroupableTableHeader.
        GroupableTableHeader TableHeader = (GroupableTableHeader)DesignTable.getTableHeader();
        TableHeader.addColumnGroup(GlobalVarGroup);
        TableHeader.addColumnGroup(PVGroup);

        // Make the first column centered (experiment numbers)
        DefaultTableCellRenderer ExperimentRenderer = new DefaultTableCellRenderer();
        ExperimentRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        // Column 1 gets no renderer here, so the table uses its default for Boolean, which
        // getColumnClass reports for that column.
        ColumnModel.getColumn(0).setCellRenderer(ExperimentRenderer);

        // Make the rest of the columns right justified (data)
        DefaultTableCellRenderer ValuesRenderer = new DefaultTableCellRenderer();
        ValuesRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        // One right-aligned renderer is shared by every factor and response column.
        for (c = 2; c < NumColumns; c++) {
            ColumnModel.getColumn(c).setCellRenderer(ValuesRenderer);
        }
    } // End setup table


    //----------------------------------------------------------------
    // React to popup menu choices
    @Override
    public void actionPerformed(ActionEvent e) {
        // Each branch acts on ClickedColumn, the column whose header raised the menu the item came
        // from.
        Object Source = e.getSource();

        if (Source == miActivateAll) {
            // Row counts come from the view; no row sorter or filter is installed here, so view
            // rows equal model rows.
            int RowCount = DesignTable.getRowCount();
            for (int i = 0; i < RowCount; i++) {
                // ActivePopup is shown only on column 1, so these writes go through the model into
                // Info's active vector.
                TableModel.setValueAt(new Boolean(true), i, ClickedColumn);
            }
            // The table is refreshed once, after all rows are written.
            TableModel.fireTableDataChanged();
        }
        else if (Source == miActivateSelected) {
            // getSelectedRows returns view indices in ascending order; an empty selection is
            // rejected before any write.
            int[] SelectedRows = DesignTable.getSelectedRows();
            if (SelectedRows.length == 0) {
                JOptionPane.showMessageDialog(DOEEditor, "You must first select some rows.", "No Rows Selected",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            int RowCount = SelectedRows.length;
            for (int i = 0; i < RowCount; i++) {
                TableModel.setValueAt(new Boolean(true), SelectedRows[i], ClickedColumn);
            }
            TableModel.fireTableDataChanged();
        }
        else if (Source == miDeactivateAll) {
            int RowCount = DesignTable.getRowCount();
            for (int i = 0; i < RowCount; i++) {
                TableModel.setValueAt(new Boolean(false), i, ClickedColumn);
            }
            TableModel.fireTableDataChanged();
        }
        else if (Source == miDeactivateSelected) {
            int[] SelectedRows = DesignTable.getSelectedRows();
            if (SelectedRows.length == 0) {
                JOptionPane.showMessageDialog(DOEEditor, "You must first select some rows.", "No Rows Selected",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            int RowCount = SelectedRows.length;
            for (int i = 0; i < RowCount; i++) {
                TableModel.setValueAt(new Boolean(false), SelectedRows[i], ClickedColumn);
            }
            TableModel.fireTableDataChanged();
        }
        else if (Source == miFillAllDB) {
            Response FillResponse;
            String lastSolverName = null;
            // if we are going to fill all from db, and we have multiple responses,
            // then they will be filled from different DB's.  attempt to avoid asking
            // multiple times - if they use the same solver twice in a row in the
            // the table, then don't ask again.
            for (int n = 2 + Info.getNumNonFixedFactors(); n < TableModel.getColumnCount(); n++) {
                // Passing the previous column's solver name lets updateFillSolverName reuse it
                // without a dialog when it is a candidate. Example: responses of type Simulator,
                // Simulator, TRS cause a dialog, a silent reuse, then a dialog again.
                FillResponse = updateFillSolverName(n, lastSolverName);
                if (FillResponse == null) {
                    // A cancel or a missing solver stops the remaining columns; columns already
                    // filled keep their new values.
                    return;
                }
                fillColumn(FillResponse, n, null);
                // Read after fillColumn so the next column can reuse it.
                lastSolverName = FillResponse.getSolverName();
            }
        }
        else if (Source == miFillDB) {
            // Asks for the clicked column's solver with no default, so a dialog always appears.
            Response FillResponse = updateFillSolverName();
            if (FillResponse == null) {
                return;
            }
            fillColumn(FillResponse, ClickedColumn, null);
        }
        else if (Source == miFillSelectedDB) {
            Response FillResponse = updateFillSolverName();
            if (FillResponse == null) {
                return;
            }
            // The solver is chosen before the selection is checked, so an empty selection still
            // prompts for a solver first.
            int[] SelectedRows = DesignTable.getSelectedRows();
            if (SelectedRows.length == 0) {
                JOptionPane.showMessageDialog(DOEEditor, "You must first select some rows.", "No Rows Selected",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            fillColumn(FillResponse, ClickedColumn, SelectedRows);
        }
        else if (Source == miFillRandom) {
            int RowCount = DesignTable.getRowCount();
            for (int i = 0; i < RowCount; i++) {
                // Math.random lies in [0, 1), so the value lies in [90, 110) before rint rounds it
                // to a whole number. Example: 0.37 gives 97.4, stored as "97.0". Results range
                // from 90 to 110 inclusive.
                TableModel.setValueAt(new Double(Math.rint(90 + 20 * Math.random())).toString(), i, ClickedColumn);
            }
            TableModel.fireTableDataChanged();
        }
        else if (Source == miClearValues) {
            int RowCount = DesignTable.getRowCount();
            for (int i = 0; i < RowCount; i++) {
                // An empty string is what errorsInResponse reports as a missing value.
                TableModel.setValueAt("", i, ClickedColumn);
            }
            TableModel.fireTableDataChanged();
        }
        else if (Source == miClearSelectedValues) {
            int[] SelectedRows = DesignTable.getSelectedRows();
            if (SelectedRows.length == 0) {
                JOptionPane.showMessageDialog(DOEEditor, "You must first select some rows.", "No Rows Selected",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            int RowCount = SelectedRows.length;
            for (int i = 0; i < RowCount; i++) {
                TableModel.setValueAt("", SelectedRows[i], ClickedColumn);
            }
            TableModel.fireTableDataChanged();
        }
        else if (Source == miDeleteResponse) {
            // At least one response must remain, so deletion is refused when only one exists.
            if (Info.getNumResponses() < 2) {
                JOptionPane.showMessageDialog(DOEEditor, "There must be at least one response.",
                        "Cannot Delete Response", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Confirm deletion
            Response DeleteResponse = Info.getResponseAt((ClickedColumn - 2) - Info.getNumNonFixedFactors());
            String Name = DeleteResponse.getFullName();
            int Confirmation = JOptionPane.showConfirmDialog(DOEEditor,
                    "Are you sure you want to delete \"" + Name + "\"?",
                    "Delete Response Confirmation",
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            // Any answer other than OK, including closing the dialog, cancels the deletion.
            if (Confirmation != JOptionPane.OK_OPTION) {
                return;
            }

            // stop editing or bad things may happen...
            if (DesignTable.getCellEditor() != null) {
                // The open edit is committed now so that its value lands in the model that is
                // about to be replaced.
                DesignTable.getCellEditor().stopCellEditing();
            }

            // Copies the current factor columns into Info, so the new model built below starts
            // from them.
            setFullFactorLevelMatrix();

            // Remove the table column
            TableColumn DeletedColumn = DesignTable.getColumnModel().getColumn(ClickedColumn);
            // The column leaves the view before Info drops the response. Example: with 3 factors,
            // clicked column 6 deletes response index 1.
            DesignTable.removeColumn(DeletedColumn);
            Info.deleteResponseAt((ClickedColumn - 2) - Info.getNumNonFixedFactors());

            // The new model holds only the remaining responses; setModel rebuilds the table's
            // columns, so setupTable must apply widths, groups and renderers again.
            TableModel = new DesignTableModel();
            DesignTable.setModel(TableModel);
            setupTable();
            // The editor's design tree and left view are rebuilt so they list the same responses
            // as the table.
            DOEEditor.buildDesignTree();
            DOEEditor.updateLeftView();
        }
        else if (Source == miInsertResponse) {
            // Showing the dialog, with the editor as owner, is all this branch does.
            InsertResponseDialog NewInsertDialog = new InsertResponseDialog(DOEEditor);
            NewInsertDialog.setVisible(true);
        }
        else if (Source == miAddExperiments) { // on experiment panel
            // Commits any open edit before the row count changes.
            if (DesignTable.getCellEditor() != null) {
                DesignTable.getCellEditor().stopCellEditing();
            }
            int NumExps;
            String NumNewExps = JOptionPane.showInputDialog(this,
                    "Enter the number of new experiments.",
                    "Add Experiments",
                    JOptionPane.QUESTION_MESSAGE);
            // A null answer means the dialog was cancelled.
            if (NumNewExps == null) {
                return;
            }
            try {
                NumExps = Integer.parseInt(NumNewExps);
            }
            catch (NumberFormatException e2) {
                JOptionPane.showMessageDialog(this,
                        "The number \"" + NumNewExps + "\" is invalid.",
                        "Invalid Number",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Counts from 1 to 100 inclusive are accepted; for example, 0 and 101 are rejected.
            if ((NumExps < 1) || (NumExps > 100)) {
                JOptionPane.showMessageDialog(this,
                        "You may enter between 1 and 100 experiments.",
                        "Bad Number of Experiments",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            // addExperiments has an empty body, so Info.addExperiments is the call that changes
            // experiment data here; afterwards the factor columns are copied into Info and the
            // same model is reattached and refreshed.
            addExperiments(NumExps);
            Info.addExperiments(NumExps);
            setFullFactorLevelMatrix();
            DesignTable.setModel(TableModel);
            TableModel.fireTableDataChanged();
        }
        else if (Source == miRemoveExperiments) { // on experiment panel
            if (DesignTable.getCellEditor() != null) {
                DesignTable.getCellEditor().stopCellEditing();
            }
            int[] SelectedRows = DesignTable.getSelectedRows();
            int NumSelected = SelectedRows.length;

            if (NumSelected == 0) {
                JOptionPane.showMessageDialog(DOEEditor, "You must first select some rows.", "No Rows Selected",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            int NumUserAddedExps = Info.getNumUserAddedExps();
            // Only user-added experiments can be removed, so the action stops when there are none.
            if (NumUserAddedExps == 0) {
                JOptionPane.showMessageDialog(DOEEditor, "There are no user-added experiments to remove.",
                        "No User-Added Experiments", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // check that all rows being removed are user-added experiments
            int NumBaseExps = Info.getNumExperiments() - NumUserAddedExps;
            for (int i = 0; i < NumSelected; i++) {
                if (SelectedRows[i] < NumBaseExps) {
                    JOptionPane.showMessageDialog(DOEEditor,
                            "Only user-added experiments can be removed.",
                            "Can't Remove Experiment",
                            JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            // remove numuseraddedexps from info class and the data
            Vector DesignMatrix = TableModel.getDesignMatrix();
            int NumColumns = DesignMatrix.size();

            // The selection is cleared before rows disappear so it does not refer to rows that no
            // longer exist.
            DesignTable.clearSelection();
            for (int c = 0; c < NumColumns; c++) {
                Vector CurrentColumn = (Vector)DesignMatrix.elementAt(c);
                // Selected indices ascend, so removing from the highest first keeps the lower
                // indices valid. Example: for rows {6, 7}, 7 is removed, then 6.
                for (int r = NumSelected - 1; r >= 0 ; r--) {
                    CurrentColumn.removeElementAt(SelectedRows[r]);
                }
            }
            // The active flags are kept per row too, so they lose the same rows.
            for (int r = NumSelected - 1; r >= 0 ; r--) {
                // Same descending order, so each row's active flag is removed along with its
                // values.
                Info.getActiveExpVector().removeElementAt(SelectedRows[r]);
            }
            // The user-added count drops by the number of rows removed.
            Info.setNumUserAddedExps(NumUserAddedExps - NumSelected);
            // updateExperimentColumn then replaces DesignMatrix element 0 with the strings "1" to
            // the experiment count Info reports.
            updateExperimentColumn();
            setFullFactorLevelMatrix();
            DesignTable.setModel(TableModel);
            TableModel.fireTableDataChanged();
        }
    }


    //----------------------------------------------------------------
    // Update the solver name

    public Response updateFillSolverName() {
        // With a null default, contains(null) is false, so the selection dialog is always shown.
        return updateFillSolverName(ClickedColumn, null);
    }

    /**
     * Lists the project components that can serve this response's solver type and records the
     * chosen name on the response. Returns null when no such component exists or the user
     * cancels. A defaultSolver found among the candidates is used without asking.
     */
    public Response updateFillSolverName(int col, String defaultSolver) {
        // The project's components are the candidate solvers.
        Project theProject = DOEEditor.getInterface().getProject();

        // Get the column name
        Response FillResponse = Info.getResponseAt((col - 2) - Info.getNumNonFixedFactors());

        // Get the solver list and type
        Vector<String> SolverList = new Vector<String>();

        // The prefix of the response's solver type selects the component category and factory
        // class to match; SSG matches transformers, every other type matches solvers.
        String SolverType = FillResponse.getSolverType();

        if (SolverType.startsWith("SSG")) {
            for (Object o : theProject.getComponents(ComponentCategory.TRANSFORMER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof SSGTransformerFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("Simulator")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof SimulatorSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("ATS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof ATSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("ADISS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof ADISSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("ARS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof ARSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("DISS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof DISSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("DSS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof DSSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("ISS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof ISSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else if (SolverType.startsWith("TRS")) {
            for (Object o : theProject.getComponents(ComponentCategory.SOLVER)) {
                ProjectComponent pc = (ProjectComponent)o;
                if (pc.getFactory() instanceof TRSSolverFactory) {
                    SolverList.add(pc.getName());
                }
            }
        }
        else {
            System.err.println("!! Unknown solver type " + SolverType);
            // A null list marks an unknown type and leads to the same error dialog as an empty
            // list.
            SolverList = null;
        }

        if (SolverList == null || SolverList.size() == 0) {
            JOptionPane.showMessageDialog(DOEEditor, "No solvers of type " + SolverType + " exist.\n"
                    + "Create a new solver before filling column.", "Solver Not Yet Created", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        else {
            String SolverName = null;
            // A default that is among the candidates is used silently; otherwise the user chooses.
            if (!SolverList.contains(defaultSolver)) {
                String SavedSolverName = FillResponse.getSolverName();
                // The dialog preselects the name saved on the response, falling back to the
                // default when none is saved.
                if (SavedSolverName == null || SavedSolverName.length() == 0) {
                    SavedSolverName = defaultSolver;
                }

                // present a selection box with String options
                Object[] SolverArray = SolverList.toArray();
                // Returns the chosen name, or null if the user cancels; with a null parent the
                // dialog is not tied to the editor window.
                SolverName = (String)JOptionPane.showInputDialog(null, "Select " + SolverType + " for "
                        + FillResponse.getShortName() + ".", "Select " + SolverType + " Solver", JOptionPane.INFORMATION_MESSAGE, null, SolverArray, SavedSolverName);
            }
            else {
                SolverName = defaultSolver;
            }

            if (SolverName == null) {
                return null;
            }
            // The choice is stored on the response, and fillColumn reads it back with
            // getSolverName.
            FillResponse.setSolverName(SolverName);
        }
        return FillResponse;
    }


    //----------------------------------------------------------------
    // Update the experiment number column

    public void updateExperimentColumn() {
        // One past the count, because the loop starts at 1. Example: 4 experiments give NumExps 5
        // and the strings "1" to "4".
        int NumExps = Info.getNumExperiments() + 1;

        Vector<String> ExperimentColumn = new Vector<String>();
        for (int i = 1; i < NumExps; i++) {
            ExperimentColumn.add(String.valueOf(i));
        }

        Vector<Vector<String>> DesignMatrix = TableModel.getDesignMatrix();
        // Replaces the vector at DesignMatrix index 0 with the new number strings.
        DesignMatrix.setElementAt(ExperimentColumn, 0);
    }


    //----------------------------------------------------------------
    // Currently does nothing
    public void addExperiments(int NumExps) {
    }


    //----------------------------------------------------------------
    // Insert new response column

    public void insertResponse(String RewardName, String RewardType, String SolverType) {
        // stop editing or bad things might happen...
        if (DesignTable.getCellEditor() != null) {
            // Commits any open edit before the model is replaced.
            DesignTable.getCellEditor().stopCellEditing();
        }

        // Copies the factor columns into Info so the new model starts from the current values.
        setFullFactorLevelMatrix();

        // Translate reward type and solver type
        String TranslatedRewardType = translateRewardType(RewardType);
        // The translated codes are the prefixes updateFillSolverName recognizes. Example: a
        // "Transient..." type becomes "TRS".
        String TranslatedSolverType = translateSolverType(SolverType);

        // The new response goes at the end of the Responses vector taken from Info in buildTable.
        Responses.addElement(new Response(Info, RewardName, TranslatedRewardType, TranslatedSolverType));
        DOEEditor.addNewAnalysisPane();
        // The new model picks up the added response; setModel rebuilds the columns, so setupTable
        // runs again.
        TableModel = new DesignTableModel();
        DesignTable.setModel(TableModel);

        setupTable();
        DOEEditor.buildDesignTree();
        DOEEditor.updateLeftView();
    }


    //----------------------------------------------------------------
    // translate reward type into what is required in other places

    public static String translateRewardType(String RewardType) {
        // Maps by prefix and the first match wins. Example: "Variance of X" gives "variance".
        // Unmatched input is returned unchanged. RewardType must not be null, since startsWith is
        // called on it.
        String TranslatedType = null;
        if (RewardType.startsWith("Mean")) {
            TranslatedType = "mean";
        }
        else if (RewardType.startsWith("Var")) {
            TranslatedType = "variance";
        }
        else if (RewardType.startsWith("Expected")) {
            TranslatedType = "Expected";
        }
        else if (RewardType.startsWith("Time")) {
            TranslatedType = "Time Averaged";
        }
        else if (RewardType.startsWith("Number")) {
            TranslatedType = "num_states";
        }
        else  // input RewardType String is apparently incorrect - do not translate
        {
            TranslatedType = RewardType;
        }

        return TranslatedType;
    }  // end translateRewardType( String RewardType )


    //----------------------------------------------------------------
    // Translate solver type into what is required in other places

    public static String translateSolverType(String SolverType) {
        // Maps by prefix and returns unmatched input unchanged. Example: "Simulator" is not listed
        // but still satisfies updateFillSolverName's "Simulator" prefix. SolverType must not be
        // null.
        String TranslatedType = null;

        if (SolverType.startsWith("Transient")) {
            TranslatedType = "TRS";
        }
        else if (SolverType.startsWith("Adapt")) {
            TranslatedType = "ATS";
        }
        else if (SolverType.startsWith("Accum")) {
            TranslatedType = "ARS";
        }
        else if (SolverType.startsWith("Iter")) {
            TranslatedType = "ISS";
        }
        else if (SolverType.startsWith("Direct")) {
            TranslatedType = "DSS";
        }
        else if (SolverType.startsWith("Determ")) {
            TranslatedType = "DISS";
        }
        else if (SolverType.startsWith("Advanced")) {
            // "Advanced" and "Adapt" are distinct prefixes, so the order of these two checks does
            // not change the result.
            TranslatedType = "ADISS";
        }
        else if (SolverType.startsWith("State")) {
            TranslatedType = "SSG";
        }
        else  // input SolverType String is apparently incorrect - do not translate
        {
            TranslatedType = SolverType;
        }
        return TranslatedType;
    }


    //----------------------------------------------------------------
    // This method fills the selected column with data
    // from the database.

    public void fillColumn(Response FillResponse, int clickedColumn, int[] SelectedRows) {
        Project TheProject = DOEEditor.getInterface().getProject();

        // Response columns always have a MultiLineHeaderRenderer from setupTable, which this cast
        // relies on.
        TableColumnModel ColumnModel = DesignTable.getColumnModel();
        TableColumn Column = ColumnModel.getColumn(clickedColumn);
        MultiLineHeaderRenderer Renderer = (MultiLineHeaderRenderer)Column.getHeaderRenderer();
        // The tooltip is refreshed now that the response has a solver name.
        Renderer.setToolTipText(FillResponse.getMultiLineFullName());

        // initialize the db
        if (ResultsDB.GetInstance() == null) {
            JOptionPane.showMessageDialog(DOEEditor,
                    "The Results Database is disabled.\nRestart Mobius with the -B option.",
                    "Results Database Disabled", JOptionPane.ERROR_MESSAGE);
            return;
        }

        ResultsDB TheDB = ResultsDB.GetInstance();

        // Determine the type of Result
        String ResultType = null;
        String Type = FillResponse.getRewardType();
        // "mean" and "Expected" reward types are both read as MeanResult records.
        if (Type.startsWith("mean") || Type.startsWith("Expected")) {
            ResultType = "MeanResult";
        }
        else if (Type.startsWith("variance")) {
            ResultType = "VarianceResult";
        }
        else if (Type.startsWith("Interval")) {
            ResultType = "IntervalResult";
        }
        else {
            System.err.println("!! DesignPanel.fillColumn(): Wrong type of Reward: " + Type);
        }

        // get the dbtype
        // State-space generators are transformers, as in updateFillSolverName.
        ComponentCategory SolverCategory =
                FillResponse.getSolverType().startsWith("SSG") ? ComponentCategory.TRANSFORMER : ComponentCategory.SOLVER;
        // The component is looked up by the chosen solver name in that category; its legacy
        // information supplies the database entity used as the run name.
        BaseInterfaceClass solverInt = TheProject.getComponent(FillResponse.getSolverName(), SolverCategory).getLegacyInterface();
        BaseSolverInfo solverInfo = (BaseSolverInfo)solverInt.getInformation();
        String runname = solverInfo.getDBEntity();

        // Get the factor names and types and values
        Vector<String> FactorNames = Info.getNonFixedFactorNames();
        Vector<String> FactorTypes = Info.getNonFixedFactorTypes();
        Vector<String> FactorValues;
        int NumFactors = FactorNames.size();

        // If SelectedRows is null, that means we are filling the whole
        // column and not just those that were selected.
        // Assign all of the rows a receiving value.
        int[] tempRows;
        // A null SelectedRows means the whole column, so every row index is listed.
        if (SelectedRows == null) {
            int RowCount = DesignTable.getRowCount();
            tempRows = new int[RowCount]; // all rows should be selected
            for (int i = 0; i < RowCount; i++) {
                tempRows[i] = i;
            }
        }
        else {
            tempRows = SelectedRows;
        }

        int NumSelected = tempRows.length;
        // Each target row is looked up in the database on its own.
        for (int i = 0; i < NumSelected; i++) {
            // Get the value of the factors for this experiment (row)
            //  ( + 2 to skip experiment number and active columns )
            FactorValues = new Vector<String>();
            for (int j = 0; j < NumFactors; j++) {
                // View columns 2 to N+1 hold the factor levels; each is turned into a string to
                // match against the database's experiment values.
                FactorValues.add(String.valueOf(DesignTable.getValueAt(tempRows[i], j + 2)));
            }

            // Use the ResultsDB methods to fetch result
            int runid = TheDB.queryNewestRunId(TheProject.getName(), runname);
            int ExpId = TheDB.queryExpId(runid, FactorNames, FactorValues);
            int ResultId = TheDB.queryResultId(runid, ExpId, FillResponse.getRewardName());

            // Read the result, if not null (in case ExpId and ResultId are not good),
            //  and set the value in the table.
            try {
                ResultSet rs = TheDB.readResultByType(ResultId, ResultType);
                // first() is false when no record exists, which leaves the cell unchanged.
                if (rs.first()) {
                    double Result = rs.getDouble("Value");
                    TableModel.setValueAt(new Double(Result).toString(), tempRows[i], clickedColumn);
                    // The table is refreshed after each row, so values appear as they are found.
                    TableModel.fireTableDataChanged();
                }
            }
            catch (Exception e) {
                // A failure on one row is printed and the loop moves on to the next row.
                e.printStackTrace();
            }
        }
    }  // end fillColumn( ...)


    //----------------------------------------------------------------
    // Create the data table (See the definition of DesignTableModel below)

    public void createTable() {
        // Make the table a JTable with a GroupableTableHeader
        DesignTable = new JTable(TableModel) {

            private static final long serialVersionUID = 923292167919953667L;

            @Override
            protected JTableHeader createDefaultTableHeader() {
                // JTable calls this while it is being constructed, so the header is a
                // GroupableTableHeader from the start; columnModel is JTable's protected field.
                return new GroupableTableHeader(columnModel);
            }
        };

        // createCompoundBorder takes the outer border first. This call wraps the existing border
        // in a 3-pixel empty margin, and the next call puts a raised bevel outside both.
        DesignTable.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3),
                DesignTable.getBorder()));
        DesignTable.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                DesignTable.getBorder()));

    }  // end createTable()


    //----------------------------------------------------------------
    // Determine if the full X Matrix is singular (NonInvertable)

    public boolean fullXMatrixSingular(boolean Quiet) {
        Vector<String> FullModelTerms = new Vector<String>();
        Vector<String> AllTerms = new Vector<String>();

        // Designs whose type starts with "2" use Info's full term list; other designs use the main
        // effects with "Identity" prepended.
        if (Info.getDesignType().startsWith("2")) {
            AllTerms = Info.getAllTerms();
        }
        else {
            AllTerms = new Vector<String>(Info.getMainEffectList());
            AllTerms.add(0, "Identity");
        }

        Matrix FullX;
        if (Info.getDesignType().startsWith("2")) {
            // A fraction other than "1" means a fractional design. A term is kept only when it
            // heads the next unused alias group, and each match uses up that group.
            if (Info.getFraction().compareTo("1") != 0) {
                Vector<Vector<String>> AliasesVector;
                AliasesVector = new Vector<Vector<String>>(Info.getAliasesVector());
                int NumAllTerms = AllTerms.size();
                for (int i = 0; i < NumAllTerms; i++) {
                    String CurrentTerm = AllTerms.elementAt(i);
                    if (AliasesVector.size() != 0) {
                        Vector<String> CurrentAliases = AliasesVector.firstElement();
                        if (CurrentAliases.firstElement() == null) {
                            continue;
                        }
                        if (CurrentTerm.compareTo(CurrentAliases.firstElement()) == 0) {
                            Vector<String> LongAlias = new Vector<String>(AliasesVector.remove(0));
                            LongAlias.removeElementAt(0);
                            FullModelTerms.add(CurrentTerm);
                        }
                    }
                }
            }
            else {
                // A full design keeps every term.
                FullModelTerms = new Vector<String>(AllTerms);
            }

            if (FullModelTerms.size() > 0) {
                // The first collected term is dropped before the X matrix is built.
                FullModelTerms.removeElementAt(0);
            }
            FullX = Info.calculateX(FullModelTerms);
        }
        else if (Info.getDesignType().startsWith("P")) { // Plackett Burman Design
            // Plackett–Burman and response surface designs build X from the main effects with
            // their own Info calculations.
            FullX = Info.calculatePBX(Info.getMainEffectList());
        }
        else { // Response Surface Design
            FullX = Info.calculateRSX(Info.getMainEffectList());
        }

        // The matrix counts as singular when the LU decomposition reports it is not nonsingular.
        boolean Singular = !(new LUDecomposition(FullX).isNonsingular());
        // Quiet suppresses only the dialog; the returned result is the same.
        if (Singular && !Quiet) {
            JOptionPane.showMessageDialog(this, "Global variable value matrix is singular.", "Singular Matrix",
                    JOptionPane.ERROR_MESSAGE);
        }
        return Singular;
    }  // end fullXMatrixSingular()


    //----------------------------------------------------------------
    // Determine if there are any invalid factor level values in the DesignTable

    public boolean errorsInFactorLevels(boolean Quiet) {
        // stop editing or bad things might happen...
        if (DesignTable.getCellEditor() != null) {
            // Committing the open edit first makes the value being typed part of the check.
            DesignTable.getCellEditor().stopCellEditing();
        }
        int NumNonFixedFactors = Info.getNumNonFixedFactors();

        // DesignMatrix indices 0 to N-1 are the factor columns.
        for (int c = 0; c < NumNonFixedFactors; c++) {
            Vector CurrentColumn = (Vector)TableModel.getDesignMatrix().elementAt(c);
            String CurrentColNameType = getColumnNameType(c);
            int ColumnSize = CurrentColumn.size();
            for (int i = 0; i < ColumnSize; i++) {
                // Check for empty column values
                String CurrentValue = (String)CurrentColumn.elementAt(i);
                // The first empty value ends the scan with true.
                if (CurrentValue.length() == 0) {
                    if (!Quiet) {
                        JOptionPane.showMessageDialog(this, "Global variable column " + CurrentColNameType
                                + " has an empty value.", "Empty Global Variabale Value", JOptionPane.ERROR_MESSAGE);
                    }
                    return true;
                }
                // Check for values not in a number format
                try {
                    // Only parsing matters here. Example: "2.5" and "1e3" pass, while "two" fails
                    // and ends the scan with true.
                    Double TestNumber = new Double(CurrentValue);
                }
                catch (NumberFormatException e) {
                    if (!Quiet) {
                        JOptionPane.showMessageDialog(this, "The value " + CurrentValue + " in column "
                                + CurrentColNameType + " is not a valid number.",
                                "Invalid Global Variable Number Format", JOptionPane.ERROR_MESSAGE);
                    }
                    return true;
                }
            }
        }
        return false;
    }  // end errorsInFactorLevels


    //----------------------------------------------------------------
    // Determine if errors and inconsistencies exists anywhere

    public boolean errorsInValues(boolean Quiet, int TheResponseNumber) {
        // Checks run in order and stop at the first failure, so at most one dialog appears and
        // singularity is tested only when every value parses.
        if (errorsInFactorLevels(Quiet)) {
            return true;
        }
        else if (errorsInResponse(Quiet, TheResponseNumber)) {
            return true;
        }
        else {
            return fullXMatrixSingular(Quiet);
        }
    }


    //----------------------------------------------------------------
    // Determine if there are errors in response data

    public boolean errorsInResponse(boolean Quiet, int TheResponseNumber) {
        // stop editing or bad things might happen...
        if (DesignTable.getCellEditor() != null) {
            DesignTable.getCellEditor().stopCellEditing();
        }
        int NumNonFixedFactors = Info.getNumNonFixedFactors();
        // TheResponseNumber is zero-based and indexes DesignMatrix. Example: with 3 factors,
        // response 0 is DesignMatrix index 3, shown as table column 5.
        int c = NumNonFixedFactors + TheResponseNumber;

        Vector CurrentColumn = (Vector)TableModel.getDesignMatrix().elementAt(c);
        int ColumnSize = CurrentColumn.size();
        String ColumnNameType = getColumnNameType(c);

        for (int i = 0; i < ColumnSize; i++) {
            // Check for empty response values
            String CurrentValue = (String)CurrentColumn.elementAt(i);
            if (CurrentValue.length() == 0) {
                if (!Quiet) {
                    JOptionPane.showMessageDialog(this, "Response column " + ColumnNameType + " has an "
                            + "empty value.", "Empty Response Value", JOptionPane.ERROR_MESSAGE);
                }
                return true;
            }

            // Check for non-number format response values
            try {
                Double TestNumber = new Double(CurrentValue);
            }
            catch (NumberFormatException e) {
                if (!Quiet) {
                    JOptionPane.showMessageDialog(this, "The response value " + CurrentValue + " in column "
                            + ColumnNameType + " is not a valid number.", "Bad Response Number Format",
                            JOptionPane.ERROR_MESSAGE);
                }
                return true;
            }
        }

        return false;
    }  // end errorsInResponse()


    //----------------------------------------------------------------
    // Returns the column name and type to insert in a dialog


    public String getColumnNameType(int ColumnNumber) {
        // Returns the JTable's name for that index; response names contain newlines.
        return DesignTable.getColumnName(ColumnNumber);
    }


    //----------------------------------------------------------------
    // Methods used mostly for exports and accessing the table
    //  from embedded control panels

    public JTable getTable() {
        return DesignTable;
    }

    public JScrollPane getTableScroller() {
        return TableScroller;
    }

    /**
     * The outer vector is new, but it holds the model's own factor column vectors, so changes made
     * through it reach the table.
     */
    public Vector<Vector<String>> getFullFactorLevelMatrix() {
        Vector<Vector<String>> FullFactorLevelMatrix = new Vector<Vector<String>>();

        int NumNonFixedFactors = Info.getNumNonFixedFactors();
        for (int i = 0; i < NumNonFixedFactors; i++) {
            FullFactorLevelMatrix.add(TableModel.getDesignMatrix().elementAt(i));
        }
        return FullFactorLevelMatrix;
    }

    /**
     * Hands Info the model's own factor columns; the next DesignTableModel copies the outer vector
     * when it is not empty.
     */
    public void setFullFactorLevelMatrix() {
        Vector<Vector<String>> FullFactorLevelMatrix = new Vector<Vector<String>>();
        int NumNonFixedFactors = Info.getNumNonFixedFactors();

        for (int i = 0; i < NumNonFixedFactors; i++) {
            FullFactorLevelMatrix.add(TableModel.getDesignMatrix().elementAt(i));
        }

        Info.setFullFactorLevelMatrix(FullFactorLevelMatrix);
    }


    //----------------------------------------------------------------
    // getExportableText(): This is a public method
    //   implementation that uses private components

    public String getExportableText() {
        return TableModel.getTableText();
    }

    public String getExportFileName() {
        // Example: a study named Q gives "Q_DesignTable.txt".
        return new String(DOEEditor.getStudyName() + "_DesignTable.txt");
    }


    //----------------------------------------------------------------
    // Inner class DesignTableModel: This class models the data that
    //   is displayed in the design table.

    class DesignTableModel extends AbstractTableModel {
        private static final long serialVersionUID = 5625732679980205812L;

        /**
         * Stored column by column: one string vector per factor, then one per response;
         * DesignMatrix index i is model column i + 2.
         */
        private Vector<Vector<String>> DesignMatrix;
        /**
         * Names for model columns 2 and up; each response name is three newline-separated lines.
         */
        private Vector<String> ColumnNames;
        /**
         * Fixed when the model is built; setValueAt uses it to tell factor columns from response
         * columns.
         */
        private int NumNonFixedFactors;


        //--------------------------------------------------------------
        // Default constructor for DesignTableModel
        //  Put data from Info class into DesignMatrix Vector

        public DesignTableModel() {
            NumNonFixedFactors = Info.getNumNonFixedFactors();

            // Start with the factor level values
            if (Info.getFullFactorLevelMatrix().size() == 0) {
                // With no factor snapshot in Info, the base factor levels are used. Otherwise the
                // outer vector is copied, so appending responses below does not grow Info's
                // snapshot.
                DesignMatrix = Info.getFactorLevelMatrix();
            }
            else {
                DesignMatrix = new Vector<Vector<String>>(Info.getFullFactorLevelMatrix());
            }

            // reset the active vector if needed
            int NumExps = Info.getNumExperiments();
            DOEEditor.getEditor().resetActiveExps(NumExps);

            // Append the response values
            int NumResponses = Info.getNumResponses();
            for (int i = 0; i < NumResponses; i++) {
                if ((Responses.elementAt(i)).getNumValues() == 0) // empty response data
                {
                    // A response with no values is initialized before its vector is appended, so
                    // it has values to show.
                    Info.initResponseAt(i);
                }
                DesignMatrix.add((Responses.elementAt(i)).getValueVector());
            }

            // Build array of column names
            ColumnNames = Info.getNonFixedFactorNamesAndTypes();
            for (int i = 0; i < NumResponses; i++) {
                Response CurrentResponse = Responses.elementAt(i);
                ColumnNames.add(CurrentResponse.getRewardName() + "\n" + CurrentResponse.getRewardType() + "\n"
                        + CurrentResponse.getSolverType());
            }

        }  // end DesignTableModel()


        //--------------------------------------------------------------
        // Return data to fill the table


        public Vector<Vector<String>> getDesignMatrix() {
            return DesignMatrix;
        }

        @Override
        public int getColumnCount() {
            // Two extra columns for experiment number and active flag. Example: 3 factors and 2
            // responses give 7 columns.
            return DesignMatrix.size() + 2;
        }

        @Override
        public int getRowCount() {
            // The row count comes from the first column, so DesignMatrix needs at least one
            // column.
            return ((DesignMatrix.firstElement())).size();
        }

        @Override
        public String getColumnName(int col) {
            if (col == 0) {
                return "Experiment";
            }
            else if (col == 1) {
                return "Active";
            }
            else {
                return ColumnNames.elementAt(col - 2);

            }
        }

        public String getTopColumnName(int col) {
            if (col == 0) {
                return "Experiment";
            }
            else if (col == 1) {
                return "Active";
            }
            else {
                String ColumnName = new String(ColumnNames.elementAt(col - 2));
                try {
                    // Character 10 is a newline, so this keeps the text before the first line
                    // break. Example: "Rate\nmean\nSimulator" gives "Rate". With no newline,
                    // indexOf is -1, the substring call throws, and the full name is returned.
                    ColumnName = ColumnName.substring(0, ColumnName.indexOf((char)10));
                }
                catch (StringIndexOutOfBoundsException e) {
                    System.err.println("!! DesignPanel.getTopColumnName(): " + e);
                }
                return ColumnName;
            }

        }

        public String getMiddleColumnName(int col) {
            if (col == 0) {
                return "Experiment";
            }
            else if (col == 1) {
                return "Active";
            }
            else {
                String ColumnName = new String(ColumnNames.elementAt(col - 2));
                try {
                    // Keeps the text between the first and last newline, giving "mean" for the
                    // example above. With fewer than two newlines the bounds are invalid and the
                    // full name is returned.
                    ColumnName =
                            ColumnName.substring(ColumnName.indexOf((char)10) + 1, ColumnName.lastIndexOf((char)10));
                }
                catch (StringIndexOutOfBoundsException e) {
                    System.err.println("!! DesignPanel.getTopColumnName(): " + e);
                }
                return ColumnName;
            }
        }

        public String getBottomColumnName(int col) {
            if (col == 0) {
                return "Experiment";
            }
            else if (col == 1) {
                return "Active";
            }
            else {
                String ColumnName = new String(ColumnNames.elementAt(col - 2));
                if (col > 1) {
                    try {
                        // Keeps the text after the last newline, giving "Simulator" for the
                        // example; with no newline, lastIndexOf is -1 and the whole name is kept.
                        ColumnName = ColumnName.substring(ColumnName.lastIndexOf((char)10) + 1);
                    }
                    catch (StringIndexOutOfBoundsException e) {
                        System.err.println("!! DesignPanel.getTopColumnName(): " + e);
                    }
                }
                return ColumnName;
            }
        }

        @Override
        public Object getValueAt(int row, int col) {
            Vector<String> colv;
            if (col == 0) {
                // Experiment numbers are computed from the row index, counting from 1, and are not
                // stored.
                return (new Integer(row + 1)).toString();
            }
            else if (col == 1) {
                Vector<Boolean> actexp = Info.getActiveExpVector();
                if (row < actexp.size()) {
                    // Rows beyond the end of the active vector are shown as active.
                    return actexp.elementAt(row);
                }
                else // not active for some reason. assume active
                {
                    return new Boolean(true);
                }
            }
            else {
                // Model column col maps to DesignMatrix index col - 2.
                colv = DesignMatrix.elementAt(col - 2);
                if ((colv == null) || (col - 2 >= DesignMatrix.size())) {
                    return "";
                }
                else {
                    return colv.elementAt(row);
                }
            }
        }


        //--------------------------------------------------------------
        // Override methods to impliment the standard TableModel Interface

        @Override
        public Class<?> getColumnClass(int c) {
            // The class comes from row 0: Boolean for column 1, which gives a checkbox renderer
            // and editor, and String for the other columns.
            return getValueAt(0, c).getClass();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            // allow editing of active/inactive flags always allowed
            if (col == 1) {
                return true;
            }
            // Factor columns can be edited only in response surface designs; response columns can
            // always be edited.
            if ((!Info.isResponseSurfaceDesign()) && (col > 1)
                    && (col < (2 + Info.getNumNonFixedFactors()))) {
                return false;
            }

            return true;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
            if (col == 1) { // active
                Vector<Boolean> actexp = Info.getActiveExpVector();
                // Column 1 values must be Boolean and are written straight into Info's active
                // vector.
                actexp.setElementAt((Boolean)value, row);
            }
            else if (col > 1) // factor or response value
            {
                // For columns 2 and up, value must be a String. The study is marked changed only
                // when the text actually differs.
                if (((String)getValueAt(row, col)).compareTo((String)value) != 0) {
                    // if contents of entry are different than what is being replaced,
                    // mark study as dirty.  sometimes when a new study is created, setValieAt()
                    // is called with the same values as it is blank, thereby
                    // making the study seem dirty when it isn't.
                    DOEEditor.getEditor().setChanged(true);
                    // A factor change invalidates every response, while a response edit flags only
                    // its own response. Example: with 2 factors, column 4 is response 0.
                    if ((col > 1) && (col < (NumNonFixedFactors + 2))) {
                        // on global variable column - need to recalculate all responses
                        Info.setNeedToRecalculateResponses();
                    }
                    else if (col > (NumNonFixedFactors + 1)) {
                        // on response column - need to recalculate this response
                        int AffectedResponseIndex = col - NumNonFixedFactors - 2;
                        Info.getResponseAt(AffectedResponseIndex).setNeedToRecalculate(true);
                    }
                }
                ((Vector)DesignMatrix.elementAt(col - 2)).setElementAt((String)value, row);
            }
        }  // end setValueAt()


        //---------------------------------------------------------------
        // Methods used for export to text

        private String getTableText() {
            // Builds a tab-separated export: a title line, a blank line, top and middle header
            // lines for the data columns, a bottom header line for all columns, then one line per
            // experiment.
            int numRows = getRowCount();
            int numCols = getColumnCount();
            int i, j;

            // Table Header information
            String Text = new String(DOEEditor.getStudyName() + " Design Table\n\n");

            // Print column names.  If data columns, skip top two rows of title
            Text = Text.concat("\t\t");
            // The two leading tabs plus the tab before each name place the data column names in
            // field 3, where row values start.
            for (i = 2; i < numCols; i++) {
                Text = Text.concat("\t" + DesignPanel.this.TableModel.getTopColumnName(i));
            }

            Text = Text.concat("\n\t\t");
            for (i = 2; i < numCols; i++) {
                Text = Text.concat("\t" + DesignPanel.this.TableModel.getMiddleColumnName(i));
            }

            Text = Text.concat("\n");
            // The bottom line covers every column, so "Experiment" and "Active" appear only here,
            // in fields 1 and 2.
            for (i = 0; i < numCols; i++) {
                Text = Text.concat("\t" + DesignPanel.this.TableModel.getBottomColumnName(i));
            }
            Text = Text.concat("\n");

            // print value cells
            for (i = 0; i < numRows; i++) {
                // Each row line is a tab, the 1-based number, a tab and the active flag, then the
                // values, so the first value falls in field 3 under its header.
                Text = Text + "\t" + (i + 1) + "\t" + DesignPanel.this.Info.getActiveExpVector().elementAt(i);
                for (j = 0; j < numCols - 2; j++) {
                    // DesignMatrix column j holds the values of model column j + 2.
                    Text = Text + ("\t" + (DesignMatrix.elementAt(j)).elementAt(i));
                }
                Text = Text + "\n";
            }
            return Text;
        }  // end getTableText()


    }  // end class DesignTableModel

}  // end class DesignPanel
