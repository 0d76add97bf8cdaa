/*
 * Modal Swing dialog that defines a global variable's values as a function applied to a generated
 * domain: initial, final and increment values produce domain points, and a chosen function f(x) or
 * f(x,n) maps each point to a value. The constructor lays out the controls and then calls
 * initialize, which restores earlier settings from the parent editor's extra-info vector. On OK,
 * actionPerformed runs check4Errors, generateDomain, parseDomain and generateValues in that order,
 * each relying on state the previous step left in ValidInput, IncrementType, DomainVector or
 * TempValuesVector. Only when every step passes are the values and an eight-entry extra-info
 * record written back to the parent, so a later opening can reload them. For integer-like types,
 * round rounds each value and range-checks it, marking out-of-range results with text that the
 * value step treats as an error.
 */
package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigInteger;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The dialog is its own ActionListener for the OK, Cancel and View Values buttons, while three
 * inner listener objects handle text-field focus and the two function-kind radio buttons.
 */
public class FunctionRangeDialog extends JDialog implements ActionListener {

  private static final long serialVersionUID = -603239269270254722L;
  // Object references and text fields //
  protected RangeStudyEditor Parent;

  /**
   * NLabel and NField are meant for the f(x,n) choice; SingleVarListener and MultiVarListener
   * enable or disable them together with the two combo boxes.
   */
  protected JLabel StudyLabel, NLabel;

  protected JButton ViewValsButton;

  protected JLabel VarNameLabel;

  protected JLabel VarTypeLabel;

  /**
   * Domain bounds typed by the user; each is checked against GVType when it loses focus and again
   * by check4Errors on OK.
   */
  protected JTextField InitialField, FinalField;

  protected ButtonGroup DomainTypeGroup, FunctionTypeGroup;

  /**
   * The first three buttons form DomainTypeGroup and choose the increment kind stored in
   * IncrementType as 0, 1 or 2; the last two form FunctionTypeGroup and choose between
   * FunctionChoice and FunctionXNChoice.
   */
  protected JRadioButton AdditiveCheckbox,
      MultiplicativeCheckbox,
      ExponentialCheckbox,
      SingleVarFunctionCheckbox,
      MultiVarFunctionCheckbox;

  protected JTextField IncrementField;

  /**
   * Item order matters: parseDomain and generateValues dispatch on the selected index, not on the
   * item text, so reordering or inserting items changes which function runs.
   */
  protected JComboBox FunctionChoice, FunctionXNChoice;

  protected JTextField NField;

  /**
   * Shared answer object; actionPerformed sets 1 for OK and 2 for Cancel.
   */
  protected DialogAnswer Response;

  protected JButton OKButton;

  protected JButton CancelButton;

  /**
   * Captured once from the parent's current selection; the first letter of GVType decides which
   * domain builder and which rounding rule apply.
   */
  protected String GVName, GVType;

  // Instance variables //
  protected TextChangedListener TextChanged;

  protected SingleVarListener SingleVarChanged;

  protected MultiVarListener MultiVarChanged;

  /**
   * Result of the last check4Errors run; it becomes false at the first of the four fields that
   * fails to parse.
   */
  protected boolean ValidInput;

  /**
   * Code passed to the parent's domain builders: "0" additive, "1" multiplicative, "2"
   * exponential, matching the three radio buttons.
   */
  protected String IncrementType;

  /**
   * Both hold numbers as strings: DomainVector the generated x values, TempValuesVector the
   * computed results handed to the parent on OK.
   */
  protected Vector<String> TempValuesVector, DomainVector;

