package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.RenameBasePanelObjectDialog;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

public class AndGatePanelObject extends LogicGatePanelObject {


	public AndGatePanelObject() {
		// LogicOp is set after the super call. CodeFileWriter joins this gate's enabling-place
		// tests with it in the generated C++.
		super(1);
		
		// Setting symbol
		LogicOp="&&";
	}

	

	/**Returns an String representation of this class (static)
	 * 
	 * @return A String representation of this class 
	 */
	public static String getObjectTypeStatic(){
		
		return "And";
	}
	
	
	/**Returns an String representation of this Node
	 * 
	 * @return String representation of this Node
	 */
	public String getObjectType(){
		return AndGatePanelObject.getObjectTypeStatic();
	}
	
	
	/**Starts dialog to name a Node
	 * 
	 */
	public void Define(){
		
		// Creating Node dialog
		RenameBasePanelObjectDialog TheDialogBox = new RenameBasePanelObjectDialog(ContainingPanel.ContainingEditor, "Name AND Gate" , this);
		TheDialogBox.setVisible(true);
		
	}
	
		
	/**Draws a AND Logic Gate on the screen
	 * 
	 * @param g object to be painted
	 * @param c Color to paint
	 * 
	 */
	protected void DrawLogicGate(Graphics g, Color c){
		
		// Getting scaledBounds
		Rectangle r = getScaledBounds();
		
		// Setting Color
		g.setColor(c);
		
		// Painting the shape
		int offset = (int)Math.round(((double)r.height)/2.0);
		
		// A full oval plus a rectangle over its lower half gives a round top and flat bottom. For
		// height 31, offset is 16 and the rectangle is 15 pixels tall.
		g.fillOval(r.x, r.y, r.width, r.height);
		g.fillRect(r.x, r.y+offset, r.width, r.height-offset);
		
	}
	
	
	/**Reads or loads the object from the save file
	 * 
	 * @param TheReader SaveFileReader
	 */
	public void readObject(SaveFileReader TheReader){
		// Check for starting line
		//
		if (TheReader.isStartOfClass("Mobius.AtomicModels.FaultTree.AndGatePanelObject"))
		{
			// Reading general data
			//
			super.readObject(TheReader);
		}
		// Skipping forward to end of class definition
		//
		TheReader.skipToEndOfClassDefinition();
	}
	
	
	/**Writes or saves object to file
	 * 
	 * @param TheWriter SaveFileWriter
	 */
	public void writeObject(SaveFileWriter TheWriter){
		
		
		// Compulsory - write starting line
		//
		TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.AndGatePanelObject",ClassVersion);
		// Compulsory - let super class save its variables
		//
		super.writeObject(TheWriter);	

		// Compulsory - write ending line
		//
		TheWriter.writeEndOfClass();
	}
	
	/**Returns class name
	 * 
	 * @return class name "Mobius.AtomicModels.FaultTree.AndGatePanelObject"
	 */
	public String getClassName(){
		// Must equal the tag that writeObject writes and readObject checks, or saved AND gates
		// will not load.
		return "Mobius.AtomicModels.FaultTree.AndGatePanelObject";
		
	}

}
