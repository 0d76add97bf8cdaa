package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/////////////////////////////////////////////////////////////////////////////
// Input Dialog which allows the user to insert a new response into the middle
// of the design matrix.
/////////////////////////////////////////////////////////////////////////////
public class InsertResponseDialog extends JDialog implements ActionListener
                                                            
{
	
	private static final long serialVersionUID = -7221185578440511661L;

	private static final boolean Debug = false;
                                                          
	// Reference to Study Editor (set in constructor)
	private DOEStudyEditor DOEFrame ;
	
	// Define a Box to hold the buttons and a Box to hold the drop down lists
	private Box ButtonBox ;
	private Box BigBox;
	
	// Define a JComboBox to list the different available Reward Variables
	private JComboBox RewardNameCombo ;
	// Define a JComboBox to list the different possible solver types
	private JComboBox SolverTypeCombo ;
	// Define a JComboBox to list the different possible reward types
	private JComboBox RewardTypeCombo ;
	// Define a few vectors to store the reward types
	private static Vector<String> SimulatorRewardTypes ;
	/**
	 * These shared lists are rebuilt by every new dialog in defineRewardTypes. updateRewardTypes
	 * reads them by fixed index, so their sizes must match its loop counts.
	 */
	private static Vector<String> ARSRewardTypes ;
	private static Vector<String> SolverRewardTypes ;
	
	// Define Button References
	private JButton OKButton ;
	private JButton CancelButton ;
	
	
	////////////////////////////////////////////////////////////////////////////
	// Constructor.
	////////////////////////////////////////////////////////////////////////////
	
