/*
 * Modal dialog that edits one solvable-model node: its solver model, its node name and its list of
 * selected results. The user can pick a model, add results offered by that model's performance
 * variables, start the solver, or commit with OK. ResultVec holds the result list while the dialog
 * is open; selectResults and deleteResult change it. Only the OK branch passes the model, name and
 * results back to the node, restoring the saved values when the name is empty or a step throws. A
 * popup trigger on a selected result opens a ResultPopupClass menu.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/****************************************************************************
* <p><b>Title:</b> SolvableModelPopup.java</p>
* <p><b>Description:</b>Dialog for defining a submodel.</p>
*  @see java.awt.Dialog
****************************************************************************/

public class SolvableModelPopup
  extends JDialog
  implements ActionListener
{

    private static final long serialVersionUID = 3833324104725396720L;
    private static final boolean Debug = false;
    SolvableModelPanelObject myObject;
    ConnectionModelEditor myParent;
    ConnectionModelInterface myInterface;
    JList ResultList;
    /**
     * Result names shown in ResultList, in display order. They reach the node only through
     * setResults in the OK branch.
     */
    Vector<String> ResultVec;
    JTextField ModelField;
    JTextField NameField;
    JButton AcceptButton;
    JButton RunButton;
    JButton CancelButton;
    JButton BuildButton;
    JButton ResultsButton;
    String Type;

    public SolvableModelPopup(Frame TheParent, SolvableModelPanelObject object, String type) {
        super(TheParent, "Specify " + type + "  Model", true);
        this.getContentPane().setLayout(new GridBagLayout());
        this.Type = type;
        this.myObject = object;
        this.myParent = (ConnectionModelEditor)TheParent;
        this.myInterface = (ConnectionModelInterface) this.myParent.getInterface();
        JLabel FileLabel = new JLabel(String.valueOf(this.Type) + " Model File: ");
        SwingHelper.add(this, FileLabel, 1, 1, 0, 0, 0.0, 0.0, 17, 0, new Insets(10, 10, 0, 10));
        // The placeholder text doubles as the "no model chosen" marker: actionPerformed and
        // selectSubmodel compare against this exact string.
        this.ModelField = new JTextField("No model specified");
        SwingHelper.add(this, this.ModelField, 1, 1, 1, 0, 1.0, 1.0, 17, 2, new Insets(10, 10, 0, 10));
        this.ModelField.setEditable(false);
        JLabel NameLabel = new JLabel("Node Name: ");
        SwingHelper.add(this, NameLabel, 1, 1, 0, 2, 0.0, 0.0, 17, 0, new Insets(20, 10, 0, 10));
        this.NameField = new JTextField(this.myObject.getName());
        SwingHelper.add(this, this.NameField, 1, 1, 1, 2, 1.0, 1.0, 17, 2, new Insets(20, 10, 0, 10));
        if (!this.myObject.getModelName().equals("")) {
            this.ModelField.setText(this.myObject.getModelName());
        }
        this.ResultList = new JList<Object>();
        this.ResultList.setSelectionMode(0);
        this.ResultList.addMouseListener(this.resultClicked);
        this.ResultList.setPreferredSize(new Dimension(200, 150));
        JScrollPane jsp = new JScrollPane(this.ResultList);
        SwingHelper.add(this, jsp, 1, 1, 1, 3, 1.0, 1.0, 17, 1, new Insets(10, 10, 10, 10));
        // The list starts with the node's current results.
        this.ResultVec = this.myObject.getSelectedResults();
        this.ResultList.setListData(this.ResultVec);
        // The label order fixes which button is which: index 0 is OK, 1 Cancel and 2 Solve.
        String[] butstr = new String[]{"OK", "Cancel", "Solve"};
        Vector<JButton> buts = SwingHelper.addButtons(this, butstr, this, 1, 4, 0, 4, 0.0, 0.0, 10, 2, new Insets(10, 10, 10, 10));
        this.AcceptButton = buts.elementAt(0);
        this.CancelButton = buts.elementAt(1);
        this.RunButton = buts.elementAt(2);
        this.BuildButton = new JButton("...");
        SwingHelper.add(this, this.BuildButton, 1, 1, 2, 0, 0.0, 0.0, 17, 2, new Insets(10, 5, 0, 10));
        this.BuildButton.addActionListener(this);
        this.ResultsButton = new JButton("Add Results");
        SwingHelper.add(this, this.ResultsButton, 1, 1, 2, 2, 0.0, 0.0, 17, 0, new Insets(20, 5, 0, 10));
        this.ResultsButton.addActionListener(this);
        TheWindow thisWindow = new TheWindow();
        this.addWindowListener(thisWindow);
        TheFocus thisFocus = new TheFocus();
        this.addFocusListener(thisFocus);
        this.pack();
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        // Dispatches by comparing the event source with each button reference.
        Object TheObject = ev.getSource();
        if (TheObject == this.RunButton) {
            this.myObject.solve();
        } else if (TheObject == this.AcceptButton) {
            // While the placeholder is still shown, OK does nothing and the dialog stays open.
            if (!this.ModelField.getText().equals("No model specified")) {
                BaseInterfaceClass theInterface;
                String oldName = this.myObject.getName();
                String oldModel = this.myObject.getModelName();
                // Snapshot taken before any change, so the rollback can restore the results even
                // after the node has been modified.
                Vector<String> savedResults = new Vector<String>(this.myObject.getSelectedResults());
                // The commit proceeds only if the project's solver component with the field's name
                // has a legacy interface; otherwise OK is silently ignored.
                if ((theInterface = this.myParent.getInterface().getProject().getComponent(this.ModelField.getText(), ComponentCategory.SOLVER).getLegacyInterface()) != null) {
                    boolean ErrorCondition = false;
                    try {
                        if (!this.ModelField.getText().equals("No model specified")) {
                            this.myObject.setModel(this.ModelField.getText());
                        } else {
                            ErrorCondition = true;
                        }
                        // An empty name is an error, but setModel has already run by now. The
                        // rollback below therefore has to undo the model as well.
                        if (!this.NameField.getText().equals("")) {
                            String NewName = this.NameField.getText();
                            this.myObject.setName(NewName);
                        } else {
                            ErrorCondition = true;
                        }
                        System.out.println("Storing new results");
                        // Results are stored even on error; the rollback then overwrites them with
                        // the snapshot.
                        this.myObject.setResults(this.ResultVec);
                        if (!ErrorCondition) {
                            this.setVisible(false);
                            this.dispose();
                        } else {
                            // Rollback restores the old name, model and results and resets both
                            // ResultVec and the list, leaving the dialog open for correction.
                            System.err.println("Re-including interface " + oldModel);
                            this.myObject.setName(oldName);
                            this.myObject.setModel(oldModel);
                            Vector<String> OldResults = new Vector<String>(savedResults);
                            this.ResultVec = new Vector<String>(savedResults);
                            this.ResultList.setListData(OldResults);
                            this.myObject.setResults(OldResults);
                        }
                    }
                    catch (Exception e) {
                        // The same rollback as the error branch, followed by an error dialog for
                        // the user.
                        System.err.println("Exception thrown in DefineSubmodel: " + e.toString());
                        this.myObject.setName(oldName);
                        this.myObject.setModel(oldModel);
                        Vector<String> OldResults = new Vector<String>(savedResults);
                        this.ResultVec = new Vector<String>(savedResults);
                        this.ResultList.setListData(OldResults);
                        this.myObject.setResults(OldResults);
                        SwingHelper.showError(this.myParent, "Atomic Submodel Error", "Error in submodel - changes were not saved");
                    }
                }
            }
        } else if (TheObject == this.CancelButton) {
            this.setVisible(false);
            this.dispose();
        } else if (TheObject == this.BuildButton) {
            this.selectSubmodel();
        } else if (TheObject == this.ResultsButton) {
            this.selectResults();
        }
    }

    /**
     * Asks the editor for a child model. If one is chosen, a node name that begins with the old
     * model text or with "Submodel" gets that prefix replaced. For example, "Submodel3" with
     * chosen model "Router" becomes "Router3". Both checks test the original name, so if both
     * match, the second replacement wins.
     */
    void selectSubmodel() {
        this.myInterface.getProject();
        String TheModelName = this.myParent.selectChild();
        if (TheModelName != null && !TheModelName.equals("")) {
            this.myParent.setCursor(new Cursor(3));
            String NameFieldText = this.NameField.getText();
            if (NameFieldText.startsWith(this.ModelField.getText())) {
                String Remainder = NameFieldText.substring(this.ModelField.getText().length());
                this.NameField.setText(String.valueOf(TheModelName) + Remainder);
            }
            if (NameFieldText.startsWith("Submodel")) {
                String Remainder = NameFieldText.substring("Submodel".length());
                this.NameField.setText(String.valueOf(TheModelName) + Remainder);
            }
            this.ModelField.setText(TheModelName);
            this.myParent.setCursor(new Cursor(0));
        }
    }

    /**
     * Options already in ResultVec are removed first, so the selection dialog offers only new
     * results.
     */
    protected void selectResults() {
        Vector<String> Results = this.getResultsOptions();
        for (int i = 0; i < this.ResultVec.size(); ++i) {
            String selres = this.ResultVec.elementAt(i);
            if (!Results.contains(selres)) continue;
            Results.removeElement(selres);
        }
        ResultSelectDialog c = new ResultSelectDialog(this.myParent, Results);
        c.setVisible(true);
        // Only a confirmed exit appends the picks. They go to the end of ResultVec in the order
        // the dialog returns them.
        if (c.getExitStatus()) {
            String[] TheResults = c.getResults();
            for (int i = 0; i < TheResults.length; ++i) {
                this.ResultVec.add(TheResults[i]);
            }
            this.ResultList.setListData(this.ResultVec);
            this.pack();
        }
        c.dispose();
        this.myParent.setCursor(new Cursor(0));
    }

    /**
     * Returns the directory part of the interface's file name, including the trailing separator.
     * For example, "/a/b/m.x" gives "/a/b/". A name without a separator gives "", as does a null
     * file name.
     */
    public String getPath(BaseInterfaceClass TheInterface) {
        String Temp = TheInterface.getFileName();
        if (Temp != null) {
            String FullPath = Temp.substring(0, Temp.lastIndexOf(File.separator.charAt(0)) + 1);
            return FullPath;
        }
        return "";
    }

    /**
     * Returns the part after the last separator. For example, "/a/b/m.x" gives "m.x". A name
     * without a separator is returned whole, and a null file name gives "".
     */
    String getModelName(BaseInterfaceClass TheInterface) {
        String Temp = TheInterface.getFileName();
        if (Temp != null) {
            String ModelName = Temp.substring(Temp.lastIndexOf(File.separator.charAt(0)) + 1);
            return ModelName;
        }
        return "";
    }

    /**
     * Builds the offered result names from the study's performance variables, counting time
     * arrays. For each variable it adds a suffix for each estimate it makes, in a fixed order:
     * mean, variance, interval, distribution. A variable "t" estimating mean and interval yields
     * "t_mean" and "t_interval". The contains checks skip duplicates when two entries share a
     * name. An empty list comes back if there is no legacy interface.
     */
    public Vector<String> getResultsOptions() {
        Vector<String> Results = new Vector<String>();
        BaseInterfaceClass theInterface = this.myParent.getInterface().getProject().getComponent(this.ModelField.getText(), ComponentCategory.SOLVER).getLegacyInterface();
        if (theInterface != null) {
            BaseSolverInterface TheInterface = (BaseSolverInterface)(Object)theInterface;
            PVInfo pvInfo = TheInterface.getStudyInfo().getPVInfo();
            int NumPV = pvInfo.getNumPVCountingTimeArrays();
            for (int i = 0; i < NumPV; ++i) {
                VariableInfoClass CurrentVar = pvInfo.getVariableInfoCountingTimeArrays(i);
                if (CurrentVar.isEstimatingMean() && !Results.contains(String.valueOf(CurrentVar.getName()) + "_mean")) {
                    Results.add(String.valueOf(CurrentVar.getName()) + "_mean");
                }
                if (CurrentVar.isEstimatingVariance() && !Results.contains(String.valueOf(CurrentVar.getName()) + "_variance")) {
                    Results.add(String.valueOf(CurrentVar.getName()) + "_variance");
                }
                if (CurrentVar.isEstimatingInterval() && !Results.contains(String.valueOf(CurrentVar.getName()) + "_interval")) {
                    Results.add(String.valueOf(CurrentVar.getName()) + "_interval");
                }
                if (!CurrentVar.isEstimatingDistribution() || Results.contains(String.valueOf(CurrentVar.getName()) + "_distribution")) continue;
                Results.add(String.valueOf(CurrentVar.getName()) + "_distribution");
            }
            return Results;
        }
        return Results;
    }

    /**
     * Removes the selected entry, if any, and refreshes the list from the same vector.
     */
    public void deleteResult() {
        int index = this.ResultList.getSelectedIndex();
        if (index >= 0) {
            this.ResultVec.remove(index);
            this.ResultList.setListData(this.ResultVec);
        }
    }

    protected ResultListener resultClicked = new ResultListener();

    /**
     * Checks isPopupTrigger on both press and release, because platforms differ on which of the
     * two events signals a popup.
     */
    class ResultListener
    extends MouseAdapter
    implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent event) {
            if (event.isPopupTrigger()) {
                SolvableModelPopup.this.listRightMouseClicked(event);
            }
        }

        @Override
        public void mouseReleased(MouseEvent event) {
            if (event.isPopupTrigger()) {
                SolvableModelPopup.this.listRightMouseClicked(event);
            }
        }
    }

    public void listRightMouseClicked(MouseEvent event) {
        // The menu opens only when a result is selected. It appears at the mouse position relative
        // to the list.
        if (this.ResultList.getSelectedIndex() >= 0) {
            ResultPopupClass thePopup = new ResultPopupClass();
            this.add(thePopup);
            thePopup.show(this, this.ResultList, event.getX(), event.getY());
        }
    }

    class TheFocus
    extends FocusAdapter {
    }

    class TheWindow
    extends WindowAdapter {
    }

}
