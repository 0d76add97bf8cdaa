/*
 * Runs one step of a design setup: a modal dialog where the user picks a factor, types values for
 * it and keeps them in a list before moving on. The combo box offers every factor of the editor's
 * info whose getCategory() is false, and the list model shows the values of one factor at a time,
 * named by SelectedFactorName. The list is only copied back into the factor by writeFactorValues,
 * so that runs before the shown factor changes and before OK, Back or close. OK also checks that
 * each such factor has at least two values, then opens the next dialog according to the first
 * letter of the design type.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings({"unchecked"})
public class CategoricalValueDialog extends JDialog implements ActionListener,
        ListSelectionListener {

    private static final long serialVersionUID = -4690103560220910072L;
    // GLOBAL CONSTANTS
    private static final boolean Debug = false;

    // PANELS etc USED FOR EDITING INTERFACE
    private DOEStudyEditor DOEEditor;

    // Each component field is filled by one of the create methods called from the constructor.
    private Box ButtonBox;
    private JButton BackButton;
    private JButton OKButton;
    private JButton CancelButton;
    private JButton ImportButton;
    private JButton EnterButton;
    private JButton DeleteAllButton;
    private JButton DeleteButton;
    // Holds one row for each value in ListModel; single selection only, so Delete always removes
    // one row.
    private JList EnteredValuesList;
    private JLabel RequestLabel;
    private Box ComboBox;

    // Preferred width of the Delete All button, shared by the list buttons, the Enter button and
    // the combo row's padding so their edges line up.
    private int ButtonWidth;
    private int PreferredButtonHeight;

    private Box EnterBox;
    private Box EnteredValuesBox;
    private Box ListBox;
    private JComboBox FactorCombo;
    // Holds the values of SelectedFactorName only; edits here reach the factor only when
    // writeFactorValues runs.
    private DefaultListModel ListModel;
    private JTextField FactorValueField;

    // The factor whose values are in ListModel. When the combo fires "Change Factor" it already
    // shows the new choice, so this field still names the old factor whose list must be saved.
    private String SelectedFactorName;

    // CONSTRUCTOR, WHICH CREATES THE MAIN EDIT DESIGN WINDOW.
    public CategoricalValueDialog(DOEStudyEditor TheDOEEditor) {
        // The title is the design type followed by " Design Parameters"; the final true makes the
        // dialog modal.
        super(TheDOEEditor, new StringBuilder()
                .append(TheDOEEditor.getInfo().getDesignType())
                .append(" Design Parameters").toString(), true);

        DOEEditor = TheDOEEditor;
        createRequestLabel();
        // Delete All is made first, before the other buttons, because ButtonWidth is read from it
        // and createFactorComboBox already uses that width.
        DeleteAllButton = new JButton("Delete All");
        DeleteAllButton.setFont(MobiusButton.THE_BUTTON_FONT);
        // The Delete All button is the widest, so its width is used for the
        // other buttons.
        ButtonWidth = (int) DeleteAllButton.getPreferredSize().getWidth();

        createFactorComboBox();

        EnterButton = new JButton("Enter");
        EnterButton.setFont(MobiusButton.THE_BUTTON_FONT);
        EnterButton.setMnemonic('E');

        // The Enter button's height caps the text field and list buttons, so createEnterBox and
        // createListBox must run after this line.
        PreferredButtonHeight = (int) EnterButton.getPreferredSize().getHeight();
        createEnterBox();
        createEnteredValuesBox();

        createListBox();

        Box VerticalBox = new Box(BoxLayout.Y_AXIS);
        VerticalBox.add(ComboBox);
        VerticalBox.add(EnterBox);
        VerticalBox.add(EnteredValuesBox);
        VerticalBox.add(ListBox);

        createButtonPanel();

        getContentPane().setLayout(
                new BoxLayout(this.getContentPane(), BoxLayout.Y_AXIS));

        getContentPane().add(RequestLabel);
        getContentPane().add(VerticalBox);
        getContentPane().add(ButtonBox);
        // Fills the combo box. The combo's listener is added only after this and after the first
        // display, so the added items don't send a "Change Factor" before SelectedFactorName is
        // set.
        readFactors();

        // Display data for first factor
        SelectedFactorName = (String) FactorCombo.getSelectedItem();
        displayValuesForFactor(SelectedFactorName);
        FactorCombo.addActionListener(this);
        FactorCombo.setActionCommand("Change Factor");

        // The close box is left to the listener below, so the Cancel path, which saves the list,
        // also runs on close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        // Close window if they click on the "x"
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // doClick sends the "Cancel" command, handled by the last branch of
                // actionPerformed.
                CancelButton.doClick();
            }

            public void windowActivated(WindowEvent e) {
                // Each time the dialog comes to the front, typing goes straight into the value
                // field.
                FactorValueField.requestFocus();
            }
        });

        setSize(400, 300);
        // pack sets the final size from the preferred sizes of the laid out boxes.
        pack();
    }

    // Adds a factor's name only when getCategory() is false, in the editor's factor order; the
    // first one added becomes the combo's selection.
    public void readFactors() {
        for (int i = 0; i < DOEEditor.getInfo().getNumFactors(); i++) {
            Factor CurrentFactor = DOEEditor.getInfo().getFactors()
                    .elementAt(i);
            if (!CurrentFactor.getCategory()) {
                FactorCombo.addItem(CurrentFactor.getName());
            }
        }
    }

    // Returns true at the first factor with getCategory() false and fewer than two values, after
    // showing an error naming it; later factors are not checked. Because the count comes from the
    // factor, the shown list must be written back before this call.
    public boolean notEnoughValues() {
        // Ensure all non-fixed factors have at least 2 values
        for (int i = 0; i < DOEEditor.getInfo().getNumFactors(); i++) {
            Factor CurrentFactor = DOEEditor.getInfo().getFactors()
                    .elementAt(i);
            if ((CurrentFactor.getCategory() == false)
                    && CurrentFactor.getNumValues() < 2) {
                JOptionPane.showMessageDialog(this,
                        "Variable " + CurrentFactor.getName()
                        + " must have at least 2 values, or "
                        + "must be declared fixed.", "Not Enough Values",
                        JOptionPane.ERROR_MESSAGE);

                return true;
            }
        }

        return false;
    }

    // Checks that a value can be parsed as the given factor type; shows an
    // error message and returns true if it can't.
    public boolean errorInValue(String Value, String Type) {
        try {
            if (Type.startsWith("d")) {
                Double testDouble = new Double(Value);
            } else if (Type.startsWith("s")) {
                Short testShort = new Short(Value);
            } else if (Type.startsWith("i")) {
                Integer testInteger = new Integer(Value);
            } else if (Type.startsWith("l")) {
                Long testLong = new Long(Value);
            } else if (Type.startsWith("f")) {
                Float testFloat = new Float(Value);
            } else if (Type.startsWith("c")) // chars may be signed or unsigned
            {
                // A char value is parsed as a short so that both signed and unsigned byte ranges
                // fit; anything outside -128 to 255 is refused.
                Short testChar = new Short(Value);
                if ((testChar.shortValue() > 255)
                        || (testChar.shortValue() < -128)) {
                    JOptionPane.showMessageDialog(this,
                            "Char values must be in the closed "
                            + "interval [-128,255]", "Invalid Char Value",
                            JOptionPane.ERROR_MESSAGE);
                    return true;
                }
            } else if (Type.startsWith("b")) {
                // Only the exact lowercase strings are taken; "True" or " true" fails.
                if (Value.compareTo("true") != 0 && Value.compareTo("false") != 0) {
                    JOptionPane.showMessageDialog(
                            this,
                            "Boolean values must be either \"true\" or \"false.\"",
                            "Invalid Boolean Value",
                            JOptionPane.ERROR_MESSAGE);
                    return true;
                }
            }

            // all okay
            return false;
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this,
                    "The value \"" + Value + "\" is not a valid " + Type,
                    "Invalid " + Type + " Format",
                    JOptionPane.ERROR_MESSAGE);

            return true;
        }
    }

    // Lays out the list with the Import, Delete and Delete All buttons stacked at its right, with
    // 10 pixel struts on each side.
    public void createListBox() {
        ListBox = new Box(BoxLayout.X_AXIS);
        ListModel = new DefaultListModel();
        EnteredValuesList = new JList(ListModel);
        EnteredValuesList.addListSelectionListener(this);
        EnteredValuesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Put the list in a scroll pane.
        JScrollPane ListScrollPane = new JScrollPane(EnteredValuesList);

        Box ListButtonBox = new Box(BoxLayout.Y_AXIS);
        ImportButton = new JButton("Import");
        ImportButton.setFont(MobiusButton.THE_BUTTON_FONT);
        ImportButton.setMnemonic('I');
        ImportButton.setActionCommand("Import");
        ImportButton.addActionListener(this);
        ImportButton.setToolTipText("Import range of values from a Range or DOE Study");
        // All list buttons take the width of the Delete All button so they
        // line up.
        ImportButton.setMaximumSize(new Dimension(ButtonWidth,
                PreferredButtonHeight));

        DeleteButton = new JButton("Delete");
        DeleteButton.setFont(MobiusButton.THE_BUTTON_FONT);
        DeleteButton.setMnemonic('D');
        DeleteButton.setActionCommand("Delete");
        DeleteButton.addActionListener(this);
        // Starts disabled because nothing is selected yet; valueChanged turns it on.
        DeleteButton.setEnabled(false);
        DeleteButton.setMaximumSize(new Dimension(ButtonWidth,
                PreferredButtonHeight));

        DeleteAllButton.setMnemonic('A');
        DeleteAllButton.setActionCommand("Delete All");

        // Delete All was built in the constructor, so only its command, mnemonic, listener and
        // size are set here.
        DeleteAllButton.addActionListener(this);
        DeleteAllButton.setMaximumSize(new Dimension(ButtonWidth,
                PreferredButtonHeight));

        ListButtonBox.add(ImportButton);
        // The glue spreads the three buttons over the full height of the list.
        ListButtonBox.add(Box.createVerticalGlue());
        ListButtonBox.add(DeleteButton);
        ListButtonBox.add(Box.createVerticalGlue());
        ListButtonBox.add(DeleteAllButton);

        ListBox.add(Box.createHorizontalStrut(10));
        ListBox.add(ListScrollPane);
        ListBox.add(Box.createHorizontalStrut(10));
        ListBox.add(ListButtonBox);
        ListBox.add(Box.createHorizontalStrut(10));
    }

    // add a label.
    public void createEnteredValuesBox() {
        EnteredValuesBox = new Box(BoxLayout.X_AXIS);
        JLabel EnteredValuesLabel = new JLabel("Entered Values");
        EnteredValuesLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        EnteredValuesLabel.setForeground(Color.black);
        // The empty border adds space above and to the sides of the label while keeping whatever
        // border it already had.
        EnteredValuesLabel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(/* int top */10, /* int left */5,
                        /* int bottom */0, /* int right */5), EnteredValuesLabel.getBorder()));
        EnteredValuesLabel.setFont(MobiusLabel.THE_LABEL_FONT);

        EnteredValuesBox.add(Box.createHorizontalStrut(10));
        EnteredValuesBox.add(EnteredValuesLabel);
        EnteredValuesBox.add(Box.createGlue());
    }

    // Sets up the text field and Enter button; both send the same "Enter" command, so typing Enter
    // in the field or clicking the button adds the value.
    public void createEnterBox() {
        EnterBox = new Box(BoxLayout.X_AXIS);

        EnterButton.setActionCommand("Enter");
        EnterButton.addActionListener(this);

        EnterButton.setPreferredSize(new Dimension(ButtonWidth,
                PreferredButtonHeight));
        // Make enter act if you press enter, plus if you press your mnemonic
        EnterButton.registerKeyboardAction(this, "Enter", KeyStroke
                .getKeyStroke("ENTER"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Now actually allow them to type in a value.
        FactorValueField = new JTextField();
        FactorValueField.setActionCommand("Enter");
        // they can press enter in the textbox as well.
        FactorValueField.addActionListener(this);
        FactorValueField.setHorizontalAlignment(JTextField.RIGHT);

        // So we get all the space we can have.
        int MaxFieldWidth = (int) FactorValueField.getMaximumSize().getWidth();
        FactorValueField.setMaximumSize(new Dimension(MaxFieldWidth,
                PreferredButtonHeight));

        EnterBox.add(Box.createHorizontalStrut(10));
        EnterBox.add(FactorValueField);
        EnterBox.add(Box.createHorizontalStrut(10));
        EnterBox.add(EnterButton);
        EnterBox.add(Box.createHorizontalStrut(10));
    }

    // Builds the "Factor:" label and an empty combo box; readFactors fills it later.
    public void createFactorComboBox() {
        ComboBox = new Box(BoxLayout.X_AXIS);

        JLabel FactorLabel = new JLabel("Factor:");
        FactorLabel.setForeground(Color.black);
        FactorLabel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(/* int top */10, /* int left */15,
                        /* int bottom */10, /* int right */5), FactorLabel.getBorder()));
        FactorLabel.setFont(MobiusLabel.THE_LABEL_FONT);

        FactorCombo = new JComboBox();

        ComboBox.add(FactorLabel);
        ComboBox.add(FactorCombo);
        // pad the combo box so it lines up with the list buttons below
        ComboBox.add(Box.createRigidArea(new Dimension(ButtonWidth + 20, 0)));
    }

    public void createRequestLabel() {
        RequestLabel = new JLabel("Enter values for each categorical factor.");
        RequestLabel.setAlignmentX(0.5f);
        RequestLabel.setForeground(Color.black);
        RequestLabel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(/* int top */10, /* int left */5,
                        /* int bottom */5, /* int right */5), RequestLabel.getBorder()));
        RequestLabel.setFont(MobiusLabel.THE_LABEL_FONT);
    }

    // Builds the Back, OK and Cancel row; the 47 pixel tall rigid areas fix the row's height as
    // well as spacing the buttons 4 pixels apart.
    public void createButtonPanel() {
        ButtonBox = new Box(BoxLayout.X_AXIS);
        BackButton = new JButton("  Back  ");
        BackButton.setFont(MobiusButton.THE_BUTTON_FONT);
        BackButton.setActionCommand("Back");
        BackButton.addActionListener(this);
        BackButton.setMnemonic('B');
        // The Left arrow key is bound to Back for the whole focused window.
        BackButton.registerKeyboardAction(this, "Back", KeyStroke
                .getKeyStroke("LEFT"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        OKButton = new JButton("   OK   ");
        OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
        OKButton.setActionCommand("OK");
        OKButton.addActionListener(this);
        OKButton.setMnemonic('O');
        OKButton.registerKeyboardAction(this, "OK", KeyStroke
                .getKeyStroke("ENTER"), JComponent.WHEN_FOCUSED);
        // use focused when in OK so defaults to okay when pressed enter

        CancelButton = new JButton("Cancel");
        CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
        CancelButton.setActionCommand("Cancel");
        CancelButton.addActionListener(this);
        CancelButton.setMnemonic('C');
        // Escape sends "Cancel" anywhere in the window, the same as the close box.
        CancelButton.registerKeyboardAction(this, "Cancel", KeyStroke
                .getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);

        ButtonBox.add(BackButton);
        ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
        ButtonBox.add(OKButton);
        ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
        ButtonBox.add(CancelButton);
    }

    // Write the values in the list into the variable containing the name of the
    // current factor
    public void writeFactorValues(String OldSelectedFactorName) {
        Vector NewValues = new Vector();
        for (int i = 0; i < ListModel.getSize(); i++) {
            NewValues.add((String) ListModel.getElementAt(i));
        }

        // Now set the list of values for this factor
        Factor F = DOEEditor.getInfo().getFactorByName(OldSelectedFactorName);
        F.setValueVector(NewValues);
    }

    // Get and display the list of values for the currently selected factor
    public void displayValuesForFactor(String NewSelectedFactorName) {
        ListModel.removeAllElements();
        // Copy new list
        Factor F = DOEEditor.getInfo()
                .getFactorByName(NewSelectedFactorName);
        Vector Values = F.getValueVector();
        for (int i = 0; i < Values.size(); i++) {
            ListModel.addElement(Values.elementAt(i));
        }
    }

    // Waits for the last event of a selection change, then enables Delete only while a row is
    // selected.
    public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting()) {
            if (EnteredValuesList.getSelectedIndex() == -1) {
                DeleteButton.setEnabled(false);
            } else { // selection, enable button
                DeleteButton.setEnabled(true);
            }
        }
    }

    // Each command is told apart by its action command string. Every branch that doesn't return
    // ends in the block at the bottom, which sets the Delete buttons to match the list's size.
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("OK")) {
            // Copies the list into the factor of the current selection
            writeFactorValues(SelectedFactorName);

            // make sure all continuous factors have at least 2 values (or is
            // fixed)
            if (notEnoughValues()) {
                // Leaves the dialog open for the user to add the missing values.
                return;
            }

            // Go to the select responses dialog for GSD, go to the fractional
            // factorial dialog for 2^k
            if (DOEEditor.getInfo().getDesignType().startsWith("G")) {
                // The dialog is disposed before the next one is shown, because that next modal
                // dialog's setVisible blocks until it closes.
                dispose();
                new ChooseResponsesDialog(DOEEditor).setVisible(true);
            } else if (DOEEditor.getInfo().getDesignType().startsWith("C")) {
                dispose();
                new TwoLevelFractionDialog(DOEEditor).setVisible(true);
            } else if (DOEEditor.getInfo().getDesignType().startsWith("B")) {
                dispose();
                new HighLowValueDialog(DOEEditor).setVisible(true);
            } else {
                System.err
                        .println("!! CategoricalValueDialog.actionPerformed() - some other type of design detected!");
            }
        } else if (e.getActionCommand().equals("Back")) {
            // The list is saved so going back keeps the values entered here.
            writeFactorValues(SelectedFactorName);
            dispose();
            new SelectDesignTypeDialog(DOEEditor).setVisible(true);
        } else if (e.getActionCommand().equals("Enter")) {
            String EnteredValue = FactorValueField.getText();
            // Null when the combo had no factors to select, so there is no factor to add a value
            // to.
            if (SelectedFactorName == null) {
                return;
            }
            Factor SelectedFactor = DOEEditor.getInfo().getFactorByName(
                    SelectedFactorName);
            String SelectedFactorType = SelectedFactor.getType();
            // An empty field skips the check and adds nothing, so Enter on an empty field only
            // returns focus.
            if (EnteredValue.length() != 0
                    && errorInValue(EnteredValue, SelectedFactorType)) {
                return;
            }
            // allow them to press enter with nothing without adding a value.
            if (EnteredValue.length() != 0) {
                // Added at the end of the list with no check for repeats, so the same value can be
                // entered twice.
                ListModel.addElement(EnteredValue);
                FactorValueField.setText("");
            }
            FactorValueField.requestFocus();
        } else if (e.getActionCommand().equals("Delete")) {
            int SelectedIndex = EnteredValuesList.getSelectedIndex();
            // With nothing selected the index is -1 and nothing is removed.
            if (SelectedIndex > -1) {
                ListModel.remove(SelectedIndex);
            }

            if (ListModel.getSize() != 0) {
                // Keeps a row selected after deleting. For example, with three values and the
                // last, index 2, deleted, the size becomes 2, equal to the index, so index 1 is
                // selected; deleting index 0 selects the new index 0.
                if (SelectedIndex == ListModel.getSize()) {
                    SelectedIndex--;
                }
                EnteredValuesList.setSelectedIndex(SelectedIndex);
            }
            FactorValueField.requestFocus();
        } else if (e.getActionCommand().equals("Delete All")) {
            ListModel.removeAllElements();
            FactorValueField.requestFocus();
        } else if (e.getActionCommand().equals("Import")) {
            System.out.println("** Import pressed - not yet implemented");
        } else if (e.getActionCommand().equals("Change Factor")) {
            // The combo already shows the new choice, while SelectedFactorName still names the old
            // one.
            String NewSelectedFactorName = (String) FactorCombo
                    .getSelectedItem();
            // the event can get called even if nothing has actually changed.
            // this doesn't cause visible behavioral problems, but it results in
            // wasted time. so only do something if it has actually changed.
            if (SelectedFactorName.compareTo(NewSelectedFactorName) != 0) {
                // Copy list into current name
                writeFactorValues(SelectedFactorName);

                // The old list is written before this line because this call clears the list
                // model.
                displayValuesForFactor(NewSelectedFactorName);

                // The newly loaded list has no selected row, so Delete starts disabled.
                DeleteButton.setEnabled(false);
                SelectedFactorName = NewSelectedFactorName;
            }
            FactorValueField.requestFocus();
        } else {
            // Handles "Cancel", sent by the Cancel button, Escape or the close box, and any other
            // command; the list is saved before the editor's close routine runs.
            writeFactorValues(SelectedFactorName);
            DOEEditor.FileMenu_Close();
        }

        // Delete All is enabled only when there is something to delete. Delete is only turned off
        // here; it is turned on by valueChanged once a row is selected.
        if (ListModel.getSize() == 0) {
            DeleteAllButton.setEnabled(false);
            DeleteButton.setEnabled(false);
        } else {
            DeleteAllButton.setEnabled(true);
        }
    }
}
