package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/*
<b>Summary:</b> Displays dialog for selecting fixed factors.<br>
<b>Description:</b> The global variables of the model are listed as factors.  The user chooses which factors keep a
constant value and enters each value.  When the user presses the "OK" button, the factors are stored in the study
information and the design type dialog is shown.
*/

public class FactorSelectionDialog extends JDialog implements ActionListener{

    private static final long serialVersionUID = 3889933022150515226L;
    /**Switch for a screen printout of the table data.*/
    private static final boolean Debug = false;
    /**The main program frame that this is an extension of.*/
    private DOEStudyEditor DOEFrame;
    /**Switch for the categorical model.*/
    private static final boolean CATEGORICAL_ON = false;
    /**The OK and Cancel button are inserted in here.*/
    private Box ButtonBox;
    /**The OK button.*/
    private JButton OKButton;
    /**The Cancel button.*/
    private JButton CancelButton;
    /**The data displayed in the table: Names, Types, Fixed status and constant value of each factor.*/
    private Object[][] data;
    /**The number of factors (rows of the table).*/
    private int NumberOfFactors;

    /**Here is where the various components are laid out.*/
    private JTable table;
    /**Some obvious table stuff; needed for the table.*/
    private MyTableModel myModel;
    /**The panel holding the information label above the table.*/
    private JPanel RequestLabelPanel;

