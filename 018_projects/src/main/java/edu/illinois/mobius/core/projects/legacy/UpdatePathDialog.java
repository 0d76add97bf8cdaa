/*
 * Dialog that asks for a new path and an OS filter and hands both to NetworkInfo.updatePath, to
 * apply the path to several machines at once. A type of 1 labels the dialog as the Mobius root
 * path and any other value as the project path; the type is passed through unchanged. Labels sit
 * in grid column 0, the text field and filter combo in column 1, and OK and Cancel span both
 * columns below them.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

class UpdatePathDialog extends JDialog implements ActionListener {

    private static final long serialVersionUID = -8549208704775148912L;

    int _type;

    JComboBox _filterCombo;

    JTextField _textField;

    NetworkInfo _netInfo;

    /**
     * Choices for the filter combo; the selected string goes to updatePath as is, so "All" reaches
     * it just like an OS name.
     */
    String[] _osFilters = { "win32", "linux", "macosx", "All" };

    UpdatePathDialog(JDialog parent, NetworkInfo netInfo, String defaultPath, int type) {
        super(parent);
        _type = type;
        _netInfo = netInfo;

        final int TEXTWIDTH = 30;
        GridBagLayout gb = new GridBagLayout();
        getContentPane().setLayout(gb);
        GridBagConstraints gbc = new GridBagConstraints();

        // create common settings
        int row = 0;
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 10, 10, 10);
        JLabel l = new JLabel();
        SwingHelper.add(this, l, gb, gbc);
        // type 1 selects the Mobius root path, anything else the project path
        if (_type == 1) {
            l.setText("New Mobius Root Path:");
            setTitle("Change Mobius Root Path for Multiple Machines");
        }
        else {
            l.setText("New Mobius Project Path:");
            setTitle("Change Mobius Project Path for Multiple Machines");
        }

        l = new JLabel("OS Filter:");
        gbc.gridy = row++;
        SwingHelper.add(this, l, gb, gbc);

        // The row counter restarts so that column 1 lines up with the labels: text field on row 0,
        // combo on row 1, then the buttons on row 2.
        row = 0;
        gbc.gridx = 1;
        gbc.gridy = row++;

        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        _textField = new JTextField(TEXTWIDTH);
        _textField.setText(defaultPath);
        SwingHelper.add(this, _textField, gb, gbc);

        // filter row
        gbc.gridy = row++;
        _filterCombo = new JComboBox<String>(_osFilters);
        SwingHelper.add(this, _filterCombo, gb, gbc);

        // add buttons
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.NONE;
        // Wide side insets with a gridwidth of 2 center the button pair under both columns.
        gbc.insets = new Insets(10, 100, 10, 100);
        String[] buttons = { "OK", "Cancel" };
        SwingHelper.addButtons(this, buttons, this, gb, gbc);

        pack();
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        String cmd = e.getActionCommand();
        // Both buttons only hide the dialog; OK first passes the chosen filter, the entered path
        // and the type to NetworkInfo.
        if (cmd.equals("OK")) {
            // update path
            _netInfo.updatePath((String) _filterCombo.getSelectedItem(),
                    _textField.getText(), _type);
            setVisible(false);
        }
        else if (cmd.equals("Cancel")) {
            setVisible(false);
        }
    }
}
