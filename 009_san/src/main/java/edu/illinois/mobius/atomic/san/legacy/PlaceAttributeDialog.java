/*
 * Edits a place's name and initial marking in a modal-style Swing dialog. The constructor lays out
 * the name field, a red error label, the marking field and the Ok and Cancel buttons, then fills
 * the marking field from the place's current state. Ok, or Enter in the name field, runs
 * buttonOk_Clicked. It renames the place if the name changed and checks the marking with
 * isInitialMarkValid. It then stores the marking as an integer constant or as a variable name,
 * hiding the dialog only when the marking passes. Any real change marks the owning editor as
 * changed.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

// ===================================================================================================
// ===================================================================================================
// ===================================================================================================


public class PlaceAttributeDialog extends BaseAttributeDialog
	implements ActionListener, ItemListener
{
	private static final long serialVersionUID = 1034515989046513695L;
/**
 * The place being edited; buttonOk_Clicked writes its name and marking fields directly.
 */
public PlacePanelObject Place;
	protected JLabel labelName; 
	protected JLabel labelToken;
	protected JCheckBox ReadOnlyCheckbox;
	protected JTextField textFieldVariable;
	protected JButton 	buttonOk;
	protected JButton 	buttonCancel; 
	protected JTextField textFieldName;
	protected Frame ParentFrame;
	/**
	 * With this false, the constructor always builds the token label and marking field.
	 */
	private static final boolean AllowReadOnlyPlaces = false;
	/**
	 * Shows validation messages from isInitialMarkValid and setError.
	 */
	protected JLabel ErrorLabel;
	// ===================================================================================================
// ===================================================================================================
// ===================================================================================================

void ReadOnlyCheckbox_Action(ItemEvent event)
{
	textFieldVariable.setEditable(false);
}

// ===================================================================================================
// 
// User hit the cancel button - close the dialog
// 
// ===================================================================================================
void buttonCancel_Clicked(ActionEvent event)
{
	setVisible(false);
}

// end buttonCancel_Clicked

// ===================================================================================================
// 
// User hit the Ok button - check out the pieces and update the place
// 
// ===================================================================================================
void buttonOk_Clicked(ActionEvent event)
{
	boolean IsChanged = false;

	// The name is only checked and set when it differs from the current one. A rejected name
	// returns at once, leaving the dialog open.
	if (!Place.getName().equals(textFieldName.getText()))
	{
	  if (!Place.verifyNewName(textFieldName.getText()))
		return ;
	  Place.setName(textFieldName.getText());
	  IsChanged = true;
	  ((BaseEditorClass)getOwner()).setChanged();
	}

	// The rename has already been applied at this point, so a bad marking keeps the new name while
	// the dialog stays open with the error shown.
	if (isInitialMarkValid()) {
		if (textFieldVariable.getText().length() > 0)
		{
			try
			{	  
			  // A text that parses as an integer becomes a constant marking. Nothing changes when
			  // the place already holds that same constant with no variable, is constant and is
			  // not read-only. For example, typing "3" over a constant 3 leaves IsChanged false.
			  Integer temp = new Integer(textFieldVariable.getText());
  			  if (Place.InitialConstantMarking != temp.intValue() ||
					!Place.InitialVariableMarking.equals("") ||	!Place.ConstantMarking ||
					Place.ReadOnly)
			  {
				Place.InitialConstantMarking = temp.intValue();
				Place.InitialVariableMarking = new String();
				Place.ConstantMarking = true;
				Place.ReadOnly = false;
				IsChanged = true;
			  }
			}
			catch(NumberFormatException e)
			{
			  // The text passed isInitialMarkValid but is not an integer, so it is a variable name
			  // such as "N" or "-x". It is stored with the constant reset to 0 and the place made
			  // non-constant and writable.
			  if (!Place.InitialVariableMarking.equals(textFieldVariable.getText()) ||
					Place.InitialConstantMarking != 0)
			  {
				Place.InitialVariableMarking = textFieldVariable.getText();
				Place.InitialConstantMarking = 0;
				IsChanged = true;
				if (Place.ConstantMarking || Place.ReadOnly)
				{
				  Place.ConstantMarking = false;				  
				  Place.ReadOnly = false;
				  IsChanged = true;
				}
			  }
			}
		}
		// The dialog closes only after a valid marking. The editor is flagged as changed again
		// whenever the place was altered.
		setVisible(false);
		if (IsChanged)
		  ((BaseEditorClass)getOwner()).setChanged();
	}

}

