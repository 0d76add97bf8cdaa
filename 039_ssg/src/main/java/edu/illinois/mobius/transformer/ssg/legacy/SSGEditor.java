package edu.illinois.mobius.transformer.ssg.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.solver.legacy.BaseCompileAndExecuteThread;
import edu.illinois.mobius.solver.legacy.BaseSSGEditor;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/**
 * Provides the editor for the graphical user interface. 
 * Through this editor, the user can interact with the separate components.
 * Swing components provide visibilities and interactions.
 *
 * @ingroup SSG
 */
public class SSGEditor extends BaseSSGEditor {

	private static final long serialVersionUID = 6990541589272644573L;

	private static final boolean FileFormatOption = false;

	/**
	 * The text field where the user inputs data
	 */
	JTextField HashValueField;

	JCheckBox    FlagAbsorbing;

	JComboBox    FileFormat;

	JProgressBar TheStatusBar;
    
	/**
	 * Constructor for this class.
	 * 
	 * @param theInterface the current interface
	 */
	public SSGEditor(BaseSolverInterface theInterface){

		super(" Flat State Space Generator ", theInterface);
		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gb = (GridBagLayout)MainInfoTab.getLayout();
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		
		Verbosity.addItem("Level 0: None");
		Verbosity.addItem("Level 1: Action Name");
		Verbosity.addItem("Level 2: Level 1 + State");
		Verbosity.addItem("Level 3: (not yet implemented)");
		Verbosity.addItem("Level 4: All");
		// The items are indexed 0 to 4 so the selected index equals the stored trace level. Adding
		// or removing an item shifts that mapping.
		Verbosity.setSelectedIndex((int)SSGInformation.getTraceLevel());

		// The pre-increments below put the hash value row at gridy 11 and the checkbox at gridy
		// 12.
		int row = 10;
		// The file format selector is created but not placed on the panel
		FileFormat = new JComboBox( );
		// The item order is the saved FileFormatType value, so reordering changes what existing
		// saved files mean.
		FileFormat.addItem("Default");
		FileFormat.addItem("ASCII Row Format");
		FileFormat.addItem("Binary Row Format");
		FileFormat.addItem("ASCII Column Format");
		FileFormat.addItem("Binary Column Format");
		FileFormat.addItem("ASCII Mobius Format");
		trackEditorUndoRedo(FileFormat);
		FileFormat.setBackground(Color.white);

		HashValueField = new JTextField();
		HashValueField.setBackground(Color.white);
		trackEditorUndoRedo(HashValueField);

		gbc.gridx = 0;
		gbc.gridy = ++row;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(5,30,0,10);
		SwingHelper.add(MainInfoTab,new JLabel("Hash Value:  "),gb,gbc);
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(5,0,0,10);
		SwingHelper.add(MainInfoTab,HashValueField,gb,gbc);

		FlagAbsorbing = new JCheckBox("Flag Absorbing States");
		trackEditorUndoRedo(FlagAbsorbing);
		gbc.gridy = ++row;
		gbc.gridx = 1;
		gbc.gridheight = 1;
		SwingHelper.add(MainInfoTab,FlagAbsorbing,gb,gbc);

		gb = (GridBagLayout)MainOutputTab.getLayout();

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.insets = new Insets(10,10,10,0);
		gbc.fill = GridBagConstraints.NONE;
		SwingHelper.add(MainOutputTab,new JLabel("States Generated"),gb,gbc);

		TheStatusBar = new JProgressBar(0,100);
		// Together with weightx 1 and horizontal fill, the huge preferred width lets the bar
		// stretch across its column while keeping a height of 20.
		TheStatusBar.setPreferredSize(new Dimension(Integer.MAX_VALUE,20));
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		// Painting the string shows the text given to setProgressValue, which is parsed from the
		// generator output, instead of a percentage.
		TheStatusBar.setStringPainted(true);
		gbc.insets = new Insets(10,50,10,10);
		SwingHelper.add(MainOutputTab,TheStatusBar,gb,gbc);

		pack();

		Initialize();
	}

	public void RespondToButtonAction (Object TheObject) {
		if (TheObject == OKButton)
		{
			// The shown value is reset before the base class handles the button, so a new run does
			// not start with the previous run's value.
			setProgressValue("0");
		}
		else if (TheObject == StopButton)
		{
			stopProgress();
		}
		super.RespondToButtonAction(TheObject);
	}

