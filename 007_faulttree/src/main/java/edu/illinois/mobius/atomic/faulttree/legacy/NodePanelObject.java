package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.PlaceAttributeDialog;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.core.projects.legacy.RenameBasePanelObjectDialog;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Node is simply a PlacePanelObject drawn as a small circle.
 *
 */

public class NodePanelObject extends PlacePanelObject {
	
	private final static int ClassVersion = 1;
	
	public NodePanelObject(){
		super();
		// Nodes are 20x20 rather than the 30x30 used for gates.
		setSize( 20, 20 );
		allowDuplicateInputs = true;
		allowDuplicateOutputs = true;
	}
	
	protected void addValidConnections() {
		ValidConnections.add(" ");
	}
	
	public static String getObjectTypeStatic() {
		return "Node";
	}
	
	public String getObjectType() {
		return getObjectTypeStatic();
	}
	
	public void Define() {
		//nodes have no attributes, so only the name can be edited.
		RenameBasePanelObjectDialog TheDialogBox =
			new RenameBasePanelObjectDialog( ContainingPanel.ContainingEditor,
				"Name Node", this );
		TheDialogBox.setVisible( true );
	}
	
	/**
	 * Unlike Define(), this opens the full place attribute dialog so that the error can be shown
	 * with the attributes.
	 */
	public void Define(String ErrorMessage, int ErrorType) {
		PlaceAttributeDialog TheDialog =
			new PlaceAttributeDialog( ContainingPanel.ContainingEditor,
				"Node Attributes", this );
		TheDialog.setError( ErrorMessage, ErrorType );
		TheDialog.setVisible( true );
	}
	
	protected void Draw(Graphics g, Color clr) {
		
		g.setColor( clr );
		Rectangle r = getScaledBounds();
		
		if ( ReadOnly )
		{
			// The width and height are reduced by 1 so the outline stays inside the bounds. At
			// 20x20 this gives a 19x19 outline and a white 11x11 fill offset by 4.
			g.drawOval( r.x, r.y, r.width - 1, r.height - 1 );
			g.setColor( Color.white );
			g.fillOval( r.x + 4, r.y + 4, r.width - 9, r.height - 9 );
		}
		else
		{
			g.fillOval( r.x, r.y, r.width - 1, r.height - 1 );
		}
		
	}
	
	public void readObject( SaveFileReader TheReader ) {
		// These are reset before reading, so they hold even when the class header does not match
		// and nothing is read.
		ContainsLabel = true;
		ReadOnly = false;
		if ( TheReader.isStartOfClass( "Mobius.AtomicModels.FaultTree.NodePanelObject" ) ) {
			super.readObject( TheReader );
		}
		TheReader.skipToEndOfClassDefinition();
	}
	
	public void writeObject( SaveFileWriter TheWriter ) {
		TheWriter.writeStartOfClass( "Mobius.AtomicModels.FaultTree.NodePanelObject", ClassVersion );
		super.writeObject( TheWriter );
		TheWriter.writeEndOfClass();
	}
	
	public String getClassName() {
		return "Mobius.AtomicModels.FaultTree.NodePanelObject";
	}
	

}