// ===================================================================================================
public void setError(String TheErrorMessage, int ErrorType)
{
	// The message is always shown. Error type 0 also selects the name text so the user can retype
	// it, and other types only show the message.
	ErrorLabel.setText(TheErrorMessage);
	switch (ErrorType)
	{
		case 0 :
			selectName();
			break ;

		default :
			break ;
	} // end switch
} // end setError



/*****************************************************************************

					CONSTRUCTORS/FINALIZATION/ETC.

*****************************************************************************/

// ===================================================================================================
// ===================================================================================================


// ===================================================================================================
// ===================================================================================================
// 
// Create our new PlaceAttributeDialog, setting up our local objects
// 
// ===================================================================================================
public PlaceAttributeDialog(Frame parent, String TheTitle, PlacePanelObject ThePlace)
{
	// The base dialog gets the panel that holds the place.
	super(parent, TheTitle, ThePlace.ContainingPanel);
	Place = ThePlace;
	ParentFrame = parent;
	GridBagLayout gridBagLayout;

	gridBagLayout = new GridBagLayout();
	getContentPane().setLayout(gridBagLayout);
	// pack() at the end resizes the dialog to the layout's preferred size, so this fixed size
	// holds only until then.
	setSize(414, 170);
	
	
	// Place name label
	// ---------------------------------------------------------------------------
	labelName = new JLabel("Name:");
	SwingHelper.add(this,labelName, 1, 1, 0, 0, 1.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 0, 20));

	// Place name
	// ---------------------------------------------------------------------------
	textFieldName = new JTextField(20);
	textFieldName.setText(Place.getName());
	// Enter in the name field fires actionPerformed, which treats it like Ok.
	textFieldName.addActionListener(this);
	SwingHelper.add(this,textFieldName, 1, 1, 1, 0, 1.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 20));

	
	// Error Label
	// ------------------------------------------------------------------------------------
	ErrorLabel = new JLabel("");
	ErrorLabel.setForeground(Color.red);
	SwingHelper.add(this, ErrorLabel, 1, 3, 0, 1, 1.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 20, 10, 20));	

	if (!AllowReadOnlyPlaces) {
		// Token label
		// ------------------------------------------------------------------------------------
		labelToken = new JLabel("Token(s) :");
		SwingHelper.add(this, labelToken, 1, 1, 0, 2, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 20, 0, 0));
	
		// Marking label
		// ----------------------------------------
		textFieldVariable = new JTextField(20);
		SwingHelper.add(this, textFieldVariable, 1, 1, 1, 2, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 20));
		SwingHelper.add(this, new JLabel("(Enter a constant or a variable name)"), 1, 1, 0, 3, 1.0, 1.0,
				GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 20, 10, 20));
	}
	
// ====================================================================
	String names[] = {"Ok", "Cancel"};
	Vector<JButton> b = SwingHelper.addButtons(this, names, this, 1, 2, 0, 5, 1.0, 1.0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 90, 20, 90));	
	// Element 0 is taken as Ok and element 1 as Cancel, in the order of names.
	buttonOk = b.elementAt(0);
	buttonCancel = b.elementAt(1);
	
	
	
// ====================================================================
	setTitle("Place Attributes");

	textFieldVariable.setEditable(false);
	
	// A read-only place leaves the field empty and locked. A constant marking shows its number,
	// and otherwise the variable name is shown; both of these are editable.
	if (Place.ReadOnly)
		textFieldVariable.setEditable(false);
	else if (Place.ConstantMarking)
	{
		textFieldVariable.setText("" + Place.InitialConstantMarking);
		textFieldVariable.setEditable(true);
	}
	else
	{
		textFieldVariable.setText(Place.InitialVariableMarking);
		textFieldVariable.setEditable(true);
	}
	textFieldName.requestFocus();
	
	setResizable(true);
	pack();
} // end PlaceAttributeDialog