	/**
	 * Builds up a StateSpaceGeneratorInfoClass object, which is the part of the interface
	 * that is saved to disk.
	 */
	public void getInformation ( ){
		super.getInformation();

		StateSpaceGeneratorInfoClass SSGInfo = (StateSpaceGeneratorInfoClass) SSGInformation;
		// An unparsable hash value leaves the stored value unchanged
		Double temp_hashvalue = getHashValue( );
		if(temp_hashvalue != null)
			SSGInfo.HashValue = temp_hashvalue;

		//.FileFormatType corresponds to the selected index of the file format combo box
		SSGInfo.FileFormatType = FileFormat.getSelectedIndex( );

		//.FlagAbsorbingState corresponds to the checkbox "Flag Absorbing States"
		//-a says to flag absorbing states, else it isn't flagged.
		SSGInfo.FlagAbsorbingState = FlagAbsorbing.isSelected( );
	}

	/**
	 * It is used to read information from the disk into the various parts
	 * of this interface.
	 */
	public void setInformation ( ) {
		super.setInformation();
		// Undo is off while the fields are filled from saved data, so loading is not recorded as
		// undoable edits.
		_swingUndoRedo.disableUndo();
		StateSpaceGeneratorInfoClass SSGInfo = (StateSpaceGeneratorInfoClass) SSGInformation;
		// A stored zero leaves the field as it was. An empty field reads back as 0.5 in
		// getHashValue.
		if(SSGInfo.HashValue.doubleValue( )!=0) {
			HashValueField.setText(SSGInfo.HashValue.toString());
		}
		try {
			FileFormat.setSelectedIndex(SSGInfo.FileFormatType);
		}
		catch(IllegalArgumentException IAE) {
			// An index outside the combo box's range is reported, and the previous selection is
			// kept.
			System.err.println("!! SSGEditor.setInformation(): " + IAE);
		}
		FlagAbsorbing.setSelected(SSGInfo.FlagAbsorbingState);
		_swingUndoRedo.enableUndo();
	}

	/**
	 * To make sure that the user inputed a valid hashValue this method is used. Specifically,
	 * the hash value must be between 0.1 and 0.9 inclusive. Warns the user if there is a bad
	 * hashvalue.
	 * 
	 * @return true if there is no error
	 */
	protected boolean IsEditorInputValid ( ){
		Double HashValue;

		HashValue = getHashValue();
		// A parse failure has already shown the error dialog in getHashValue, so no second dialog
		// is shown here.
		if(HashValue == null)
			return false;
		//trips when less than .1 and more than .9
		if(HashValue < 0.1 || HashValue > 0.9) {
			ShowHashErrorDialog( );
			return false;
		} else {
			//warning if between .5 and .9
			if(HashValue > 0.5) {
				// Values above 0.5 up to 0.9 are accepted after this warning. Exactly 0.5 gets no
				// warning.
				JOptionPane.showMessageDialog(this, "Performance will degrade with Hash Value > 0.5.",
						"SSG Warning", javax.swing.JOptionPane.WARNING_MESSAGE);
			}
		}
		return true;
	}

	/**
	 * Commences the compile and execute for the SSG phase using a thread.
	 * @return the thread that is being run
	 */
	protected BaseCompileAndExecuteThread StartCompExecThread ( ) {
		BaseCompileAndExecuteThread Thread;
		Thread =  new CompileAndExecuteThread((StateSpaceGeneratorInterface)TheInterface,this);
		Thread.start();
		return Thread;
	}

	/**
	 * Gets the hash value that is inputed by the user in the popup dialog.
	 * @return the hash value from the text field, 0.5 if it is empty, or null if it cannot be parsed
	 */
	protected Double getHashValue ( ) {
		Double return_value = null;
		// An empty field means the default 0.5, the same value a new StateSpaceGeneratorInfoClass
		// starts with.
		if(HashValueField.getText().length() != 0) {
			try {
				return_value = new Double(HashValueField.getText());
			} catch(NumberFormatException e) {
				ShowHashErrorDialog( );
			}
		} else {
			return_value = new Double(0.5);
		}
		return return_value;
	}

	/**
	 * Shows an error message when the user puts a range of the hash value out of the
	 * acceptable domain.
	 */
	protected void ShowHashErrorDialog ( ) {
		JOptionPane.showMessageDialog(this, "Hash Value must be between 0.1 and 0.9.",
				"SSG Error",
				javax.swing.JOptionPane.ERROR_MESSAGE);
	}

	// Shows the given text on the progress bar, if it has been created yet
	public void setProgressValue( String str_val){
		if (TheStatusBar != null) TheStatusBar.setString(str_val);
	}
	
	public void startProgress() {
		// Unlike setProgressValue, these two assume the bar has already been created.
		TheStatusBar.setIndeterminate(true);
	}
	
	public void stopProgress() {
		TheStatusBar.setIndeterminate(false);
	}

}
