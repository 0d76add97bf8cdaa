/*
 * Registers an external atomic model type with the tool: the constructor attaches an
 * ExternalAtomicInfo and sets the display type, file extension "ext", type suffix "EXT" and
 * category. createEditor supplies the editor, and readObject and writeObject wrap the base class
 * data in this class's tag. After loading, an editor that is already open is refreshed to show the
 * reloaded data.
 */
package edu.illinois.mobius.atomic.external.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * The ExternalAtomicInterface manages the creation and run-time manipulation of an Atomic
 * model of an existing library package.  
 */
public class ExternalAtomicInterface extends BaseInterfaceClass
{
	  private static final int ClassVersion = 1;
	  
	public ExternalAtomicInterface() 
	{
		try {
			// The info gets this interface so it can resolve the model name and project; any
			// exception is only printed, leaving the fields after the failing step unset.
			setInformation(new ExternalAtomicInfo(this));
			InterfaceType = new String("External Atomic Model");
			Extension = new String("ext");
			TypeSuffix = new String("EXT");
			ModuleCategory = "Atomic";
		} catch (Exception e) {
			System.out.println("!! ExternalAtomicInterface(): "+e);
		}
	}

	protected BaseEditorClass createEditor()
	{
		return(new ExternalAtomicEditor(this));
	}

	public String getChildCategory() 
	{
		return(null);
	}
	

	
	
	/********************************************************************
	 * 
	 * READ/WRITE OBJECT CODE
	 * 
	 *******************************************************************/

	@Override
	public void readObject(SaveFileReader TheReader)
	{
		// Base data is read only when the tag matches, but the reader is moved to the end of this
		// class's block either way.
		if (TheReader.isStartOfClass("Mobius.AtomicModels.ExternalAtomic.ExternalAtomicInterface")) {
			super.readObject(TheReader);
		}	
		TheReader.skipToEndOfClassDefinition();
		
		// Only an editor that already exists needs refreshing; one created later reads the current
		// info itself.
		if (isEditorCreated()) {
			((ExternalAtomicEditor)getEditor()).updateGUI();
		}
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass("Mobius.AtomicModels.ExternalAtomic.ExternalAtomicInterface",ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();	
	}
	
	@Override
	public ComponentCategory getModelCategory()
	{
	  return ComponentCategory.ATOMIC;
	}
}
