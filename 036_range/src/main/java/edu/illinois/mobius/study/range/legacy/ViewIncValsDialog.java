/*
 * Shows the sequence of values that an IncRangeDialog's initial, final and increment fields
 * produce for one global variable, as numbered rows. fillValueArea first checks the incremental
 * dialog's input. It then asks the editor to build a double or a long value vector, chosen by the
 * variable type, and prints a header followed by each value. The incremental dialog shows a wait
 * cursor while this runs. OK sets answer 1 on the caller's DialogAnswer and closes the dialog,
 * while Export passes the shown text to the editor.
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
import java.util.Vector;

public class ViewIncValsDialog extends BaseDialog {
	
	private static final long serialVersionUID = -762253677806267738L;
	
	//------------------------------------------------------------------------//
	//  Declare variables
	//------------------------------------------------------------------------//
	protected RangeStudyEditor Parent;
	/**
	 * Source of the raw field text, the increment type, and the variable's name and type.
	 */
	protected IncRangeDialog ParentIncRange;
	protected MobiusTextArea ValueTextArea;	
	protected DialogAnswer Response;	
	protected MobiusButton OKButton;
	protected MobiusButton ExportButton;	
	
	//------------------------------------------------------------------------//
	// Constructor 
	//------------------------------------------------------------------------//
	
	public ViewIncValsDialog(RangeStudyEditor TheParentFrame, String TheTitle,
	String TheMessage, DialogAnswer TheResponse,
	IncRangeDialog TheParentIncRange) {
		
		super(TheParentFrame,TheTitle,TheMessage,TheResponse);
	    
		// Set Cursor
		TheParentIncRange.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));			
		// The editor is used both to build the value vectors and to export them.
		Parent = TheParentFrame;			
		ParentIncRange = TheParentIncRange;
		Response = TheResponse;
	    
	    // Spacers - used to block the input/output areas.
	    MobiusLabel Invis1 = new MobiusLabel(); Invis1.setWidth(50);   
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
	    TheParentIncRange.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	    
	}
	
	//------------------------------------------------------------------------//
	// Support Methods
	//------------------------------------------------------------------------//
	public void fillValueArea() {
		// First run a quick check of the inputs....
		ParentIncRange.check4Errors();
		// On bad number format, only this message is shown and no vector is built.
		if(ParentIncRange.ValidInput == false) {
			ValueTextArea.append("Please correct error in number format.");
			return;
		}	    	   
	
		// Generate Values
		Vector<String> tempVector = new Vector<>();		
		// Types starting with "d" or "f" get the double builder. Every other type, for example
		// "int" or "short", falls to the long builder.
		if((ParentIncRange.GVType.startsWith("d")) || (ParentIncRange.GVType.startsWith("f"))) {		
			tempVector = Parent.buildDoubleValueVector(ParentIncRange.InitialField.getText(),
													   ParentIncRange.FinalField.getText(),				
													   ParentIncRange.IncrementField.getText(),
													   ParentIncRange.IncrementType);
		}
		else {
			tempVector = Parent.buildLongValueVector(ParentIncRange.InitialField.getText(),
												     ParentIncRange.FinalField.getText(),				
												     ParentIncRange.IncrementField.getText(),
												     ParentIncRange.IncrementType);
		}
		//  Catch any errors....
		if(tempVector==null)
		{
			// Both builders signal failure by returning null. Only the convergence message is
			// shown then, with no header.
			ValueTextArea.append("Sequence does not converge.  Please re-define input.");
			return;
		}
		
		//  Build Header
		ValueTextArea.append("Variable Name:  " + ParentIncRange.GVName + "\n");
		ValueTextArea.append("Variable Type:  " + ParentIncRange.GVType + "\n");
		ValueTextArea.append("-------------------------------------\n");
		ValueTextArea.append("Number\t\tValue\n");
		
		// Actually put the values in the display		
		for(int i=0;i<tempVector.size();i++) {
			// Rows are 1-based, so a three-value sequence prints as "1)", "2)" and "3)".
			ValueTextArea.append((i+1) + ")\t\t"+tempVector.elementAt(i));
			ValueTextArea.append("\n");
		}
	}
	//------------------------------------------------------------------------//
	// Event Handlers
	//------------------------------------------------------------------------//
	public void RespondToButtonAction(Object TheObject) {
		if(TheObject == OKButton) {
			// Answer 1 tells the code that opened the dialog that the user accepted.
			Response.setAnswer(1);
			dispose();
		}
		else if(TheObject == ExportButton) {
			// Exports the full text area, header included, under the variable's name. The dialog
			// stays open.
			Parent.exportRangeValues(ParentIncRange.GVName, ValueTextArea.getText());	
		}
	}
}
