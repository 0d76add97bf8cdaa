package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The panel that holds the effects table for selecting the model and the option to delete or add more effects to the model.
 */
public class ResponseSurfaceEffectsTab extends JPanel implements
		ActionListener
{

	/**
	 * For Serializable
	 */
	private static final long serialVersionUID = -2719746115238445772L;

	/**
	 * Boolean value for debugging prints in the function.
	 */
	private static final boolean Debug = false;

	/**
	 * The DOEFrame that holds this tab.
	 */
	private DOEStudyEditor DOEFrame;

	/**
	 * A reference to the selected response object.
	 */
	private Response SelectedResponse;

	/**
	 * A reference to the info object.
	 */
	private DOEStudyInfo Info;

	/**
	 * The table that displays all terms up to the maximum response degree.
	 */
	private JTable TermTable;

	/**
	 * The model of the table used to override functions like getColumnClass and getValueAt.
	 */
	private TableModel TermTableModel;

	/**
	 * The popup menu for adding and removing terms from the model.
	 */
	private JPopupMenu TermPopup;

	/**
	 * The menu item for adding terms to the model.
	 */
	private JMenuItem miAddTerms;

	/**
	 * The menu item for removing terms from the model.
	 */
	private JMenuItem miRemoveTerms;

	/**
	 * A vector of the terms sent to the term table column.
	 */
	private Vector<String> TermTableColumn;

	/**
	 * A vector of the table terms together with the intercept, without powers applied.
	 */
	private Vector<String> ExpandedTermColumn;

	/**
	 * A vector that holds the entries for the inModel column in the table.
	 */
	private Vector<Boolean> InModelTableColumn;

	/**
	 * The main panel that holds the terms table.
	 */
	private JPanel TablePanel;

	/**
	 * The main panel that holds the Add Term button, text box, Remove Term button, and model combo box.
	 */
	private JPanel TopPanel;

	/**
	 * The combo box used to select the model.
	 */
	private JComboBox ModelCombo;

	/**
	 * The matrix that holds the vectors representing the table columns.
	 */
	private Vector<Vector<?>> TableMatrix;

	/**
	 * The text field for the term the user would like to add to the model.
	 */
	private JTextField AddedTermField;

	/**
	 * The button to begin adding the term entered in the text box to the model.
	 */
	private JButton AddTermButton;

	/**
	 * The button to remove a user added term from the model.
	 */
	private JButton RemoveTermButton;

	/**
	 * The maximum response surface degree.
	 */
	private int Degree;

	/**
	 * The number of non-fixed factors.
	 */
	private int NumFactors;

	/**
	 * The factor ID letters of the non-fixed factors.
	 */
	private String ValidFactors;

	/**
	 * A vector of terms selected in the model.
	 */
	private Vector<String> SelectedTerms;

	/**
	 * A boolean to store the exponent font preference.
	 */
	private boolean UseExponent;

	/**
	 * The constructor for the ResponseSurfaceEffects tab.
	 * @param TheDOEFrame A reference back to the DOEFrame object that holds this tab.
	 */
	public ResponseSurfaceEffectsTab(DOEStudyEditor TheDOEFrame)
	{
		super();

		// Initialize fields
		DOEFrame = TheDOEFrame;
		SelectedResponse = DOEFrame.getSelectedResponse();
		Info = DOEFrame.getInfo();
		NumFactors = Info.getNumNonFixedFactors();
		// These are read once here. NumFactors and ValidFactors are not refreshed later.
		ValidFactors = Info.getNonFixedFactorIDString();

		// Construct the panel
		setLayout(new BorderLayout());

		// Create the top panel that holds the text box, button, and combo
		createTopPanel();

		// Create the table
		createTableModel();
		// This must follow createTableModel, because the JTable is built on TermTableModel.
		createTablePanel();

		// Spruce it up
		setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createEmptyBorder(5, 5, 5, 5), getBorder()));

		// North is the adding buttons and text field
		add(TopPanel, BorderLayout.NORTH);

		// Center is the effect table
		add(TablePanel, BorderLayout.CENTER);

	} // End ResponseSurfaceEffectsTab

	/**
	 * Method to create top panel that holds the text box, button, and combo box. Sets the mnemonics for the add and delete term buttons.
	 */
	public void createTopPanel()
	{
		TopPanel = new JPanel(new BorderLayout());

		// Create the "Remove Term" button
		RemoveTermButton = new JButton("Remove Effect");
		RemoveTermButton.setFont(MobiusButton.THE_BUTTON_FONT);

		RemoveTermButton.setActionCommand("Remove Effect");
		RemoveTermButton.setAlignmentX(JButton.LEFT_ALIGNMENT);
		RemoveTermButton.addActionListener(this);
		RemoveTermButton.setMnemonic(KeyEvent.VK_R);

		// Create the "Add Term" button
		Box AddTermBox = new Box(BoxLayout.X_AXIS);
		AddTermBox.add(Box.createHorizontalStrut(10));
		AddTermButton = new JButton("Add Effect");
		AddTermButton.setFont(MobiusButton.THE_BUTTON_FONT);

		AddTermButton.setActionCommand("Add Effect");
		AddTermButton.addActionListener(this);
		AddTermButton.setMnemonic(KeyEvent.VK_A);

		AddTermBox.add(AddTermButton);

		// Create the text field
		AddedTermField = new JTextField();

		// Make sure the text field is the right size
		int W = AddTermButton.getPreferredSize().width;
		// The field is as wide as the Add button and keeps its own height.
		int H = AddedTermField.getPreferredSize().height;
		Dimension PreferredDimension = new Dimension(W, H);
		AddedTermField.setMaximumSize(PreferredDimension);
		AddedTermField.setPreferredSize(PreferredDimension);

		AddTermBox.add(AddedTermField);

		// Pad the box, then put the button
		AddTermBox.add(Box.createGlue());
		AddTermBox.add(RemoveTermButton);
		AddTermBox.add(Box.createHorizontalStrut(10));

		// Create a label and combo box in a new horizontal box
		Box ModelBox = new Box(BoxLayout.X_AXIS);
		ModelBox.add(Box.createHorizontalStrut(10));
		JLabel ModelLabel = new JLabel("Model");
		ModelLabel.setFont(MobiusLabel.THE_LABEL_FONT);

		ModelLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
		ModelLabel.setForeground(Color.black);
		ModelBox.add(ModelLabel);

		ModelBox.add(Box.createHorizontalStrut(5));

		// Create the combo box
		Vector<String> Models = new Vector<String>();
		// These placeholder items are replaced by setupComboModel once Degree is known.
		Models.add("Mean");
		Models.add("Linear");
		Models.add("2 Variable Interaction");
		Models.add("Quadratic");
		Models.add("Cubic");
		ModelCombo = new JComboBox(Models);
		ModelCombo.addActionListener(this);
		ModelCombo.setActionCommand("Change Model");

		ModelBox.add(ModelCombo);
		ModelBox.add(Box.createHorizontalStrut(10));

		// Create a new vertical box to hold these boxes
		Box VerticalBox = new Box(BoxLayout.Y_AXIS);
		VerticalBox.add(AddTermBox);
		VerticalBox.add(Box.createVerticalStrut(5));
		VerticalBox.add(ModelBox);

		// Add the vertical box to the panel
		TopPanel.add(VerticalBox, BorderLayout.CENTER);
	} // End createTopPanel

	/**
	 * Method to create the table model for the effects table.
	 */
	public void createTableModel()
	{
		TableMatrix = new Vector<Vector<?>>();
		TermTableColumn = new Vector<String>();
		InModelTableColumn = new Vector<Boolean>();

		// Column order matters: TableModel reads column 0 as the terms and column 1 as the In
		// Model flags.
		TableMatrix.add(TermTableColumn);
		TableMatrix.add(InModelTableColumn);

		// The columns start empty. init fills them on its first call because
		// TermTableColumn.size() is 0.
		TermTableModel = new TableModel();
	} // End createTableModel

	/**
	 * Method to create the table panel. Also creates popup menus for Term Add and Term Remove.
	 */
	public void createTablePanel()
	{
		TablePanel = new JPanel(new BorderLayout());
		TermTable = new JTable(TermTableModel);

		// Create the popup menu
		TermPopup = new JPopupMenu();
		miAddTerms = new JMenuItem("Add Selected Terms to Model");
		miRemoveTerms = new JMenuItem("Remove Selected Terms from Model");

		// Add action listeners to the menus
		miAddTerms.addActionListener(this);
		miRemoveTerms.addActionListener(this);

		// The add to the popup
		TermPopup.add(miAddTerms);
		TermPopup.add(miRemoveTerms);

		// Add the popup to the table
		MouseListener popupListener = new PopupListener();
		TermTable.addMouseListener(popupListener);

		// Add the table to the scroll pane
		JScrollPane TableScrollPane = new JScrollPane(TermTable);
		TableScrollPane.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(5, 10, 0, 10),
				TableScrollPane.getBorder()));

		// Lastly, add the scroll pane
		TablePanel.add(TableScrollPane, BorderLayout.WEST);
	} // End createTablePanel

	/**
	 * Method to adjust column widths and center the term column.
	 */
	public void setupTable()
	{
		TableColumnModel ColumnModel = TermTable.getColumnModel();

		// Set the width of the first column
		int CellWidth;

		try
		{
			// TableColumn has no header renderer unless one is set. In that case the catch gives
			// width 0, and the minimum width becomes 20.
			Component Comp = ColumnModel.getColumn(0).getHeaderRenderer()
					.getTableCellRendererComponent(TermTable, "Effect", false,
							false, -1, 0);
			CellWidth = Comp.getPreferredSize().width;
		}
		catch (NullPointerException e)
		{
			CellWidth = 0;
		}

		ColumnModel.getColumn(0).setMinWidth(CellWidth + 20);

		// Set the column to be centered
		DefaultTableCellRenderer TermRenderer = new DefaultTableCellRenderer();
		TermRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		// Column 1 is left to JTable's Boolean renderer, which centers the check box.
		ColumnModel.getColumn(0).setCellRenderer(TermRenderer);

		// Set the width of the second column. The renderer does the centering
		// here
		try
		{
			Component Comp = ColumnModel.getColumn(1).getHeaderRenderer()
					.getTableCellRendererComponent(TermTable, "In Model", false,
							false, -1, 1);
			CellWidth = Comp.getPreferredSize().width;
		}
		catch (NullPointerException e)
		{
			CellWidth = 0;
		}
		ColumnModel.getColumn(1).setMinWidth(CellWidth + 20);

	} // End setupTable

	/**
	 * Method to setup the model combo box.
	 */
	public void setupComboModel()
	{
		ModelCombo.removeAllItems();
		ModelCombo.addItem("Mean");
		ModelCombo.addItem("Linear");
		ModelCombo.addItem("2 Variable Interaction");
		ModelCombo.addItem("Quadratic");

		// Enable user to select a higher order model
		if (Degree > 2)
		{
			ModelCombo.addItem("Cubic");
		}
		if (Degree > 3)
		{
			ModelCombo.addItem("Quartic");
		}
		if (Degree > 4)
		{
			ModelCombo.addItem("Quintic");
		}
		if (Degree > 5)
		{
			ModelCombo.addItem("Sextic");
		}
		if (Degree > 6)
		{
			ModelCombo.addItem("Septic");
		}
		if (Degree > 7)
		{
			ModelCombo.addItem("Octic");
		}
		if (Degree > 8)
		{
			ModelCombo.addItem("Nonic");
		}

		// Custom is always last. Example: Degree 2 gives Mean, Linear, 2 Variable Interaction,
		// Quadratic, Custom.
		ModelCombo.addItem("Custom");
	} // End setupComboModel

	/**
	 * Method to redefine the table and it model.
	 */
	public void redefineTable()
	{
		// Redefine the term table columns and the model table columns from the
		// selected terms
		fillTermTableColumn();
		// This needs the ExpandedTermColumn built by fillTermTableColumn, so it must come second.
		fillInModelTableColumn();

		// Create the new table model
		TermTableModel = new TableModel();
		// setModel rebuilds the JTable columns, dropping renderers and widths, so setupTable must
		// run after it.
		TermTable.setModel(TermTableModel);

		// Setup the table
		setupTable();

	} // End redefineTable

	/**
	 * Method to determine whether the exponent preference has been changed.
	 * 
	 * @return Whether this has changed
	 */
	public boolean useExponentFontChanged()
	{
		// Note if the exponent font usage has changed
		boolean OldUseExponent = UseExponent;
		UseExponent = DOEPreferences.getUseExponentFont();

		// This also stores the new preference, so the next call compares against it.
		if (OldUseExponent != UseExponent)
		{
			return true;
		}
		else
		{
			return false;
		}
	} // End useExponentFontChanged
	
	/**
	 * Method to determine whether the maximum response degree has changed.
	 * 
	 * @return Whether the degree has been changed
	 */
	public boolean degreeChanged()
	{
		// Note if the degree has changed
		int OldDegree = Degree;
		Degree = DOEPreferences.getMaxRSDegree();

		// Degree is updated as a side effect. In init, a true result here short-circuits the ||,
		// so the exponent preference is not re-read on that call.
		if (OldDegree != Degree)
		{
			return true;
		}
		else
		{
			return false;
		}
	} // End degreeChanged

	/**
	 * Method to fill the InModelTableColumn vector, updating the table.
	 */
	public void fillInModelTableColumn()
	{
		InModelTableColumn.removeAllElements();
		int NumRows = TermTableColumn.size();

		// Do the intercept and then set all to false
		InModelTableColumn.add(new Boolean(true));
		// Row 0 is the Intercept and is always in the model.
		for (int i = 1; i < NumRows; i++)
		{
			InModelTableColumn.add(new Boolean(false));
		}

		// Now set the ones in the model
		for (int i = 0; i < SelectedTerms.size(); i++)
		{
			Object Current = SelectedTerms.elementAt(i);

			// Find its location in the matrix
			int Index = ExpandedTermColumn.indexOf(Current);
			if (Index != -1)
			{
				InModelTableColumn.setElementAt(new Boolean(true), Index);
			}
		}
	} // End fillInModelTableColumn

	/**
	 * Method to fill the TermTableColumn vector, updating the table.
	 */
	public void fillTermTableColumn()
	{
		// Get all the possible terms to the needed degree
		TermTableColumn = Info.allTerms(Degree, NumFactors);

		// Define the expanded column for showing selected terms
		ExpandedTermColumn = new Vector<String>();

		// Reset the table matrix
		TableMatrix.setElementAt(TermTableColumn, 0);

		// Now add the user entered terms as well
		Vector<String> UserAddedTerms = SelectedResponse.getUserAddedTerms();

		// With no user-added terms, the column is only the allTerms result, prepared the same way
		// as below.
		if (UserAddedTerms == null)
		{

			// Sort the table
			Info.sort(TermTableColumn);

			// Define the std term column (no "Intercept" or powers)
			ExpandedTermColumn = new Vector<String>(TermTableColumn);
			// The copy is taken after sorting but before powerize, so ExpandedTermColumn keeps the
			// raw names. Both columns get the Intercept at index 0, so row i means the same term
			// in each.
			ExpandedTermColumn.add(0, "Intercept");

			// Powerize the table
			powerize(TermTableColumn);

			// Add the Intercept
			TermTableColumn.add(0, "Intercept");

			// Finished
			return;
		}

		// Add the items in the user added terms
		int NumUserAddedTerms = UserAddedTerms.size();

		// Check each of the User Added Terms to see if it's already present
		for (int i = 0; i < NumUserAddedTerms; i++)
		{
			String CurrentTerm = UserAddedTerms.elementAt(i);

			// Get all sub terms for the parent term
			Vector<String> SubTerms = Info.generateSubTerms(CurrentTerm);
			int NumSubTerms = SubTerms.size();

			// If not in the set of all terms, add it
			for (int j = 0; j < NumSubTerms; j++)
			{

				String CurrentSub = SubTerms.elementAt(j);

				// This skips sub terms already produced by allTerms or by an earlier user term, so
				// no row appears twice.
				if (!TermTableColumn.contains(CurrentSub))
				{
					TermTableColumn.add(CurrentSub);
				}
			}

		}

		// Sort the term column
		Info.sort(TermTableColumn);

		// Define the std term column (no "Intercept" or powers)
		ExpandedTermColumn = new Vector<String>(TermTableColumn);
		// Same alignment rule as above. Row i of ExpandedTermColumn is the raw form of displayed
		// row i.
		ExpandedTermColumn.add(0, "Intercept");

		// Powerize the table
		powerize(TermTableColumn);

		// Add the Intercept
		TermTableColumn.add(0, "Intercept");

	} // End fillTermTableColumn

	/**
	 * Method to powerize the table.
	 * 
	 * @param Terms
	 *            A vector of the current terms to powerize
	 */
	public void powerize(Vector<String> Terms)
	{
		int Length = Terms.size();

		for (int i = 0; i < Length; i++)
		{
			Terms.setElementAt(Info.powerize(Terms.elementAt(i)), i);
		}
	} // End powerize

	/**
	 * Method to parse a user added term.
	 * 
	 * @param NewTerm
	 *            The term the user entered
	 * @return Returns the parsed term as a string or null if the term was
	 *         invalid. Displays error messages for invalid terms.
	 */
	public String parseAddedTerm(String NewTerm)
	{
		// Check for nothing entered
		if (NewTerm.length() == 0)
		{
			return null;
		}

		// Check for white space only
		NewTerm = NewTerm.trim();
		if (NewTerm.length() == 0)
		{
			return null;
		}

		// Substitute uppercase for lowercase
		NewTerm = NewTerm.toUpperCase();

		// Change the text box to uppercase
		AddedTermField.setText(NewTerm);

		// Remove ^ from the term
		NewTerm = Response.removeChar(NewTerm, '^');

		// Begin the parsing
		String Result = new String();

		// First char - make sure is an exisiting ID
		char Prev = NewTerm.charAt(0);

		// Make sure this is not a number
		if (Character.isDigit(Prev))
		{
			JOptionPane
					.showMessageDialog(
							DOEFrame,
							"Terms cannot start with a number.  [Format is A^3BC^2]",
							"Invalid Term", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		// The input was uppercased above, so lowercase entries are matched against ValidFactors in
		// uppercase.
		if (ValidFactors.indexOf(Prev) == -1)
		{
			JOptionPane.showMessageDialog(DOEFrame, "The character " + Prev
					+ " is invalid.  Valid IDs are " + ValidFactors + ".",
					"Invalid Character", JOptionPane.ERROR_MESSAGE);
			return null;
		}

		// Add it
		Result = Result + Prev;

		// Check for repeated same letters and then for repeated powers
		int Length = NewTerm.length();

		// Check it's length
		if (Length > 6)
		{
			// This length counts the digits too, so "A6B" (length 3) passes here and is caught by
			// the degree check below once it expands to "AAAAAAB".
			JOptionPane.showMessageDialog(DOEFrame, "The term " + NewTerm
					+ " is too long.  The " + "maximum power is 6.",
					"Invalid Power", JOptionPane.ERROR_MESSAGE);
			return null;
		}

		// Process the rest
		for (int i = 1; i < Length; i++)
		{
			// Get the current character
			char Next = NewTerm.charAt(i);

			// Check it
			if (Character.isDigit(Next))
			{
				// Make sure it's a single digit
				if (Next == '7' || Next == '8' || Next == '9')
				{
					JOptionPane.showMessageDialog(DOEFrame, "The power " + Next
							+ " is invalid.  The " + "maximum power is 6.",
							"Invalid Power", JOptionPane.ERROR_MESSAGE);
					return null;
				}

				// What about the next char?
				if (i < Length - 1)
				{
					char NextNext = NewTerm.charAt(i + 1);
					// Two digits in a row are refused, which keeps every power to a single digit.
					if (Character.isDigit(NextNext))
					{
						JOptionPane.showMessageDialog(DOEFrame, "The power "
								+ Next + NextNext + " is invalid.  The "
								+ "maximum power is 6.", "Invalid Power",
								JOptionPane.ERROR_MESSAGE);
						return null;
					}
				}

				// Only one digit is ever read as a power, so 0 through 6 are the accepted powers;
				// a power of 0 or 1 leaves the letter once.
				int Power = Integer.parseInt(String.valueOf(Next));

				// Add the letter the next power - 1 times
				for (int j = 0; j < Power - 1; j++)
				{
					// Prev is the letter before the digit and was already appended once, so Power
					// - 1 more copies make its full power. Example: "A3BC2" gives "AAA", then "B",
					// then "CC", for "AAABCC".
					Result = Result + Prev;
				}
			}
			else
			{
				// Make sure it is an existing character
				if (Next == Prev)
				{
					// A letter repeated right after itself counts as a higher power. "AA" gives
					// "AA", and "AA2" gives "AAA", because the 2 adds one more copy of the letter
					// before it.
					Result = Result + Next;
				}
				else
				{
					// Make sure this is a valid ID and that it hasn't been used
					// before
					if (ValidFactors.indexOf(Next) == -1)
					{
						JOptionPane.showMessageDialog(DOEFrame, "The character "
								+ Next + " is invalid.  Valid IDs are "
								+ ValidFactors + ".", "Invalid Character",
								JOptionPane.ERROR_MESSAGE);
						return null;
					}

					// A letter used earlier but not just before is rejected, as in "ABA". "A2A" is
					// also rejected, because after a digit Prev holds the digit, not the letter.
					if (Result.indexOf(Next) != -1)
					{
						JOptionPane.showMessageDialog(DOEFrame, "The character '"
								+ Next + "' appears more than once "
								+ "in the term.", "Repeated ID in Term",
								JOptionPane.ERROR_MESSAGE);
						return null;
					}

					Result = Result + Next;
				}
			}

			// Store the previous character
			Prev = Next;

		} // Process this character

		// Make sure it's not too big
		if (Result.length() > 6)
		{
			// Degree is the expanded letter count. Example: "A6B" becomes "AAAAAAB", degree 7, and
			// is rejected.
			JOptionPane.showMessageDialog(DOEFrame,
					"The term entered is of degree " + Result.length()
							+ ", which is greater than 6.", "Power Too Large",
					JOptionPane.ERROR_MESSAGE);
			return null;
		}

		// The letters keep the order they were typed in ("BA" stays "BA"). addTerm sorts them
		// before comparing.
		return Result;

	} // End parseAddedTerm

	/**
	 * Method to initialize the effects tab by either creating the initial model, adding new response terms, modifying the response factors, or leaving it unchanged.
	 */
	public void init()
	{
		// First check if anything has changed
		if (degreeChanged() || useExponentFontChanged() || TermTableColumn.size() == 0)
		{
			// Stored model terms have no Intercept, because saveData strips it before
			// setModelTerms. It is re-inserted below at index 0.
			SelectedTerms = SelectedResponse.getModelTerms();

			if (SelectedTerms == null)
			{
				SelectedTerms = new Vector<String>();
			}

			// This copy lets the Intercept be inserted without altering the vector returned by the
			// response.
			SelectedTerms = new Vector<String>(SelectedTerms);
			SelectedTerms.insertElementAt("Intercept", 0);

			// Redefine the table
			redefineTable();

			// Remove the action listener, set up the combo model, then re-add
			// the ActionListener
			ModelCombo.removeActionListener(this);
			// removeAllItems and addItem can fire action events. Without the listener removed,
			// selectModel would run and overwrite the checks just loaded from the response.
			setupComboModel();
			ModelCombo.addActionListener(this);

		}
	} // End init

	/**
	 * Compare the model terms in SelectedResponse with the vector SelectedTerms to see if any terms have changed.
	 * 
	 * @return Return true if the the model terms in SelectedTerms are the same as the current model terms in the SelectedResponse.
	 */
	public boolean modelUnchanged()
	{
		// Get the model terms stored in the selected response
		Vector<String> OldSelectedTerms = SelectedResponse.getModelTerms();
		if (OldSelectedTerms == null)
		{
			return false;
		}

		// Check if anything changed
		int NumSelected = OldSelectedTerms.size();

		// If lengths are different the model has updated
		if (NumSelected != SelectedTerms.size())
		{
			return false;
		}

		// Check that all terms are the same
		for (int i = 0; i < NumSelected; i++)
		{
			String Old = OldSelectedTerms.elementAt(i);
			String New = SelectedTerms.elementAt(i);
			if (Old.compareTo(New) != 0)
			{
				return false;
			}
		}

		return true;
	} // End modelUnchanged

	/**
	 * Method to save the selected model terms complete with "Intercept", and all their sub terms.
	 */
	public void saveData()
	{
		// First stop any cellediting
		if (TermTable.getCellEditor() != null)
		{
			// This ends any open cell edit before the checkbox column is read.
			TermTable.getCellEditor().stopCellEditing();
		}

		// Set the terms selected based upon the table
		setSelectedTerms();

		// Set any sub terms missing
		fixHierarchy();

		// Eliminate the top level "Intercept"
		SelectedTerms.removeElementAt(0);

		// Do anything only if the terms change. If they're the same, just leave
		// it
		if (modelUnchanged())
		{
			// On this early return SelectedTerms stays without its leading Intercept.
			return;
		}

		// Calculate the sequential SS from these refined terms
		SelectedTerms = SelectedResponse.calculateSequentialSS(SelectedTerms);

		// Set the model terms
		SelectedResponse.setModelTerms(SelectedTerms);

		// Add back the top level "Intercept"
		SelectedTerms.insertElementAt("Intercept", 0);

		// Refill the InModelTableColumn from the saved terms
		fillInModelTableColumn();

		// Re-calculate the regression model
		SelectedResponse.calculateRegressionModel();

	} // End saveData

	/**
	 * Method to return the exportable text.
	 * 
	 * @return A string to export to a text file
	 */
	public String getExportableText()
	{
		return TermTableModel.getTableText();
	} // End getExportableText

	/**
	 * Method to return the export filename for the model selection tab.
	 * 
	 * @return A string containing the filename
	 */
	public String getExportFileName()
	{
		// Colons in the response name become hyphens in the file name.
		String ResponseName = SelectedResponse.getFullName().replace(':', '-');

		return new String(DOEFrame.getStudyName() + "_" + ResponseName
				+ "_ModelSelection.txt");
	} // End getExportFileName

	/**
	 * Method to sort the letters of an added term in ascending order so it can be compared to the full list of already present effects.
	 * 
	 * @param AddedTerm
	 *            The already parsed term the user entered to add to the model
	 * @return The added term with its letters in ascending order
	 */
	public String sortString(String AddedTerm)
	{
		Vector<String> AddedVector = new Vector<String>();

		// Add for comparing
		char[] Added = AddedTerm.toCharArray();
		for (int i = 0; i < Added.length; i++)
		{
			AddedVector.add(String.valueOf(Added[i]));
		}

		// Sort and add back to the string
		Collections.sort(AddedVector);
		for (int i = 0; i < AddedVector.size(); i++)
		{
			// The characters are written back in sorted order, so "CAB" becomes "ABC" and "BAA"
			// becomes "AAB".
			Added[i] = (AddedVector.elementAt(i)).charAt(0);
		}

		return new String(Added);
	} // End sortString

	/**
	 * Method to add a new term based upon already parsed user added term.
	 * 
	 * @param AddedTerm
	 *            The term the user entered
	 */
	public void addTerm(String AddedTerm)
	{
		// Sort the term for comparing to those already included in the list
		AddedTerm = sortString(AddedTerm);

		// Check if it is already in the list
		if (ExpandedTermColumn.contains(AddedTerm))
		{
			// The comparison uses raw names, because AddedTerm is sorted and not powerized.
			JOptionPane.showMessageDialog(DOEFrame, "The Term \""
					+ Info.powerize(AddedTerm) + "\" "
					+ "is already in the list.", "Term Already Added",
					JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Add the terms to the SelectedResponse object
		SelectedResponse.addUserAddedTerm(AddedTerm);

		// Redefine the table
		redefineTable();

		// Clear the text box
		AddedTermField.setText("");

		return;

	} // addTerm

	/**
	 * Method to check selected terms and add all sub terms for any missing parents.
	 */
	public void fixHierarchy()
	{
		// Remove the "Intercept"
		SelectedTerms.removeElementAt(0);

		// Use a hashset
		HashSet<String> AddedTerms = new HashSet<String>();

		// Check each of the SelectedTerms to see if any parents lack a sub term
		int NumModelTerms = SelectedTerms.size();

		for (int i = 0; i < NumModelTerms; i++)
		{
			String CurrentTerm = SelectedTerms.elementAt(i);

			// Find out if this is a child term
			int TermLength = CurrentTerm.length();
			// Single-letter terms have no sub terms, so only longer terms can pull in missing
			// parents' sub terms.
			if (TermLength > 1)
			{
				Vector<String> SubTerms = Info.generateSubTerms(CurrentTerm);

				// Collect each sub term that is not in the model already
				for (int j = 0; j < SubTerms.size(); j++)
				{
					String CurrentSubTerm = SubTerms.elementAt(j);
					// This checks against the terms the user chose. The HashSet keeps one copy of
					// a sub term shared by several parents, for example A under both AB and AC.
					if (!SelectedTerms.contains(CurrentSubTerm))
					{
						AddedTerms.add(CurrentSubTerm);
					}
				}
			}
		}

		// Set up the new vector to send
		Vector<String> AddedVector = new Vector<String>();
		// HashSet order is not fixed, so SelectedTerms is sorted again after these are appended.
		Iterator<String> i = AddedTerms.iterator();
		while (i.hasNext())
		{
			String Added = i.next();
			AddedVector.add(Added);
			SelectedTerms.add(Added);

			// Check the effect in the effect table
			int Index = ExpandedTermColumn.indexOf(Added);
			// Every generated sub term must have a row in ExpandedTermColumn. An index of -1 here
			// makes setElementAt throw.
			InModelTableColumn.setElementAt(new Boolean(true), Index);

			// Refresh the table
			TermTableModel.fireTableDataChanged();
		}

		// Send the terms to the response
		SelectedResponse.setAddedTerms(AddedVector);

		// Re-sort the terms
		Collections.sort(SelectedTerms);

		// Sort them the correct way
		Info.sort(SelectedTerms);

		// Now add the "Intercept" back
		SelectedTerms.insertElementAt("Intercept", 0);

	} // End fixHierarchy

	/**
	 * Method to set SelectedTerms based upon the table.
	 */
	public void setSelectedTerms()
	{
		// Create new selected terms
		SelectedTerms = new Vector<String>();

		// Make selected Terms from the table contents

		for (int i = 0; i < ExpandedTermColumn.size(); i++)
		{

			// If this is in the model, add it to SelectedTerms
			if (InModelTableColumn.elementAt(i).booleanValue())
			{
				// Row 0 is always checked, so SelectedTerms starts with "Intercept", which
				// fixHierarchy removes first.
				SelectedTerms.add(ExpandedTermColumn.elementAt(i));
			}
		}

	} // End setSelectedTerms

	/**
	 * Method to select a model based upon the combo box.
	 */
	public void selectModel()
	{
		// Get the selected model
		int SelectedModel = ModelCombo.getSelectedIndex();

		// setValueAt switches the combo to Custom, which fires Change Model. Returning here keeps
		// the checks the user just made.
		if (ModelCombo.getSelectedItem() == "Custom")
		{
			return;
		}

		// Note that the index could shift as more models are added
		InModelTableColumn.removeAllElements();
		// Row 0 is the Intercept, and every model keeps it. For Mean it is the only row left
		// checked.
		InModelTableColumn.add(new Boolean(true));
		for (int i = 1; i < ExpandedTermColumn.size(); i++)
		{
			String Term = ExpandedTermColumn.elementAt(i);
			int Length = Term.length();

			// The branches key on the combo index, so the item order set in setupComboModel must
			// not change.
			if (SelectedModel == 1)
			{
				// Linear
				if (Length == 1)
				{
					InModelTableColumn.add(new Boolean(true));
				}
				else
				{
					InModelTableColumn.add(new Boolean(false));
				}
			}
			else if (SelectedModel == 2)
			{
				// 2 Variable Interaction
				if (SelectedModel >= Length && !Info.isQuadratic(Term))
				{
					// Interaction keeps raw terms of length 1 or 2 for which Info.isQuadratic is
					// false.
					InModelTableColumn.add(new Boolean(true));
				}
				else
				{
					InModelTableColumn.add(new Boolean(false));
				}
			}
			else if (SelectedModel > 2)
			{
				// Less than/equal to for Quadratic and above
				if (SelectedModel > Length)
				{
					// With index n, raw terms shorter than n are kept. Quadratic (index 3) keeps
					// length 1 and 2, such as "A", "AB" and "AA". Cubic (index 4) keeps up to
					// length 3.
					InModelTableColumn.add(new Boolean(true));
				}
				else
				{
					InModelTableColumn.add(new Boolean(false));
				}
			}
			else
			{
				// The mean
				InModelTableColumn.add(new Boolean(false));
			}
		}

		// Refresh the table
		TermTableModel.fireTableDataChanged();

	} // End selectModel

	/**
	 * Method to respond to any button or menu clicks.
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Stop cell editing on any changes
		if (TermTable.getCellEditor() != null)
		{
			TermTable.getCellEditor().stopCellEditing();
		}

		// The popup menu stuff
		if (e.getSource() == miAddTerms)
		{
			int[] SelectedRows = TermTable.getSelectedRows();

			// If the user selected no rows, don't do anything
			if (SelectedRows.length == 0)
			{
				return;
			}

			// Get the rows
			int RowCount = SelectedRows.length;

			// Now add each row to the model
			for (int i = 0; i < RowCount; i++)
			{
				// Row 0 is the Intercept and is never changed from the popup.
				if (SelectedRows[i] != 0)
				{
					// Each call also switches the combo to Custom.
					TermTableModel.setValueAt(new Boolean(true),
							SelectedRows[i], 1);
				}
			}
			TermTableModel.fireTableDataChanged();
			return;
		}
		else if (e.getSource() == miRemoveTerms)
		{
			int[] SelectedRows = TermTable.getSelectedRows();

			// If the user selected no rows, don't do anything
			if (SelectedRows.length == 0)
			{
				return;
			}

			// Get the rows
			int RowCount = SelectedRows.length;

			// Now remove each row from the model
			for (int i = 0; i < RowCount; i++)
			{
				if (SelectedRows[i] != 0)
				{
					TermTableModel.setValueAt(new Boolean(false),
							SelectedRows[i], 1);
				}
			}
			TermTableModel.fireTableDataChanged();
			return;
		}

		// Menu items are matched by source above before these command strings are checked. Both
		// effect buttons call setSelectedTerms before the table is rebuilt, so
		// fillInModelTableColumn can restore the current checks.
		if (e.getActionCommand().equals("Add Effect"))
		{
			// Make sure the table is up-to-date in terms of what was just checked off
			setSelectedTerms();

			// Parse the entered term
			String AddedTerm = parseAddedTerm(AddedTermField.getText());

			// Was it good?
			if (AddedTerm == null)
			{
				return;
			}

			// The term is good - add it
			addTerm(AddedTerm);

		}
		else if (e.getActionCommand().equals("Remove Effect"))
		{
			// Make sure there are user added terms
			Vector<String> UserAddedTerms = SelectedResponse
					.getUserAddedTerms();
			// This also guards AddedObjects[0] below, which needs at least one entry.
			if (UserAddedTerms == null || UserAddedTerms.size() == 0)
			{
				JOptionPane.showMessageDialog(DOEFrame,
						"There are no user added terms.", "No Terms to Remove",
						JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Have the user pick one
			Vector<String> UserAddedCopy = new Vector<String>(UserAddedTerms);
			// The powerized copy keeps the order of UserAddedTerms, so an index found in the copy
			// is the same index in the original.
			powerize(UserAddedCopy);
			Object[] AddedObjects = UserAddedCopy.toArray();
			String RemovedTerm = (String) JOptionPane.showInputDialog(null,
					"Select effect to remove.", "Remove Effect",
					JOptionPane.INFORMATION_MESSAGE, null, AddedObjects,
					AddedObjects[0]);

			// Continue?
			if (RemovedTerm == null)
			{
				// A cancelled dialog returns null.
				return;
			}

			// Make sure the table is up-to-date in terms of what was just
			// checked off
			setSelectedTerms();

			// Remove the chosen term form the list of added terms
			int Index = UserAddedCopy.indexOf(RemovedTerm);
			UserAddedTerms.removeElementAt(Index);

			// Redefine the table
			redefineTable();
		}
		else if (e.getActionCommand().equals("Change Model"))
		{
			// Select the desired model
			selectModel();
		}
	} // End actionPerformed

	/**
	 * Class to show popups for the table.
	 */
	class PopupListener extends MouseAdapter
	{
		/**
		 * The popup trigger comes on press on some platforms and on release on others, so both are
		 * checked.
		 */
		public void mousePressed(MouseEvent e)
		{
			maybeShowPopup(e);
		}

		public void mouseReleased(MouseEvent e)
		{
			maybeShowPopup(e);
		}

		private void maybeShowPopup(MouseEvent e)
		{
			if (e.isPopupTrigger())
			{
				// Have 1 or more rows been selected. - if not, don't do
				// anything
				int[] SelectedRows = TermTable.getSelectedRows();
				if (SelectedRows.length == 0)
				{
					return;
				}

				TermPopup.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	} // End PopupListener

	/**
	 * Extend the Table model.
	 */
	class TableModel extends AbstractTableModel
	{

		/**
		 * For Serializable
		 */
		private static final long serialVersionUID = 1935941675025954957L;

		final String[] columnNames =
		{
				"Effect", "In Model"
		};

		public int getColumnCount()
		{
			// TableMatrix holds one vector per column, indexed as column then row.
			return TableMatrix.size();
		}

		public int getRowCount()
		{
			// Row count comes from the term column, so the In Model column must have the same
			// length.
			return ((Vector<?>) TableMatrix.firstElement()).size();
		}

		public String getColumnName(int col)
		{
			return columnNames[col];
		}

		public Object getValueAt(int row, int col)
		{
			return ((Vector<?>) TableMatrix.elementAt(col)).elementAt(row);
		}

		/*
		 * JTable uses this method to determine the default renderer/editor for
		 * each cell. If we didn't implement this method, then the last column
		 * would contain text ("true"/"false"), rather than a check box.
		 */
		public Class<?> getColumnClass(int c)
		{
			// The class comes from row 0. Row 0 holds the Intercept and true, so column 1 reports
			// Boolean and shows check boxes. At least one row must exist.
			return getValueAt(0, c).getClass();
		}

		/*
		 * Don't need to implement this method unless your table's editable.
		 */
		public boolean isCellEditable(int row, int col)
		{
			// Note that the data/cell address is constant, no matter where the
			// cell
			// appears onscreen.
			// Cannot remove the intercept
			if (col == 0 || row == 0)
			{
				// Term names are read-only, and the Intercept row cannot be unchecked.
				return false;
			}
			else
			{
				return true;
			}
		}

		/*
		 * Stores the value and switches the model combo to "Custom".
		 */
		public void setValueAt(Boolean value, int row, int col)
		{
			// Note that the data/cell address is constant, no matter where the
			// cell
			// appears onscreen.
			((Vector<Object>) TableMatrix.elementAt(col)).setElementAt(value,
					row);
			// Any direct edit means the checks no longer match a named model.
			ModelCombo.setSelectedItem("Custom");
		}

		public void setValueAt(Object value, int row, int col)
		{
			setValueAt((Boolean) value, row, col);
		}

		/**
		 * Method to return the text of the table.
		 * 
		 * @return The table output text
		 */
		private String getTableText()
		{
			int numRows = getRowCount();
			int numCols = getColumnCount();
			// Each header and cell below is preceded by a tab, so every line after the title
			// starts with a tab.
			String Text = new String(
					DOEFrame.getStudyName()
							+ " "
							+ SelectedResponse.getFullName()
							+ " Model Selection Table\n\n");

			// New line for column headers
			for (int i = 0; i < numCols; i++)
			{
				Text = Text.concat("\t" + TermTableModel.getColumnName(i));
			}
			Text = Text.concat("\n");

			// Read one row at a time
			for (int i = 0; i < numRows; i++)
			{

				for (int j = 0; j < numCols; j++)
				{
					// Column 0 gives the powerized display name, and column 1 gives true or false.
					Text = Text.concat("\t"
							+ ((Vector<?>) TableMatrix.elementAt(j))
									.elementAt(i));
				}
				Text = Text.concat("\n");
			}

			return Text;
		} // End getTableText
	} // End TableModel
}
// End ResponseSurfaceEffectsTab
