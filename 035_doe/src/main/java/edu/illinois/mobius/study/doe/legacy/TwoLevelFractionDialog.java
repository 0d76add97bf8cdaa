/*
 * Runs one modal step of a design-of-experiments setup sequence for the editor passed in.
 * readFactors copies factors from the editor's info into an editable Name/Type/Low/High table. It
 * also loads a list of candidate designs from CentralComposite or TwoLevelFactorial, chosen by the
 * design type. Cell edits are checked by type as they are entered. OK checks every row again,
 * saves the chosen fraction and writes each factor's low and high back as its value vector, then
 * opens ChooseResponsesDialog. Back saves without checking and returns to an earlier dialog, and
 * Cancel saves and closes the file.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Also serves as the single ActionListener for all three buttons and their key bindings, so
 * actionPerformed tells them apart by action command.
 */
public class TwoLevelFractionDialog extends JDialog implements ActionListener {
  private static final long serialVersionUID = 2001083147440462226L;

  private static final boolean Debug = false;

  private DOEStudyEditor DOEFrame;

  private Box ButtonBox;

  private JButton BackButton;

  private JButton OKButton;

  private JButton CancelButton;

  private int NumberOfFactors;

  private JLabel RequestLowHighLabel;

  private JLabel RequestFractionLabel;

  private JTable LowHighTable;

  private JTable FractionTable;

  private LowHighTableModel MyLowHighModel;

  private FractionTableModel MyFractionModel;