    /**
    Constructor for FactorSelectionDialog.  Layout main widgets on panel.
    @param TheDOEFrame The study editor frame that this dialog is an extension of.
    */
    public FactorSelectionDialog(DOEStudyEditor TheDOEFrame){
        super(TheDOEFrame, "Constant Global Variable Selection", true);

        //The main frame.
        DOEFrame = TheDOEFrame;

        //Do some stuff to set it up.
        readFactors(); //This is the factor data that goes into the table.
        buildLabelBox(); //The first row of label information (above the table).
        // The model reads the data array directly, so readFactors must have filled it before the
        // model and table are built.
        myModel = new MyTableModel(); //For now, the model part of the MVC.
        table = new JTable(myModel); //For now, the view part of the MVC.
        // The viewport is tall enough for every row, for example a row height of 16 and 5 factors
        // give (16+1)*5 = 85 px.
        table.setPreferredScrollableViewportSize(new Dimension(500, (table.getRowHeight()+1)*table.getRowCount()));
        DefaultTableCellRenderer defaultRenderer=new DefaultTableCellRenderer();
        defaultRenderer.setHorizontalAlignment(JTextField.RIGHT);
        // Column 3 holds the constant values as Strings, and this renderer right-aligns them like
        // numbers.
        table.getColumnModel().getColumn(3).setCellRenderer(defaultRenderer);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane TableScrollPane = new JScrollPane(table);
        TableScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,10,0,10),TableScrollPane.getBorder()));

        //Create the "OK" and "Cancel" buttons.
        createButtonPanel();

        //Add components to the content panel of the frame.
        getContentPane().add(RequestLabelPanel, BorderLayout.NORTH);
        getContentPane().add(TableScrollPane, BorderLayout.CENTER);
        getContentPane().add(ButtonBox, BorderLayout.SOUTH);

        //If the user hits the top-right x, do just like he hit cancel.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                // Closing the window takes the full Cancel path, which also saves the table and
                // closes the study.
                CancelButton.doClick();
            }
        });

        //Set the size.
        setSize(700,300);
        // pack resizes the dialog to its preferred sizes, so the final height comes from the table
        // viewport set above rather than from setSize.
        pack();

    }//end of FactorSelectionDialog

    /**
    This resides here for its relative independence of the rest of the design of this class.  The names, types, and fixed
    status of all of the factors is read into a 2-dimensional array.  This array is used as the data source for the table;
    the users makes changes to the array indirectly (by editing the cells of the table).
    */
    public void readFactors(){

        //If no factors currently exist.
        if (DOEFrame.getInfo().getNumFactors()==0){

            //Read the factor portion of the global variables into 2 vectors with one having the name and the other the
            //Java data type.
            Vector<String> FactorNameVector = DOEFrame.getEditor().getGVNameVector();
            Vector<String> FactorTypeVector = DOEFrame.getEditor().getGVTypeStringVector();

            //Read the information about each factor into an array.
            NumberOfFactors = FactorNameVector.size(); 
            // The columns are 0 name, 1 type string, 2 Boolean fixed flag and 3 constant value as
            // a String, and every new row starts not fixed with an empty value.
            data = new Object[NumberOfFactors][4];
            // Names and types are paired by index, so the type vector must be at least as long as
            // the name vector.
            for (int i=0; i<NumberOfFactors; i++) data[i][0] = FactorNameVector.elementAt(i);
            for (int i=0; i<NumberOfFactors; i++) data[i][1] = FactorTypeVector.elementAt(i);
            for (int i=0; i<NumberOfFactors; i++) data[i][2] = Boolean.valueOf(false);
            for (int i=0; i<NumberOfFactors; i++) data[i][3] = "";

        //If the information about the factors is contained in the Info object.
        } else {

            //Read the information about each factor into an array.
            Vector<Factor> Factors = DOEFrame.getInfo().getFactors();
            NumberOfFactors = Factors.size(); 
            data = new Object[NumberOfFactors][4];
            for (int i=0; i<NumberOfFactors; i++){
                Factor TheFactor = Factors.elementAt(i);
                data[i][0] = TheFactor.getName();
                data[i][1] = TheFactor.getType();
                data[i][2] = Boolean.valueOf(TheFactor.isFixed());
                if (TheFactor.isFixed()){
                    // A fixed factor keeps its constant as the first entry of its value vector, so
                    // that vector must hold at least one String.
                    data[i][3] = TheFactor.getValueVector().firstElement();
                } else {
                    data[i][3] = "";
                }
            }
        }

    }//end of readFactors

    /**
    This is called when the user finishes modifying the table.  The information is contained in the data array.
    */
    public void writeFactors(){

        //If no factors currently exist.
        if (DOEFrame.getInfo().getNumFactors()==0){

            //Cycle through the factors and save the information into a vector.
            Vector<Factor> NewFactorVector = new Vector<Factor>();
            // A fixed row gets a one-element value vector holding its constant, any other row gets
            // an empty one, and every new factor is created with category true.
            for (int i=0; i<NumberOfFactors; i++){
                Vector<String> NewValueVector = new Vector<String>();
                if (((Boolean)(data[i][2])).booleanValue()){
                    NewValueVector.add((String)(data[i][3]));
                }
                boolean NewCategory = true;
                Factor NewFactor = new Factor((String)(data[i][0]),(String)(data[i][1]),NewValueVector,NewCategory);
                NewFactorVector.add(NewFactor);
            }//done looping through all factors

            //Set the factors in the study wizard object.
            DOEFrame.getInfo().setFactors(NewFactorVector);

        //If the information about the factors is contained in the Info object.
        } else {

            //Cycle through the factors.
            Vector<Factor> Factors = DOEFrame.getInfo().getFactors();
            // Rows are matched to the Info factors by index, so the factor order must be the one
            // readFactors used. A factor that stays fixed only has its value replaced, and every
            // other transition sets its category to true.
            for (int i=0; i<NumberOfFactors; i++){

                //The current Factor being modified.
                Factor CurrentFactor = Factors.elementAt(i);

                //Modify the fixed value and the category.
                if (CurrentFactor.isFixed()){
                    if (((Boolean)(data[i][2])).booleanValue()){
                        Vector<String> NewValueVector = new Vector<String>();
                        NewValueVector.add((String)(data[i][3]));
                        CurrentFactor.setValueVector(NewValueVector);
                    } else {//not fixed anymore
                        Vector<String> NewValueVector = new Vector<String>();
                        CurrentFactor.setValueVector(NewValueVector);
                        CurrentFactor.setCategory(true);
                    }
                } else {//factor is not fixed currently
                    if (((Boolean)(data[i][2])).booleanValue()){//fixing the value
                        Vector<String> NewValueVector = new Vector<String>();
                        NewValueVector.add((String)(data[i][3]));
                        CurrentFactor.setValueVector(NewValueVector);
                        CurrentFactor.setCategory(true);
                    } else {//staying not fixed
                        CurrentFactor.setCategory(true);
                    }
                }

            }//done looping through all factors

        }//done with whether factors currently exist in the Info object or not

    }//end of writeFactors

    /**
    This sets up the main table with all of its formatting.  Note that the actual data values and their types are set by the
    getValueAt and getColumnClass methods.
    */
    class MyTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 6657916345270161304L;
        /**Names of columns, in left to right order.*/
        final String[] columnNames = {"Name","Type","Constant","Constant Value"};

        /**
        Get the number of columns in the table.
        @return The number of columns in the table.
        */
        public int getColumnCount() { return columnNames.length; }

        /**
        Get the number of rows in the table.
        @return The number of rows in the table.
        */
        public int getRowCount() { return data.length; }

        /**
        Get the name of a column in the table.
        @param col The column number starting at 0 for the left-most column.
        @return The column name as a String.
        */
        public String getColumnName(int col) { return columnNames[col]; }

        /**
        Get the value of a cell in the table.
        @param row The row number of the cell starting at 0 for the top row.
        @param col The column number of the cell starting at 0 for the left-most column.
        @return The value of a cell in the table.
        */
        public Object getValueAt(int row, int col) { return data[row][col]; }

        /**
        Get the class of a column in the table.
        @param c The column number of the cell starting at 0 for the left-most column.
        @return The class of a column in the table.
        */
        public Class<?> getColumnClass(int c) { return getValueAt(0, c).getClass(); }

        /**
        Determine whether a cell in the table can be edited by the user.
        @param row The row number of the cell starting at 0 for the top row.
        @param col The column number of the cell starting at 0 for the left-most column.
        @return Whether a cell in the table can be edited by the user.
        */
        public boolean isCellEditable(int row, int col){
            // Name and type are read-only, the fixed flag is always editable, and the value column
            // opens only while its row is marked fixed.
            if (col<2){//factor name or type cannot be edited
                return false;
            } else if (col==3 && !((Boolean)(getValueAt(row, 2))).booleanValue()){//Fixed value cannot be edited when factor is not fixed.  
                return false;
            } else if (col==4 && ((Boolean)(getValueAt(row, 2))).booleanValue()){
                return false;
            } else {
                return true;
            }
        }//end of isCellEditable

        /**
        Gets how many factors have a fixed value.
        @return The number of factors with a fixed value.
        */
        public int getNumFixed(){
            int NumFixed = 0;
            for (int i=0; i<getRowCount(); i++){
                if (((Boolean)(getValueAt(i,2))).booleanValue()) NumFixed++;
            }
            return NumFixed;
        }//end of getNumFixed

        /**
        Gets whether there is an error in any of the factors that are fixed.
        @return Whether there is an error in a fixed value.
        */
        public boolean errorInFixedValues(){
            // This stops at the first bad fixed value, so at most one error dialog appears per
            // check. Rows not marked fixed are never validated.
            for (int i=0; i<NumberOfFactors; i++){
                if (((Boolean)(data[i][2])).booleanValue()){
                    if (errorInValue(data[i][3].toString(),i)) return true;
                }
            }
            return false;
        }//end of errorInFixedValues

        /**
        Gets whether a value does not fit the type of its factor, and shows an error message if so.
        @param Value The value String to test.
        @param Row The row number of the value String to test.
        @return Whether there is an error in the value.
        */
        public boolean errorInValue(String Value, int Row){

            // The type is matched on its first character, which is case-sensitive, and each parse
            // throws NumberFormatException on bad text, caught below. Every true return shows a
            // dialog first. An empty value fails every numeric type, for example "" for a double.
            try {
                if (((String)(data[Row][1])).startsWith("d")){
                    Double testDouble = new Double(Value);
                    return false;
                } else if (((String)(data[Row][1])).startsWith("s")){
                    Short testShort = new Short(Value);
                    return false;
                } else if (((String)(data[Row][1])).startsWith("i")){
                    Integer testInteger = new Integer(Value);
                    return false;
                } else if (((String)(data[Row][1])).startsWith("l")){
                    Long testLong = new Long(Value);
                    return false;
                } else if (((String)(data[Row][1])).startsWith("f")){
                    Float testFloat = new Float(Value);
                    return false;
                } else if (((String)(data[Row][1])).startsWith("c")){
                    // Char values are parsed as a short and then limited to [-128,255]. "300"
                    // parses but is rejected here, while "40000" does not fit a short and gets the
                    // format message below.
                    Short testChar = new Short(Value);
                    if (testChar.shortValue()>255 || testChar.shortValue()<-128){
                        JOptionPane.showMessageDialog(FactorSelectionDialog.this,"Char values must be in the closed interval [-128,255]","Invalid Char Value",JOptionPane.ERROR_MESSAGE);
                        return true;
                    } else {
                        return false;
                    }
                } else if (((String)(data[Row][1])).startsWith("b")){
                    // Only the exact texts "1" and "0" pass, so "true" or " 1" are rejected.
                    if (Value.compareTo("1")==0 || Value.compareTo("0")==0){
                        return false;
                    } else {
                        JOptionPane.showMessageDialog(FactorSelectionDialog.this,"Boolean values must be either \"1\" or \"0.\"","Invalid Boolean Value",JOptionPane.ERROR_MESSAGE);
                        return true;
                    }
                } else {//String
                    // Any other type accepts any text, including an empty one.
                    return false;
                }
            } catch (NumberFormatException e){
                // One message covers every numeric parse failure and names the row's type string.
                JOptionPane.showMessageDialog(FactorSelectionDialog.this,"The value \""+Value+"\" is not a valid "+(String)(data[Row][1]),"Invalid "+(String)(data[Row][1])+" Format", JOptionPane.ERROR_MESSAGE);
                return true;
            }

        }//end of errorInValue

        /**
        Listens for when a new value is set for a cell of the table.
        @param value The new value Object.
        @param row The row number of the cell starting at 0 for the top row.
        @param col The column number of the cell starting at 0 for the left-most column.
        */
        public void setValueAt(Object value, int row, int col){

            //A new value has been typed into the table for the Default Value column.
            if (col==3){

                //If the value is OK.
                if (!errorInValue(value.toString(),row)){

                    //Set the data.
                    data[row][col] = value;
                    // This is reached only for a value that passed errorInValue, and a rejected
                    // value leaves the cell unchanged.
                    fireTableCellUpdated(row, col);

                }

            //Not in the Value column.
            } else {

                //No value check is needed for the other columns.
                data[row][col] = value;
                fireTableCellUpdated(row, col);

            }

            //If you just set the new cell altogether to false.
            if (col==2 && value.toString().compareTo("true")!=0){
                // Unchecking the fixed box clears the constant, and the editor's Boolean is
                // compared through its text. The data-changed event repaints column 3 as well as
                // column 2.
                data[row][3] = "";
                fireTableCellUpdated(row, col);
                fireTableDataChanged();
            }

            //Indicate that the editor has changed and needs to be saved.
            DOEFrame.getEditor().setChanged();

        }//end of setValueAt

        /**
        Very tabular print out of all of the information in the table.
        */
        private void printDebugData() {

            //Interesting constants.
            int numRows = getRowCount();
            int numCols = getColumnCount();

            //Cycle through every row and column and print out the information.
            for (int i=0; i < numRows; i++) {
                System.out.print("    row " + i + ":");
                for (int j=0; j < numCols; j++) {
                    System.out.print("  " + data[i][j]);
                }
                System.out.println();
            }
            System.out.println("--------------------------");
        }//end of printDebugData
 
    }//end of class virtual table model

    /**
    Given a reference to a table column, set up the combo box and its data items.
    @param TheCategoryColumn The column for the Category column of the table.
    */
    public void setUpComboColumn(TableColumn TheCategoryColumn) {

        //Set up the editor for the category cells.
        JComboBox comboBox = new JComboBox();
        comboBox.addItem("Numerical");
        comboBox.addItem("Categorical");
        TheCategoryColumn.setCellEditor(new DefaultCellEditor(comboBox));

        //Set up tool tips for the category cells.
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        renderer.setToolTipText("Click to change category");
        TheCategoryColumn.setCellRenderer(renderer);

        //Set up tool tip for the category column header.
        TableCellRenderer headerRenderer = TheCategoryColumn.getHeaderRenderer();
        if (headerRenderer instanceof DefaultTableCellRenderer) {
            ((DefaultTableCellRenderer)headerRenderer).setToolTipText("Click a category to see a list of choices");
        }

    }//end of setUpComboColumn

    /**
    This method builds the information label box at the top of the dialog.
    */
    public void buildLabelBox(){

        //The first row of label information (above the table).
        JLabel RequestLabel1 = new JLabel("Choose the global variables to keep at a constant value and enter each value.");

        //Insert padding and aesthetics into the RequestLabels.
        RequestLabel1.setAlignmentX(JPanel.CENTER_ALIGNMENT);
        RequestLabel1.setForeground(Color.black);
        RequestLabel1.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10,5,0,5),RequestLabel1.getBorder()));
        RequestLabel1.setFont(MobiusLabel.THE_LABEL_FONT);
        JLabel RequestLabel2 = new JLabel();

        //Put the information labels in a Box, ready to display on the frame.
        Box RequestLabelBox = new Box(BoxLayout.Y_AXIS);
        RequestLabelBox.add(RequestLabel1);

        //Put the RequestLabelBox in a Panel, ready to display on the frame.
        RequestLabelPanel = new JPanel(false);
        RequestLabelPanel.add(RequestLabelBox);

    }//end of buildLabelBox

    /**
    This method builds the OK and Cancel buttons at the bottom of the dialog.
    */
    public void createButtonPanel(){

        //Insert the OK and Cancel buttons into the ButtonBox.
        ButtonBox = new Box(BoxLayout.X_AXIS);
        OKButton = new JButton("   OK   ");
        OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
        OKButton.setActionCommand("OK");
        OKButton.addActionListener(this);
        OKButton.setMnemonic(KeyEvent.VK_O);
        // Enter triggers OK only while OK has focus, while Escape below triggers Cancel from
        // anywhere in the window.
        OKButton.registerKeyboardAction(this,"OK",KeyStroke.getKeyStroke("ENTER"),JComponent.WHEN_FOCUSED);
        CancelButton = new JButton("Cancel"); 
        CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
        CancelButton.setActionCommand("Cancel");
        CancelButton.addActionListener(this);
        CancelButton.setMnemonic(KeyEvent.VK_C);
        CancelButton.registerKeyboardAction(this,"Cancel",KeyStroke.getKeyStroke("ESCAPE"),JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Glue on both sides keeps the two buttons centered.
        ButtonBox.add(Box.createGlue());
        ButtonBox.add(OKButton);
        // This gives a 4 px gap between the buttons, and its 47 px height sets the minimum height
        // of the button row.
        ButtonBox.add(Box.createRigidArea(new Dimension(4,47)));
        ButtonBox.add(CancelButton);
        ButtonBox.add(Box.createGlue());

    }//end of createButtonPanel

    /**
    This method is entered whenever the user presses the OK or Cancel Button.
    @param e The ActionEvent generated by the OK or Cancel Button being pressed.
    */
    public void actionPerformed(ActionEvent e){

        //If OK Button has just been pressed.
        if (e.getActionCommand().equals("OK")) {

            //If the editing of a cell is still in progress.
            if (table.getCellEditor()!=null) table.getCellEditor().stopCellEditing();

            //If there is an error in any of the fixed values, then do nothing.
            if (myModel.errorInFixedValues()) {
                return;
            }

            //If too many factors are fixed
            if (myModel.getNumFixed()>NumberOfFactors-2){

                // At least two factors must vary, so with 5 factors up to 3 may be fixed. With
                // fewer than 2 factors OK can never get past this check.
                JOptionPane.showMessageDialog(this,"At least two factors must be non-constant.","No Non-Constant Values",JOptionPane.ERROR_MESSAGE);

            //Every is OK, so move to the next widget.
            } else {
                //Get the user choices, close down the window, and cause the next one to appear.
                writeFactors();
                // writeFactors must run before the next dialog is built, since that dialog is
                // given the same study editor whose Info has just been updated.
                dispose();
                SelectDesignTypeDialog SelectDesignTypeFrame = new SelectDesignTypeDialog(DOEFrame);
                SelectDesignTypeFrame.setVisible(true);
            }

        //If Cancel Button has just been pressed.
        } else {

            //If the editing of a cell is still in progress.
            if (table.getCellEditor()!=null) table.getCellEditor().stopCellEditing();

            //Bring up an error message if there is a problem with any of the fixed values.
            myModel.errorInFixedValues();
            // Editing was stopped first so a value still being typed goes through setValueAt. The
            // validation result is ignored and only shows its message, so every row, including a
            // fixed row whose value failed the check, is written before the study is closed.
            writeFactors();//To save the user's work.
            DOEFrame.FileMenu_Close();

       }

    }//end of actionPerformed

}//end of class FactorSelectionDialog
