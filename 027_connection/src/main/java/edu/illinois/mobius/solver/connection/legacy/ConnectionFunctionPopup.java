/*
 * A modal dialog that edits a connection function node: its name, the code text, the results the
 * code may read, and the results it passes on. At construction it snapshots the node's text,
 * available results and results to pass, then edits a copy of the available-result vectors. OK
 * writes the edits back, or restores the snapshot if the name or text is empty, and Cancel
 * restores it. Solve and Compile push the current text and inputs into the node before calling it.
 * The caret position saved when the text area loses focus is where insertResult splices a selected
 * result name.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 *  Dialog for specifying a connection function node
 */
public class ConnectionFunctionPopup extends JDialog implements ActionListener
{
  private static final long serialVersionUID = 8563135968165007108L;

  ConnectionFunctionPanelObject myObject;
  ConnectionModelEditor myParent;
  ConnectionModelInterface myInterface;
  JList AvailableResultList;
  JTextField NameField;
  JTextArea ConnectionFunctionText;
  /**
   * Offset into the text area where insertResult splices text; it starts at the end of the text,
   * is reset on each focus loss of the text area, and moves past each insertion.
   */
  protected int ConnectionFunctionPosition;
  JButton AcceptButton;
  JButton RunButton;
  JButton CompileButton;
  JButton CancelButton;
  JButton OutputButton;
  JButton InputButton;
  protected OutputResultsDialog _OutputsDialog;
  /**
   * OldText and the Old vectors are the snapshot that Cancel, an invalid OK and a failed OK write
   * back into the node.
   */
  String OldText;
  Vector <String> OldAvailableResults;
  Vector <String> OldAvailableResultTypes;
  /**
   * AvailableResults and AvailableResultTypes are parallel: the type at index i belongs to the
   * name at index i, and every edit must keep them aligned.
   */
  Vector <String> AvailableResults;
  Vector <String> AvailableResultTypes;
  Vector <String> OldResultsToPass;
  Vector <String> OldResultTypesToPass;