  public FunctionRangeDialog(
      RangeStudyEditor TheParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse) {
    // The true flag makes the dialog modal.
    super(TheParentFrame, TheTitle, true);
    this.getContentPane().setLayout(new GridBagLayout());

    this.Parent = TheParentFrame;
    this.Response = TheResponse;

    // Initialize storage vectors and text changed checker //
    this.TextChanged = new TextChangedListener();
    // Starts as additive, matching AdditiveCheckbox being created selected.
    this.IncrementType = new String("0");
    this.TempValuesVector = new Vector<>();
    this.DomainVector = new Vector<>();
    this.SingleVarChanged = new SingleVarListener();
    this.MultiVarChanged = new MultiVarListener();

    // Set variable information //
    this.GVName = this.Parent.getSelectedGVName();
    // Name and type are read before any component is built because the labels below display them.
    this.GVType = this.Parent.getSelectedGVTypeString();

    // Place all components //
    int RowCounter = 0;
    // RowCounter is bumped once per visual row; components added with the same RowCounter value
    // share that row.
    this.StudyLabel =
        new JLabel(new StringBuilder("Study:  ").append(this.Parent.getStudyName()).toString());
    SwingHelper.add(
        this,
        this.StudyLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(20, 20, 10, 0));
    this.ViewValsButton = new JButton("View Values");
    SwingHelper.add(
        this,
        this.ViewValsButton,
        1,
        1,
        1,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.BOTH,
        new Insets(20, 10, 10, 20));
    // View Values reports to actionPerformed just like OK and Cancel.
    this.ViewValsButton.addActionListener(this);

    RowCounter++;
    this.VarNameLabel = new JLabel("Variable:");
    SwingHelper.add(
        this,
        this.VarNameLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 20, 10, 0));
    SwingHelper.add(
        this,
        new JLabel(this.GVName),
        1,
        1,
        1,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    this.VarTypeLabel = new JLabel("Type:");
    SwingHelper.add(
        this,
        this.VarTypeLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 20, 10, 0));
    SwingHelper.add(
        this,
        new JLabel(this.GVType),
        1,
        1,
        1,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    JLabel DomainLabel = new JLabel("Domain x :");
    SwingHelper.add(
        this,
        DomainLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 20, 10, 0));

