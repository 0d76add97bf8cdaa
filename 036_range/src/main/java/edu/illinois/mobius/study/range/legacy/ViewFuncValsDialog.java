/*
 * Shows the domain and range values that a FunctionRangeDialog produces for one global variable,
 * as numbered text rows. The constructor lays out a text area with OK and Export buttons and then
 * calls fillValueArea. That method drives the function dialog through check4Errors,
 * generateDomain, parseDomain and generateValues in that order, then reads the dialog's
 * DomainVector and TempValuesVector. The function dialog shows a wait cursor while this runs. OK
 * records answer 1 in the caller's DialogAnswer and closes the dialog, while Export passes the
 * shown text to the editor.
 */
package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextArea;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class ViewFuncValsDialog extends BaseDialog {
	
	private static final long serialVersionUID = 6701558459755722615L; // Used to satisfy the serialization warning.
	
	private static final boolean Debug = false;  //Used to print debug information
	
	//------------------------------------------------------------------------//
	//  Declare variables
	//------------------------------------------------------------------------//
	protected RangeStudyEditor Parent;
	/**
	 * Supplies the input fields, the variable name and type, and the domain and range vectors that
	 * fillValueArea fills in and prints.
	 */
	protected FunctionRangeDialog ParentFuncRange;
	protected MobiusTextArea ValueTextArea;	
	/**
	 * Shared with whoever opened the dialog. It is set to 1 only when OK is pressed.
	 */
	protected DialogAnswer Response;	
	protected MobiusButton OKButton;
	protected MobiusButton ExportButton;	
	
	//------------------------------------------------------------------------//
	// Constructor 
	//------------------------------------------------------------------------//
	
	public ViewFuncValsDialog(RangeStudyEditor TheParentFrame, String TheTitle,
	String TheMessage, DialogAnswer TheResponse,
	FunctionRangeDialog TheParentFuncRange) {
		
		super(TheParentFrame,TheTitle,TheMessage,TheResponse);
	    
		// Set Cursor
		TheParentFuncRange.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));			
		Parent = TheParentFrame;			
		ParentFuncRange = TheParentFuncRange;
		Response = TheResponse;
	    
	    // Spacers - used to block the input/output areas.
	    MobiusLabel Invis1 = new MobiusLabel(); Invis1.setWidth(50);   
	    // The four spacer labels differ only in their column argument and width (50, 80, 80, 50),
	    // which gives the columns of the text area and buttons a minimum width.
	    Add(Invis1,1,1,0,99,0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL);   
	    MobiusLabel Invis2 = new MobiusLabel(); Invis2.setWidth(80);  
	    Add(Invis2,1,1,1,99,0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL); 
	    MobiusLabel Invis3 = new MobiusLabel(); Invis3.setWidth(80);  
	    Add(Invis3,1,1,2,99,0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL);   
	    MobiusLabel Invis4 = new MobiusLabel(); Invis4.setWidth(50);
	    Add(Invis4,1,1,3,99,0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL);
		
		
		// Values
		ValueTextArea = new MobiusTextArea();
		ValueTextArea.setSize(500,300);		
		Add(ValueTextArea,1,2,1,2,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(20,0,20,0));	    
	    
	    // Ok and Export Buttons
	    OKButton = new MobiusButton("OK");
	    Add(OKButton,1,1,1,4,1,0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0));
	    WatchButton(OKButton);
	    ExportButton = new MobiusButton("Export");
	    Add(ExportButton,1,1,2,4,1,0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(0,0,0,0));
	    WatchButton(ExportButton);	
	    
	    setResizable(true);  // Reset it to true.
	    
	    // Actually fill the value area
	    fillValueArea();
	    
	    // Set cursor
	    TheParentFuncRange.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));	    
	}
	
	//------------------------------------------------------------------------//
	// Support Methods
	//------------------------------------------------------------------------//
	public void fillValueArea() {
		
		// First run a quick check of the inputs....
		ParentFuncRange.check4Errors();
		// If the inputs do not parse as numbers, only this message is shown, with no header or
		// values.
		if(ParentFuncRange.ValidInput == false) {
			ValueTextArea.append("Please correct error in number format.");
			return;
		}	    	
	
		// Generate the domain values....
		ParentFuncRange.generateDomain();
		
		// Catches an error in the generation of the domain of values....
		if(ParentFuncRange.DomainVector == null || ParentFuncRange.DomainVector.size() == 0) {
			// Both a null vector and an empty one stop here, since there would be no rows to pair
			// with range values.
			ValueTextArea.append("!! Errors detected in Domain.  Please re-define input.");
	    	return;
	    }
		
		// Parse the newly created domain.
		if(ParentFuncRange.parseDomain()) {
			// Generate the Range Values...
			if(ParentFuncRange.generateValues()) {
				// A true result from generateValues is treated as invalid range values here. The
				// warning banner is printed and the listing still follows, so the user can see the
				// bad values.
				ValueTextArea.append("WARNING!  INVALID RANGE VALUES!\n");
				ValueTextArea.append("THESE VALUES WILL NOT BE SAVED!\n");
				ValueTextArea.append("THEY ARE SHOWN HERE TO AID IN FINDING THE CAUSE OF ERROR!\n");
				ValueTextArea.append("_________________________________________________________\n");
			}
		}
		else {			
			// The range values are still generated when parseDomain fails, so that the rows below
			// can be shown under the invalid-domain banner.
			ParentFuncRange.generateValues();
			ValueTextArea.append("WARNING!  INVALID DOMAIN VALUES!\n");
			ValueTextArea.append("THESE VALUES WILL NOT BE SAVED!\n");
			ValueTextArea.append("THEY ARE SHOWN HERE TO AID IN FINDING THE CAUSE OF ERROR!\n");
			ValueTextArea.append("_________________________________________________________\n");
		}
		
		// Realize that if the tempValuesVector is null, then that is not possible.
		if(ParentFuncRange.TempValuesVector == null) {
			ValueTextArea.append("!! TempValueVector is null.  This is impossible!!!");
			return;
		}	
		
		// Build the appropriate header....
		ValueTextArea.append("Variable Name:  " + ParentFuncRange.GVName + "\n");
		ValueTextArea.append("Variable Type:  " + ParentFuncRange.GVType + "\n");
		// A single-variable function is described by its function choice alone. Otherwise the
		// x-to-the-n function choice is shown together with the N field text.
		if(ParentFuncRange.SingleVarFunctionCheckbox.isSelected()) {
			ValueTextArea.append("Function Type:  " + ParentFuncRange.FunctionChoice.getSelectedItem()+ "\n");
		}
		else {
			ValueTextArea.append("Function Type:  " + ParentFuncRange.FunctionXNChoice.getSelectedItem()+ "\n");
			ValueTextArea.append("N value:  " + ParentFuncRange.NField.getText() + "\n");
		}
		ValueTextArea.append("-------------------------------------\n");
		ValueTextArea.append("Number\t\tDomain\t\tRange\n");
		// Actually put stuff in the Value display....		
		for(int i=0;i<ParentFuncRange.TempValuesVector.size();i++) {
			// Each row pairs domain element i with range element i, so DomainVector must hold at
			// least as many entries as TempValuesVector. Numbering is 1-based: i = 0 prints "1)".
			ValueTextArea.append((i+1) + ")\t\t"+ParentFuncRange.DomainVector.elementAt(i));
			ValueTextArea.append("\t\t"+ParentFuncRange.TempValuesVector.elementAt(i));
			ValueTextArea.append("\n");
		}
	}
	//------------------------------------------------------------------------//
	// Event Handlers
	//------------------------------------------------------------------------//
	public void RespondToButtonAction(Object TheObject) {
		if(TheObject == OKButton) {
			// Answer 1 marks acceptance for the code that waits on Response.
			Response.setAnswer(1);
			dispose();
		}
		else if(TheObject == ExportButton) {
			// The whole text area is exported, including the header and any warning banner. The
			// dialog stays open afterward.
			Parent.exportRangeValues(ParentFuncRange.GVName, ValueTextArea.getText());	
		}
	}
}
