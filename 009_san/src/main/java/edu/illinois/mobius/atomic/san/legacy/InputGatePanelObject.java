package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.util.StringUtils;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Rectangle;

/**
 * Input gate representation on the editor panel
 */
public class InputGatePanelObject extends BaseGatePanelObject
{
	private static final int ClassVersion = 1;

public InputGatePanelObject()
{
	// Input gates carry a predicate, unlike output gates, and connect only to timed and
	// instantaneous activities.
	hasPredicate = true;
	ValidConnections.addElement(TimedActivityPanelObject.getObjectTypeStatic());
	ValidConnections.addElement(InstantaneousActivityPanelObject. 
			getObjectTypeStatic());
	notDirectedAt.addElement(TimedActivityPanelObject.getObjectTypeStatic());
	notDirectedAt.addElement(InstantaneousActivityPanelObject.
			getObjectTypeStatic());
	NormalColor = Color.red;
	OuterColor = Color.black;
	HighlightedColor = Color.green;
	SelectedColor = Color.magenta;
} // end InputGatePanelObject

public void Define() {
	BaseGateAttributeDialog TheDialog = new BaseGateAttributeDialog(ContainingPanel.ContainingEditor, this);
	TheDialog.setVisible(true);
} // end define



@Override
public void makeNormal()
{
	// Draws a triangle with its apex at the middle of the left edge and its base on the right
	// edge. For bounds (0,0,20,10) the points are (0,5), (20,0) and (20,10). makeMirror puts the
	// apex on the right.
	Rectangle r = getScaledBounds();
	Shape = new Polygon(new int [] { r.x,
									 r.x + r.width, 
									 r.x + r.width, },
						new int [] { r.y+ r.height/2,
									 r.y, 
									 r.y + r.height }, 3);
} // end makeNormal()

@Override
public void makeMirror()
{
	Rectangle r = getScaledBounds();
	Shape = new Polygon(new int [] { r.x + r.width, 
									 r.x,
									 r.x, },
						new int [] { r.y+ r.height/2,
									 r.y, 
									 r.y + r.height }, 3);
} // end makeMirror()

// Return a string describing the type of object I am
public static String getObjectTypeStatic()
{
	return("Input_Gate");
}

// Return a string describing the type of object I am
public String getObjectType()
{
	return(getObjectTypeStatic());
}
/**
 * A predicate is simple unless it contains both a "return" and a ";".
 */
@Override
public boolean isPredicateSimple() {
	// Both are plain substring tests anywhere in the text.
	if (Predicate.indexOf("return") >= 0 && Predicate.indexOf(";") >= 0)
		return false;
	else return true;
}


/**
 * If the predicate contains a "return" and a ";", mangle
 * the executable string to be the FUNC#IP() string. Otherwise,
 * the string is assumed to evaluate to an mobius_tf_BOOL.
 */
@Override
public String getExecutablePredicate() {
	// For a complex predicate, a gate named G gives the call "GIP()".
	if (isPredicateSimple())
		return Predicate;
	else {
		// A return anywhere together with a semi-colon means the
		// predicate must be executed as a function.
		return getName() + "IP()";
	}
} // end getExecutablePredicate

@Override
public String getPredicate()
{
	return Predicate;
}

@Override
public void readObject(SaveFileReader TheReader)
{
  // Fields are read only when the section names this class, and in the same order writeObject
  // writes them. The skip runs either way, so the reader always ends after the section.
  if (TheReader.isStartOfClass("Mobius.AtomicModels.San.InputGatePanelObject")) {
	super.readObject(TheReader);
	MirrorImage = TheReader.readBooleanField("MirrorImage");
	Predicate = new String(TheReader.readStringField("Predicate"));
	Function = new String(TheReader.readStringField("Function"));
  }
  TheReader.skipToEndOfClassDefinition();
} // end readObject

@Override
public void writeObject(SaveFileWriter TheWriter)
{
	TheWriter.writeStartOfClass("Mobius.AtomicModels.San.InputGatePanelObject",
								ClassVersion);
	super.writeObject(TheWriter);
	TheWriter.writeBooleanField("MirrorImage", MirrorImage);
	TheWriter.writeStringField("Predicate", Predicate);
	TheWriter.writeStringField("Function", Function);
	TheWriter.writeEndOfClass();
} // end writeObject

public String getToolTipText() {
	String enable = Predicate.replaceAll("\n", "<br>");
	// With more than one newline, a leading break starts the text on its own line: "a\nb\nc" shows
	// as "<br>a<br>b<br>c".
	if (StringUtils.countSubstring(Predicate, "\n") > 1)
		enable = "<br>" + enable;

	String func = Function.replaceAll("\n", "<br>");
	if (StringUtils.countSubstring(Function, "\n") > 1)
		func = "<br>" + func;		
	
	String ret = "<html><b>Predicate: </b>" + enable + "<br>" +
				 "<b>Function: </b>" + func + "<br>" + 
				 "</html>";
	
	return ret;
}

public String getClassName()
{
	return "Mobius.AtomicModels.San.InputGatePanelObject";
} // end getClassName


} // end InputGatePanelObject
