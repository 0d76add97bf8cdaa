/*
 * Displays pseudorandom values from a random range dialog, along with a note and the variable's
 * name and type, and lets the user regenerate, export or close. Each fill or regenerate first
 * calls generateValues on the parent range dialog and then reads its TempValuesVector, so the list
 * shown is the set just generated. The constructor builds spacer labels, the text area and three
 * buttons and fills the text once. After that, RespondToButtonAction handles clicks. Export sends
 * whatever text is on screen, so it follows the latest regeneration.
 */
package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextArea;

import java.awt.Cursor;
import java.awt.Insets;

public class ViewRandomValsDialog extends BaseDialog
{
	private static final long serialVersionUID = 6206151552745355719L;
	protected RangeStudyEditor Parent;
    /**
     * Source of everything shown: generateValues, GVName, GVType and TempValuesVector are all read
     * from it.
     */
    protected RandomRangeDialog ParentRanRange;
    protected MobiusTextArea ValueTextArea;  
    protected DialogAnswer Response;
    protected MobiusButton OKButton;
    protected MobiusButton ExportButton;
    protected MobiusButton RegenerateButton;
    
    public ViewRandomValsDialog(RangeStudyEditor TheParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse, RandomRangeDialog TheParentRange)
    {
    	super(TheParentFrame, TheTitle, TheMessage, TheResponse);
    	
    	//Set parent frame's cursor to wait...
    	TheParentRange.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	
    	Parent = TheParentFrame; 
    	ParentRanRange = TheParentRange;
    	Response = TheResponse;
    	
    	//Setup dialog stuff...
        MobiusLabel Invis1 = new MobiusLabel();
        Invis1.setWidth(50);
        Add(Invis1, 1, 1, 0, 99,
            0.0, 0.0, 10, 2);

        //Empty Label to keep the buttons from being too far apart.
        MobiusLabel Invis2 = new MobiusLabel();
        Invis2.setWidth(80);
        Add(Invis2, 1, 1, 1, 99,
            0.0, 0.0, 10, 2);

        MobiusLabel Invis3 = new MobiusLabel();
        Invis3.setWidth(80);
        Add(Invis3, 1, 1, 2, 99,
            0.0, 0.0, 10, 2);
        
        //Empty Label to keep the buttons from being too far apart.
        MobiusLabel Invis4 = new MobiusLabel();
        Invis4.setWidth(80);
        Add(Invis4, 1, 1, 3, 99,
            0.0, 0.0, 10, 2);
        
        MobiusLabel Invis5 = new MobiusLabel();
        Invis5.setWidth(50);
        Add(Invis5, 1, 1, 4, 99,
            0.0, 0.0, 10, 2);

        // Must exist before fillValueArea runs at the end of the constructor, since that call
        // writes into it.
        ValueTextArea = new MobiusTextArea();
        ValueTextArea.setSize(500,300);
        
       
        
        Add(ValueTextArea, 1, 3, 1, 2,
        		1.0, 1.0, 10, 1,
            new Insets(20, 0, 20, 0));
        
        
        RegenerateButton = new MobiusButton("Regenerate");
        Add(RegenerateButton, 1, 1, 1, 4,
        		1.0, 0.0, 10, 0,
                new Insets(0, 0, 0, 0));
            WatchButton(RegenerateButton);
        
            ExportButton = new MobiusButton("Export");
            Add(ExportButton, 1, 1, 2, 4,
            		1.0, 0.0, 10, 0,
                    new Insets(0, 0, 0, 0));
                WatchButton(ExportButton);

            OKButton = new MobiusButton("OK");
            Add(OKButton, 1, 1, 3, 4,
            		1.0, 0.0, 10, 0,
                    new Insets(0, 0, 0, 0));
                // WatchButton is called for each of the three buttons that RespondToButtonAction
                // compares against.
                WatchButton(OKButton);

        
        setResizable(true);
        
       

        // Opening the dialog already produces a new set of values, since fillValueArea calls
        // generateValues before writing; the wait cursor is still shown during this.
        fillValueArea();
        
        OKButton.requestFocus();
        
        
        

//Set parent frame's cursor back to default...
    	ParentRanRange.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }//constructor
    
    public void fillValueArea()
    {
    	// Generated before any text is written, so the listing reflects the new values rather than
    	// those from an earlier call.
    	ParentRanRange.generateValues();
    	
    	ValueTextArea.append("NOTE:  THESE ARE THE ACTUAL VALUES TO BE USED BY THE SOLVER!\n");
    	ValueTextArea.append("Values are chosen pseudorandomly with (approximately) uniform distribution.\n");
    	ValueTextArea.append("To create different values, hit the Regenerate button.\n");
        ValueTextArea.append("------------------------------------------------------------\n");
    	
    	ValueTextArea.append("Variable Name:  " + ParentRanRange.GVName + "\n");
    	ValueTextArea.append("Variable Type:  " + ParentRanRange.GVType + "\n");
    	ValueTextArea.append("-------------------------------------\n");
    	ValueTextArea.append("Number\t\tValue\n");

    	// A null vector leaves only the note and headers, with no numbered rows.
    	if(ParentRanRange.TempValuesVector != null)
    	{
    		for(int i = 0; i < ParentRanRange.TempValuesVector.size(); i++)
    		{
    			// i+1 is summed before the string join, so for i = 0 the row reads "1)" followed
    			// by two tabs and the first value.
    			ValueTextArea.append(i+1 + ")\t\t" + ParentRanRange.TempValuesVector.elementAt(i));
    			ValueTextArea.append("\n");
    		}//for
    	}//if
    	

    }//fillValueArea

    public void  RespondToButtonAction(Object TheObject)
    {
    	// Buttons are matched by identity, and any other object falls through with no effect.
    	if (TheObject == OKButton)
    	{
    		Response.setAnswer(1);
    		dispose();
    	}//if the ok button was hit
    	else if(TheObject == RegenerateButton)
    	{
    		// New values are generated first, and then setText("") clears the area so the new
    		// listing replaces the old one instead of being appended below it.
    		ParentRanRange.generateValues();
    		ValueTextArea.setText("");
    		ValueTextArea.append("NOTE:  THESE ARE THE ACTUAL VALUES TO BE USED BY THE SOLVER!\n");
    		ValueTextArea.append("To create different values, hit the Regenerate button.\n");
    		ValueTextArea.append("------------------------------------------------------------\n");

    		ValueTextArea.append("Variable Name:  " + ParentRanRange.GVName + "\n");
    		ValueTextArea.append("Variable Type:  " + ParentRanRange.GVType + "\n");
    		ValueTextArea.append("-------------------------------------\n");
    		ValueTextArea.append("Number\t\tValue\n");

    		// As in fillValueArea, a null vector yields headers only.
    		if(ParentRanRange.TempValuesVector != null)
    		{
    			for(int i = 0; i < ParentRanRange.TempValuesVector.size(); i++)
    			{
    				ValueTextArea.append(i+1 + ")\t\t" + ParentRanRange.TempValuesVector.elementAt(i));
    				ValueTextArea.append("\n");

    			}//for
    		}//if
    	}//else if the regenerate button was hit
    	else if (TheObject == ExportButton)
    	{
    		// Exports the text as displayed, including the note and headers, so what is saved is
    		// the most recently generated set; the dialog stays open.
    		Parent.exportRangeValues(ParentRanRange.GVName, ValueTextArea.getText());
    	}//else if the export button was hit
    }//RespondToButtonAction

}//ViewRandomValsDialog
