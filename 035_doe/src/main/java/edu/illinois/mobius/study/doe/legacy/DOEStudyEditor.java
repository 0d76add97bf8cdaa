/*
 * Shows a design-of-experiments study in a split window. The left side is a tree: a notes root
 * with a Design node (holding Summary) and an Analysis node (holding one child per response), and
 * the right side shows the panel for the selected node. valueChanged first saves the page being
 * left, such as the design matrix or analysis pane data, into the DOEStudyInfo held in
 * MyInformation. It then creates panels lazily and shows the new one. Analysis panes are cached
 * per response in a vector whose slot index is the response index, and that index is derived from
 * tree rows. save writes a header file, a code file and a makefile, but only once the study has
 * experiments.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.util.legacy.ExampleFileFilter;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.study.legacy.BaseStudyEditor;
import edu.illinois.mobius.study.legacy.CodefileWriter;
import edu.illinois.mobius.study.legacy.Experiment;
import edu.illinois.mobius.study.legacy.HeaderfileWriter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Registers itself as the tree's selection listener in buildDesignTree, so every selection change
 * on the current tree runs valueChanged.
 */
public class DOEStudyEditor
        extends BaseStudyEditor
        implements TreeSelectionListener {

    private static final long serialVersionUID = 2994932723338331704L;

    private static final boolean Debug = false;

    /**
     * Version number written with the class marker in writeObject.
     */
    private static final int ClassVersion = 1;

    /**
     * Holds whichever panel changeRightView last installed; getCurrentAnalysisPane reads its
     * viewport view to find the visible analysis pane.
     */
    private JScrollPane RightScrollPane;
    /**
     * buildDesignTree replaces the tree, so updateLeftView must put the new tree into this pane.
     */
    private JScrollPane TreeScrollPane;
    private JTree DesignTree;
    /**
     * One slot per response, where slot i belongs to response i; a null slot means the pane is
     * built on the next visit to that response. Slots are appended by mySetVisible and
     * addNewAnalysisPane.
     */
    private Vector<AnalysisPane> AnalysisPaneVector;
    /**
     * Kept so the Analysis row can be looked up; a response's index is its row minus the Analysis
     * row minus one.
     */
    private DefaultMutableTreeNode AnalysisNode;
    private NotesPanel DesignNotesPanel;
    private SummaryPanel DesignSummaryPanel;
    private DesignPanel DesignMatrixPanel;
    private AnalysisDirections AnalysisDirectionsPanel;
    /**
     * Static, so every editor instance shares the preferences copied from DOEStudyInfo in the
     * constructor.
     */
    public static DOEPreferences Preferences;
    /**
     * Set from outside through setDisplayedPanel; Export Text picks its exporter from this panel's
     * class and does nothing while it is null.
     */
    private JPanel DisplayedPanel = null;

    // Menu items
    private JMenu DesignMenu;
    /**
     * MenuActionPerformed identifies these items by reference, so each must stay the same object
     * after createMenu.
     */
    private JMenuItem miAugment, miExportModel, miExportText, miRedefine, miHideLogoPanel, miPrefs;

    /*************************************************************************************************************/
    public DOEStudyEditor(final String TheTitle, BaseInterfaceClass TheInterface, String TheMobiusInstallationRoot) {
        // The base constructor must run first, because buildDesignTree reads the study name and
        // response names through the base class's information.
        super(TheTitle, TheInterface, TheMobiusInstallationRoot);

        Preferences = DOEStudyInfo.Preferences;

        // Must run before TreeScrollPane is created, because it is what creates DesignTree.
        buildDesignTree();
        createMenu();
        // Starts empty; mySetVisible adds one null slot per response before any response page can
        // be selected.
        AnalysisPaneVector = new Vector<AnalysisPane>();

        TreeScrollPane = new JScrollPane(DesignTree);

        // The notes panel is the first right-hand view, matching the root row that is selected
        // first.
        DesignNotesPanel = new NotesPanel(this);
        // Both scrollbars are turned off, so the right panels are sized to the viewport rather
        // than scrolled.
        RightScrollPane = new JScrollPane(DesignNotesPanel,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        // Each pane gets 5 pixels of outer space, except 1 pixel on the side facing the divider;
        // the tree pane below mirrors this.
        RightScrollPane.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 1, 5, 5),
                RightScrollPane.getBorder()));
        TreeScrollPane.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5, 5, 5, 1),
                TreeScrollPane.getBorder()));

        JSplitPane SplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                TreeScrollPane,
                RightScrollPane);
        SplitPane.setOneTouchExpandable(true);
        // The tree starts 180 pixels wide.
        SplitPane.setDividerLocation(180);
        // These minimum sizes limit how far the divider can be dragged: 64 pixels for the tree and
        // 300 pixels for the panel.
        Dimension LeftMinimumSize =
                new Dimension(64, 200);
        Dimension RightMinimumSize =
                new Dimension(300, 200);

        TreeScrollPane.setMinimumSize(LeftMinimumSize);
        RightScrollPane.setMinimumSize(RightMinimumSize);
        SplitPane.setAlignmentX(CENTER_ALIGNMENT);

        // Add the split pane to the main panel.
        Main.setLayout(new BorderLayout());
        Main.add(SplitPane, BorderLayout.CENTER);

        // Sets the size from the preferences first; pack then recomputes the window size from the
        // components' preferred sizes.
        setSize(DOEPreferences.getMaxWindowWidth(), DOEPreferences.getMaxWindowHeight());
        SwingHelper.add(this, Main, 1, 1, 0, 0, 1.0, 1.0, 10, 1, new Insets(0, 0, 0, 0));
        pack();

    }

    /*************************************************************************************************************/
    protected void createMenu() {
        // Help is taken off and added back after Design, so it stays the last menu on the bar.
        mainMenuBar.remove(HelpMenu);

        DesignMenu = new JMenu("Design");
        DesignMenu.setMnemonic(KeyEvent.VK_D);
        DesignMenu.getAccessibleContext().setAccessibleDescription("Design Tools");
        getContentPane().add(DesignMenu);

        miAugment = new JMenuItem("Augment", KeyEvent.VK_A);
        // Each Design item gets a Ctrl accelerator built from its own mnemonic letter.
        miAugment.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
        miAugment.getAccessibleContext().setAccessibleDescription("Add more experiments to the design");
        ListenToMenuItem(miAugment);

        miExportModel = new JMenuItem("Export Regresion Model", KeyEvent.VK_E);
        miExportModel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
        miExportModel.getAccessibleContext().setAccessibleDescription("Cut the selected text and copy it to the clipboard");
        ListenToMenuItem(miExportModel);
        DesignMenu.add(miExportModel);

        miExportText = new JMenuItem("Export Text", KeyEvent.VK_T);
        miExportText.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
        miExportText.getAccessibleContext().setAccessibleDescription("Export the displayed text to a file");
        ListenToMenuItem(miExportText);
        DesignMenu.add(miExportText);

        miRedefine = new JMenuItem("Redefine Design", KeyEvent.VK_R);
        miRedefine.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
        miRedefine.getAccessibleContext().setAccessibleDescription("Change design specifications, such as factor values");
        ListenToMenuItem(miRedefine);
        DesignMenu.add(miRedefine);

        DesignMenu.addSeparator();

        // MenuActionPerformed switches this label between Hide and Show as the logo panel is
        // toggled.
        miHideLogoPanel = new JMenuItem("Hide Logo Panel", KeyEvent.VK_L);
        miHideLogoPanel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
        miHideLogoPanel.getAccessibleContext().setAccessibleDescription("Hide or show the logo panel at the bottom of the window");
        ListenToMenuItem(miHideLogoPanel);
        DesignMenu.add(miHideLogoPanel);

        miPrefs = new JMenuItem("Preferences", KeyEvent.VK_P);
        miPrefs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
        miPrefs.getAccessibleContext().setAccessibleDescription("Change preferences for this study");
        ListenToMenuItem(miPrefs);
        DesignMenu.add(miPrefs);

        mainMenuBar.add(DesignMenu);

        mainMenuBar.add(HelpMenu);
    }

    /*************************************************************************************************************/
    public void buildDesignTree() {
        //Create the nodes.
        DefaultMutableTreeNode Notes =
                new DefaultMutableTreeNode("Notes for " + getStudyName());

        // With both branches expanded the rows are: 0 the notes root, 1 Design, 2 Summary, 3
        // Analysis, and 4 onward the responses. Other code relies on row 1 being Design.
        DefaultMutableTreeNode Design =
                new DefaultMutableTreeNode("Design");
        Notes.add(Design);

        DefaultMutableTreeNode Summary =
                new DefaultMutableTreeNode("Summary");
        Design.add(Summary);

        AnalysisNode =
                new DefaultMutableTreeNode("Analysis");
        // Analysis is the root's last child, so every row below it is a response.
        Notes.add(AnalysisNode);

        // Responses are added in their index order. With two responses, rows 4 and 5 map to
        // responses 0 and 1 (4-3-1 and 5-3-1).
        Vector<String> ResponseNames = getInfo().getResponseNames();
        for (int i = 0; i < ResponseNames.size(); i++) {
            DefaultMutableTreeNode Response =
                    new DefaultMutableTreeNode(ResponseNames.elementAt(i));
            AnalysisNode.add(Response);
        }

        // Create a tree that allows one selection at a time.
        DesignTree = null;
        // A new tree replaces any earlier one each time this runs, and only the new tree gets this
        // listener.
        DesignTree = new JTree(Notes);
        DesignTree.addTreeSelectionListener(this);
        // This client property asks the Metal look and feel to draw angled connecting lines.
        DesignTree.putClientProperty("JTree.lineStyle", "Angled");
        // With single selection, the first entry of getSelectionRows is the whole selection.
        DesignTree.getSelectionModel().setSelectionMode
                (TreeSelectionModel.SINGLE_TREE_SELECTION);
        // A JTree shows renderer tooltips only when it is registered with the ToolTipManager.
        ToolTipManager.sharedInstance().registerComponent(DesignTree);

        // The custom renderer adds the full-name tooltip to response rows.
        DesignTree.setCellRenderer(new MyRenderer());

        // Set the Tree to display "Notes" and "Design"
        DesignTree.expandPath(new TreePath(Design.getPath()));

        //Set the Tree to display "Analysis"
        DesignTree.expandPath(new TreePath(AnalysisNode.getPath()));
    }

    /*************************************************************************************************************/
    private class MyRenderer
            extends DefaultTreeCellRenderer {

        private static final long serialVersionUID = -1239699134377135950L;

        public MyRenderer() {
        }

        /**
         * One renderer component is reused for every row, so the tooltip must be set or cleared on
         * each call.
         */
        @Override
        public Component getTreeCellRendererComponent(JTree tree,
                                                      Object value, boolean sel, boolean expanded, boolean leaf,
                                                      int row, boolean itHasFocus) {
            // The base call sets the label text, icon and selection colours on this component;
            // only the tooltip is adjusted afterwards.
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, itHasFocus);

            if (isResponse(value)) {
                // Response rows are mapped to responses by their offset below the Analysis row, so
                // the first response maps to response 0. Rows above that give a negative index
                // and get no tooltip.
                int ResponseIndex = row - tree.getRowForPath(new TreePath(AnalysisNode.getPath())) - 1;
                if (ResponseIndex > -1) {
                    setToolTipText(((DOEStudyInfo) MyInformation).getResponseAt(ResponseIndex).getFullName());
                }
            } else {
                // Clears any response tooltip left over from a row painted earlier with this same
                // component.
                setToolTipText(null);
            }
            return this;
        }

        /**
         * A node is treated as a response when its parent's label starts with "Analysis". The root
         * has no parent and returns false.
         */
        protected boolean isResponse(Object value) {
            DefaultMutableTreeNode Node =
                    (DefaultMutableTreeNode) value;
            TreeNode Parent = Node.getParent();
            if (Parent != null) {
                if (Parent.toString().startsWith("Analysis")) return true;
            }
            return false;
        }
    }

    /**************************************************************************************************
     * Function updateDesignChanges
     *
     * Stores the values of the design matrix panel in the study information.
     *
     *************************************************************************************************/
    public void updateDesignChanges() {
        // If cell is open for editing, need to close and save value
        if (DesignMatrixPanel.getTable().getCellEditor() != null) {
            // Stopping the editor commits the value still being typed into the table, so
            // getFullFactorLevelMatrix below includes it; otherwise the last edit would be lost.
            DesignMatrixPanel.getTable().getCellEditor().stopCellEditing();
        }

        ((DOEStudyInfo) MyInformation).setFullFactorLevelMatrix(DesignMatrixPanel.getFullFactorLevelMatrix());
    }

    /*************************************************************************************************************/
    public void valueChanged(TreeSelectionEvent e) {
        // Returns null when the selection was cleared, which ends the method without saving
        // anything.
        DefaultMutableTreeNode Node =
                (DefaultMutableTreeNode) DesignTree.getLastSelectedPathComponent();
        //Nothing is selected.     
        if (Node == null) return;

        // If DesignMatrixPanel is null, this is first time through and need to construct it
        if (DesignMatrixPanel == null) {
            // Built on the first selection, because both the Design view and the error checks for
            // response pages below need it.
            DesignMatrixPanel = new DesignPanel(this);
        }

        TreePath TheOldPath;
        // The old lead path is the page being left; it is null for the first selection on a new
        // tree.
        if ((TheOldPath = e.getOldLeadSelectionPath()) != null) {
            // For the root node getParent returns null, but the root is caught by the "Notes for"
            // test before OldParent is read.
            TreeNode OldParent = ((DefaultMutableTreeNode) TheOldPath.getLastPathComponent()).getParent();

            // Need to put the current design values into the DOEStudyInfo Object
            if (TheOldPath.getLastPathComponent().toString().compareTo("Design") == 0)  // We have Design Matrix Open
            {
                // Leaving the Design page copies the matrix into the study information.
                updateDesignChanges();
            } else if (!TheOldPath.getLastPathComponent().toString().startsWith("Notes for")) {
                // If the parent of the old page was an Analysis page, need to save stuff from that page
                if (OldParent.toString().startsWith("Analysis")) {
                    // The index of the response being left, taken from the old path's row. For
                    // example, if the old path is on row 5 and Analysis is on row 3, the index is
                    // 1.
                    int AnalysisRow = DesignTree.getRowForPath(new TreePath(AnalysisNode.getPath()));
                    int SelectedResponseIndex = DesignTree.getRowForPath(TheOldPath) - AnalysisRow - 1;
                    // The pane's data is saved only when errorsInValues reports no errors for that
                    // response.
                    if (!DesignMatrixPanel.errorsInValues(true, SelectedResponseIndex)) {
                        // This runs before changeRightView, while the old analysis pane is still
                        // the viewport view; saveAnalysisData finds the pane through the viewport,
                        // so the order matters.
                        saveAnalysisData();
                    }
                } else if (TheOldPath.getLastPathComponent().toString().startsWith("Summary")) {
                    // When leaving summary page, might want to save something...?
                } else if (TheOldPath.getLastPathComponent().toString().startsWith("Analysis")) {
                    // When leaving analysis choice page, might want to save something...?
                }
            }
        }

        // The parent decides below whether the new node is a response page, since response labels
        // are free names.
        TreeNode Parent =
                Node.getParent();

        /////////////////////////////////////////////////////
        // Need to set new upper right panel depending on what was selected in the tree;
        if (Node.toString().startsWith("Notes for")) {
            // Focus goes to the notes text area so typing can start at once.
            changeRightView(DesignNotesPanel);
            DesignNotesPanel.getTextArea().requestFocus();
        } else if (Node.toString().startsWith("Design")) {
            // The same DesignPanel instance is reused until resetDesignMatrixPanel replaces it.
            changeRightView(DesignMatrixPanel);
        } else if (Node.toString().startsWith("Summary")) {
            // The summary is built on its first visit and refreshed with update on later visits.
            if (DesignSummaryPanel == null) {
                DesignSummaryPanel = new SummaryPanel(this);
            } else {
                DesignSummaryPanel.update();
            }
            changeRightView(DesignSummaryPanel);
        } else if (Node.toString().startsWith("Analysis")) {
            if (AnalysisDirectionsPanel == null) {
                // The directions panel is created on the first visit and then reused.
                AnalysisDirectionsPanel = new AnalysisDirections(this);
            }
            changeRightView(AnalysisDirectionsPanel);
        }
        if (Parent != null) {
            if (Parent.toString().startsWith("Analysis")) {
                // The index of the response being entered, worked out from the current selection
                // in the same way as for the old path.
                int AnalysisRow = DesignTree.getRowForPath(new TreePath(AnalysisNode.getPath()));
                int SelectedResponseIndex = getSelectedRow() - AnalysisRow - 1;
                // When the design values have errors, the selection is moved to row 1 (Design).
                // This fires valueChanged again for that row, and the return stops the analysis
                // pane from being built.
                if (DesignMatrixPanel.errorsInValues(false, SelectedResponseIndex)) {
                    DesignTree.setSelectionPath(DesignTree.getPathForRow(1));
                    return;
                }
                // Commits the matrix first, so any pane built below works from the current design
                // values.
                updateDesignChanges();
                // IF THE ANALYSIS IS NEW, DEFINE THE ALIASES
                if (((DOEStudyInfo) MyInformation).getNeedToRecalculateAliases() && !((DOEStudyInfo) MyInformation).isResponseSurfaceDesign()) {
                    AnalysisPaneVector.setElementAt(null, SelectedResponseIndex);  // this causes the alises to be re-calculated since the panel will get recreated
                }
                // IF THE RESPONSE HAS BEEN FLAGGED AS NEEDING TO BE RECALCULATED, DISPOSE OF THE OLD PAGE AND CREATE A NEW ONE
                if (((DOEStudyInfo) MyInformation).getResponseAt(SelectedResponseIndex).getNeedToRecalculate()) {
                    AnalysisPaneVector.setElementAt(null, SelectedResponseIndex);  // this causes the "new" one to be re-calculated since the panel will get recreated
                }
                // Creates the pane when its slot is empty, whether because it was never built or
                // because it was cleared above.
                if (AnalysisPaneVector.elementAt(SelectedResponseIndex) == null) {
                    AnalysisPane NewAnalysisPane = new AnalysisPane(this);
                    AnalysisPaneVector.setElementAt(NewAnalysisPane, SelectedResponseIndex);
                }
                // The menu state is refreshed from the pane before it is shown.
                Component SelectedAnalysisPane = AnalysisPaneVector.elementAt(SelectedResponseIndex);
                ((AnalysisPane) SelectedAnalysisPane).updateExportText();
                ((AnalysisPane) SelectedAnalysisPane).updateExportModelMenu();
                changeRightView(SelectedAnalysisPane);
            }
        }
    }

    /*************************************************************************************************************/
    public void changeRightView(Component TheNewRightView) {
        // Changes only what is shown; DisplayedPanel is set separately through setDisplayedPanel.
        RightScrollPane.setViewportView(TheNewRightView);
    }

    /*************************************************************************************************************/
    public void updateLeftView() {
        // Needed after buildDesignTree, which leaves the scroll pane still showing the old tree.
        TreeScrollPane.setViewportView(DesignTree);
    }

    /*************************************************************************************************************/
    public JScrollPane getRightScrollPane() {
        return RightScrollPane;
    }

    /*************************************************************************************************************/
    public int getSelectedRow() {
        // getSelectionRows returns null when nothing is selected; in that case the method logs and
        // returns -1.
        int[] SelectedRows = DesignTree.getSelectionRows();
        if (SelectedRows != null) {
            return SelectedRows[0];
        } else {
            System.err.println("!! DOEStudyEditor.getSelectedRow(): SelectionRows is null!");
        }

        return -1;
    }

    /*************************************************************************************************************/
    public Response getSelectedResponse() {
        // Non-response rows give a negative index. The Analysis row itself gives -1, rows above it
        // give less, and a missing selection (-1) gives -AnalysisRow-2, so all of these return
        // null.
        int AnalysisRow = DesignTree.getRowForPath(new TreePath(AnalysisNode.getPath()));
        int SelectedResponseIndex = getSelectedRow() - AnalysisRow - 1;
        if (SelectedResponseIndex > -1) {
            return ((DOEStudyInfo) MyInformation).getResponseAt(SelectedResponseIndex);
        }
        return null;
    }

    /*************************************************************************************************************/
    public void saveNotesToInfo() {
        ((DOEStudyInfo) MyInformation).setNotes(DesignNotesPanel.getText());
    }

    /*************************************************************************************************************/
    public NotesPanel getDesignNotesPanel() {
        return DesignNotesPanel;
    }

    /*************************************************************************************************************/
    public DesignPanel getDesignMatrixPanel() {
        return DesignMatrixPanel;
    }

    /*************************************************************************************************************/
    public SummaryPanel getDesignSummaryPanel() {
        return DesignSummaryPanel;
    }

    /*************************************************************************************************************/
    public void resetDesignSummaryPanel() {
        // Throw away the panel since we need to recreate the defaults.
        DesignSummaryPanel = new SummaryPanel(this);
    }

    /*************************************************************************************************************/
    public AnalysisDirections getAnalysisDirectionsPanel() {
        return AnalysisDirectionsPanel;
    }

    /*************************************************************************************************************/
    public AnalysisPane getCurrentAnalysisPane() {
        // An empty viewport returns null.
        Component RightComp = RightScrollPane.getViewport().getView();
        if (RightComp == null) return null;
        // Class.toString gives "class " followed by the full name, so the suffix test matches
        // AnalysisPane by its simple name; any other panel returns null.
        if (RightComp.getClass().toString().endsWith("AnalysisPane")) {
            return ((AnalysisPane) RightComp);
        }
        return null;
    }

    /**************************************************************************************************
     * Function saveAnalysisData
     *
     * Saves the data of the analysis pane currently shown on the right, if there is one.
     *
     *************************************************************************************************/
    public void saveAnalysisData() {
        // Does nothing unless an analysis pane is the current right view.
        AnalysisPane CurrentAnalysisPane = getCurrentAnalysisPane();
        if (CurrentAnalysisPane != null) {
            CurrentAnalysisPane.saveData();
        }
    }

    /*************************************************************************************************************/
    public void addNewAnalysisPane() {
        // Appends an empty slot at the end, so a response added last gets its pane built lazily on
        // its first visit and stays aligned with its index.
        AnalysisPaneVector.add(null);
    }

    /*************************************************************************************************************/
    public void resetDesignMatrixPanel() {
        // The new panel is built from the current study information, and the old one is dropped.
        DesignMatrixPanel = null; // dispose of old panel
        DesignMatrixPanel = new DesignPanel(this);
    }

    /*************************************************************************************************************/
    public void showIt() {
        // An empty design type means no design has been chosen yet; updateDisplay then runs
        // instead, and it may open the factor selection dialog.
        if (getInfo().getDesignType().length() > 0) {
            super.showIt();
            mySetVisible(true);
        } else {
            updateDisplay();
        }
    }

    /*************************************************************************************************************/
    public void setVisible(boolean isVisible) {
        // With an empty design type, this call neither shows nor hides the window.
        if (getInfo().getDesignType().length() != 0) {
            super.setVisible(isVisible);
            mySetVisible(isVisible);
        }
    }

    /**
     * Rebuilds the tree and resets the views from the study information each time the window is
     * shown.
     */
    public void mySetVisible(boolean isVisible) {
        if (isVisible) {
            // The size is reset from the preferences each time the window is shown.
            setSize(DOEPreferences.getMaxWindowWidth(), DOEPreferences.getMaxWindowHeight());

            // The rebuilt tree gets the current response list; updateLeftView then puts it into
            // the left pane.
            buildDesignTree();
            updateLeftView();

            // Appends one null slot per response without clearing the vector, so showing the
            // window again adds more slots while indexes 0 to n-1 keep their cached panes.
            for (int i = 0; i < ((DOEStudyInfo) MyInformation).getNumResponses(); i++) {
                AnalysisPaneVector.add(null);
            }
            // The notes panel is loaded from the stored notes before the root row is selected.
            DesignNotesPanel.setText(((DOEStudyInfo) MyInformation).getNotes());
            if (AnalysisDirectionsPanel != null) {
                AnalysisDirectionsPanel.update();
            }
            // Selecting the root fires valueChanged on the new tree with no old path. This builds
            // DesignMatrixPanel and shows the notes.
            DesignTree.setSelectionRow(0);
            ((DOEStudyInfo) MyInformation).calculateAliases();
            ((DOEStudyInfo) MyInformation).assignIDs();
            // Rebuilt after the aliases and IDs above are computed, so the summary reflects them.
            resetDesignSummaryPanel();
            // pretend clicking on the design tab
            DesignTree.setSelectionRow(1);
            // Clears the changed flag after all the setup steps above.
            setChanged(false);

        }
    }

    /*************************************************************************************************************/
    public DOEStudyInfo getInfo() {
        return (DOEStudyInfo) MyInformation;
    }

    /*************************************************************************************************************/
    public DOEStudyEditor getEditor() {
        return this;
    }

    /*************************************************************************************************************/
    public void MenuActionPerformed(ActionEvent event) {
        // The base class handles its own menu items first; the branches below only match the
        // Design menu items.
        super.MenuActionPerformed(event);
        Object Source = event.getSource();
        if (Source == miRedefine) {
            // The dialog opens only when the study information from the interface has at least one
            // factor.
            DOEStudyInfo TheStudyInfo = (DOEStudyInfo) TheInterface.getInformation();
            if (TheStudyInfo.getNumFactors() > 0) {
                new FactorSelectionDialog(this).setVisible(true);
            }
        } else if (Source == miExportText) {
            if (DisplayedPanel == null) return;
            // The exporter and dialog title are chosen by the displayed panel's class-name suffix;
            // a panel matching no suffix exports nothing.
            String PanelType = (DisplayedPanel.getClass()).toString();
            if (PanelType.endsWith("NotesPanel")) {
                exportText(((NotesPanel) DisplayedPanel).getExportableText(),
                        ((NotesPanel) DisplayedPanel).getExportFileName(),
                        "Save Design Notes");
            } else if (PanelType.endsWith("DesignPanel")) {
                exportText(((DesignPanel) DisplayedPanel).getExportableText(),
                        ((DesignPanel) DisplayedPanel).getExportFileName(),
                        "Save Design Matrix Table");
            } else if (PanelType.endsWith("SummaryPanel")) {
                exportText(((SummaryPanel) DisplayedPanel).getExportableText(),
                        ((SummaryPanel) DisplayedPanel).getExportFileName(),
                        "Save Design Summary");
            } else if (PanelType.endsWith("AnalysisDirections")) {
                exportText(((AnalysisDirections) DisplayedPanel).getExportableText(),
                        ((AnalysisDirections) DisplayedPanel).getExportFileName(),
                        "Save Analysis Directions");
            } else if (PanelType.endsWith("ModelTab")) {
                String ExportText = ((ModelTab) DisplayedPanel).getExportableText();
                // An empty model text ends the action without showing a save dialog.
                if (ExportText.length() == 0) return;
                exportText(ExportText,
                        ((ModelTab) DisplayedPanel).getExportFileName(),
                        "Save Model Info");
            } else if (PanelType.endsWith("FactorialEffectsTab")) {
                exportText(((FactorialEffectsTab) DisplayedPanel).getExportableText(),
                        ((FactorialEffectsTab) DisplayedPanel).getExportFileName(),
                        "Save Effects Table");
            } else if (PanelType.endsWith("FitSummaryTab")) {
                exportText(((FitSummaryTab) DisplayedPanel).getExportableText(),
                        ((FitSummaryTab) DisplayedPanel).getExportFileName(),
                        "Save Fit Summary");
            } else if (PanelType.endsWith("ResponseSurfaceEffectsTab")) {
                exportText(((ResponseSurfaceEffectsTab) DisplayedPanel).getExportableText(),
                        ((ResponseSurfaceEffectsTab) DisplayedPanel).getExportFileName(),
                        "Save Effects Table");
            } else if (PanelType.endsWith("ANOVATab")) {
                exportText(((ANOVATab) DisplayedPanel).getExportableText(),
                        ((ANOVATab) DisplayedPanel).getExportFileName(),
                        "Save ANOVA Information");
            } else if (PanelType.endsWith("PointPredictionTab")) {
                exportText(((PointPredictionTab) DisplayedPanel).getExportableText(),
                        ((PointPredictionTab) DisplayedPanel).getExportFileName(),
                        "Save Optimization Table");
            }
        } else if (Source == miAugment) {
            ((DOEStudyInfo) MyInformation).setNeedToRecalculateResponses();
            System.out.println("** Augment Design not yet implemented");
        } else if (Source == miHideLogoPanel) {
            // Toggles the logo panel and updates the menu label to the opposite action.
            if (PromoPanel.isVisible()) {
                PromoPanel.setVisible(false);
                miHideLogoPanel.setText("Show Logo Panel");
            } else {
                PromoPanel.setVisible(true);
                miHideLogoPanel.setText("Hide Logo Panel");
            }

        } else if (Source == miPrefs) {
            new PreferencesDialog(this).setVisible(true);
        } else if (Source == miExportModel) {
            // The response comes from the tree row currently selected.
            Response SelectedResponse = getSelectedResponse();
            Object[] FileFormats = {"Mathematica", "Text"};
            String Format = (String) JOptionPane.showInputDialog(null,
                    "Select the file format for the regression model.",
                    "Select File Format",
                    JOptionPane.INFORMATION_MESSAGE,
                    null,
                    FileFormats,
                    FileFormats[0]);
            // Cancelling the format choice returns null and ends the action.
            if (Format == null) return;
            String Model = SelectedResponse.getRegressionModel(Format);
            String FileName = SelectedResponse.getFullName();
            // Colons in the response name become underscores in the suggested file name; for
            // example "A:B" with Text gives "A_B_Model.txt", and with Mathematica gives
            // "A_B_Model.nb".
            FileName = FileName.replace(':', '_');
            if (Format.startsWith("Text")) {
                FileName = FileName + "_Model.txt";
            } else {
                FileName = FileName + "_Model.nb";
            }
            exportText(Model, FileName, "Export Regression Model");
        }

    }

    /**************************************************************************************************
     * Function setDisplayedPanel
     *
     *
     *************************************************************************************************/
    public void setDisplayedPanel(JPanel TheDisplayedPanel) {
        // Panels call this so that Export Text knows what to export.
        DisplayedPanel = TheDisplayedPanel;
    }

    /*************************************************************************************************/
    public void setExportTextEnabled(boolean TheExportEnabled) {
        miExportText.setEnabled(TheExportEnabled);
    }

    /*************************************************************************************************/
    public void setExportModelEnabled(boolean TheExportModelEnabled) {
        miExportModel.setEnabled(TheExportModelEnabled);
    }

    /*************************************************************************************************/
    public void setExportText(String TheMenuText) {
        miExportText.setText(TheMenuText);
    }

    /**************************************************************************************************
     * Function exportText
     *
     *
     *************************************************************************************************/
    public void exportText(String TheExportText, String TheFileName, String TheTitle) {
        // Shows a save dialog preset to the given name in the model directory, and writes the text
        // to the chosen file.
        try {
            JFileChooser FileChooser = new JFileChooser();
            FileChooser.setDialogTitle(TheTitle);
            // The txt, html and nb filters are offered, but the accept-all filter is selected, so
            // the chosen name is used exactly as typed.
            ExampleFileFilter TextFilter = new ExampleFileFilter("txt", "Text Files");
            FileChooser.addChoosableFileFilter(TextFilter);
            ExampleFileFilter HTMLFilter = new ExampleFileFilter("html", "HTML Files");
            FileChooser.addChoosableFileFilter(HTMLFilter);
            ExampleFileFilter MMAFilter = new ExampleFileFilter("nb", "Mathematica Notebooks");
            FileChooser.addChoosableFileFilter(MMAFilter);
            FileChooser.setFileFilter(FileChooser.getAcceptAllFileFilter());
            // The suggested file name sits in the model directory.
            File CurrentFile = new File(getInterface().getModelDirectory() + File.separator + TheFileName);
            FileChooser.setSelectedFile(CurrentFile);
            int ReturnVal = FileChooser.showSaveDialog(this);
            if (ReturnVal == JFileChooser.APPROVE_OPTION) {
                File ExportFile = FileChooser.getSelectedFile();
                appendToStatusWindow("Saving " + ExportFile.getPath());
                // FileWriter truncates an existing file, so choosing an existing name replaces its
                // contents without a further prompt.
                BufferedWriter bw = new BufferedWriter(new FileWriter(ExportFile));
                // The finally block closes the writer even when write fails; the IOException then
                // reaches the catch below.
                try {
                    bw.write(TheExportText);
                    bw.flush();
                } finally {
                    bw.close();
                }
            } else {
                // Cancel or a chooser error writes nothing.
                return;
            }
        } catch (IOException e) {
            // Write errors are printed and shown to the user in a dialog.
            System.err.println("!! DOEMenuBar.exportText(): " + e);
            JOptionPane.showMessageDialog(this, "Could not save the file: " + e.getMessage(),
                    TheTitle, JOptionPane.ERROR_MESSAGE);
        }
    }

    /*************************************************************************************************************/

    public void HelpMenu_About() {
        // Opens the shared about box with this editor's titles.
        new MobiusAboutBox(this, " DOE Study Editor", " Design Of Experiments Study Editor").setVisible(true);
    }

    /*************************************************************************************************************/
    public void FileMenu_Import(String TheUsanFileName) {
    }

    /*************************************************************************************************************/
    public void updateTextChanged(String TheGVValue, int TheIndex) {
    }

    /*************************************************************************************************************/
    public void fixInvalidValues(String TheFieldText, int TheGVNumber) {
    }

    /*************************************************************************************************************/
    public void defineOutputFiles() {
        // The list is cleared first, so repeated saves do not collect duplicates. The single name
        // matches the library name passed to the makefile writer in save.
        OutputFiles.removeAllElements();
        OutputFiles.addElement(getStudyName() + "DOEStudy");

    }

    /*************************************************************************************************************/
    public int getNumOfGVs() {
        // The global variables of this study are its factors, so their count is the factor count.
        return ((DOEStudyInfo) MyInformation).getNumFactors();
    }

    /*************************************************************************************************************/
    public void readObject(SaveFileReader TheReader) {
        // The base fields are read only when the next block carries this class's marker.
        if (TheReader.isStartOfClass("Mobius.Studies.DOEStudy.DOEStudyEditor")) {
            super.readObject(TheReader);
        }
        // Skips to the end of the class block in every case, so the reader is left after this
        // block whether or not it was read.
        TheReader.skipToEndOfClassDefinition();
    }

    /*************************************************************************************************************/
    public void writeObject(SaveFileWriter TheWriter) {
        // Uses the same marker string that readObject checks for, wrapped around the base class's
        // data.
        TheWriter.writeStartOfClass("Mobius.Studies.DOEStudy.DOEStudyEditor", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }

    /**************************************************************************************************
     * Function save
     *
     *
     *************************************************************************************************/
    public void save() {
        // The base save runs first; the generated files below are written only for studies that
        // have experiments.
        super.save();
        BaseInfoClass pvinfo = ((DOEStudyInfo) MyInformation).getPVInfo();

        // A null list is only reported here; the method goes on.
        if (pvinfo.getListOfHeaderFiles() == null) {
            System.err.println("!! DOEStudyEditor.save(): List of header files is null!");
        }

        // Notes are stored before the early return, so a study with no experiments still keeps its
        // notes.
        saveNotesToInfo();
        // A study saved before its design is chosen (a new one) has no experiments to generate.
        if (((DOEStudyInfo) MyInformation).getNumExperiments() == 0) {
            return;
        }
        // These header files are passed on to the generated header.
        Vector<String> headerFileVector = pvinfo.getListOfHeaderFiles();
        String fullPath = TheInterface.getModelDirectory();

        // OutputFiles must be filled before the makefile writer below uses it.
        defineOutputFiles();

        String FileSeparator = File.separator;
        ((DOEStudyInfo) MyInformation).getFullFactorLevelMatrix();

        HeaderfileWriter headerFileWriter = new HeaderfileWriter();
        CodefileWriter codeFileWriter = new CodefileWriter();

        String RelativePath = TheInterface.getRelativeModelDirectory();

        // The header is named after the study with the suffix "DOE", and lists each factor with
        // its name and type.
        headerFileWriter.writeHeaderFile(fullPath, RelativePath, getStudyName() + "DOE",
                ((DOEStudyInfo) MyInformation).getNumFactors(),
                getGVNameVector(), getGVTypeStringHash(), headerFileVector, FileSeparator);

        // The experiments give the factor values written into the code file.
        Vector<Experiment> ExpVector = ((DOEStudyInfo) MyInformation).getExpVector();

        // Uses the same "DOE" base name and factor list as the header, plus the experiment count
        // and the PV model's type.
        codeFileWriter.writeCodeFile(fullPath, RelativePath, getStudyName() + "DOE",
                ((DOEStudyInfo) MyInformation).getNumFactors(),
                ((DOEStudyInfo) MyInformation).getNumExperiments(),
                pvinfo.getType(), getGVNameVector(),
                getGVTypeStringHash(), ExpVector);

        // Writes the library makefile for the "<study>DOEStudy" target from the output file list.
        MakeFileWriter.writeLibMakefile(TheInterface.getProject().getName(), RelativePath, getStudyName() + "DOEStudy", OutputFiles);
    }

    /*************************************************************************************************************/
    public void updateDisplay() {
        // Without a PV model, the editor asks to hide itself and stops before any display update.
        if (getPVModelName() == null) {
            System.err.println("!! DOEStudyEditor.showIt(): PV Model is null.  ");
            setVisible(false);
            return;
        }

        // The interface is validated before the base class refreshes the display.
        TheInterface.validateInterface();
        super.updateDisplay();
        // When the design is not fully specified and the study has factors, the factor selection
        // dialog opens so it can be completed.
        if (!getInfo().getDesignFullySpecified()) {
            DOEStudyInfo TheStudyInfo = (DOEStudyInfo) TheInterface.getInformation();
            if (TheStudyInfo.getNumFactors() > 0) {
                new FactorSelectionDialog(this).setVisible(true);
            }

        }
    }

} // class DOEStudyEditor