  public ConnectionFunctionPopup (Frame TheParent, ConnectionFunctionPanelObject panelObject)
  {
    super (TheParent, "Specify Connection Function",true);
    getContentPane().setLayout(new GridBagLayout());
    myObject = panelObject;
    // The parent frame must be a ConnectionModelEditor, or this cast throws ClassCastException.
    myParent = (ConnectionModelEditor) TheParent;
    myInterface = (ConnectionModelInterface) myParent.getInterface();

    int row = 0; //row of current component
    
    JLabel name = new JLabel("Node Name");
    SwingHelper.add(this, name, 1, 1, 0, row, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
    NameField = new JTextField(myObject.getName(), 25);
    SwingHelper.add(this, NameField, 1, 1, 1, row, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
    row++;

    JLabel AvailableResultsLabel = new JLabel("Available Results");
    SwingHelper.add(this, AvailableResultsLabel, 1, 2, 0, 1, row, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10));
    row++;
    OldAvailableResults = myObject.getAvailableResults();
    OldAvailableResultTypes = myObject.getAvailableResultTypes();
    // Working copies, so Set Inputs and deletions do not touch the Old vectors and can be undone
    // by Cancel.
    AvailableResults = new Vector<String>(OldAvailableResults);
    AvailableResultTypes = new Vector<String>(OldAvailableResultTypes);
    AvailableResultList = new JList();
    AvailableResultList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    AvailableResultList.addMouseListener(resultClicked);
    JScrollPane jsp = new JScrollPane(AvailableResultList);
    jsp.setPreferredSize(new Dimension(300, 200));
    SwingHelper.add(this, jsp, 1, 3, 0, row, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));
    AvailableResultList.setListData(AvailableResults);
    row++;

    JLabel ConnectionFunctionLabel = new JLabel("Connection Function");
    SwingHelper.add(this, ConnectionFunctionLabel, 1, 2, 0, row, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 10));
    row++;
    OldText = myObject.getConnectionFunctionText();
    ConnectionFunctionText = new JTextArea(OldText);
    // resultClicked is a field initializer and so is already set when this constructor body runs.
    ConnectionFunctionText.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) { resultClicked.focusLost(e); }
    });
    jsp = new JScrollPane(ConnectionFunctionText);
    jsp.setPreferredSize(new Dimension(400, 200));
    SwingHelper.add(this, jsp, 1, 3, 0, row, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));
    // Insertion starts at the end of the existing text until the user has focused and left the
    // text area.
    ConnectionFunctionPosition = ConnectionFunctionText.getText().length();                
    row++;

    OldResultsToPass = myObject.getResultsToPassNames();
    OldResultTypesToPass = myObject.getResultsToPassTypes();
    
    String [] buts = new String[]{"OK", "Cancel", "Solve", "Compile"};
    Vector<JButton> butvec = SwingHelper.addButtons(this, buts, this, 1, 4, 0, row, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 10, 10));
    // The indexes here follow the order of the buts array, so the two must change together.
    AcceptButton = butvec.elementAt(0);
    CancelButton = butvec.elementAt(1);
    RunButton = butvec.elementAt(2);
    CompileButton = butvec.elementAt(3);
    
    OutputButton = new JButton("Set Outputs");
    SwingHelper.add(this, OutputButton, 1, 1, 3, 4, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 10, 10));
    OutputButton.addActionListener(this);
    InputButton = new JButton("Set Inputs");
    SwingHelper.add(this, InputButton, 1, 1, 3, 2, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 10, 10));
    InputButton.addActionListener(this);

    /* Listen for window events */
    TheWindow thisWindow = new TheWindow ();
    addWindowListener (thisWindow);
    /* Listen for focus events */
    TheFocus thisFocus = new TheFocus ();
    addFocusListener (thisFocus);
    pack();
  }

  /**
   * Window listener registered on this dialog
   */
  class TheWindow extends WindowAdapter
  {
  }

  /**
   * Focus listener registered on this dialog
   */
  class TheFocus extends FocusAdapter
  {
  }

  /**
   * Dispatches on the identity of the source button. Solve and Compile write the text and inputs
   * into the node at once, so those edits stay there unless Cancel later restores the snapshot.
   */
  public void actionPerformed(ActionEvent ev)
  {
    Object TheObject = ev.getSource();
    if (TheObject == RunButton) {
      // Solve needs both non-empty code and at least one available result.
      if (ConnectionFunctionText.getText().equals("")) {
        SwingHelper.showError(this, "Empty connection function", "Please enter code for a connection function before attempting to solve it.");
      }
      else if (!(AvailableResults.size() > 0)) {
        SwingHelper.showError(this, "Undefined Inputs", "Please connect one or more input nodes and \nidentify input values using 'Set Inputs'");
      }
      else {
        myObject.setConnectionFunctionText(ConnectionFunctionText.getText());
        myObject.setAvailableResults(AvailableResults, AvailableResultTypes);
        myObject.solve();
      }
    }
    else if (TheObject == AcceptButton) {
      boolean ErrorCondition = false;
      try {
        if (ConnectionFunctionText.getText().equals(""))
          ErrorCondition = true;
        if (NameField.getText().equals(""))
          ErrorCondition = true;

        // The name is written even when the other fields are rolled back below.
        myObject.setName(NameField.getText());
        // On success the results to pass are left as they are; only failure paths restore them
        // from the snapshot.
        if (!ErrorCondition) {
          String NewText = ConnectionFunctionText.getText();
          myObject.setConnectionFunctionText(NewText);
          myObject.setAvailableResults(AvailableResults, AvailableResultTypes);
        }
        else {
          myObject.setConnectionFunctionText(OldText);
          myObject.setAvailableResults(OldAvailableResults, OldAvailableResultTypes);
          myObject.setResultsToPass(OldResultsToPass, OldResultTypesToPass);
        }
      }
      catch (Exception e) {
        System.err.println("Exception thrown in DefineSubmodel: " + e.toString());
        myObject.setConnectionFunctionText(OldText);
        myObject.setAvailableResults(OldAvailableResults, OldAvailableResultTypes);
        myObject.setResultsToPass(OldResultsToPass, OldResultTypesToPass);
        SwingHelper.showError(myParent, "Atomic Submodel Error", "Error in submodel - changes were not saved");
      }
      setVisible (false);
      dispose();
    }
    // Cancel button
    else if (TheObject == CancelButton) {
      myObject.setConnectionFunctionText(OldText);
      myObject.setAvailableResults(OldAvailableResults, OldAvailableResultTypes);
      myObject.setResultsToPass(OldResultsToPass, OldResultTypesToPass);
      setVisible (false);
      dispose();
    }
    // Compile button 
    else if (TheObject == CompileButton) {
      if (ConnectionFunctionText.getText().equals("")) {
        SwingHelper.showError(this, "Empty connection function", "Please enter code for a connection function before attempting to compile it.");
      }
      else {
        myObject.setConnectionFunctionText(ConnectionFunctionText.getText());
        myObject.setAvailableResults(AvailableResults, AvailableResultTypes);
        myObject.compile();
      }
    }

    else if (TheObject == InputButton) {
      selectInputs();
    }
    else if (TheObject == OutputButton) {
      setOutputs();
    }
  }

  /**
   * Offers only the results the node does not already have as inputs, then appends the chosen ones
   * with their types. For each name already available the type is removed first, while indexOf
   * still finds the name at its old index, so the vectors stay aligned: Results [a,b,c], types
   * [x,y,z], available [b] gives [a,c] and [x,z]. Choosing c then looks up index 1 and adds type
   * z.
   */
  public void selectInputs() 
  {
    // List of all results
    Vector <String> Results = myObject.getListOfResults();
    Vector <String> ResultTypes = myObject.getListOfResultTypes();
    for (int i=0; i<AvailableResults.size(); i++) {
      String name = AvailableResults.elementAt(i);
      if (Results.contains(name)) {
        ResultTypes.removeElementAt(Results.indexOf(name));
        Results.removeElement(name);
      }
    }
    ResultSelectDialog c = new ResultSelectDialog(myParent, Results);
    c.setVisible(true);
    // Results are added only when getExitStatus returns true; otherwise the inputs are unchanged.
    if (c.getExitStatus()) {
      String [] TheResults = c.getResults();
      for (int i=0; i<TheResults.length; i++) {
        AvailableResults.add(TheResults[i]);
        AvailableResultTypes.add(ResultTypes.elementAt(Results.indexOf(TheResults[i])));
      }
      AvailableResultList.setListData(AvailableResults);
    }
    c.dispose();
    // Resets the editor's cursor to the default once the selection dialog is gone.
    myParent.setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
  }

  /**
   * The outputs dialog is built once from the node's results-to-pass vectors and reused; later
   * calls refresh it before it is shown again.
   */
  public void setOutputs()
  {
    if (_OutputsDialog == null) {
      Vector<String> nameVec = myObject.getResultsToPassNames();
      Vector<String> typeVec = myObject.getResultsToPassTypes();
      _OutputsDialog = new OutputResultsDialog(myParent, nameVec, typeVec);
    }
    else {
      _OutputsDialog.refresh();
    }
    _OutputsDialog.setVisible(true);
  }

  /**
   * Returns the directory part of the interface's file name, with its trailing separator: "/a/b/m"
   * gives "/a/b/". A name without a separator gives "", and so does a null file name.
   */
  public String getPath(BaseInterfaceClass TheInterface)
  {
    String Temp = TheInterface.getFileName();
    if (Temp != null) {
      String FullPath = Temp.substring(0, Temp.lastIndexOf(File.separator.charAt(0)) + 1);
      return FullPath;
    }
    return "";
  }
  
  /**
   * Returns the part after the last separator: "/a/b/m" gives "m". A name without a separator is
   * returned whole, and a null file name gives "".
   */
  String getModelName(BaseInterfaceClass TheInterface)
  {
    String Temp = TheInterface.getFileName();
    if (Temp != null) {
      String ModelName = Temp.substring(Temp.lastIndexOf(File.separator.charAt(0)) + 1);
      return ModelName;
    }
    return "";
  }



  protected ResultListListener resultClicked = new ResultListListener();

  /**
   * Mouse presses and releases are both checked because Swing reports the popup trigger on press
   * on some platforms and on release on others. focusLost is not a MouseAdapter callback; the text
   * area's focus listener calls it to save the caret position.
   */
  class ResultListListener extends MouseAdapter implements ActionListener {
    public void actionPerformed(ActionEvent e) { insertResult(); }
    public void mousePressed(MouseEvent event) { if (event.isPopupTrigger()) { listRightMouseClicked(event); } }
    public void mouseReleased(MouseEvent event) { if (event.isPopupTrigger()) { listRightMouseClicked(event); } }
    public void focusLost(FocusEvent e) { ConnectionFunctionPosition = ConnectionFunctionText.getCaretPosition(); }
  }

  // shows the popup menu for the selected available result
  public void listRightMouseClicked(MouseEvent event) {
    // The menu opens only when an item is selected; it gets this dialog, the list and the event's
    // coordinates.
    if (AvailableResultList.getSelectedIndex() >= 0) {
      AvailableResultListPopup thePopup = new AvailableResultListPopup();
      add(thePopup);
      thePopup.show(this, AvailableResultList, event.getX(), event.getY());
    }
  }

  /**
   * Requires a selected item and a position inside the current text. Example: with text "f()" and
   * position 2, inserting "r1" gives "f(r1)" and position 4, so repeated inserts appear in the
   * order they are chosen.
   */
  public void insertResult() {
    String prefix = ConnectionFunctionText.getText().substring(0,ConnectionFunctionPosition);
    String suffix = ConnectionFunctionText.getText().substring(ConnectionFunctionPosition);
    String insert = (String)AvailableResultList.getSelectedValue();

    ConnectionFunctionText.setText(prefix+insert+suffix);
    ConnectionFunctionPosition+=insert.length();
  }

  /**
   * Removes by index from both vectors so they stay aligned. If the selected name is not found,
   * nothing is removed, but the list is still redrawn.
   */
  public void deleteAvailableResult() {
    String name = (String)AvailableResultList.getSelectedValue();
    // keep the result types aligned with the result names
    int index = AvailableResults.indexOf(name);
    if (index >= 0) {
      AvailableResults.removeElementAt(index);
      if (index < AvailableResultTypes.size())
        AvailableResultTypes.removeElementAt(index);
    }
    AvailableResultList.setListData(AvailableResults);
  }

}
