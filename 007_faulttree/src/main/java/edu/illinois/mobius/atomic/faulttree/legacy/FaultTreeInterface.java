package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class FaultTreeInterface extends BaseInterfaceClass
{
        
    private static final int CLASSVERSION = 1;

    /**
     * Installs the FaultTreeInfo and the type strings; files use extension "fte" and type suffix
     * "FT". An exception is only printed, leaving any later fields unset.
     */
    public FaultTreeInterface() 
    {
    	try
    	{
            setInformation( new FaultTreeInfo(this));
            InterfaceType = new String("FaultTree Model");
            Extension = new String("fte");
            TypeSuffix = new String("FT");
            ModuleCategory = "Atomic";
    	}
    	catch (Exception e)
    	{
	    System.out.println("!! FaultTreeInterface(): " + e);
    	}
    }
    
    @Override
	protected BaseEditorClass createEditor() 
    {
        return( new FaultTreeEditor(this));
    }

    /** returns null */
    @Override
    public String getChildCategory()
    {
        return null;
    }
    
    /** readObject() reads this class from the SaveFileReader when its
 definition starts at the current position, then skips to the end
 of the class definition.
 @param TheReader is the reader holding the saved data
 */
    @Override
	public void readObject(SaveFileReader TheReader)
    {
        // A block not tagged with this class name is skipped without loading.
        if (TheReader.isStartOfClass("Mobius.AtomicModels.FaultTree.FaultTreeInterface"))
        {
            super.readObject(TheReader);
        }
        TheReader.skipToEndOfClassDefinition();
    }
/**
 writeObject() writes this class, tagged with its CLASSVERSION,
 to the SaveFileWriter.
 @param TheWriter is the writer that stores the data of the objects
 */
    @Override
	public void writeObject(SaveFileWriter TheWriter)
    {
        // Must use the same tag as readObject so the saved interface is found on load.
        TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.FaultTreeInterface", CLASSVERSION);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }

    @Override
    public ComponentCategory getModelCategory() {
    	return ComponentCategory.ATOMIC;
    }

}
