/*
 * Models a priority-AND gate for the fault-tree editor: an AND-style gate drawn as a rounded top
 * over a flat base, with an extra hidden place named after the gate and a saved order of input
 * names. readObject loads that order. Define makes sure the list exists, reorders InputList to
 * match it with FixPriorityInputs, and opens the dialog, whose Ok calls SetPriorityInputs to store
 * the new order. writeObject saves the names in the current InputList order, and these are read
 * back as the next priority list.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class PriorityAndGatePanelObject extends LogicGatePanelObject {
	
	protected int ClassVersion = 1;
	
	/**
	 * A place with a constant token of 0, created in Initialize; getHiddenPlaces dereferences it,
	 * so Initialize must run first.
	 */
	protected PlacePanelObject nextValid;
	
    private Vector<String> PriorityInputNames;

    public  PriorityAndGatePanelObject ( ) {
        super(4);
        LogicOp = "&&";
    }
    
    public static String getObjectTypeStatic ( ) { return "PriorityAnd"; }
    public String getObjectType ( ) { return getObjectTypeStatic( ); }
    
    public void Initialize( ) {
        super.Initialize();
        nextValid = new PlacePanelObject();
        nextValid.setConstantToken(0);
        nextValid.setName(getExecutableName() + "_nextValid");
    }
	
    public void Define ( ) {
    	// Without this, SetPriorityInputs from the dialog's Ok would call clear on null when no
    	// saved order had been read.
    	if( PriorityInputNames == null )
    	{
    		PriorityInputNames = new Vector<String>();
    	}
    	
    	FixPriorityInputs();
    	
        PriorityAndAttributeDialog TheDialogBox =
            new PriorityAndAttributeDialog(ContainingPanel.ContainingEditor, "Name Priority AND Gate", this);
        TheDialogBox.setVisible(true);
    }
    
    protected void DrawLogicGate(Graphics g, Color c) {
        Rectangle r = getScaledBounds();
        g.setColor(c);
        
        // With height 40, the oval is 36 tall, the rectangle fills y+20 to y+36 to square off the
        // oval's lower half, and the base line sits at y+40.
        int offset = (int)Math.round((double)r.height/2.0);
        int offset2 = (int)Math.round((double)r.height/10.0);
        g.fillOval(r.x, r.y, r.width, r.height - offset2);
        g.fillRect(r.x, r.y + offset, r.width, r.height - offset - offset2);
        g.drawLine(r.x, r.y + r.height, r.x + r.width, r.y + r.height);
    }

    public void readObject(SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.AtomicModels.FaultTree.PriorityAndGatePanelObject"))
        {
           // The names come before the parent's fields, matching the order that writeObject uses.
           PriorityInputNames = new Vector<String>( TheReader.readStringVector("PriorityList") );
            
        	super.readObject(TheReader);
        	
        }
        
        // Runs whether or not the tag matched, so an unmatched block is skipped rather than read
        // by the parent.
        TheReader.skipToEndOfClassDefinition();
    }
    
    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.PriorityAndGatePanelObject", ClassVersion);
        
        Vector<String> InputNames = new Vector<String>(); 
        
        for( int i = 0; i < InputList.size(); ++i)
        {
        	BaseVertexClass bvc = InputList.elementAt(i);
        	InputNames.addElement(bvc.getName());
        }
        
        TheWriter.writeStringVectorField("PriorityList", InputNames );
        
        super.writeObject(TheWriter);
        
        TheWriter.writeEndOfClass();
    }
    
    public String getClassName() {
        return "Mobius.AtomicModels.FaultTree.PriorityAndGatePanelObject";
    }
    
    public Vector<PlacePanelObject> getHiddenInputs()
    {
    	return super.getHiddenPlaces();
    }
    
    public Vector<PlacePanelObject> getHiddenPlaces()
    {
    	// A copy, so adding nextValid leaves the parent's vector untouched; getHiddenInputs
    	// returns the parent's places without it.
    	Vector<PlacePanelObject> places = new Vector<PlacePanelObject>(super.getHiddenPlaces());
    	nextValid.setName(getExecutableName() + "_nextValid"); // the gate may have been renamed since Initialize
    	places.addElement(nextValid);
    	
    	return places;
    }
    
    public void swapTwoInputs(int a, int b)
    {
    	// Both inputs must be PlacePanelObject instances, or the cast throws.
    	PlacePanelObject ppo_a = (PlacePanelObject) InputList.elementAt(a);
    	PlacePanelObject ppo_b = (PlacePanelObject) InputList.elementAt(b);
    	
    	InputList.setElementAt(ppo_b, a);
    	InputList.setElementAt(ppo_a, b);
    }
    
    public void FixPriorityInputs()
    {
    	if( PriorityInputNames == null || PriorityInputNames.size() == 0 ) {
    		return;
    	}
    	
    	// Example: saved names [B, A], inputs [A, B]. At j=0, A's saved index is 1, and B sits
    	// there with saved index 0, so they swap to [B, A] and j stays 0. B is now at its saved
    	// index, and at j=1 A is too, so the loop ends.
    	for( int j = 0; j < InputList.size(); ++j)
    	{
    		BaseVertexClass bvc = InputList.elementAt(j);
    		String name = bvc.getName();
    		
    		// indexOf takes the first match, and names not in the saved list stay where they are.
    		// A saved index at or past the input count is skipped.
    		int index = PriorityInputNames.indexOf(name);
    		if( index >= 0 && index < InputList.size() ){
    			BaseVertexClass bvc_a = InputList.elementAt(index);
    			
    			// Nothing moves when the target slot already holds the input saved for that slot.
    			if( PriorityInputNames.indexOf(bvc_a.getName()) != index ){
    				InputList.setElementAt(bvc, index);
    				InputList.setElementAt(bvc_a, j);
    				--j; // examine the input just moved into position j
    			}
    		}
    	}
    }
    
    public void SetPriorityInputs()
    {
    	PriorityInputNames.clear();
    	
    	for( int i = 0; i < InputList.size(); ++i)
    	{
    		PlacePanelObject ppo = (PlacePanelObject) InputList.elementAt(i);
    			
    		PriorityInputNames.addElement(ppo.getName());
    	}
    }
}
