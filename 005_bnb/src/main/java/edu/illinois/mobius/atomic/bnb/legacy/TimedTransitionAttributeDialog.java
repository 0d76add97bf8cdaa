/*
 * Dialog for editing a timed transition's name, distribution function, distribution parameters and
 * arc cardinality. It edits a working DistributionFunction in DistFunc, either cloned from the
 * transition or newly created by name. The parameter tabs are rebuilt whenever the combo box
 * selection or the meta-parameter spinner changes. Only Ok copies the name, distribution and
 * cardinality back to the transition and marks the owning editor changed. Cancel and the Ignore
 * commands just hide the dialog, and reportError lets callers point the user at a faulty field and
 * tab.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TimedTransitionAttributeDialog extends BaseAttributeDialog implements ActionListener, ItemListener, ChangeListener {
	
	private static final long serialVersionUID = -7079730946049248988L;

	// need to save this
	protected TimedTransition Transition;

	static final int ROWS=8;
	static final int COLS=50;
	
	protected JLabel ErrorLabel;
	protected JTabbedPane ActivityDistPane;
	/**
	 * One text area per distribution parameter, in parameter order; initActivityDistPane rebuilds
	 * it and getActivityDistParams reads it back.
	 */
	protected Vector<JTextArea> ActivityDistTextAreas;

	/**
	 * Working copy edited by the dialog; it replaces the transition's function only when Ok finds
	 * a change.
	 */
	protected DistributionFunction DistFunc;
	
	protected JTextField TextFieldName;
	protected JComboBox DistributionFunctionComboBox;
	protected JSpinner MetaParamSpinner1;
	protected JLabel MetaParamLabel1;

	// need to save this
	protected JTextField NumberOfBallsTextField;
	
	protected JButton OKButton;
	protected JButton CancelButton;
	protected JButton IgnoreButton;
	protected JButton IgnoreAllButton;
	
	/**
	 * Action command of the last button pressed, null until one is pressed; callers read it
	 * through getButtonPressed.
	 */
	protected String ButtonPressed;
	
	/**
	 * Choices in the combo box; the selected name is passed to DistributionFunction.getFunction
	 * when the selection changes.
	 */
	protected String[] DistNames;
	
	{
		// The instance initializer runs before the constructor body, so DistNames is set before
		// initialize builds the combo box.
		String[] temp = {
				"Exponential",
				"Normal",
				"Gamma",
				"Binomial",
				"Deterministic",
				"Lognormal",
				"Beta",
				"NegativeBinomial",
				"Geometric",
				"Erlang",
				"Uniform",
				"HyperExponential",
				"Weibull",
				"Triangular",
				"ConditionalWeibull",
				"HypoExponential",
				"Pareto"
				
		};
		
		this.DistNames = temp;
	}
	


	/**
	 * Constructors
	 * 
	 * @param parent
	 * @param TheObject
	 */
	public TimedTransitionAttributeDialog(Frame parent, TimedTransition TheObject) {
		this(parent, TheObject, null);
	}
	
	public TimedTransitionAttributeDialog(Frame parent, TimedTransition TheObject, String ErrorTextStr) {
		super(parent, "", TheObject.ContainingPanel);
		setTitle("Timed Activity Attributes");
		
		Transition = TheObject;
		ButtonPressed = null;
		// Transition must be set first, since initialize reads its name, distribution and
		// cardinality.
		initialize(ErrorTextStr);
	}

	
	/**
	 * Define the dialog box
	 * 
	 */
	public void initialize(String ErrorTextStr) {

		int row = 0;
		GridBagLayout gb = new GridBagLayout();
		this.getContentPane().setLayout(gb);
		GridBagConstraints gbc = new java.awt.GridBagConstraints();

		JLabel labelName = new JLabel("Name:");

		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		gbc.fill = java.awt.GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 5, 10);
		SwingHelper.add(this, labelName, gb, gbc);

		TextFieldName = new JTextField();
		gbc.gridx = 1;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		SwingHelper.add(this, TextFieldName, gb, gbc);

		ErrorLabel = new JLabel();
		ErrorLabel.setForeground(Color.red);
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weighty = 0;
		gbc.anchor = java.awt.GridBagConstraints.CENTER;
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.add(this, ErrorLabel, gb, gbc);
		
		if(ErrorTextStr != null)
			ErrorLabel.setText(ErrorTextStr);
		
		JLabel labelFunction = new JLabel( "Time distribution function:");
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		gbc.fill = java.awt.GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 10, 10, 10);
		SwingHelper.add(this, labelFunction, gb, gbc);

		DistributionFunctionComboBox = new JComboBox(DistNames);
		DistributionFunctionComboBox.addItemListener(this);
		// The listener is attached first, so this call can fire itemStateChanged.
		// initActivityDistPane then returns early because ActivityDistPane is still null. The real
		// setup is the initActivityDistPane(true) call at the end.
		DistributionFunctionComboBox.setSelectedItem(Transition.DistFunc.getName());
		gbc.gridx = 1;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		SwingHelper.add(this, DistributionFunctionComboBox, gb, gbc);
		
		MetaParamLabel1 = new JLabel();
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.fill = java.awt.GridBagConstraints.NONE;
		SwingHelper.add(this, MetaParamLabel1, gb, gbc);
		
		// Starts at 1 and allows 1 to 30 in steps of 1, bounding the single meta parameter.
		SpinnerModel sm = new SpinnerNumberModel(1, 1, 30, 1);
		MetaParamSpinner1 = new JSpinner(sm);
		MetaParamSpinner1.addChangeListener(this);
		gbc.gridx = 1;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		SwingHelper.add(this, MetaParamSpinner1, gb, gbc);

		ActivityDistPane = new JTabbedPane();
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		gbc.weighty = 1;
		gbc.insets = new Insets(0, 10, 5, 10);
		SwingHelper.add(this, ActivityDistPane, gb, gbc);

		// number of balls (arc cardinality)
		gbc.gridwidth = 1;
		// row is advanced only after the text field, so the label and field share one row.
		gbc.gridy = row;
		gbc.weighty = 0;
		gbc.anchor = java.awt.GridBagConstraints.WEST;
		gbc.fill = java.awt.GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, new JLabel("Arc Cardinality:"), gb, gbc);
		
		NumberOfBallsTextField = new JTextField(20);
		gbc.gridx = 1;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		SwingHelper.add(this, NumberOfBallsTextField, gb, gbc);
		row++;
		
		String[] butstr = {"Ok","Cancel"};
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = new Insets(10, 100, 10, 100);
		
		// Buttons come back in the order of butstr, so element 0 is Ok and element 1 is Cancel.
		Vector<JButton> buts = SwingHelper.addButtons(this, butstr, this, gb, gbc);
		OKButton = buts.elementAt(0);
		CancelButton = buts.elementAt(1);


		////////////////////////////////////////////////////////////////////////
		
		TextFieldName.setText(Transition.getName());
		
		NumberOfBallsTextField.setText(Transition.getNumberOfBalls());		

		this.setResizable(true);
		
		// Runs after every widget exists, loading the transition's distribution and parameter text
		// before pack sizes the dialog.
		initActivityDistPane(true);

		this.pack();
	}

	
	protected void initActivityDistPane(boolean ReadFromTransition) {
		// Guards listener calls made during initialize before the tab pane exists.
		if (ActivityDistPane == null)
			return;
		
		String selectedDistribution = (String)DistributionFunctionComboBox.getSelectedItem();
		
		if(ReadFromTransition) {
			// A clone is edited so changes stay off the transition until Ok. A selection change
			// instead creates a new function of the chosen name.
			DistFunc = (DistributionFunction)Transition.DistFunc.clone();
		} else {
			DistFunc = DistributionFunction.getFunction(selectedDistribution);
		}
		
		
		switch(DistFunc.getNumOfMetaParameters()) {
		
			// With no meta parameter the label and spinner are disabled but keep their last text
			// and value.
			case 0:
				MetaParamLabel1.setEnabled(false);
				MetaParamSpinner1.setEnabled(false);
				break;
			case 1:		
				MetaParamLabel1.setText( new StringBuilder("Number of ").append(DistFunc.getMetaParameterName(0)).append(":").toString());
				MetaParamLabel1.setEnabled(true);
				MetaParamSpinner1.setEnabled(true);
				if(ReadFromTransition) {
				    // The listener is detached while the spinner is set, so the copy loaded from
				    // the transition is kept.
				    MetaParamSpinner1.removeChangeListener(this);
				    MetaParamSpinner1.setValue(DistFunc.getMetaParameter(0));
				    MetaParamSpinner1.addChangeListener(this);
				} else {
					// A new function takes the spinner's current value, so the meta-parameter
					// value carries over when the distribution changes.
					DistFunc.setMetaParameter(0, (Integer)MetaParamSpinner1.getValue());
				}
				break;

		}

		int NumberOfArguments = DistFunc.getNumOfParameters();

		// All tabs are discarded and rebuilt, since the number and labels of parameters depend on
		// the function.
		this.ActivityDistPane.removeAll();

		Vector<JTextArea> NewActivityDistTextAreas = new Vector<JTextArea>();


		for (int i = 0; i < NumberOfArguments; i++) {
			JTextArea txt = new JTextArea(ROWS, COLS);
			
			this.ActivityDistPane.addTab(DistFunc.getParameterLabelName(i), new JScrollPane(txt));

			NewActivityDistTextAreas.add(txt);
			
			// When loading from the transition, the stored code is shown. Otherwise text typed in
			// the old tab at the same index carries over. Going from 2 to 3 parameters keeps the
			// first two texts and leaves the third empty.
			if(ReadFromTransition) {
				txt.setText(DistFunc.getParameter(i));
			} else {
				// keep any text previously entered
				
				if( (this.ActivityDistTextAreas != null) && i < this.ActivityDistTextAreas.size()) {
					// see if we can recover a previously entered string
					String str = this.ActivityDistTextAreas.elementAt(i).getText();
					if(str != null)
						txt.setText(str);
				}
			}
			
			// track changes to the tab
			((BaseEditorClass)this.getParent()).trackComponentUndoRedo(txt);

		}
		
		// The old areas are replaced only after the loop, because the loop reads them to recover
		// text.
		this.ActivityDistTextAreas = NewActivityDistTextAreas;
		
		this.pack();
		
	}

	
	// return a Vector containing the strings currently in the Activity Dist Text Areas.
	private Vector<String> getActivityDistParams() {
		int max = this.ActivityDistTextAreas.size();
		Vector<String> ret = new Vector<String>();
		for (int n = 0; n < max; n++) {
			JTextArea txt = this.ActivityDistTextAreas.elementAt(n);
			ret.add(txt.getText());
		}

		return ret;
	}

	
	/**
	 * Tells Ok whether to install the working function. It is true when the selected name differs
	 * from the transition's function. It is also true when both functions have a meta parameter
	 * and its first value differs, or when the typed texts differ element by element from the
	 * stored parameters.
	 */
	private boolean activityDistChanged() {
    	DistributionFunction df = Transition.DistFunc;    	
    	boolean ret = false;
    	
    	// if the function names differ then there is an indication something has changed
    	if( !df.getName().equals( this.DistributionFunctionComboBox.getSelectedItem())) {
    		ret = true;
    	}
    
    	// a different meta parameter value is also a change
    	if( !ret && df.getNumOfMetaParameters() > 0 && DistFunc.getNumOfMetaParameters() > 0
    			&& df.getMetaParameter(0) != DistFunc.getMetaParameter(0)) {
    		ret = true;
    	}
    
    	Vector<String> actParams = Transition.DistFunc.getParameters();
    	Vector<String> dialogParams = this.getActivityDistParams();
    			
    	if( !actParams.equals(dialogParams) ) {
    		ret = true;
    	}
    	
    	return ret;
    }
	
	// Performs the action for the button push
	public void actionPerformed(ActionEvent event) {

		// Stored before any branch runs, so getButtonPressed reports every command, including
		// Cancel.
		this.ButtonPressed = event.getActionCommand();

		if (ButtonPressed.equals("Cancel")) {
			this.setVisible(false);

		}else if (ButtonPressed.equals("Ok")){

			OkButton_Click(true);

		}else if (ButtonPressed.equals("Ignore")){

			this.setVisible(false);

		}else if (ButtonPressed.equals("Ignore All")){

			this.setVisible(false);

		}

	}


	public void itemStateChanged(ItemEvent event) {
		// JComboBox reports both the deselected and the selected item, so this can run twice per
		// change. Each run reads the current selection and carries the typed text over, so the
		// result is the same.
		this.initActivityDistPane(false);
	}

	public void stateChanged(ChangeEvent e) {
		Object object = e.getSource(); 
	    // Only the meta-parameter spinner triggers a rebuild, creating a fresh function and tab
	    // set for the new value.
	    if (object == this.MetaParamSpinner1) {
	        this.initActivityDistPane(false);
	    }

	}
	
	/**
	 * Cardinality is checked first, and a failure keeps the dialog open with the field selected. A
	 * rejected new name also returns with the dialog open, leaving distribution and cardinality
	 * untouched. Otherwise each differing value is copied in turn.
	 */
	public void OkButton_Click(boolean checkForErrors) {
		
			// the number of balls must be a positive integer or a variable
			if (!isNumberOfBallsValid(NumberOfBallsTextField.getText())) {
				this.ErrorLabel.setText("Arc Cardinality has to be an integer positive value or variable");
				this.NumberOfBallsTextField.select(0,this.NumberOfBallsTextField.getText().length());
				this.NumberOfBallsTextField.requestFocus();
				return;
			}
		
			boolean IsChanged = false;
			if (!Transition.getName().equals(this.TextFieldName.getText())) {
				if(!this.Transition.verifyNewName(this.TextFieldName.getText())) {
					return;
				}
				Transition.setName(TextFieldName.getText());
				IsChanged = true;
			}

		    // The confirmed text areas are written into the working function before it becomes the
		    // transition's function.
		    if (activityDistChanged()) {
		    	DistFunc.setParameters(getActivityDistParams());		    	
		    	Transition.DistFunc = DistFunc;
		    	IsChanged = true;
		    }		
			
			if (!(Transition.getNumberOfBalls().equals(this.NumberOfBallsTextField.getText()))) {
				Transition.setNumberOfBalls(this.NumberOfBallsTextField.getText());
				IsChanged = true;
			}
			
			// The editor is marked changed only when the name, distribution or cardinality
			// actually differed.
			if (IsChanged) {
				((BaseEditorClass) this.getOwner()).setChanged();
			}
			this.setVisible(false);
	}		


	/**
	 * Expects "Field: N" with one character between the colon and the tab number. "Distribution:
	 * 0" selects tab 0 and shows "Error in Distribution 1". Text without a colon shows only the
	 * field name. The part after the colon must parse as an integer.
	 */
	public void reportError(String compStr) {
		int tab = -1;

		int colon_idx = compStr.lastIndexOf(":");
		String FieldName;
		if (colon_idx > -1){
			FieldName = compStr.substring(0,compStr.lastIndexOf(":"));
			String TabStr = compStr.substring(compStr.lastIndexOf(":")+2);
			tab = Integer.parseInt(TabStr);
		}else{
			FieldName = compStr;
		}

		// Only distribution errors switch the tab pane.
		if (FieldName.equals("Distribution")) {this.ActivityDistPane.setSelectedIndex(tab);}

		if (tab > -1){
			this.ErrorLabel.setText(new StringBuilder("Error in ").append(FieldName).append(" ").append(tab+1).append("\n\n").toString());
		}else{
			this.ErrorLabel.setText(new StringBuilder("Error in ").append(FieldName).append("\n\n").toString());
		}

		this.pack();
	}

	public String getButtonPressed() {return ButtonPressed;}

	/**
	 * Accepts a name whose first character can start a Java identifier, or a positive integer.
	 * "n", "_x" and "3" pass, while "0", "-2", "3a" and "" fail.
	 */
	protected static boolean isNumberOfBallsValid(String Number) {
		if (Number.length() == 0) return false;
		if (Character.isJavaIdentifierStart(Number.charAt(0))) return true;		
		
		int temp;
		try{
			temp = Integer.parseInt(Number); 	// Integer
		} catch(NumberFormatException e){
			return false;
		}

		if (temp <= 0) return false;

		return true;
	}
}
