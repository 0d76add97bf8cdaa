/*
 * Modal dialog that lets the user pick plot data from a ResultsDB through one DBQueryPanel, with
 * Ok and Cancel buttons underneath. The caller shows it and, after it hides, reads getExitMode and
 * getExitQueryPanel to learn the outcome. Each time the window is activated, the query panel is
 * refreshed from the database. Ok closes the dialog only when the panel reports valid selections,
 * and it then sets exit mode to true and hands back the panel. Cancel closes the dialog with exit
 * mode false and no panel.
 */
package edu.illinois.mobius.core.database.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class DBPlotDialog extends JDialog implements ActionListener {

    private static final long serialVersionUID = 5533343937512395687L;
    ResultsDB _db;
    DBQueryPanel _dbPanel;
    boolean _exitMode;
    DBQueryPanel _exitQueryPanel;

    JButton _okButton;
    JButton _cancelButton;

    public static final int FIRST = 1;
    public static final int ALL = 2;

    public DBPlotDialog(JFrame parent, ResultsDB db) {
        super(parent, true);

        getContentPane().setLayout(new GridBagLayout());
        _db = db;
        _exitMode = false;
        // Create query panel
        int row = 0;
        _dbPanel = new DBQueryPanel(_db, 2, true);
        SwingHelper.add(this, _dbPanel, 1, 2, 0, row, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));

        row++;

        // Create Buttons
        String[] butstr = {"Ok", "Cancel"};
        Vector<JButton> butvec = SwingHelper.addButtons(this, butstr, this, 1, 1, 0, row, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 10));

        // actionPerformed matches event sources by reference against these two fields, so they
        // must hold the buttons this dialog listens to.
        _okButton = butvec.elementAt(0);
        _cancelButton = butvec.elementAt(1);

        // Refreshing on activation keeps the query choices current when the user returns from
        // another window that may have changed the database.
        addWindowListener(new RefreshDB());

        pack();
    }

    class RefreshDB extends WindowAdapter {
        public RefreshDB() {
        }

        public void windowActivated(WindowEvent e) {
            _dbPanel.update(1);
        }
    }

    public DBQueryPanel getExitQueryPanel() {
        return _exitQueryPanel;
    }

    public DBQueryPanel getQueryPanel() {
        return _dbPanel;
    }

    public boolean getExitMode() {
        return _exitMode;
    }

    public void actionPerformed(ActionEvent ev) {
        Object obj = ev.getSource();
        // These are reset on every button press, so a rejected Ok or a Cancel never leaves the
        // result of an earlier press behind.
        _exitMode = false;
        _exitQueryPanel = null;

        if (obj == _okButton) {
            // When the selections are invalid, the dialog stays open and exit mode stays false.
            if (_dbPanel.validSelections()) {
                _exitMode = true;
                _exitQueryPanel = _dbPanel;
                // The dialog is modal, so hiding it returns control to the code that called
                // setVisible(true).
                setVisible(false);
            }
        } else if (obj == _cancelButton) {
            setVisible(false);
        }
    }

}
