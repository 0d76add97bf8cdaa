/*
 * Modal dialog that edits an activity's activation and reactivation predicates as two text areas,
 * with Ok, More Info and Cancel buttons. Ok passes both texts to the supplied SyntaxChecker and
 * keeps them and closes only if both pass. Cancel closes and keeps the texts given to the
 * constructor. More Info shows help text. Callers read the result through the two getters after
 * setVisible returns.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class ExecPolicyDialog extends JDialog implements ActionListener {
    private static final long serialVersionUID = -8558798557292565153L;
    protected JTextArea ActPredTextArea, ReactPredTextArea;
    /**
     * Result texts: start as the constructor arguments and are replaced only when Ok passes the
     * checks.
     */
    protected String ActivationText, ReactivationText;

    /**
     * Shared size of both text areas.
     */
    static final int ROWS = 8;
    static final int COLS = 50;

    /**
     * Checks each predicate on Ok; a rejected text keeps the dialog open.
     */
    SyntaxChecker TheChecker;

    public ExecPolicyDialog(JDialog parent, String title, SyntaxChecker checker, String acttext, String reacttext) {
        // The true flag makes the dialog modal.
        super(parent, title, true);

        //initialize the checker
        TheChecker = checker;
        ActivationText = acttext;
        ReactivationText = reacttext;
        int row = 0;

        // setup gb layout manager
        GridBagLayout gb = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        getContentPane().setLayout(gb);
        JLabel label;

        //add activation predicate text
        label = new JLabel("Activition Predicate:");
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 10, 0, 10);
        SwingHelper.add(this, label, gb, gbc);

        //create text area for activation predicate
        ActPredTextArea = new JTextArea(ROWS, COLS);
        // The parent must be an ActivityAttributeDialog whose own parent is a BaseEditorClass, or
        // this cast throws; the editor tracks undo and redo for both areas.
        BaseEditorClass MyEditor = (BaseEditorClass) ((ActivityAttributeDialog) getParent()).getParent();

        ActPredTextArea.setText(ActivationText);
        MyEditor.trackComponentUndoRedo(ActPredTextArea);
        gbc.gridy = row++;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        // weighty 1 hands extra height to this row, but fill HORIZONTAL stretches the area only in
        // width.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 10, 10, 10);
        SwingHelper.add(this, new JScrollPane(ActPredTextArea), gb, gbc);

        //add reactivation predicate label
        label = new JLabel("Reactivition Predicate:");
        gbc.gridy = row++;
        gbc.weightx = 0;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 10, 0, 10);
        SwingHelper.add(this, label, gb, gbc);

        //create text area for reactivation predicate
        ReactPredTextArea = new JTextArea(ROWS, COLS);
        ReactPredTextArea.setText(ReactivationText);
        MyEditor.trackComponentUndoRedo(ReactPredTextArea);
        gbc.gridy = row++;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 10, 10, 10);
        SwingHelper.add(this, new JScrollPane(ReactPredTextArea), gb, gbc);

        //add button panel
        //create ok, cancel and more info buttons
        JButton button1 = new JButton("Ok");
        button1.addActionListener(this);
        JButton button2 = new JButton("Cancel");
        button2.addActionListener(this);
        JButton button3 = new JButton("More Info");
        button3.addActionListener(this);

        //put into layout manager
        GridLayout gl = new GridLayout(1, 3);
        gl.setHgap(20);
        JPanel butPanel = new JPanel(gl);
        butPanel.add(button1);
        butPanel.add(button3);
        butPanel.add(button2);

        //add button panel to dialog
        gbc.gridy = row;
        gbc.weightx = 1;
        gbc.weighty = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets(10, 0, 10, 0);
        SwingHelper.add(this, butPanel, gb, gbc);
        pack();
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        String cmd = event.getActionCommand();
        if (cmd.equals("Ok")) {
            //check activation and reactivation predicates
            if (TheChecker.checkPredicate(ActPredTextArea.getText()) && TheChecker.checkPredicate(ReactPredTextArea.getText())) {
                // Both texts are stored only after both passed; the reactivation text is not
                // checked if the activation text failed.
                ActivationText = ActPredTextArea.getText();
                ReactivationText = ReactPredTextArea.getText();
                setVisible(false);
            }
        }
        else if (cmd.equals("Cancel")) {
            // Hides without storing, so the getters still return the constructor's texts.
            setVisible(false);
        }
        else if (cmd.equals("More Info")) {
            // Explains the rule that both predicates implement: reactivation happens on a marking
            // change only if the reactivation predicate holds, the activity stays enabled, and the
            // activation predicate held when it was activated.
            SwingHelper.showMessage(this,"Execution Policy Help","Each activity has a reactivation function associated with it. This function gives\n" +
            		"the marking dependent conditions under which an activity is reactivated. Reactivation\n" +
            		"of an activated activity means that the activity is aborted and that a new activity\n" +
            		"time is immediately obtained from the activity time distribution. The reactivation\n" +
            		"function consists of an activation predicate and a reactivation predicate. An activity\n" +
            		"will be reactivated at the moment of a marking change if (1) the reactivation predicate\n" +
            		"holds for the new marking, (2) the activity remains enabled, and (3) the activation\n" +
            		"predicate holds for the marking in which the activity was originally activated.");
        }
    }

    //getters for activation and reactivation text
    public String getActivationPredicateText() {
        // The last accepted text, or the constructor's text if Ok never passed.
        return ActivationText;
    }

    public String getReactivationPredicateText() {
        return ReactivationText;
    }
}