    RowCounter++;
    JLabel InitialLabel = new JLabel("Initial:          x =");
    SwingHelper.add(
        this,
        InitialLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 20, 10, 0));
    this.InitialField = new JTextField();
    // The shared TextChangedListener restores the earlier text if the new entry fails the type
    // check on focus loss.
    this.InitialField.addFocusListener(this.TextChanged);
    SwingHelper.add(
        this,
        this.InitialField,
        1,
        1,
        1,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    JLabel FinalLabel = new JLabel("Final:           x =");
    SwingHelper.add(
        this,
        FinalLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 20, 10, 0));
    this.FinalField = new JTextField();
    this.FinalField.addFocusListener(this.TextChanged);
    SwingHelper.add(
        this,
        this.FinalField,
        1,
        1,
        1,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    this.DomainTypeGroup = new ButtonGroup();
    this.AdditiveCheckbox = new JRadioButton("Additive", true);
    SwingHelper.add(
        this,
        this.AdditiveCheckbox,
        1,
        1,
        1,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 10, 0, 0));

    RowCounter++;
    this.MultiplicativeCheckbox = new JRadioButton("Multiplicative", false);
    SwingHelper.add(
        this,
        this.MultiplicativeCheckbox,
        1,
        1,
        1,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 10, 0, 0));

    RowCounter++;
    this.ExponentialCheckbox = new JRadioButton("Exponential", false);
    SwingHelper.add(
        this,
        this.ExponentialCheckbox,
        1,
        1,
        1,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 10, 10, 0));

    RowCounter++;
    // Grouping makes the three increment kinds mutually exclusive; the group is filled only after
    // all three buttons exist.
    this.DomainTypeGroup.add(this.AdditiveCheckbox);
    this.DomainTypeGroup.add(this.MultiplicativeCheckbox);
    this.DomainTypeGroup.add(this.ExponentialCheckbox);
    JLabel IncrementLabel = new JLabel("Increment:  x =");
    SwingHelper.add(
        this,
        IncrementLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 20, 10, 0));
    this.IncrementField = new JTextField();
    // Defaults to 0 so check4Errors has a parseable value even before the user types.
    this.IncrementField.setText("0");
    this.IncrementField.addFocusListener(this.TextChanged);
    SwingHelper.add(
        this,
        this.IncrementField,
        1,
        1,
        1,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    this.FunctionTypeGroup = new ButtonGroup();
    this.SingleVarFunctionCheckbox = new JRadioButton("Range f(x) :", true);
    // Each item listener reacts to state changes of its own button and toggles which combo box and
    // n controls are enabled.
    this.SingleVarFunctionCheckbox.addItemListener(this.SingleVarChanged);
    SwingHelper.add(
        this,
        this.SingleVarFunctionCheckbox,
        1,
        1,
        0,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 20, 10, 0));
    // The position of each entry, 0 to 10, is the switch key in parseDomain and generateValues and
    // also indexes the func label array.
    this.FunctionChoice = new JComboBox<>();
    this.FunctionChoice.addItem("e^x");
    this.FunctionChoice.addItem("ln(x)");
    this.FunctionChoice.addItem("sqrt(x)");
    this.FunctionChoice.addItem("sin(x)");
    this.FunctionChoice.addItem("cos(x)");
    this.FunctionChoice.addItem("tan(x)");
    this.FunctionChoice.addItem("arcsin(x)");
    this.FunctionChoice.addItem("arccos(x)");
    this.FunctionChoice.addItem("arctan(x)");
    this.FunctionChoice.addItem("toDegrees(x)");
    this.FunctionChoice.addItem("toRadians(x)");
    SwingHelper.add(
        this,
        this.FunctionChoice,
        1,
        1,
        1,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.BOTH,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    this.MultiVarFunctionCheckbox = new JRadioButton("Range f(x,n) :", false);
    this.MultiVarFunctionCheckbox.addItemListener(this.MultiVarChanged);
    SwingHelper.add(
        this,
        this.MultiVarFunctionCheckbox,
        1,
        1,
        0,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 20, 10, 0));

    this.FunctionTypeGroup.add(this.SingleVarFunctionCheckbox);
    this.FunctionTypeGroup.add(this.MultiVarFunctionCheckbox);
    // Indexes 0 to 6 pick x^n, n^x, n*x, x/n, n/x, x+n and n-x, in the same order as the switch
    // cases in generateValues.
    this.FunctionXNChoice = new JComboBox<>();
    this.FunctionXNChoice.addItem("x^n");
    this.FunctionXNChoice.addItem("n^x");
    this.FunctionXNChoice.addItem("n*x");
    this.FunctionXNChoice.addItem("x/n");
    this.FunctionXNChoice.addItem("n/x");
    this.FunctionXNChoice.addItem("x+n");
    this.FunctionXNChoice.addItem("n-x");
    // Disabled at start because the single-variable option is the default selection.
    this.FunctionXNChoice.setEnabled(false);
    SwingHelper.add(
        this,
        this.FunctionXNChoice,
        1,
        1,
        1,
        RowCounter,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.BOTH,
        new Insets(0, 10, 10, 20));

    RowCounter++;
    this.NLabel = new JLabel("n =");
    this.NLabel.setEnabled(false);
    SwingHelper.add(
        this,
        this.NLabel,
        1,
        1,
        0,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(0, 20, 10, 0));
    this.NField = new JTextField();
    // Starts at 0 and disabled, but it still holds a number because check4Errors parses it
    // whichever function kind is chosen.
    this.NField.setText("0");
    this.NField.addFocusListener(this.TextChanged);
    this.NField.setEnabled(false);
    SwingHelper.add(
        this,
        this.NField,
        1,
        1,
        1,
        RowCounter,
        1.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(0, 10, 10, 20));

    // Add OK and Cancel Buttons //
    RowCounter++;
    // The code takes element 0 as OK and element 1 as Cancel, matching the order of buts; this
    // dialog is passed in as their listener.
    String[] buts = {"OK", "Cancel"};
    Vector<JButton> bv =
        SwingHelper.addButtons(
            this,
            buts,
            this,
            1,
            2,
            0,
            RowCounter,
            1.0,
            0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            new Insets(20, 20, 20, 20));
    this.OKButton = bv.elementAt(0);
    this.CancelButton = bv.elementAt(1);

    // initialize runs after layout because it writes into the components built above and may
    // change their selection and enabled state.
    this.pack();
    this.setResizable(true);

    // Initialize Components //
    this.initialize();
  }

  public class TextChangedListener implements FocusListener {
    /**
     * Text held when the field gained focus; focusLost puts it back if the new text fails to
     * parse.
     */
    String old;

    public void focusGained(FocusEvent fe) {
      JTextField jtf = (JTextField) fe.getSource();
      this.old = jtf.getText();
    }

    /** If the entered string is not valid, restore the previous text. */
    public void focusLost(FocusEvent fe) {
      JTextField textField = (JTextField) fe.getSource();
      // The parent's parser checks the text against GVType and also receives the field itself; on
      // failure the field reverts, so it only leaves focus holding text that passed or that it
      // held before.
      boolean valid =
          FunctionRangeDialog.this.Parent.parseNumber(
              textField.getText(), FunctionRangeDialog.this.GVType, textField);
      if (!valid) {
        textField.setText(this.old);
      }
    }
  }

  /**
   * Runs on both select and deselect of the f(x) button, because it does not test the event's
   * state change.
   */
  public class SingleVarListener implements ItemListener {
    public void itemStateChanged(ItemEvent TheEvent) {
      FunctionRangeDialog.this.FunctionChoice.setEnabled(true);
      FunctionRangeDialog.this.FunctionXNChoice.setEnabled(false);
      FunctionRangeDialog.this.NLabel.setEnabled(false);
      FunctionRangeDialog.this.NField.setEnabled(false);
    }
  }

  /**
   * Like SingleVarListener, it ignores the event's state and always applies the f(x,n) layout.
   */
  public class MultiVarListener implements ItemListener {
    public void itemStateChanged(ItemEvent TheEvent) {
      FunctionRangeDialog.this.FunctionChoice.setEnabled(false);
      FunctionRangeDialog.this.FunctionXNChoice.setEnabled(true);
      FunctionRangeDialog.this.NLabel.setEnabled(true);
      FunctionRangeDialog.this.NField.setEnabled(true);
    }
  }

  public void actionPerformed(ActionEvent e) {
    Object TheObject = e.getSource();
    // Process OK Button Clicked //
    if (TheObject == this.OKButton) {
      // The answer is recorded before validation, so a rejected OK leaves it at 1 while the dialog
      // stays open.
      this.Response.setAnswer(1);

      // Check For Errors //
      this.check4Errors();
      // check4Errors reports through ValidInput rather than a return value, so the call must come
      // just before this test.
      if (!this.ValidInput) {
        SwingHelper.showError(this, "Number Format Error", "Please correct error in number format.");
        return;
      }

      // Generate Current Domain Values //
      if (this.AdditiveCheckbox.isSelected()) {
        // The increment kind is read from the radio buttons here instead of being tracked by a
        // listener, so generateDomain sees the current selection.
        this.IncrementType = "0";
      } else if (this.MultiplicativeCheckbox.isSelected()) {
        this.IncrementType = "1";
      } else {
        this.IncrementType = "2";
      }
      // generateDomain must come before parseDomain, which checks the freshly built DomainVector;
      // an empty or missing domain fails there.
      this.generateDomain();

      // Generate Current Range Values //
      if (!this.parseDomain()) {
        // On a domain error the dialog stays open and the working values are reset to a single
        // "0"; where parseDomain found a bad value it has already shown the reason.
        this.TempValuesVector.removeAllElements();
        this.TempValuesVector.addElement("0");
        return;
      }
      // generateValues returns true when any result is Overflow, Infinity or NaN; the dialog then
      // stays open and the message points the user to View Values.
      if (this.generateValues()) {
        System.err.println(
            "!! Error in range values.  Click \"View Values\" button to help find source of error.");
        return;
      }

      // Set GV Values and Extra Info //
      this.Parent.setGVValue(this.GVName, this.TempValuesVector);

      // The extra-info vector is cleared and refilled in place with eight entries: kind, increment
      // type, increment, initial, final, function kind, function name and n; initialize reads them
      // back by these positions.
      Vector<String> extra = this.Parent.getSelectedGVExtraInfo();
      extra.removeAllElements();

      // A single generated value, for example initial = final = 2, is recorded as Fixed Value, so
      // a later initialize falls to its default branch and resets the fields to 0.
      if (this.TempValuesVector.size() == 1) {
        extra.addElement("Fixed Value");
      } else {
        extra.addElement("Functional Range");
      }

      if (this.AdditiveCheckbox.isSelected()) {
        extra.addElement("0");
      } else if (this.MultiplicativeCheckbox.isSelected()) {
        extra.addElement("1");
      } else {
        extra.addElement("2");
      }

      extra.addElement(this.IncrementField.getText());

      extra.addElement(this.InitialField.getText());
      extra.addElement(this.FinalField.getText());

      // Function kind 0 pairs with a FunctionChoice name and 1 with a FunctionXNChoice name;
      // initialize restores the combo selection by this text.
      if (this.SingleVarFunctionCheckbox.isSelected()) {
        extra.addElement("0");
        extra.addElement(this.FunctionChoice.getSelectedItem().toString());
      } else {
        extra.addElement("1");
        extra.addElement(this.FunctionXNChoice.getSelectedItem().toString());
      }

      // n is stored even for f(x), keeping the record at the eight entries initialize requires.
      extra.addElement(this.NField.getText());

      // Update Display and Close Window //
      this.Parent.updateDisplay();
      this.dispose();
    }
    // Process Cancel Button Clicked //
    else if (TheObject == this.CancelButton) {
      // Cancel leaves the parent's values and extra info untouched.
      this.Response.setAnswer(2);
      this.dispose();
    }
    // Process View Values Button Clicked //
    else if (TheObject == this.ViewValsButton) {
      if (this.AdditiveCheckbox.isSelected()) {
        this.IncrementType = "0";
      } else if (this.MultiplicativeCheckbox.isSelected()) {
        this.IncrementType = "1";
      } else {
        this.IncrementType = "2";
      }

      // IncrementType is refreshed just above so it matches the radio buttons before this dialog
      // is handed to the viewer.
      ViewFuncValsDialog view =
          new ViewFuncValsDialog(this.Parent, "View Global Variable Values", "", this.Response, this);
      view.showIt();
      this.OKButton.requestFocus();
    }
  }

  /** Customize GUI using the stored information of the selected global variable. */
  public void initialize() {
    // With no global variables there is nothing to restore, so the defaults set in the constructor
    // stay.
    if (this.Parent.getNumGV() == 0) {
      return;
    }

    // Both vectors describe the parent's selected variable; extra needs at least one element,
    // because its first entry picks the branch below.
    Vector<String> extra = this.Parent.getSelectedGVExtraInfo();
    Vector<String> gvvec = this.Parent.getSelectedGVValues();

    if (extra.firstElement().equals("Functional Range")) {
      // A Functional Range record must have the eight entries written by actionPerformed; any
      // other count leaves the constructor defaults in place.
      if (extra.size() != 8) {
        System.err.println(
            "!! FunctionRangeDialog: " + "initialize(): Wrong number of elements in ExtraInfoVector.");
        return;
      }

      // Any code other than "0" or "1" selects exponential.
      if (extra.elementAt(1).equals("0")) {
        this.AdditiveCheckbox.setSelected(true);
        this.IncrementType = "0";
      } else if (extra.elementAt(1).equals("1")) {
        this.MultiplicativeCheckbox.setSelected(true);
        this.IncrementType = "1";
      } else {
        this.ExponentialCheckbox.setSelected(true);
        this.IncrementType = "2";
      }

      this.IncrementField.setText(extra.elementAt(2));
      this.InitialField.setText(extra.elementAt(3));
      this.FinalField.setText(extra.elementAt(4));

      if (extra.elementAt(5).equals("0")) {
        this.SingleVarFunctionCheckbox.setSelected(true);
        // setSelectedItem matches by text, so a stored name that is not in the list leaves the
        // current selection as it is.
        this.FunctionChoice.setSelectedItem(extra.elementAt(6));
      } else {
        this.MultiVarFunctionCheckbox.setSelected(true);
        // Enabled states are set directly as well as through the radio selection, so the f(x,n)
        // controls are usable after a reload.
        this.FunctionChoice.setEnabled(false);
        this.FunctionXNChoice.setEnabled(true);
        this.FunctionXNChoice.setSelectedItem(extra.elementAt(6));

        this.NField.setEnabled(true);
        this.NLabel.setEnabled(true);
      }

      this.NField.setText(extra.elementAt(7));
    }
    // Set Up Incremental Range //
    else if (extra.firstElement().equals("Incremental Range")) {
      // An Incremental Range record keeps the increment type and increment in the same positions,
      // but its bounds come from the first and last stored values, and it always reopens as f(x)
      // with the first function.
      if (extra.elementAt(1).equals("0")) {
        this.AdditiveCheckbox.setSelected(true);
        this.IncrementType = "0";
      } else if (extra.elementAt(1).equals("1")) {
        this.MultiplicativeCheckbox.setSelected(true);
        this.IncrementType = "1";
      } else {
        this.ExponentialCheckbox.setSelected(true);
        this.IncrementType = "2";
      }

      this.IncrementField.setText(extra.elementAt(2));
      this.InitialField.setText(gvvec.firstElement());
      this.FinalField.setText(gvvec.lastElement());

      this.SingleVarFunctionCheckbox.setSelected(true);
      this.FunctionChoice.setSelectedIndex(0);
      this.NField.setText("0");
    }
    // Set Up Fixed Global Variable //
    else {
      // Any other kind, such as Fixed Value, resets every field to 0 with additive increments and
      // the first f(x) function.
      this.AdditiveCheckbox.setSelected(true);
      this.IncrementField.setText("0");

      this.InitialField.setText("0");
      this.FinalField.setText("0");

      this.SingleVarFunctionCheckbox.setSelected(true);
      this.FunctionChoice.setSelectedIndex(0);
      this.NField.setText("0");
    }
  }

  public void check4Errors() {
    // Fields are checked in the order initial, final, increment, n, stopping at the first failure
    // so ValidInput reflects that field.
    this.ValidInput = this.Parent.parseNumber(this.InitialField.getText(), this.GVType, this.InitialField);
    if (!this.ValidInput) {
      return;
    }

    this.ValidInput = this.Parent.parseNumber(this.FinalField.getText(), this.GVType, this.FinalField);
    if (!this.ValidInput) {
      return;
    }

    this.ValidInput = this.Parent.parseNumber(this.IncrementField.getText(), this.GVType, this.IncrementField);
    if (!this.ValidInput) {
      return;
    }

    // n is checked even while its field is disabled, so its text must stay a valid number for
    // GVType.
    this.ValidInput = this.Parent.parseNumber(this.NField.getText(), this.GVType, this.NField);
  }

  /** Build a domain vector based on the current GUI information. */
  public void generateDomain() {
    // The old domain is cleared first, so when a builder returns null the domain ends up empty and
    // parseDomain rejects it.
    if (this.DomainVector != null) {
      this.DomainVector.removeAllElements();
    } else {
      this.DomainVector = new Vector<>();
    }

    Vector<String> TempDomain = new Vector<>();

    // Build Domain For Double or Float Global Variable Range Function //
    if (this.GVType.startsWith("d") || this.GVType.startsWith("f")) {
      // Types starting with d or f use the parent's double builder and every other type uses the
      // long builder; both take the three field texts plus IncrementType.
      TempDomain =
          this.Parent.buildDoubleValueVector(
              this.InitialField.getText(),
              this.FinalField.getText(),
              this.IncrementField.getText(),
              this.IncrementType);
      if (TempDomain != null) {
        this.DomainVector = TempDomain;
      }
    }
    // Build Domain For Other Global Variable Range Function //
    else {
      TempDomain =
          this.Parent.buildLongValueVector(
              this.InitialField.getText(),
              this.FinalField.getText(),
              this.IncrementField.getText(),
              this.IncrementType);
      if (TempDomain != null) {
        this.DomainVector = TempDomain;
      }
    }
  }

  /**
   * Labels used in parseDomain's error messages, indexed by the FunctionChoice index; for example,
   * index 1 names the logarithm in a domain error.
   */
  String func[] = {
    "e^x", "ln(x)", "sqrt(x)", "sin(x)", "cos(x)", "tan(x)", "asin(x)", "acos(x)", "atan(x)",
    "toDegrees", "toRadians"
  };

  /** Checks the current domain values for Domain Errors. */
  public boolean parseDomain() {
    // A missing or empty domain is rejected without a message.
    if (this.DomainVector == null) {
      return false;
    }
    if (this.DomainVector.size() == 0) {
      return false;
    }

    // Error Check Domain for Single Variable Functional Range //
    if (this.SingleVarFunctionCheckbox.isSelected()) {
      int SingleVarFunction = this.FunctionChoice.getSelectedIndex();

      // Indices 0, 3, 4, 5, 8, 9 and 10 (e^x, sin, cos, tan, arctan and the degree and radian
      // conversions) accept any real x.
      if (SingleVarFunction == 0
          || SingleVarFunction == 3
          || SingleVarFunction == 4
          || SingleVarFunction == 5
          || SingleVarFunction == 8
          || SingleVarFunction == 9
          || SingleVarFunction == 10) {
        return true;
      } else if ((SingleVarFunction == 1) || (SingleVarFunction == 2)) {
        // ln and sqrt reject any x <= 0, so sqrt(0) is refused too; the first bad value, for
        // example x = -0.5, is shown and ends the check.
        for (int i = 0; i < this.DomainVector.size(); i++) {
          double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
          if (DomainVal <= 0) {
            SwingHelper.showError(
                this,
                new StringBuilder("Invalid Domain Value at x = ").append(DomainVal).toString(),
                new StringBuilder("Domain values for ")
                    .append(this.func[SingleVarFunction])
                    .append(" must be greater than zero.")
                    .toString());
            return false;
          }
        }
        return true;
      } else if ((SingleVarFunction == 6) || (SingleVarFunction == 7)) {
        // arcsin and arccos need -1 <= x <= 1; for example, x = 1.2 is refused.
        for (int i = 0; i < this.DomainVector.size(); i++) {
          double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
          if ((DomainVal < -1) || (DomainVal > 1)) {
            SwingHelper.showError(
                this,
                new StringBuilder("Invalid Domain Value at x = ").append(DomainVal).toString(),
                new StringBuilder("Domain values for ")
                    .append(this.func[SingleVarFunction])
                    .append(" must be between -1 and 1.")
                    .toString());
            return false;
          }
        }
        return true;
      } else {
        // An index outside 0 to 10, such as -1 with nothing selected, fails without a message.
        return false;
      }
    }
    // Error Check Domain for Multiple Variable Functional Range //
    else {
      int MultiVarFunction = this.FunctionXNChoice.getSelectedIndex();
      // The n text is parsed with new Double, the same way generateValues reads it, so both steps
      // see the same n.
      double NValue = new Double(this.NField.getText()).doubleValue();

      // For x^n, x = 0 with a negative n has no finite value, for example 0^-1, so that pair is
      // refused; x = 0 with n = 0 passes.
      if (MultiVarFunction == 0) {
        for (int i = 0; i < this.DomainVector.size(); i++) {
          double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
          if ((DomainVal == 0) && (NValue < 0)) {
            SwingHelper.showError(
                this,
                "Invalid n Value When x = 0",
                "n must be greater than or equal to zero when x = 0.");
            return false;
          }
        }
        return true;
      } else if (MultiVarFunction == 1) {
        // For n^x, n = 0 with a negative x is refused because 0^-2 has no finite value; n = 0 with
        // x = 0 passes.
        for (int i = 0; i < this.DomainVector.size(); i++) {
          double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
          if ((NValue == 0) && (DomainVal < 0)) {
            SwingHelper.showError(
                this,
                new StringBuilder("Invalid domain value at x = ")
                    .append(DomainVal)
                    .append(" and n = 0")
                    .toString(),
                "If n = 0, x must be greater than or equal to zero.");
            return false;
          }
        }
        return true;
      } else if (MultiVarFunction == 2) {
        // n*x, x+n and n-x (indices 2, 5 and 6) accept any domain.
        return true;
      } else if (MultiVarFunction == 3) {
        // x/n only needs n to be nonzero, so it is checked once rather than once per x.
        if (NValue == 0) {
          SwingHelper.showError(this, "Division By Zero Error", "n = 0.  Cannot divide by zero!");
          return false;
        }
        return true;
      } else if (MultiVarFunction == 4) {
        // n/x is refused if any domain point is exactly 0, for example in a domain of -1, 0, 1.
        for (int i = 0; i < this.DomainVector.size(); i++) {
          double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
          if (DomainVal == 0) {
            SwingHelper.showError(this, "Division By Zero Error", "x = 0.  Cannot divide by zero!");
            return false;
          }
        }
        return true;
      } else if (MultiVarFunction == 5) {
        return true;
      } else if (MultiVarFunction == 6) {
        return true;
      } else {
        return false;
      }
    }
  }

  /** Builds a range vector based on the current domain vector. */
  public boolean generateValues() {
    // Results are rebuilt from scratch on each call, one string per domain point, in domain order.
    if (this.TempValuesVector != null) {
      this.TempValuesVector.removeAllElements();
    } else {
      this.TempValuesVector = new Vector<>();
    }

    // A null domain yields no values and reports no error.
    if (this.DomainVector == null) {
      return false;
    }
    // Stays false unless some rounded result is an error marker; the loop still adds every value,
    // so the full list is kept.
    boolean ErrorInValues = false;

    // Generate Values for Single Variable Functional Range //
    if (this.SingleVarFunctionCheckbox.isSelected()) {
      int SingleVarFunction = this.FunctionChoice.getSelectedIndex();

      for (int i = 0; i < this.DomainVector.size(); i++) {
        // Each domain string is parsed back to a double; for an int variable, the domain entry 2
        // gives e^2 = 7.389..., which round turns into 7.
        double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
        Double CurrentVal = null;

        // Function to manipulate the range values based on the current domain value //
        switch (SingleVarFunction) {
          case 0:
            CurrentVal = new Double(Math.exp(DomainVal));
            break;
          case 1:
            CurrentVal = new Double(Math.log(DomainVal));
            break;
          case 2:
            CurrentVal = new Double(Math.sqrt(DomainVal));
            break;
          case 3:
            CurrentVal = new Double(Math.sin(DomainVal));
            break;
          case 4:
            CurrentVal = new Double(Math.cos(DomainVal));
            break;
          case 5:
            CurrentVal = new Double(Math.tan(DomainVal));
            break;
          case 6:
            CurrentVal = new Double(Math.asin(DomainVal));
            break;
          case 7:
            CurrentVal = new Double(Math.acos(DomainVal));
            break;
          case 8:
            CurrentVal = new Double(Math.atan(DomainVal));
            break;
          case 9:
            CurrentVal = new Double(Math.toDegrees(DomainVal));
            break;
          case 10:
            CurrentVal = new Double(Math.toRadians(DomainVal));
            break;
          default:
            // Any index without a case yields 0.
            CurrentVal = new Double(0);
            break;
        }

        // Round value if necessary //
        String realVal = this.round(CurrentVal);

        // Add result to range vector //
        this.TempValuesVector.addElement(realVal.toString());
        // Matches round's Overflow marker and the Double.toString texts Infinity, -Infinity and
        // NaN; for a double variable, e^1000 gives Infinity and sets the flag.
        if (realVal.equalsIgnoreCase("Overflow")
            || realVal.endsWith("finity")
            || realVal.equalsIgnoreCase("NaN")) {
          ErrorInValues = true;
        }
      }
    }
    // Generate Values for Multiple Variable Functional Range //
    else {
      int MultiVarFunction = this.FunctionXNChoice.getSelectedIndex();
      // Parsed the same way as in parseDomain, which has already checked n for the chosen
      // function.
      double NValue = new Double(this.NField.getText()).doubleValue();

      for (int i = 0; i < this.DomainVector.size(); i++) {
        double DomainVal = new Double(this.DomainVector.elementAt(i)).doubleValue();
        Double CurrentVal = null;

        // Function to manipulate the range values based on the current domain value //
        switch (MultiVarFunction) {
          case 0:
            CurrentVal = new Double(Math.pow(DomainVal, NValue));
            break;
          case 1:
            CurrentVal = new Double(Math.pow(NValue, DomainVal));
            break;
          case 2:
            CurrentVal = new Double(NValue * DomainVal);
            break;
          case 3:
            // x/n with n = 0 never gets here on OK, because parseDomain refuses it first.
            CurrentVal = new Double(DomainVal / NValue);
            break;
          case 4:
            CurrentVal = new Double(NValue / DomainVal);
            break;
          case 5:
            CurrentVal = new Double(DomainVal + NValue);
            break;
          case 6:
            CurrentVal = new Double(NValue - DomainVal);
            break;
          default:
            CurrentVal = new Double(0);
            break;
        }

        // Round value if necessary //
        String realVal = this.round(CurrentVal);

        // Add result to range vector //
        this.TempValuesVector.addElement(realVal.toString());
        if (realVal.equalsIgnoreCase("Overflow")
            || realVal.endsWith("finity")
            || realVal.equalsIgnoreCase("NaN")) {
          ErrorInValues = true;
        }
      }
    }
    // True means at least one bad value, the opposite sense to parseDomain's result;
    // actionPerformed keeps the dialog open when it is true.
    return ErrorInValues;
  }

  /** Rounds the given number if the current global variable's type is an integer type. */
  public String round(Double TheInputNumber) {
    // Do not do anything for float or double global variable types //
    if (this.GVType.startsWith("f")
        || this.GVType.startsWith("d")
        || TheInputNumber.toString().endsWith("finity")
        || TheInputNumber.toString().equalsIgnoreCase("NaN")) {
      // Values pass through as Double.toString text, for example 0.5 stays "0.5" and positive
      // infinity becomes "Infinity".
      return TheInputNumber.toString();
    }

    // Round input value //
    long Rounded = Math.round(TheInputNumber.doubleValue());

    // Math.round rounds halves up, for example 2.5 to 3 and -2.5 to -2; types starting with b then
    // accept only 0 or 1, so 1.6 becomes 2 and returns Overflow.
    if (this.GVType.startsWith("b")) {
      if ((Rounded < 0) || (Rounded > 1)) {
        return "Overflow";
      }
    } else if (this.GVType.startsWith("c")) {
      // Accepts both signed and unsigned char values //
      if ((Rounded < Byte.MIN_VALUE) || (Rounded > 255)) {
        // So -128 through 255 pass and 300 returns Overflow.
        return "Overflow";
      }
    } else if (this.GVType.startsWith("s")) {
      if ((Rounded < Short.MIN_VALUE) || (Rounded > Short.MAX_VALUE)) {
        return "Overflow";
      }
    } else if (this.GVType.startsWith("i")) {
      // Math.round saturates at Long.MAX_VALUE for huge inputs, which still exceeds the int limit,
      // so 1e20 returns Overflow.
      if ((Rounded < Integer.MIN_VALUE) || (Rounded > Integer.MAX_VALUE)) {
        return "Overflow";
      }
    } else if (this.GVType.startsWith("l")) {
      String RoundedString = new Long(Rounded).toString();
      BigInteger BigRounded = new BigInteger(RoundedString);
      BigInteger MaxLongVal = new BigInteger("4294967295");
      BigInteger MinLongVal = new BigInteger("-4294967296");

      // Values are compared through BigInteger against -4294967296 and 4294967295; 5000000000
      // returns Overflow, while 4294967295 passes.
      if ((BigRounded.compareTo(MinLongVal) == -1) || (BigRounded.compareTo(MaxLongVal) == 1)) {
        return "Overflow";
      }
    } else {
      // An unknown type only logs a message; the rounded value is still returned.
      System.err.println(
          new StringBuilder("!! FunctionRangeDialog: ")
              .append("round(): Invalid variable type ")
              .append(this.GVType)
              .append(" detected.")
              .toString());
    }

    // Send back rounded result //
    return new Long(Rounded).toString();
  }
}
