/*
 * Draws an output gate as a black triangle on the SAN editor panel, opens the shared gate dialog
 * to edit it, and saves and loads its mirror flag and function text. Unlike an input gate it has
 * no predicate and links only to plain or extended places. readObject expects the fields in the
 * order writeObject writes them.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.util.StringUtils;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Output gate representation on the editor panel
 */
public class OutputGatePanelObject extends BaseGatePanelObject
{
	private static final int ClassVersion = 1;
// ===================================================================================================
// ===================================================================================================


OutputGatePanelObject()
{
	// Output gates hold only a function, so the predicate part is switched off.
	hasPredicate = false;
	ValidConnections.addElement(PlacePanelObject.getObjectTypeStatic());
	ValidConnections.addElement(ExtendedPlacePanelObject.getObjectTypeStatic());
	notDirectedAt.addElement(PlacePanelObject.getObjectTypeStatic());
	notDirectedAt.addElement(ExtendedPlacePanelObject.getObjectTypeStatic());
	NormalColor = Color.black;
	OuterColor = Color.black;
	HighlightedColor = Color.green;
	SelectedColor = Color.magenta;
} // end OutputGatePanelObject


@Override
public void makeMirror()
{
	Rectangle r = getScaledBounds();
	// The mirrored form points left, with its apex at the middle of the left edge, which is the
	// reverse of makeNormal.
	Shape = new Polygon(new int [] { r.x,
									 r.x + r.width, 
									 r.x + r.width, },
						new int [] { r.y+ r.height/2,
									 r.y, 
									 r.y + r.height }, 3);
} // end makeMirror()

@Override
public void makeNormal()
{
	Rectangle r = getScaledBounds();
	// The normal form points right: bounds (0,0,10,20) give the points (10,10), (0,0) and (0,20).
	Shape = new Polygon(new int [] { r.x + r.width, 
									 r.x,
									 r.x, },
						new int [] { r.y+ r.height/2,
									 r.y, 
									 r.y + r.height }, 3);
} // end makeNormal()

public void Define() {
	BaseGateAttributeDialog DefineDialog = new BaseGateAttributeDialog(ContainingPanel.ContainingEditor, this);
	DefineDialog.setVisible(true);
} // end Define   

// Return a string describing the type of object I am
public static String getObjectTypeStatic()
{
	return("Output_Gate");
}

// Return a string describing the type of object I am
public String getObjectType()
{
	return(getObjectTypeStatic());
}


@Override
public void readObject(SaveFileReader TheReader)
{
  // Fields are read only when the saved block names this class, but the block is skipped past
  // either way.
  if (TheReader.isStartOfClass("Mobius.AtomicModels.San.OutputGatePanelObject")) {
	super.readObject(TheReader);
	MirrorImage = TheReader.readBooleanField("MirrorImage");
	Function = TheReader.readStringField("Function");
  }
  TheReader.skipToEndOfClassDefinition();
} // end readObject

@Override
public void writeObject(SaveFileWriter TheWriter)
{	
	TheWriter.writeStartOfClass("Mobius.AtomicModels.San.OutputGatePanelObject", ClassVersion);
	super.writeObject(TheWriter);
	TheWriter.writeBooleanField("MirrorImage", MirrorImage);
	TheWriter.writeStringField("Function", Function);
	TheWriter.writeEndOfClass();
} // end writeObject

public String getToolTipText() {
	String func = Function;
	// A function with more than one newline starts on a new tooltip line, and each newline then
	// becomes <br>.
	if (StringUtils.countSubstring(func, "\n") > 1)
		func = "<br>" + func;
	
	func = func.replaceAll("\n", "<br>");
	
	String ret = "<html><b>Function: </b>" + func + "<br></html>";
	return ret;
}

public String getClassName()
{
	return "Mobius.AtomicModels.San.OutputGatePanelObject";
} // end getClassName
} // end OutputGatePanelObject
