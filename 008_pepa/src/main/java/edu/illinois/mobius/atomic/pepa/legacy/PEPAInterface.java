/*
 * Registers the PEPA atomic model type: the constructor pairs this interface with a PEPAInfoClass,
 * names the type and sets its file extension and suffix. createEditor supplies a PEPAEditor, and
 * saving and loading wrap the base data in a block carrying this class's tag.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class PEPAInterface extends BaseInterfaceClass {

    private static final boolean Debug = false;

    private static final boolean DebugReadObject = false;

    private static final int ClassVersion = 1;

    @Override
    public boolean compile() {
	    return super.compile();
	
    }
    
    public PEPAInterface() {
	super();
	// The info object receives this interface so its queries can reach the editor and the project.
	setInformation(new PEPAInfoClass(this));
	InterfaceType = new String("PEPA Model");
	Extension = new String("pepa");
	TypeSuffix = new String("PEPA");
	ModuleCategory = "Atomic";  // AtomicModel
    }
    
    protected BaseEditorClass createEditor() {
	return new PEPAEditor(this);
    }
    
    public String getChildCategory() {
    	return null;
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
	// Reads base data only when the block carries the tag writeObject writes, then skips to the
	// end of the block.
	if (TheReader.isStartOfClass("Mobius.AtomicModels.PEPA.PEPAInterface"))
	    super.readObject(TheReader);

	TheReader.skipToEndOfClassDefinition();
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
	TheWriter.writeStartOfClass("Mobius.AtomicModels.PEPA.PEPAInterface", ClassVersion);
	super.writeObject(TheWriter);
	TheWriter.writeEndOfClass();
    }

	@Override
	public ComponentCategory getModelCategory() {
		return ComponentCategory.ATOMIC;
	}

}
