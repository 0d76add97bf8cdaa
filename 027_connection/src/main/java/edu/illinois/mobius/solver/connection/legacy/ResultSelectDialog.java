/*
 * Modal dialog that lists result names and lets the user select several of them. The constructor
 * builds the layout, and the dialog itself is the listener for the OK and Cancel buttons. Because
 * the dialog is modal, setVisible(true) blocks the caller until a button hides it; the caller then
 * reads getExitStatus and getResults.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

public class ResultSelectDialog extends JDialog implements ActionListener {
    private static final long serialVersionUID = -3998420541402861847L;
    protected JButton OKButton, CancelButton;
    protected JList ResultList;
    /**
     * True only after OK; stays false on Cancel or when the window is closed another way.
     */
    protected boolean ExitStatus = false;
    /**
     * Null until OK is pressed; after that it holds the selected names, and is empty when nothing
     * was selected.
     */
    protected String[] NewResults = null;


    public ResultSelectDialog(Frame theParent, Vector<String> TheResults) {
        super(theParent, "Select Results", true);

        // apply the gridbag layout to the whole window
        getContentPane().setLayout(new GridBagLayout());

        // create a label to prompt for info
        JLabel TypeLabel = new JLabel("Specify Results to pass:");

        // create the list box to show the options
        ResultList = new JList();
        ResultList.setListData(TheResults);

        // add components to the window
        SwingHelper.add(this, TypeLabel, 1, 1, 0, 0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
        JScrollPane jsp = new JScrollPane(ResultList);
        SwingHelper.add(this, jsp, 1, 1, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));

        String[] butstr = {"OK", "Cancel"};
        // The first returned button is taken as OK and the second as Cancel. actionPerformed
        // compares event sources against these two references.
        Vector<JButton> butvec = SwingHelper.addButtons(this, butstr, this, 1, 2, 0, 2, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10));
        OKButton = butvec.elementAt(0);
        CancelButton = butvec.elementAt(1);

        pack();
    }

    /**
     * Implementation of ActionListener interface. <p>
     * Handles interactivity with the dialog.
     */
    @Override
    public void actionPerformed(ActionEvent ev) {
        Object TheObject = ev.getSource();
        if (TheObject == OKButton) {
            // close the dialog
            if (ResultList.getSelectedValues() != null) {
                Object[] NewObjects = ResultList.getSelectedValues();

                NewResults = new String[NewObjects.length];
                for (int n = 0; n < NewObjects.length; n++) {
                    // The cast holds because the list was filled from a Vector of strings.
                    NewResults[n] = (String) NewObjects[n];
                }

                ExitStatus = true;
                setVisible(false);
            }
        } else if (TheObject == CancelButton) {
            // simply quit
            ExitStatus = false;
            setVisible(false);
        }
    }

    public String[] getResults() {
        return NewResults;
    }

    public boolean getExitStatus() {
        return ExitStatus;
    }
}
