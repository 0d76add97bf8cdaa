/*
 * Lets the user pick one of four experimental design types from two tabbed lists, checks that pick
 * against the study's factor counts, saves it to the editor's info object and opens the next
 * wizard dialog. The constructor builds the panels and buttons, preselects the stored type through
 * readDesignType, and only then attaches the list listeners. valueChanged keeps the two lists
 * mutually exclusive, so determineDesignType can read whichever one holds a selection. OK
 * validates through isDesignTypeValid before advancing, Back stores the pick unvalidated and
 * returns to factor selection, and Cancel, also reached by closing the window, calls the editor's
 * FileMenu_Close.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectDesignTypeDialog extends JDialog implements ActionListener, ListSelectionListener {
    private static final long serialVersionUID = -7684112346431814882L;
    private static final boolean Debug = false;
    private static final boolean GENERAL_FACTORIAL_ON = false;
    private DOEStudyEditor DOEFrame;
    private JTabbedPane TabbedPane;
    private JPanel FactorialPanel, ResponseSurfacePanel;
    private Box ButtonBox;
    private JButton BackButton, OKButton, CancelButton;
    /**
     * Holds the display string of the chosen list entry, such as "Box-Behnken"; every branch in
     * this class dispatches only on its first character, and it is null after determineDesignType
     * when neither list has a selection.
     */
    private String DesignType;
    private JList FactorialList, ResponseSurfaceList;
    /**
     * The factor counts are read once in the constructor, so the checks in isDesignTypeValid and
     * the routing in actionPerformed never see changes made to the study while this dialog is
     * open.
     */
    private int NumCatFactors, NumNumericalFactors;

    public SelectDesignTypeDialog(DOEStudyEditor TheDOEFrame) {
        super(TheDOEFrame, "Design Type Selection", true);
        DOEFrame = TheDOEFrame;
        //1. request label
        DesignType = new String();
        NumCatFactors = DOEFrame.getInfo().getNumCategoricalFactors();
        NumNumericalFactors = DOEFrame.getInfo().getNumNumericalFactors();
        JLabel RequestLabel = new JLabel("Select the type of design.");
        RequestLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
        RequestLabel.setForeground(Color.black);
        RequestLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 5, 0, 5),
                RequestLabel.getBorder()));
        RequestLabel.setFont(MobiusLabel.THE_LABEL_FONT);
        //2. tabbs
        TabbedPane = new JTabbedPane();
        TabbedPane.setFont(MobiusFont.mediumSansFont);
        // The panels must exist before addTab is called, and readDesignType later relies on the
        // lists this creates.
        createTabPanels();
        TabbedPane.addTab("Factorial", null, FactorialPanel, "Select a factorial design");
        TabbedPane.addTab("Response Surface", null, ResponseSurfacePanel, "Select a response surface design");
        TabbedPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5),
                TabbedPane.getBorder()));
        //3. button panel
        createButtonPanel();
        //4. setup the dialog box (layout and components)
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
        getContentPane().add(RequestLabel);
        getContentPane().add(TabbedPane);
        getContentPane().add(ButtonBox);
        // Closing the window does nothing on its own; the listener below routes it through the
        // Cancel button, so a close takes the same path as pressing Cancel.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                CancelButton.doClick();
            }
        });
        // The stored type is preselected before the selection listeners are attached, so this
        // initial selection neither clears the other list nor marks the editor as changed.
        readDesignType();
        FactorialList.addListSelectionListener(this);
        ResponseSurfaceList.addListSelectionListener(this);
        setSize(400, 300);
        // pack resizes the dialog to its preferred size, replacing the 400x300 set just above.
        pack();
    }

    /**
     * Maps the stored design type onto a tab and list row by its first character, matching the
     * entries built in createTabPanels: an empty type or "P" picks Plackett Burman, "2" the
     * two-level factorial, "C" Central Composite and "B" Box-Behnken. Any other value only prints
     * a warning and leaves both lists unselected, so OK then reports that no design was chosen
     * unless the user picks a row.
     */
    public void readDesignType() {
        DesignType = DOEFrame.getInfo().getDesignType();
        if (DesignType.length() == 0 || DesignType.startsWith("P")) {
            TabbedPane.setSelectedIndex(0);
            FactorialList.setSelectedIndex(0);
        } else if (DesignType.startsWith("2")) {
            TabbedPane.setSelectedIndex(0);
            FactorialList.setSelectedIndex(1);
        } else if (DesignType.startsWith("C")) {
            TabbedPane.setSelectedIndex(1);
            ResponseSurfaceList.setSelectedIndex(0);
        } else if (DesignType.startsWith("B")) {
            TabbedPane.setSelectedIndex(1);
            ResponseSurfaceList.setSelectedIndex(1);
        } else {
            System.err.println("!! Different design type detected");
        }
    }

    public void createButtonPanel() {
        ButtonBox = new Box(BoxLayout.X_AXIS);

        BackButton = new JButton("  Back  ");
        BackButton.setFont(MobiusButton.THE_BUTTON_FONT);
        BackButton.setActionCommand("Back");
        BackButton.addActionListener(this);
        BackButton.setMnemonic(KeyEvent.VK_B);
        // Registered for the whole focused window, so Left, Enter and Escape trigger Back, OK and
        // Cancel whichever component has focus; the action command string is what actionPerformed
        // dispatches on.
        BackButton.registerKeyboardAction(this, "Back", KeyStroke.getKeyStroke("LEFT"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        OKButton = new JButton("   OK   ");
        OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
        OKButton.setActionCommand("OK");
        OKButton.addActionListener(this);
        OKButton.setMnemonic(KeyEvent.VK_O);
        OKButton.registerKeyboardAction(this, "OK", KeyStroke.getKeyStroke("ENTER"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        CancelButton = new JButton("Cancel");
        CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
        CancelButton.setActionCommand("Cancel");
        CancelButton.addActionListener(this);
        CancelButton.setMnemonic(KeyEvent.VK_C);
        CancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The 47-pixel-tall rigid areas fix the row height; 20-pixel struts pad the outer edges
        // and 4-pixel struts separate the buttons.
        ButtonBox.add(Box.createRigidArea(new Dimension(20, 47)));
        ButtonBox.add(BackButton);
        ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
        ButtonBox.add(OKButton);
        ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
        ButtonBox.add(CancelButton);
        ButtonBox.add(Box.createRigidArea(new Dimension(20, 47)));
    }

    public void createTabPanels() {
        FactorialPanel = new JPanel();
        ResponseSurfacePanel = new JPanel();
        // List order matters: readDesignType selects rows by index 0 and 1, and the first letters
        // of these strings are what the rest of the class tests.
        String[] ListOfFactorialDesigns = new String[2];
        ListOfFactorialDesigns[0] = "Plackett Burman";
        ListOfFactorialDesigns[1] = "2 Level Factorial";
        FactorialList = new JList(ListOfFactorialDesigns);
        FactorialList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        String[] ListOfResponseSurfaceDesigns = new String[]{"Central Composite", "Box-Behnken"};
        ResponseSurfaceList = new JList(ListOfResponseSurfaceDesigns);
        ResponseSurfaceList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        FactorialPanel.setLayout(new GridLayout(1, 1));
        FactorialPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                FactorialPanel.getBorder()));
        FactorialPanel.add(FactorialList);
        FactorialPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        ResponseSurfacePanel.setLayout(new GridLayout(1, 1));
        ResponseSurfacePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), ResponseSurfacePanel.getBorder()));
        ResponseSurfacePanel.add(ResponseSurfaceList);
        ResponseSurfacePanel.setBorder(BorderFactory.createLineBorder(Color.black));
    }

    /**
     * Because valueChanged clears the other list on each selection, at most one list has a
     * selected row; if the factorial list has none, the response surface list's value is taken,
     * which is null when it too is empty.
     */
    public void determineDesignType() {
        if (FactorialList.getSelectedIndex() > -1) {
            DesignType = (String) FactorialList.getSelectedValue();
        } else {
            DesignType = (String) ResponseSurfaceList.getSelectedValue();
        }
    }

    /**
     * Checks the chosen design against the factor counts, showing an error dialog and returning
     * false on the first failure so the caller keeps this dialog open. Plackett-Burman and
     * two-level designs count categorical plus numerical factors (4 to 83 and 2 to 15), while
     * Central Composite and Box-Behnken count only the numerical ones.
     */
    public boolean isDesignTypeValid() {
        if (DesignType.startsWith("P")) {
            if (NumNumericalFactors + NumCatFactors < 4) {
                JOptionPane.showMessageDialog(this, "Plackett-Burman designs require at least 4 non-fixed factors.  Use a 2-Level Factorial Design.",
                        "Not Enough Factors", JOptionPane.ERROR_MESSAGE);
                return false;
            } else {
                if (NumNumericalFactors + NumCatFactors > 83) {
                    JOptionPane.showMessageDialog(this, "Plackett-Burman designs require a maximum of 83 non-fixed factors.",
                            "Too Many Factors", JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        } else if (DesignType.startsWith("2")) {
            if (NumNumericalFactors + NumCatFactors < 2) {
                JOptionPane.showMessageDialog(this, "2 Level Factorial designs require at least 2 non-fixed factors.",
                        "Invalid Number of Factors", JOptionPane.ERROR_MESSAGE);
                return false;
            } else if (NumNumericalFactors + NumCatFactors > 15) {
                JOptionPane.showMessageDialog(this, "2 Level Factorial designs require a maximum of 15 non-fixed factors.",
                        "Invalid Number of Factors", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else if (DesignType.startsWith("C")) {
            if (NumNumericalFactors < 2) {
                JOptionPane.showMessageDialog(this, "At least 2 factors must be numerical in Central Composite Designs.",
                        "Numerical Factors Not Allowed", JOptionPane.ERROR_MESSAGE);
                return false;
            } else if (NumNumericalFactors > 15) {
                JOptionPane.showMessageDialog(this, "Central Composite designs are restricted to a maximum" + "of 15 numerical factors.",
                        "Too Many Factors", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else if (DesignType.startsWith("B")) {
            // Box-Behnken accepts 3 to 7, 9 to 12 and 16 numerical factors: 8 and 13 to 15 fail
            // the equality tests, 17 or more fail the upper bound, and 16 passes every test.
            if (NumNumericalFactors < 3
                    || (((NumNumericalFactors == 8) || (NumNumericalFactors == 13) || (NumNumericalFactors == 14) || (NumNumericalFactors == 15)) || (NumNumericalFactors > 16))) {
                JOptionPane.showMessageDialog(this, "Box-Behnken designs are available for only 3,4,5,6,7,9,10,11,12 and 16 numerical factors.",
                        "Wrong Number of Numerical Factors", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        } else {
            // Any other type passes only with a nonzero categorical count and no numerical
            // factors; for example 3 categorical and 0 numerical returns true, but 0 and 0, or any
            // numerical factor, returns false.
            System.err.println("!! SelectDesignTypeDialog.isDesignTypeValid(): General factorial designs are not supported!");
            if ((NumCatFactors == 0 && NumNumericalFactors == 0) || (NumNumericalFactors > 0)) {
                JOptionPane.showMessageDialog(this, "All non-fixed factors must be categorical in General Factorial designs.\n" + " Use a Response Surface design if you have numerical factors.",
                        "Numerical Factors Not Allowed", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        return true;
    }

    /**
     * OK and Back both need a selection, and OK also needs a valid one. The choice is written to
     * the info object before this dialog is disposed and the next one is opened.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("OK")) {
            determineDesignType();
            if (DesignType == null) {
                JOptionPane.showMessageDialog(this, "You must select exactly one design type.", "No Design Selected", JOptionPane.ERROR_MESSAGE);
                return;
            } else {
                if (!isDesignTypeValid()) {
                    return;
                }
            }
            DOEFrame.getInfo().setDesignType(DesignType);

            // Routing after OK: Plackett-Burman goes to HighLowValueDialog and two-level factorial
            // to TwoLevelFractionDialog; Central Composite and Box-Behnken go to
            // CategoricalValueDialog when any categorical factor exists, otherwise to
            // TwoLevelFractionDialog and HighLowValueDialog respectively.
            if (DesignType.startsWith("P")) {
                dispose();
                new HighLowValueDialog(DOEFrame).setVisible(true);
            } else if (DesignType.startsWith("2")) {
                dispose();
                new TwoLevelFractionDialog(DOEFrame).setVisible(true);
            } else if (DesignType.startsWith("C")) {
                dispose();
                if (NumCatFactors == 0) {
                    new TwoLevelFractionDialog(DOEFrame).setVisible(true);
                } else {
                    new CategoricalValueDialog(DOEFrame).setVisible(true);
                }
            } else if (DesignType.startsWith("B")) {
                dispose();
                if (NumCatFactors == 0) {
                    new HighLowValueDialog(DOEFrame).setVisible(true);
                } else {
                    new CategoricalValueDialog(DOEFrame).setVisible(true);
                }
            } else {
                System.err.println("!! SelectDesignTypeDialog.actionPerformed()General factorial designs are not supported!");
                dispose();
                new CategoricalValueDialog(DOEFrame).setVisible(true);
            }
        } else if (e.getActionCommand().equals("Back")) {
            // Back saves the current pick without running isDesignTypeValid, so a type that fails
            // the factor checks can still be stored when returning to factor selection.
            determineDesignType();
            if (DesignType == null) {
                JOptionPane.showMessageDialog(this, "You must select exactly one design type.", "No Design Selected", JOptionPane.ERROR_MESSAGE);
                return;
            }
            DOEFrame.getInfo().setDesignType(DesignType);
            dispose();
            new FactorSelectionDialog(DOEFrame).setVisible(true);
        } else {    //Cancel
            DOEFrame.FileMenu_Close();
        }
    }

    /**
     * Selecting a row in one list clears the other, keeping a single design type selected across
     * both tabs.
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource().equals(FactorialList)) {
            // The listener is detached while clearing; otherwise clearSelection would fire this
            // method again for the other list, which would in turn clear the list the user just
            // clicked.
            ResponseSurfaceList.removeListSelectionListener(this);
            ResponseSurfaceList.clearSelection();
            ResponseSurfaceList.addListSelectionListener(this);
        } else if (e.getSource().equals(ResponseSurfaceList)) {
            FactorialList.removeListSelectionListener(this);
            FactorialList.clearSelection();
            FactorialList.addListSelectionListener(this);
        }
        // Runs for every selection event, so after construction any click in either list marks the
        // editor changed.
        DOEFrame.getEditor().setChanged();
    }
}