		public InsertResponseDialog (DOEStudyEditor TheDOEFrame)
		{
			// Modal, so the caller waits until a response is inserted or the dialog is cancelled.
			super (TheDOEFrame , "Insert Single Response" , true) ;
			
			// Store reference to DOE Study Editor
			DOEFrame = TheDOEFrame ;
			
			// Define RewardTypes
			defineRewardTypes () ;
			
			// Create Box1 of the frame consisting of response variable type and response var names
			createBigBox () ;
			
			// Create the Button panel (OK and Cancel)
			createButtonPanel () ;
			
			// Place all the components into the content pane
			getContentPane ().setLayout (new BoxLayout (getContentPane () ,
			BoxLayout.Y_AXIS)) ;
			getContentPane ().add (BigBox) ;
			// updateRewardTypes, called next, reads the solver selection, so the combo boxes must
			// already exist. The first solver added is selected, so the dialog opens with the
			// simulator reward types.
			getContentPane ().add (ButtonBox) ;
			
			// Update Reward Types
			updateRewardTypes () ;
			
			// Disable the close button
			setDefaultCloseOperation (JDialog.DO_NOTHING_ON_CLOSE) ;
			
			// Define window listener
			addWindowListener (new WindowAdapter ()
			{
				public void windowClosing (WindowEvent e)
				{
					// Closing the window acts like Cancel and discards the choice.
					CancelButton.doClick () ;
				}
			}
			) ;
			
			// Set Size
			setSize (700 , 350) ;
			// Call the pack() routine to size the window to its contents
			pack () ;
		}
	////////////////////////////////////////////////////////////////////////////
	// defineRewardTypes 
	////////////////////////////////////////////////////////////////////////////
	public void defineRewardTypes ()
	{
		// Place reward types in to linear array
		// Simulator Types
		SimulatorRewardTypes = new Vector<String> (3) ;
		
		// The order here is the order shown in the reward type list.
		SimulatorRewardTypes.add ("Mean") ;
		SimulatorRewardTypes.add ("Variance") ;
		SimulatorRewardTypes.add ("Interval") ;
		
		// Vector for solvers
		SolverRewardTypes = new Vector<String> (2) ;
		
		SolverRewardTypes.add ("Mean") ;
		SolverRewardTypes.add ("Variance") ;
		
		// Vector for ARS solvers types
		ARSRewardTypes = new Vector<String> (2) ;
		
		ARSRewardTypes.add ("Expected Accumulated") ;
		ARSRewardTypes.add ("Time-Averaged Accumulated") ;
	}
	////////////////////////////////////////////////////////////////
	// createBigBox
	///////////////////////////////////////////////////////////////
	public void createBigBox ()
	{
		// Store a backed pointer to the Study info class
		BaseStudyInfoClass studyinfo = DOEFrame.getInfo () ;
			
		// Extract number of Reward Vars (we get number of counting time 
		//  arrays because specifying reward types for instant-of-time variables
		//  and impulses doesn't make sense).
		PVInfo pvInfo = studyinfo.getPVInfo();
		
		// Store pointer to the Number of Reward Vars to be used later
		int NumRewardVars = pvInfo.getNumPVCountingTimeArrays();
		
		// Warn the user if we don't have any reward variables
		if (NumRewardVars == 0)
		{
			// The dialog is still built after this warning. The reward name list stays empty, and
			// OK then passes a null name.
			JOptionPane.showMessageDialog(InsertResponseDialog.this,
					  "No reward variables defined on Reward Model!",
					  "No Reward Variables Defined",
					  JOptionPane.ERROR_MESSAGE);
		}
		// Define the drop down list to list all the reward variable names
		RewardNameCombo = new JComboBox();
		RewardNameCombo.setAlignmentX (Component.CENTER_ALIGNMENT) ;
		
		// Loop through the Reward Variables (counting time arrays)
		for (int i = 0 ; i < NumRewardVars ; i++)
		  {
			VariableInfoClass CurrentPV = pvInfo.getVariableInfoCountingTimeArrays (i) ;
	           
			// Add to drop down list the information from current variable
			RewardNameCombo.addItem (CurrentPV.getName()) ;
		  }

		// Define the drop down list to list all the possible solver types
		SolverTypeCombo = new JComboBox () ;
		SolverTypeCombo.setAlignmentX (Component.CENTER_ALIGNMENT) ;
		// Add the solvers to the list.
		SolverTypeCombo.addItem ("Simulator") ;
		SolverTypeCombo.addItem ("Transient") ;
		SolverTypeCombo.addItem ("Adaptive Transient") ;
		SolverTypeCombo.addItem ("Accumulated Reward") ;
		SolverTypeCombo.addItem ("Iterative Steady State") ;
		SolverTypeCombo.addItem ("Direct Steady State") ;
		SolverTypeCombo.addItem ("Deterministic Iterative Steady State") ;
		SolverTypeCombo.addItem ("Advanced Deterministic Iterative Steady State") ;
		SolverTypeCombo.addItem ("State Space Generator") ;
		
		// Register action listener
		SolverTypeCombo.addActionListener (this) ;
		// The listener is added only after all items, so filling the list fires no event while
		// RewardTypeCombo is still null.
		SolverTypeCombo.setActionCommand ("Change Solver Type") ;
		
		RewardTypeCombo = new JComboBox () ;
		RewardTypeCombo.setAlignmentX (Component.CENTER_ALIGNMENT) ;
		
		// Create label to prompt user
		JLabel RewardVarLabel = new JLabel ("Reward Variable") ;
		
		RewardVarLabel.setAlignmentX (Component.CENTER_ALIGNMENT) ;
		// Create label to prompt user
		JLabel SolverTypeLabel = new JLabel ("Solver Type") ;
		SolverTypeLabel.setAlignmentX (Component.CENTER_ALIGNMENT) ;
		// Create label to prompt user
		JLabel RewardTypeLabel = new JLabel ("Reward Type") ;
		RewardTypeLabel.setAlignmentX (Component.CENTER_ALIGNMENT) ;
		// Create the containing Box
		BigBox = new Box (BoxLayout.Y_AXIS) ;
		
		BigBox.add (RewardVarLabel) ;
		BigBox.add (RewardNameCombo) ;
		BigBox.add (Box.createGlue ()) ;
		BigBox.add (SolverTypeLabel) ;
		BigBox.add (SolverTypeCombo) ;
		BigBox.add (Box.createGlue ()) ;
		BigBox.add (RewardTypeLabel) ;
		BigBox.add (RewardTypeCombo) ;

	}
	//---------------------------//
	// Create Button Panel Function
	//---------------------------//
	public void createButtonPanel ()
	{
			// Create the containing Box
			ButtonBox = new Box (BoxLayout.X_AXIS) ;
			
			// OK Button
			OKButton = new JButton ("   OK   ") ;
			OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
			OKButton.setActionCommand ("OK") ;
			OKButton.addActionListener (this) ;
			OKButton.setMnemonic (KeyEvent.VK_O) ;
			OKButton.registerKeyboardAction (this ,
			"OK" ,
			javax.swing.KeyStroke.getKeyStroke ("ENTER") ,
			JComponent.WHEN_IN_FOCUSED_WINDOW) ;
			
			// Cancel Button
			CancelButton = new JButton ("Cancel") ;
			CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
			CancelButton.setActionCommand ("Cancel") ;
			CancelButton.addActionListener (this) ;
			CancelButton.setMnemonic (KeyEvent.VK_C) ;
			CancelButton.registerKeyboardAction (this ,
			"Cancel" ,
			javax.swing.KeyStroke.getKeyStroke ("ESCAPE") ,
			JComponent.WHEN_IN_FOCUSED_WINDOW) ;
			
			// Insert Buttons into panel
			ButtonBox.add (OKButton) ;
			ButtonBox.add (Box.createRigidArea (new Dimension (4 , 47))) ;
			ButtonBox.add (CancelButton) ;
			
   	}
	