  public TwoLevelFractionDialog(final DOEStudyEditor TheDOEFrame) {
    // The title is the design type from the editor's info followed by " Design Parameters", and
    // the true flag makes the dialog modal over the editor.
    super(TheDOEFrame, TheDOEFrame.getInfo().getDesignType() + " Design Parameters", true);

    DOEFrame = TheDOEFrame;

    createRequestLowHighLabel();

    // Both models must exist before readFactors, which fills their data arrays; the JTable
    // constructors and row-count sizing below need those arrays to be non-null.
    MyLowHighModel = new LowHighTableModel();
    MyFractionModel = new FractionTableModel();

    readFactors();

    // The table for low and high values of each factor
    LowHighTable = new JTable(MyLowHighModel);
    // The viewport is tall enough to show every row with no scrolling: with 16-pixel rows and 3
    // factors the height is (16 + 1) * 3 = 51.
    LowHighTable.setPreferredScrollableViewportSize(new Dimension(500,
        (LowHighTable.getRowHeight() + 1) * (LowHighTable.getRowCount())));
    DefaultTableCellRenderer DefaultLowHighRenderer = new DefaultTableCellRenderer();
    DefaultLowHighRenderer.setHorizontalAlignment(JLabel.RIGHT);
    // Only the Low and High columns (indexes 2 and 3) are right-aligned; Name and Type keep the
    // default renderer.
    LowHighTable.getColumnModel().getColumn(2).setCellRenderer(DefaultLowHighRenderer);
    LowHighTable.getColumnModel().getColumn(3).setCellRenderer(DefaultLowHighRenderer);
    // can only select one
    LowHighTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane LowHighScrollPane = new JScrollPane(LowHighTable);
    LowHighScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory
        .createEmptyBorder(5, 10, 5, 10), LowHighScrollPane.getBorder()));

    // table of the available designs
    createRequestFractionLabel();
    FractionTable = new JTable(MyFractionModel);
    FractionTable.setPreferredScrollableViewportSize(new Dimension(500,
        (FractionTable.getRowHeight() + 1) * (FractionTable.getRowCount())));

    DefaultTableCellRenderer DefaultFractionRenderer = new DefaultTableCellRenderer();
    DefaultFractionRenderer.setHorizontalAlignment(JLabel.CENTER);
    // Covers all three design columns: Experiments, Fraction and Resolution.
    for (int c = 0; c < 3; c++) {
      FractionTable.getColumnModel().getColumn(c).setCellRenderer(DefaultFractionRenderer);
    }

    // can only select one
    FractionTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    JScrollPane DesignScrollPane = new JScrollPane(FractionTable);
    DesignScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,
        10, 0, 10), DesignScrollPane.getBorder()));

    // Must run after FractionTable is built, because it selects a row in that table's selection
    // model.
    readFraction();

    // button panel at the bottom
    createButtonPanel();

    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
    getContentPane().add(RequestLowHighLabel);
    getContentPane().add(LowHighScrollPane);
    getContentPane().add(RequestFractionLabel);
    getContentPane().add(DesignScrollPane);
    getContentPane().add(ButtonBox);

    // closing the window acts like "Cancel"
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(final WindowEvent e) {
        CancelButton.doClick(); // "Cancel"
      }
    });

    // pack afterwards resizes the dialog to its preferred size, so the 700x300 size does not last.
    setSize(700, 300);
    pack();
  }

  public void createRequestLowHighLabel() {
    RequestLowHighLabel = new JLabel("Specify the low and high values for each global variable.");

    RequestLowHighLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    RequestLowHighLabel.setForeground(Color.black);
    RequestLowHighLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
        .createEmptyBorder(10, 5, 5, 5), RequestLowHighLabel.getBorder()));
    RequestLowHighLabel.setFont(MobiusLabel.THE_LABEL_FONT);
  }

  public void createRequestFractionLabel() {
    RequestFractionLabel = new JLabel("Select the design from the list below.");

    RequestFractionLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
    RequestFractionLabel.setForeground(Color.black);
    RequestFractionLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
        .createEmptyBorder(10, 5, 5, 5), RequestFractionLabel.getBorder()));
    RequestFractionLabel.setFont(MobiusLabel.THE_LABEL_FONT);
  }

  /**
   * Selects the first design row whose Fraction column (index 1) equals the fraction stored in the
   * info. If no row matches, nothing is selected, and OK will then ask the user to pick a design.
   */
  public void readFraction() {
    String Fraction = DOEFrame.getInfo().getFraction();

    for (int i = 0; i < FractionTable.getRowCount(); i++) {
      if (Fraction.compareTo((String) MyFractionModel.data[i][1]) == 0) {
        FractionTable.getSelectionModel().setSelectionInterval(i, i);
        return;
      }
    }
  }

  /**
   * Central-composite types (first letter "C") list only numerical factors; every other type lists
   * the non-fixed factors. The arrays are sized from the info's counts, so those counts must equal
   * the number of factors that pass the same test in the loop below.
   */
  @SuppressWarnings("unchecked")
  public void readFactors() {
    Vector<Factor> Factors = DOEFrame.getInfo().getFactors();
    NumberOfFactors = Factors.size();
    int NumNonFixedFactors = 0, NumNumericalFactors = 0;
    String DesignType = DOEFrame.getInfo().getDesignType();
    if (DesignType.startsWith("C")) { // C for Central-Composite
      NumNumericalFactors = DOEFrame.getInfo().getNumNumericalFactors();
      MyLowHighModel.data = new Object[NumNumericalFactors][4];

      MyFractionModel.data = new CentralComposite(DOEFrame.getInfo())
          .getTableData(NumNumericalFactors);
    } else {
      NumNonFixedFactors = DOEFrame.getInfo().getNumNonFixedFactors();
      MyLowHighModel.data = new Object[NumNonFixedFactors][4];

      MyFractionModel.data = new TwoLevelFactorial(DOEFrame.getInfo())
          .getTableData(NumNonFixedFactors);
    }

    int RowCount = 0;
    // RowCount moves on only for factors that get a row, so it differs from i whenever a factor is
    // skipped.
    for (int i = 0; i < NumberOfFactors; i++) {
      Vector<String> ValuesVector;
      Factor TheFactor = Factors.elementAt(i);
      if (DOEFrame.getInfo().getDesignType().startsWith("C")) {
        // C for Central-Composite
        if (TheFactor.isNumerical()) {
          ValuesVector = TheFactor.getValueVector();
          MyLowHighModel.data[RowCount][0] = TheFactor.getName();
          MyLowHighModel.data[RowCount][1] = TheFactor.getType();
          // Low is the first value and high is the last, so a value list of [1, 2, 5] shows Low 1
          // and High 5. An empty list shows blank cells, which fail the numeric checks on OK.
          if (ValuesVector.size() > 0) {
            MyLowHighModel.data[RowCount][2] = ValuesVector.firstElement();
            MyLowHighModel.data[RowCount][3] = ValuesVector.lastElement();
          }
          else {
            MyLowHighModel.data[RowCount][2] = "";
            MyLowHighModel.data[RowCount][3] = "";
          }
          RowCount++;
        }
      }
      else {
        if (!TheFactor.isFixed()) {
          ValuesVector = TheFactor.getValueVector();
          MyLowHighModel.data[RowCount][0] = TheFactor.getName();
          MyLowHighModel.data[RowCount][1] = TheFactor.getType();
          if (ValuesVector.size() > 0) {
            MyLowHighModel.data[RowCount][2] = ValuesVector.firstElement();
            MyLowHighModel.data[RowCount][3] = ValuesVector.lastElement();
          }
          else {
            MyLowHighModel.data[RowCount][2] = "";
            MyLowHighModel.data[RowCount][3] = "";
          }
          RowCount++;
        }
      }
    }
  }

  /**
   * Finds each table row's factor by the name in column 0 and replaces its whole value vector with
   * exactly [low, high]. Any middle values read in by readFactors are dropped.
   */
  @SuppressWarnings("unchecked")
  public void writeFactors() {
    for (int i = 0; i < LowHighTable.getRowCount(); i++) {
      String CurrentFactorName = LowHighTable.getValueAt(i, 0).toString();
      Factor CurrentFactor = DOEFrame.getInfo().getFactorByName(CurrentFactorName);
      Vector<String> NewValueVector = new Vector<String>();
      NewValueVector.add((String) MyLowHighModel.data[i][2]);
      NewValueVector.add((String) MyLowHighModel.data[i][3]);
      // value vector will contain low and high
      CurrentFactor.setValueVector(NewValueVector);
    }
  }

  /**
   * Holds one row per listed factor; column 1 holds a type string whose first letter selects the
   * parsing rule in errorInValue and incorrectValues.
   */
  class LowHighTableModel extends AbstractTableModel {
    private static final long serialVersionUID = -1729020257249818763L;

    private Object[][] data;

    final String[] columnNames = {
        "Name", "Type", "Low", "High"
    };

    @Override
    public int getColumnCount() {
      return columnNames.length;
    }

    @Override
    public int getRowCount() {
      return data.length;
    }

    @Override
    public String getColumnName(final int col) {
      return columnNames[col];
    }

    @Override
    public Object getValueAt(final int row, final int col) {
      return data[row][col];
    }

    @Override
    public boolean isCellEditable(final int row, final int col) {
      // Name and Type are read-only; only Low and High can be edited.
      if (col < 2) {
        return false;
      }
      return true;
    }

    /**
     * Returns true and reports the first row whose low is not strictly below its high. OK calls
     * errorInFixedValues first, so each string parsed by new Double here has already been accepted
     * by its type's parser.
     */
    public boolean incorrectValues() {
      for (int i = 0; i < getRowCount(); i++) {
        String LowString = data[i][2].toString();
        String HighString = data[i][3].toString();
        String Type = (String) data[i][1];
        Double Low, High;
        // Take care of boolean entries...
        if (Type.startsWith("b")) {
          if (LowString.compareTo("false") == 0 || LowString.compareTo("0") == 0) {
            Low = new Double("0");
          }
          else {
            Low = new Double("1");
          }
          if (HighString.compareTo("false") == 0 || HighString.compareTo("0") == 0) {
            High = new Double("0");
          }
          else {
            High = new Double("1");
          }
        }
        else {
          Low = new Double(LowString);
          High = new Double(HighString);
        }
        // Equal values also fail: low "5" and high "5" compare as 0, which is >= 0.
        if (Low.compareTo(High) >= 0) {
          JOptionPane.showMessageDialog(TwoLevelFractionDialog.this, "The low value \"" + LowString
              + "\" must be less than " + "the high value \"" + HighString + "\".",
              "Invalid Values",
              JOptionPane.ERROR_MESSAGE);
          return true;
        }
      }
      return false;
    }

    /**
     * Checks Low and then High for each row and stops at the first bad value. A null cell makes
     * toString throw NullPointerException, which counts as an error and is printed to standard
     * error with no dialog.
     */
    public boolean errorInFixedValues() {
      try {
        for (int i = 0; i < getRowCount(); i++) {
          // check the valueat(x,2) and (x,3) for errors.
          if (errorInValue(data[i][2].toString(), i)) {
            return true;
          }
          if (errorInValue(data[i][3].toString(), i)) {
            return true;
          }
        }
      }
      catch (NullPointerException e) {
        System.err
            .println("!! TwoLevelFractionDialog.errorInFixedValues():  "
                + e);
        return true;
      }
      return false;
    }

    /**
     * Uses the first letter of the row's type to choose a check: d double, s short, i int, l long,
     * f float, c a short in [-128, 255], b the exact text "1" or "0". A type matching none of
     * these accepts any value.
     */
    public boolean errorInValue(final String Value, final int Row) {
      try {
        if (((String) data[Row][1]).startsWith("d")) {
          new Double(Value);
          return false;
        }
        if (((String) data[Row][1]).startsWith("s")) {
          new Short(Value);
          return false;
        }
        if (((String) data[Row][1]).startsWith("i")) {
          new Integer(Value);
          return false;
        }
        if (((String) data[Row][1]).startsWith("l")) {
          new Long(Value);
          return false;
        }
        if (((String) data[Row][1]).startsWith("f")) {
          new Float(Value);
          return false;
        }
        if (((String) data[Row][1]).startsWith("c")) {
          // Char values are parsed as a short and then range-checked: "300" parses but is out of
          // range, and "40000" cannot be parsed as a short so it reaches the format dialog.
          Short testChar = new Short(Value);
          if (testChar <= 255 && testChar >= -128) {
            return false;
          }
          JOptionPane.showMessageDialog(TwoLevelFractionDialog.this,
              "Char values must be in the closed interval [-128,255]",
              "Invalid Char Value", JOptionPane.ERROR_MESSAGE);
          return true;
        }
        if (((String) data[Row][1]).startsWith("b")) {
          if (!((Value.compareTo("1") == 0) || (Value.compareTo("0") == 0))) {
            JOptionPane.showMessageDialog(TwoLevelFractionDialog.this,
                "Boolean values must be either \"1\" or \"0.\"", "Invalid Boolean Value",
                JOptionPane.ERROR_MESSAGE);
            return true;
          }
        }
      }
      catch (NumberFormatException e) {
        JOptionPane.showMessageDialog(TwoLevelFractionDialog.this, "The value \"" + Value
            + "\" is not a valid " + data[Row][1],
            "Invalid " + data[Row][1] + " Format", JOptionPane.ERROR_MESSAGE);
        return true;
      }
      return false;
    }

    @Override
    public void setValueAt(final Object value, final int row, final int col) {
      // The type check uses the row's type whatever the column, and a rejected edit keeps the old
      // cell value after errorInValue's dialog.
      if (errorInValue(value.toString(), row)) {
        return;
      }

      data[row][col] = value;
      fireTableCellUpdated(row, col);
      // Marks the editor as changed only after a value is accepted and stored.
      DOEFrame.getEditor().setChanged();

      // Debug is a false constant, so this dump runs only if the flag is changed in the source.
      if (Debug) {
        System.out.println("New value of data:");
        printDebugData();
      }
    }

    private void printDebugData() {
      int numRows = getRowCount();
      int numCols = getColumnCount();

      for (int i = 0; i < numRows; i++) {
        System.out.print("    row " + i + ":");
        for (int j = 0; j < numCols; j++) {
          System.out.print("  " + data[i][j]);
        }
        System.out.println();
      }
      System.out.println("--------------------------");
    }
  }

  /**
   * The designs table is read-only because AbstractTableModel's default isCellEditable returns
   * false. readFactors fills its data, and column 1 holds the fraction string that readFraction
   * and actionPerformed read.
   */
  class FractionTableModel extends AbstractTableModel {
    private static final long serialVersionUID = -9000065663812146599L;

    private Object[][] data;

    final String[] columnNames = {
        "Experiments", "Fraction", "Resolution"
    };

    @Override
    public int getColumnCount() {
      return columnNames.length;
    }

    @Override
    public int getRowCount() {
      return data.length;
    }

    @Override
    public String getColumnName(final int col) {
      return columnNames[col];
    }

    @Override
    public Object getValueAt(final int row, final int col) {
      return data[row][col];
    }
  }

  /**
   * Each button sends its action command to actionPerformed. The Left, Enter and Escape keys send
   * the same commands whenever the dialog window has focus, as do the B, O and C mnemonics.
   */
  public void createButtonPanel() {
    ButtonBox = new Box(BoxLayout.X_AXIS);
    BackButton = new JButton("  Back  ");
    BackButton.setFont(MobiusButton.THE_BUTTON_FONT);
    BackButton.setActionCommand("Back");
    BackButton.addActionListener(this);
    BackButton.setMnemonic(KeyEvent.VK_B);
    BackButton.registerKeyboardAction(this, "Back", KeyStroke.getKeyStroke("LEFT"),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    OKButton = new JButton("   OK   ");
    OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
    OKButton.setActionCommand("OK");
    OKButton.addActionListener(this);
    OKButton.setMnemonic(KeyEvent.VK_O);
    OKButton.registerKeyboardAction(this, "OK", KeyStroke.getKeyStroke("ENTER"),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
    CancelButton = new JButton("Cancel");
    CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
    CancelButton.setActionCommand("Cancel");
    CancelButton.addActionListener(this);
    CancelButton.setMnemonic(KeyEvent.VK_C);
    CancelButton.registerKeyboardAction(this, "Cancel", KeyStroke.getKeyStroke("ESCAPE"),
        JComponent.WHEN_IN_FOCUSED_WINDOW);

    ButtonBox.add(BackButton);
    // The 47-pixel height of each spacer also sets the height of the button row.
    ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
    ButtonBox.add(OKButton);
    ButtonBox.add(Box.createRigidArea(new Dimension(4, 47)));
    ButtonBox.add(CancelButton);
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    if (e.getActionCommand().equals("OK")) {
      // Stopping an active editor commits the cell being edited through setValueAt, so the checks
      // and writeFactors see what the user typed.
      if (LowHighTable.getCellEditor() != null) {
        LowHighTable.getCellEditor().stopCellEditing();
      }
      // Type checking comes before the low/high comparison; each one shows its own dialog and
      // keeps this dialog open on failure.
      if (MyLowHighModel.errorInFixedValues()) {
        return;
      }
      if (MyLowHighModel.incorrectValues()) {
        return;
      }

      int SelectedRow = FractionTable.getSelectedRow();
      if (SelectedRow == -1) {
        JOptionPane.showMessageDialog(this, "One design must be selected from the table.",
            "No Design Selected", JOptionPane.ERROR_MESSAGE);
        return;
      }

      // The fraction and factors are saved to the info before this dialog is disposed and the
      // responses dialog opens.
      String SelectedFraction = (String) MyFractionModel.data[SelectedRow][1];
      DOEFrame.getInfo().setFraction(SelectedFraction);
      writeFactors();
      dispose();
      new ChooseResponsesDialog(DOEFrame).setVisible(true);
    }
    else if (e.getActionCommand().equals("Back")) {
      if (LowHighTable.getCellEditor() != null) {
        LowHighTable.getCellEditor().stopCellEditing();
      }
      // Back does no checking: it saves the selected fraction if there is one and writes whatever
      // is in the low/high table.
      int SelectedRow = FractionTable.getSelectedRow();
      if (SelectedRow != -1) {
        String SelectedFraction = (String) MyFractionModel.data[SelectedRow][1];
        DOEFrame.getInfo().setFraction(SelectedFraction);
      }
      writeFactors();
      // Two-level types (first letter "2") go back to design-type selection. Central-composite
      // types go back to the categorical values dialog when categorical factors exist, and to
      // design-type selection otherwise.
      if (DOEFrame.getInfo().getDesignType().startsWith("2")) {
        dispose();
        new SelectDesignTypeDialog(DOEFrame).setVisible(true);
      }
      else if (DOEFrame.getInfo().getDesignType().startsWith("C")) {
        // C for Central-Composite
        dispose();
        if (DOEFrame.getInfo().getNumCategoricalFactors() > 0) {
          new CategoricalValueDialog(DOEFrame).setVisible(true);
        }
        else {
          new SelectDesignTypeDialog(DOEFrame).setVisible(true);
        }
      }
    }
    else { // the "CANCEL" button was hit.
      if (LowHighTable.getCellEditor() != null) {
        LowHighTable.getCellEditor().stopCellEditing();
      }
      // The check here runs only for its error dialogs; its result does not stop the values from
      // being written before the file is closed.
      MyLowHighModel.errorInFixedValues();
      writeFactors();
      DOEFrame.FileMenu_Close();
    }
  }
}