// ===================================================================================================
// 
// Check that we have a valid initial marking (either an integer, or a string of letters/digits that
// could be a global variable name).  Valid Strings return true, otherwise, we set the ErrorLabel 
// error and return false.  We can't leave if we are not happy.
// 
// ===================================================================================================
public boolean isInitialMarkValid()
{
	Integer temp;
	int index = 0;
	/*Valid string*/
	if (textFieldVariable.getText().length() <= 0)
	{
		// An empty marking is refused before any character is read.
		ErrorLabel.setText("Variable or Constant must be of size greater than 0");
		return false;
	}

	// A leading sign is skipped, so the checks below start at index 1. For "-5" the first checked
	// character is '5'.
	if (textFieldVariable.getText().charAt(0) == '-' || textFieldVariable.getText().charAt(0) == '+')
		index = 1;

	// A lone sign character has nothing after it to check
	if (index >= textFieldVariable.getText().length())
	{
	  // A lone "+" or "-" has no character after the sign to check.
	  ErrorLabel.setText("Invalid Marking");
	  return false;
	}

	// The code of the first character after any sign picks the path. A letter or underscore means
	// a variable name, and anything else means an integer.
	temp = new Integer(textFieldVariable.getText().charAt(index));
	/*Check for valid variable name if first character is a valid letter */
	if ((temp.intValue() >= (int)'a' && temp.intValue() <= (int)'z') ||
		(temp.intValue() >= (int)'A' && temp.intValue() <= (int)'Z') ||
		temp.intValue() == (int)'_')
	{
	  int i;
	  // Every later character must be an ASCII letter, digit or underscore. For example "N_2"
	  // passes and "N-2" fails.
	  for (i = index+1; i < textFieldVariable.getText().length(); i++)
	  {
		temp = new Integer(textFieldVariable.getText().charAt(i));
		if ((temp.intValue() < (int)'a' || temp.intValue() > (int)'z') &&
			(temp.intValue() < (int)'A' || temp.intValue() > (int)'Z') &&
			(temp.intValue() < (int)'0' || temp.intValue() > (int)'9') &&
			temp.intValue() != (int)'_')
		{
		  ErrorLabel.setText("Invalid global Variable name");
		  return false;
   		}
	  }

	  return true;
	}

	try
	{
	  // The whole text, sign included, is parsed. Text that is not a number, or one beyond int
	  // range such as "99999999999", fails here.
	  temp = new Integer(textFieldVariable.getText());
	}
	catch (NumberFormatException e)
	{
	  ErrorLabel.setText("Invalid Marking");
	  return false;
	}

	// The value must fit a short. "40000" is above 32767 and fails here, and "-40000" is below
	// -32768 and fails at the next check.
	if (temp.intValue() > Short.MAX_VALUE)
	{
	  ErrorLabel.setText(
	  	"Initial marking exceeds maximum positive value of short");
	  // The bad text is selected for retyping, and the dialog is shown again if it has been
	  // hidden.
	  textFieldVariable.select(0, textFieldVariable.getText().length());
	  if (!isVisible())
		setVisible(true);
	  return false;
	}

	if (temp.intValue() < Short.MIN_VALUE)
	{
	  ErrorLabel.setText("Initial marking less than smallest short value");
	  textFieldVariable.select(0, textFieldVariable.getText().length());
	  if (!isVisible())
		setVisible(true);
	  return false;
	}

	return true;	
}	// end isInitialMarkValid

// ===================================================================================================
// 
// Select the text in the name field
// 
// ===================================================================================================
public void selectName()
{
	textFieldName.select(0, textFieldName.getText().length());
}

// ===================================================================================================
// 
// We got an Action event.  Figure out what it is and send it off to the right routine
// 
// ===================================================================================================
@Override
public void actionPerformed(ActionEvent event)
{
	Object object = event.getSource();
	if (object == buttonOk) {
	  buttonOk_Clicked(event);
	}
	else
	  if(object == buttonCancel) {
		  buttonCancel_Clicked(event);
	}
	else if (object == textFieldName) {
	  // Enter in the name field runs the same path as Ok, so the marking is also checked.
	  buttonOk_Clicked(event);
	}
}	// end actionPerformed


// ===================================================================================================
// 
// We got an item event; nothing is done with it
// 
// ===================================================================================================
@Override
public void itemStateChanged(ItemEvent event) {
  // Item events only read their source and change nothing.
  event.getSource();
}






} // end PlaceAttributeDialog