	//----------------------------------------------------------------------//
	// Updates the Reward types combo box based on the solver type	//
	//----------------------------------------------------------------------//
	public void updateRewardTypes ()
	{
			// Obtain the solver that was selected
			String Selected = (String) SolverTypeCombo.getSelectedItem () ;
			
			// Remove all the current items from the reward type list
			RewardTypeCombo.removeAllItems () ;
			
			// "Iterative Steady State" does not start with "State", so only "State Space
			// Generator" reaches that branch.
			if (Selected.startsWith ("Sim"))
			{
				// The fixed counts 3 and 2 must match the sizes of the lists built in
				// defineRewardTypes.
				for (int i = 0 ; i < 3 ; i++)
				RewardTypeCombo.addItem (SimulatorRewardTypes.elementAt (i)) ;
			} else if (Selected.startsWith ("Accumulated"))
			{
				for (int i = 0 ; i < 2 ; i++)
				RewardTypeCombo.addItem (ARSRewardTypes.elementAt (i)) ;
			} else if (Selected.startsWith ("State"))
			{
				RewardTypeCombo.addItem ("Number of States") ;
			} else
			{
				for (int i = 0 ; i < 2 ; i++)
				RewardTypeCombo.addItem (SolverRewardTypes.elementAt (i)) ;
			}	
	
    	}
	//------------------------//
	// Action Event Listener  //
	//------------------------//
	public void actionPerformed(ActionEvent e)
	{
		if ( e.getActionCommand().equals("OK"))
		{
			String RewardVar = (String) RewardNameCombo.getSelectedItem();
			String SolverType = (String) SolverTypeCombo.getSelectedItem();
			String RewardType = (String) RewardTypeCombo.getSelectedItem();
			
			// The arguments go in the order name, reward type, solver type, which differs from the
			// order the combos are read.
			DOEFrame.getDesignMatrixPanel().insertResponse(RewardVar, RewardType, SolverType);
			dispose() ;
		 
		}else if ( e.getActionCommand().equals("Change Solver Type"))
		{
			// removeAllItems discards the previous reward type choice, so the first type of the
			// new list becomes selected.
			updateRewardTypes() ;
		}
		else
			dispose() ;
	}
	/////////////
	// end class
	/////////////
}
