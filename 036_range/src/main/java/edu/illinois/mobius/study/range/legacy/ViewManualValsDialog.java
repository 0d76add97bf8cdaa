/*
 * Shows, in a resizable text area, the name, type and numbered list of values held by a manual
 * range dialog, and lets the user export that text or close. The constructor lays out spacer
 * labels, the text area and two buttons, then fills the text once through fillValueArea.
 * RespondToButtonAction then reacts to the OK and Export buttons. Values are only read from the
 * parent range dialog's fields and never written back.
 */
package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextArea;

import java.awt.Cursor;
import java.awt.Insets;

public class ViewManualValsDialog extends BaseDialog
{

	private static final long serialVersionUID = -7203526209352434613L;
	/**
	 * Editor that receives the exported text through exportRangeValues.
	 */
	protected RangeStudyEditor Parent;
    protected ManualRangeDialog ParentManRange;  
    protected MobiusTextArea ValueTextArea;  
    /**
     * Answer object that is also handed to the superclass; it is set to 1 when OK closes the
     * dialog.
     */
    protected DialogAnswer Response;
    protected MobiusButton OKButton;
    protected MobiusButton ExportButton;
    
    public ViewManualValsDialog(RangeStudyEditor TheParentFrame, String TheTitle, String TheMessage, DialogAnswer TheResponse, ManualRangeDialog TheParentManRange)
    {
    	super(TheParentFrame, TheTitle, TheMessage, TheResponse);
    	
    	//Set parent frame's cursor to wait...
    	TheParentManRange.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	
    	Parent = TheParentFrame; 
    	ParentManRange = TheParentManRange;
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
        
        MobiusLabel Invis4 = new MobiusLabel();
        Invis4.setWidth(50);
        Add(Invis4, 1, 1, 3, 99,
            0.0, 0.0, 10, 2);

        // Built before fillValueArea is called near the end of the constructor, since that call
        // writes into it.
        ValueTextArea = new MobiusTextArea();
        ValueTextArea.setSize(500,300);
        
       
        
        Add(ValueTextArea, 1, 2, 1, 2,
        		1.0, 1.0, 10, 1,
            new Insets(20, 0, 20, 0));
        
        
        OKButton = new MobiusButton("OK");
        Add(OKButton, 1, 1, 1, 4,
        		1.0, 0.0, 10, 0,
                new Insets(0, 0, 0, 0));
            // WatchButton is called for each button that RespondToButtonAction compares against.
            WatchButton(OKButton);
        
            ExportButton = new MobiusButton("Export");
            Add(ExportButton, 1, 1, 2, 4,
            		1.0, 0.0, 10, 0,
                    new Insets(0, 0, 0, 0));
                WatchButton(ExportButton);

        
        setResizable(true);
        
        

        // Filling runs while the parent still shows the wait cursor, which is reset only after
        // this.
        fillValueArea();
        
        OKButton.requestFocus();
        
        
        

//Set parent frame's cursor back to default...
    	ParentManRange.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    	
    }//constructor
    
    public void fillValueArea()
    {
    	// Appends rather than replaces, so calling this a second time adds a second copy of the
    	// header and list below the first.
    	ValueTextArea.append("Variable Name:  " + ParentManRange.GVName + "\n");
    	ValueTextArea.append("Variable Type:  " + ParentManRange.GVType + "\n");
    	ValueTextArea.append("-------------------------------------\n");
    	ValueTextArea.append("Number\t\tValue\n");

    	for(int i = 0; i < ParentManRange.CurValVec.size(); i++)
    	{
    		// i+1 is summed before the string join, so for i = 0 the row reads "1)" followed by
    		// two tabs and the first value.
    		ValueTextArea.append(i+1 + ")\t\t" + ParentManRange.CurValVec.elementAt(i));
    		ValueTextArea.append("\n");
    	}//for

    }//fillValueArea

    public void  RespondToButtonAction(Object TheObject)
    {
    	// Buttons are matched by identity, and any other object falls through with no effect.
    	if (TheObject == OKButton)
    	{
    		Response.setAnswer(1);
    		dispose();
    	}//if the ok button was hit
    	else if (TheObject == ExportButton)
    	{
    		// Exports the whole displayed text, header lines included, under the variable's name,
    		// and the dialog stays open.
    		Parent.exportRangeValues(ParentManRange.GVName, ValueTextArea.getText());
    	}//else if the export button was hit
    }//RespondToButtonAction
}//ViewManualValsDialog
