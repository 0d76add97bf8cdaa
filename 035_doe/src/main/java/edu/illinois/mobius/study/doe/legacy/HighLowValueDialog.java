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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Modal wizard step where the user gives a low and a high value for each factor that the chosen
 * design varies. OK checks the values and moves on to choosing responses. Back saves them without
 * checks. Cancel saves them and closes the study editor.
 */
public class HighLowValueDialog extends JDialog implements ActionListener 
{
	private static final long serialVersionUID = -6229838142478793286L;
	private static final boolean Debug = false; 
	// Need to store a pointer to the study editor so we can get the list of
	// factors. 
	private DOEStudyEditor DOEFrame;
	
	// Define a Box to hold the buttons.
	private Box ButtonBox;
	
	// Define Button References
	private JButton BackButton ; 
	private JButton OKButton ; 
	private JButton CancelButton ; 
	
	// Object Reference for the table data
	private Object data[][];
	
	// Keep track of number of global variables
	private int NumberOfFactors;
	
	// Table used to display the factors and let the user enter their
	// low and high values.
	
	// Instance of JTable
	private JTable table;
	// Table model for the Instance
	private MyTableModel myModel;
	
	// Label prompting the user what to do
	private JLabel RequestLabel;
	
	//////////////////////////////////////////////////////////////////////
	// Constructor builds the dialog box with its table and buttons
	//////////////////////////////////////////////////////////////////////
	public HighLowValueDialog (DOEStudyEditor TheDOEFrame )
	{
		super (TheDOEFrame , TheDOEFrame.getInfo().getDesignType() + " Design Parameters" , true );
		// Save pointer to the DOE frame
		DOEFrame = TheDOEFrame;
		
		// Read the factors from the DOEStudyInfoClass and save references to them
		readFactors();
		
		// Create the "Request" Label
		createRequestLabel();
		
		//Create Table
		myModel = new MyTableModel();
		// readFactors must already have filled data, because the model takes its row count from
		// data.length and the viewport height below is computed from that count.
		table = new JTable(myModel);
		// The viewport is tall enough for every row plus one pixel of grid line each. For example,
		// 16-pixel rows and 5 factors give 85 pixels, and with no factors the height is 0.
		table.setPreferredScrollableViewportSize(new Dimension(500, ( table.getRowHeight() + 1 ) * table.getRowCount()));
		
		//Create renderer that puts the Low and High columns in right justified format 
		DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
		dtcr.setHorizontalAlignment(SwingConstants.RIGHT);
		// Columns 2 and 3 are Low and High, matching the indices the model uses throughout.
		table.getColumnModel().getColumn(2).setCellRenderer(dtcr);
		table.getColumnModel().getColumn(3).setCellRenderer(dtcr);

		// Allow only a single row to be selected
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		//Create the scroll pane and add the table to it. 
		JScrollPane TableScrollPane = new JScrollPane(table);
		TableScrollPane.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(5,10,0,10), //top,left,b,r
                    TableScrollPane.getBorder()));
		
		// Create the button panel along the bottom of the dialog box
		createButtonPanel();
		
		// Store everything in the content pane			
		getContentPane ().setLayout (new BoxLayout (getContentPane() , BoxLayout.Y_AXIS)) ;
		getContentPane ().add (RequestLabel ) ;
		getContentPane ().add ( TableScrollPane ) ;
		getContentPane ().add (ButtonBox) ;
		
		// Disable the close button
		setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE) ;
		
		// Define window listener
		addWindowListener (new WindowAdapter ()
		{
			public void windowClosing (WindowEvent e)
			{
				// Closing the window acts exactly like Cancel, so the values are saved and the
				// study editor is closed.
				CancelButton.doClick () ;
			}
		}
		) ;
		
		// Set Size
		setSize (700 , 350) ;
		
		// Call the pack () method
		pack () ;
	}
	/////////////////////////////
	// End of Constructor
	/////////////////////////////
	public void createRequestLabel()
	{
		// Create a label to prompt user for OK
		RequestLabel = new JLabel("Specify the low and high values for each global variable.");
		RequestLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		RequestLabel.setForeground( Color.black );
		RequestLabel.setBorder(BorderFactory.createCompoundBorder(
                              BorderFactory.createEmptyBorder(10,5,5,5), //top,left,b,r
                              		RequestLabel.getBorder()));
		RequestLabel.setFont(MobiusLabel.THE_LABEL_FONT) ;
	}	
	public void readFactors ()
	{
		Factor TheFactor ;
		
		// Get the list of Factors from the DOEStudyInfoClass
		Vector<Factor> Factors  = DOEFrame.getInfo().getFactors(); 
		
		// Store the number of Factors
		NumberOfFactors = Factors.size() ;

		// Initialize the data array that points to the Data
		String DesignType = DOEFrame.getInfo().getDesignType();
		if (DesignType.startsWith("B"))
		{
			// The row count must equal the number of factors the loop below accepts for the same
			// design type; any row left unfilled would stay null.
			data = new Object[DOEFrame.getInfo().getNumNumericalFactors()][4];
		} else
		{
			data = new Object[DOEFrame.getInfo().getNumNonFixedFactors()][4];
		}
		
		// Loop through the number of Factors and save the needed items 
		int RowCount = 0;
		for (int i = 0 ; i < NumberOfFactors ; i++) 
		{
			TheFactor = Factors.elementAt (i) ;
			if (DOEFrame.getInfo().getDesignType().startsWith("B"))
			{
				// For a Box-Behnken design, omit non-numerical (e.g., boolean) factors 
				if (TheFactor.isNumerical())
				{
					// Data Array 
					Vector<String> ValuesVector = TheFactor.getValueVector();
					data[RowCount][0] = TheFactor.getName();
					data[RowCount][1] = TheFactor.getType();
					if (ValuesVector.size() > 0)
					{
						// The first and last stored values become low and high, so values 1, 5, 9
						// show as 1 and 9. A single stored value fills both cells and is then
						// rejected on OK, because low must be strictly less than high.
						data[RowCount][2] = ValuesVector.firstElement();
						data[RowCount][3] = ValuesVector.lastElement();
					} else
					{
						// For a Box-Behnken design, leave the high and low values blank within the GUI
						data[RowCount][2] = "";
						data[RowCount][3] = "";
					}
					RowCount++;
				}
			} else
			{
				// For any other design, include every non-fixed factor
				if (TheFactor.isFixed() == false)
				{
					Vector<String> ValuesVector = TheFactor.getValueVector();
					data[RowCount][0] = TheFactor.getName();
					data[RowCount][1] = TheFactor.getType();
					if (ValuesVector.size() > 0)
					{
						data[RowCount][2] = ValuesVector.firstElement();
						data[RowCount][3] = ValuesVector.lastElement();
					} else
					{
						// Leave the high and low values blank within the GUI
						data[RowCount][2] = "";
						data[RowCount][3] = "";
					}
					RowCount++;
				}
			}					
		}
	}
	/**
	 * Replaces each listed factor's values with exactly two entries, low then high, so any
	 * intermediate values are dropped. Table row i reads from data row i because the model is
	 * backed by data directly.
	 */
	public void writeFactors()
	{
		int i;
		String CurrentFactorName;
		Factor CurrentFactor;
		Vector<String> NewValueVector;
			
		for (i = 0; i < table.getRowCount() ; i++)
		{
			// Get the name of the current factor from the table
			CurrentFactorName = table.getValueAt(i,0).toString();
			// Get a back pointer to the actual Factor itself from the DOEStudyInfoClass
			CurrentFactor = DOEFrame.getInfo().getFactorByName(CurrentFactorName);
			// Turn the new vector of values into a Vector of Strings
			NewValueVector = new Vector<String>();
			NewValueVector.add((String)data[i][2]);
			NewValueVector.add((String)data[i][3]);
			// Set the values of the factor to the new vector of values
			CurrentFactor.setValueVector(NewValueVector);
		}
	}
	
	// Class MyTableModel
	class MyTableModel extends AbstractTableModel 
	{
		private static final long serialVersionUID = 8976597813056213776L;
		
		// Hard-coding the column names
		final String[] columnNames = {"Name",
               "Type",
               "Low",
               "High"};
		
		public int getColumnCount() 
		{
			return columnNames.length;
		}
		
		public int getRowCount() 
		{
			return data.length;
		}
		
		public String getColumnName(int col) 
		{
			return columnNames[col];
		}
		
		public Object getValueAt(int row, int col) 
		{
			return data[row][col];
		}
		// The name and type columns are not editable. 
		public boolean isCellEditable(int row, int col)
		{
			// Only Low and High may be edited; Name and Type identify the factor and decide how
			// its values are parsed.
			if (col < 2)
				return false;
			else
				return true;
		}
		/**
		 * Reports only the first row whose low is not strictly below its high. Values are compared
		 * as numbers, so "2" and "10" pass where a text compare would not. Every cell must parse
		 * as a number, so errorInFixedValues has to run first or the parse throws.
		 */
		public boolean incorrectValues()
		{
			int i;
			
			// Compare the values of all pairs of low and high values and 
			// return true if they are inconsistent.
			for (i= 0; i < this.getRowCount(); i++)
			{
				String LowString = data[i][2].toString();
				String HighString = data[i][3].toString();
				Double Low = new Double(LowString);
				Double High = new Double(HighString);
				if (Low.compareTo(High) >= 0)
				{
					JOptionPane.showMessageDialog(HighLowValueDialog.this,
												  "The low value \"" + LowString + "\" must be less than "
												  + "the high value \"" + HighString + "\"." ,
												  "Invalid Values",
												  JOptionPane.ERROR_MESSAGE);
					return true;
				}
			}
			return false;
		}
		
		public boolean errorInFixedValues()
		{
			int i;
			
			// Loop through the low and high values and check for valid entries, display
			// an error message in the case of an invalid entry.
			for (i = 0; i< this.getRowCount(); i++)
			{
				// The || stops at the first bad value, so only one error dialog appears.
				if (errorInValue(data[i][2].toString(), i) || errorInValue(data[i][3].toString(), i))
				{
					return true;
				}
			}
			return false;
		}
		/**
		 * Checks one value against the row's type, chosen by the first letter of the type name. d,
		 * s, i, l and f must parse as that number type, c and b have rules of their own, and any
		 * other type is accepted. Returns true after showing an error message, false when the
		 * value is acceptable.
		 */
		public boolean errorInValue(String Value, int Row)
		{
			try {
				if (((String)data[Row][1]).startsWith("d"))
				{
					Double test = new Double(Value) ;
					return false;
				} else if (((String)data[Row][1]).startsWith("s"))
				{
					Short test = new Short(Value) ;
					return false;
				} else if (((String)data[Row][1]).startsWith("i"))
				{
					Integer test = new Integer(Value) ;
					return false;
				} else if (((String)data[Row][1]).startsWith("l"))
				{
					Long test = new Long(Value) ;
					return false;
				} else if (((String)data[Row][1]).startsWith("f"))
				{
					Float test = new Float(Value) ;
					return false; 
				} else if (((String)data[Row][1]).startsWith("c"))
				{
					// A char is parsed as a short and then range checked, so "300" gets the range
					// message and "40000" gets the format message. The range admits both signed
					// and unsigned byte values.
					Short testChar = new Short(Value);
					if ((testChar.shortValue() > 255) || (testChar.shortValue() < -128))
					{
						JOptionPane.showMessageDialog(HighLowValueDialog.this,
								  "Char values must be in the closed interval [-128,255]",
								  "Invalid Char Value",
								  JOptionPane.ERROR_MESSAGE);
						return true;
					} else
					{
						// If we make it here, return false (no error)
						return false;
					}
				} else if (((String)data[Row][1]).startsWith("b"))
				{
					// Only the exact strings "1" and "0" pass; "1.0" or " 1" are rejected.
					if (((Value.compareTo("1") != 0) && (Value.compareTo("0") != 0)))
					{
						JOptionPane.showMessageDialog(HighLowValueDialog.this,
								  "Boolean values must be either "+ "\"1\" or "
								  +"\"0.\"" ,
								  "Invalid Boolean Value",
								  JOptionPane.ERROR_MESSAGE);
						return true;
					}
					else
					{
						// If we make it here, return false (no error)
						return false;
					}
				} else
				{
					// If we make it here, return false (no error)
					return false;
				}
			} catch (NumberFormatException e)
			{
				JOptionPane.showMessageDialog(HighLowValueDialog.this,
											  "The value \"" + Value + "\"" +" is not a valid " + (data[Row][1]),
											   "Invalid " + (data[Row][1]) + " Format",
											   JOptionPane.ERROR_MESSAGE);
				return true;
			}
			
		}
		public void setValueAt(Object value, int row, int col) 
		{
			// An edit that fails the type check is dropped and the cell keeps its old value. The
			// low-below-high rule is checked only on OK.
			if (errorInValue(value.toString(), row))
			{
				return;
			} else 
			{
				data[row][col] = value;

				fireTableCellUpdated(row, col);
			
				// Marks the study as modified so the change is saved.
				DOEFrame.getEditor().setChanged();
			}
		}
		
		private void printDebugData() 
		{
			int numRows = getRowCount();
			int numCols = getColumnCount();
			
			for (int i=0; i < numRows; i++) 
			{
				System.out.print("    row " + i + ":");
				for (int j=0; j < numCols; j++) {
					System.out.print("  " + data[i][j]);
				}
				System.out.println();
			}
			System.out.println("--------------------------");
		}
	}
	public void createButtonPanel ()
	{
		// Create the containing Box
		ButtonBox = new Box (BoxLayout.X_AXIS) ;
		
		// Back Button
		BackButton = new JButton ("  Back  ") ;
		BackButton.setFont(MobiusButton.THE_BUTTON_FONT);
		BackButton.setActionCommand ("Back") ;
		BackButton.addActionListener (this) ;
		BackButton.setMnemonic (KeyEvent.VK_B) ;
		// Left arrow anywhere in the window triggers Back, Enter triggers OK and Escape triggers
		// Cancel.
		BackButton.registerKeyboardAction (this , "Back" ,
		javax.swing.KeyStroke.getKeyStroke ("LEFT") ,
		JComponent.WHEN_IN_FOCUSED_WINDOW) ;
		
		// OK Button
		OKButton = new JButton ("   OK   ") ;
		OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
		OKButton.setActionCommand ("OK") ;
		OKButton.addActionListener (this) ;
		OKButton.setMnemonic (KeyEvent.VK_O) ;
		OKButton.registerKeyboardAction (this , "OK" ,
		javax.swing.KeyStroke.getKeyStroke ("ENTER") ,
		JComponent.WHEN_IN_FOCUSED_WINDOW) ;
		
		// Cancel Button
		CancelButton = new JButton ("Cancel") ;
		CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
		CancelButton.setActionCommand ("Cancel") ;
		CancelButton.addActionListener (this) ;
		CancelButton.setMnemonic (KeyEvent.VK_C) ;
		CancelButton.registerKeyboardAction (this , "Cancel" ,
		javax.swing.KeyStroke.getKeyStroke ("ESCAPE") ,
		JComponent.WHEN_IN_FOCUSED_WINDOW) ;
		
		// Insert Buttons into panel
		ButtonBox.add (BackButton) ;
		// The 47-pixel height of the spacers sets the height of the button row.
		ButtonBox.add (Box.createRigidArea (new Dimension (4, 47))) ;
		ButtonBox.add (OKButton) ;
		ButtonBox.add (Box.createRigidArea (new Dimension (4, 47))) ;
		ButtonBox.add (CancelButton) ;
	}
	/////////////////////////////////////////////////////////////////////
	// This method processes the Action Events
	/////////////////////////////////////////////////////////////////////
	public void actionPerformed (ActionEvent e)
	{
		if (e.getActionCommand ().equals ("OK"))
		{
			// Force Java to stop editing the cell so it can capture the latest 
			// value typed by the user even if he didn't press ENTER.
			if (table.getCellEditor() != null){
				// Committing the open edit runs it through setValueAt, so a value still being
				// typed is validated and stored before the checks below.
				table.getCellEditor().stopCellEditing();
			}		
			// Check if there are any errors in the fixed values
			if (myModel.errorInFixedValues())
			{
				return;
			}
			// Check if there are any errors in the low and high values
			if (myModel.incorrectValues())
			{
				return;
			}	
			// If everything is okay, write the values to the DOEStudyInfoClass
			writeFactors();
			// The next dialog is modal and blocks in setVisible, so this one is disposed first.
			dispose();
			
			// Display the next dialog
			ChooseResponsesDialog TheChooseResponsesDialog = new ChooseResponsesDialog(DOEFrame);
			TheChooseResponsesDialog.setVisible(true);			
            
		} else if (e.getActionCommand().equals ("Back"))
		{
			// Force Java to stop editing the cell so it can capture the latest 
			// value typed by the user even if he didn't press ENTER.
			if (table.getCellEditor() != null){
				table.getCellEditor().stopCellEditing();
			}		
			// Write the values to the DOEStudyInfoClass
			writeFactors();
			// Back saves the values unchecked. A design type starting with P returns straight to
			// design selection; one starting with B goes back through the categorical values only
			// when categorical factors exist.
			if (DOEFrame.getInfo().getDesignType().startsWith("P"))
			{
				// Display the previous dialog
				dispose();
				SelectDesignTypeDialog TheSelectDesignTypeDialog = new SelectDesignTypeDialog(DOEFrame);
				TheSelectDesignTypeDialog.setVisible(true);
			} else if (DOEFrame.getInfo().getDesignType().startsWith("B"))
			{
				dispose();
				// Choose whether to go back to CategoricalValueDialog or to the Select Design Type Dialog
				if (DOEFrame.getInfo().getNumCategoricalFactors() > 0)
				{
					// Display the previous dialog
					CategoricalValueDialog TheCategoricalValueDialog = new CategoricalValueDialog(DOEFrame);
					TheCategoricalValueDialog.setVisible(true);
				} else
				{
					// Display the previous dialog
					SelectDesignTypeDialog TheSelectDesignTypeDialog = new SelectDesignTypeDialog(DOEFrame);
					TheSelectDesignTypeDialog.setVisible(true);					
				}
			} 
        } else
        {
			// Force Java to stop editing the cell so it can capture the latest 
			// value typed by the user even if he didn't press ENTER.
			if (table.getCellEditor() != null){
				// Cancel, Escape and the window close box all report a bad value but still save
				// everything and close the study editor.
				table.getCellEditor().stopCellEditing();
			}		
			// Report any errors in the values, but save and close regardless
			myModel.errorInFixedValues();
			// Write the values to the DOEStudyInfoClass
			writeFactors();
			// Close the DOEFrame
			DOEFrame.FileMenu_Close();
        }
	}
	/////////////////////////////////////////////////////////////////////
	// End of ActionPerformed Method
	/////////////////////////////////////////////////////////////////////
}
/////////////////////////////////////////////////////////////////////////////
// End of HighLowValueDialog Class
/////////////////////////////////////////////////////////////////////////////
