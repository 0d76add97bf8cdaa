package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

// ===================================================================================================
// 
// This class defines an instantaneous activity in graphical form (this class does not have any
// functional properties - those are shared by all activities
// 
// ===================================================================================================
public class InstantaneousActivityPanelObject extends ActivityPanelObject
{
	private static final int ClassVersion = 1;
// ===================================================================================================
// 
// Create a new InstantaneousActivityPanelObject, setting up limits on what can be connected to it
// 
// ===================================================================================================
public InstantaneousActivityPanelObject()
{
	super(false);
	// Only places and output gates are listed here. Input gates list this type on their own side.
	ValidConnections.addElement(PlacePanelObject.getObjectTypeStatic());
	ValidConnections.addElement(OutputGatePanelObject.getObjectTypeStatic());
}
// end InstantaneousActivityPanelObject

// Return a string describing the type of object I am
public static String getObjectTypeStatic()
{
	return("Instantaneous_Activity");
}

// Return a string describing the type of object I am
public String getObjectType()
{
	return(getObjectTypeStatic());
}

public String getClassName()
{
	return "Mobius.AtomicModels.San.InstantaneousActivityPanelObject";
} // end getClassName



@Override
public void readObject(SaveFileReader TheReader)
{
  // The section holds only superclass data. The skip leaves the reader after the section even when
  // the header does not match.
  if (TheReader.isStartOfClass("Mobius.AtomicModels.San.InstantaneousActivityPanelObject")) {
	super.readObject(TheReader);
  }

  TheReader.skipToEndOfClassDefinition();
} // end readObject


@Override
public void writeObject(SaveFileWriter TheWriter)
{
	TheWriter.writeStartOfClass("Mobius.AtomicModels.San.InstantaneousActivityPanelObject", 
								ClassVersion);
	super.writeObject(TheWriter);
	TheWriter.writeEndOfClass();
} // end WriteObject

@Override
public BasePanelObjectClass Duplicate() {
    // This class has no instance fields of its own, so the superclass copy is all that is needed.
    // The cast relies on super.Duplicate returning this class.
    InstantaneousActivityPanelObject obj = (InstantaneousActivityPanelObject)super.Duplicate();
    return obj;
}

}
