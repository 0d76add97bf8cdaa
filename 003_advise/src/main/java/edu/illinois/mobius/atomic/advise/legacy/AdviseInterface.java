/*
 * Registers ADVISE models as an atomic component type in the legacy project framework. The
 * constructor fills the inherited type label, file extension, suffix and category fields,
 * createEditor supplies the editor, and the model itself is only held through the setter and
 * getter. Saving wraps the base class state in a block tagged with this class name.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class AdviseInterface extends BaseInterfaceClass {
	private AdviseAtomicModel theModel;
	
	public AdviseInterface() {
		
		// Exceptions during setup are printed, not thrown, so the object still exists with
		// whatever fields were set before the failure.
		try {
			setInformation(new AdviseInfoClass(this));

			InterfaceType = new String("ADVISE Model");
			Extension = new String("adv");
			TypeSuffix = new String("ADVISE");
			
			ModuleCategory = "Atomic";

		}
		catch (Exception e) {
			System.out.println("!! AdviseInterface(): " + e);
		}
	}
	
	protected BaseEditorClass createEditor() {
		return new AdviseEditor(this);
	}
	
	public void setAdviseModel(AdviseAtomicModel aam) {
		theModel = aam;
	}
	public AdviseAtomicModel getAdviseModel() {
		return theModel;
	}

	public String getChildCategory() {
		return null;
	}
	
	@Override
	public void readObject(SaveFileReader theReader) {
		// Base state is read only if the block carries this class tag, but the reader is always
		// skipped to the end of the block either way.
		if (theReader.isStartOfClass("edu.illinois.mobius.atomic.advise.legacy.AdviseInterface")) {
			super.readObject(theReader);
		}
		theReader.skipToEndOfClassDefinition();
	}
	@Override
	public void writeObject(SaveFileWriter theWriter) {
		theWriter.writeStartOfClass("edu.illinois.mobius.atomic.advise.legacy.AdviseInterface", ClassVersion);
		super.writeObject(theWriter);
		theWriter.writeEndOfClass();
	}

	private static final int ClassVersion = 1;

	public ComponentCategory getModelCategory() {
		return ComponentCategory.ATOMIC;
	}
	
}
