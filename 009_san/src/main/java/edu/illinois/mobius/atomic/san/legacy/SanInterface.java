/*
 * Legacy interface for SAN atomic models. The constructor attaches a SanInfoClass and sets the
 * type name, file extension, type suffix and category, and createEditor opens a SanEditor. In save
 * files, the base class fields are wrapped in a block tagged with this class's name.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * Interface class of a SAN model: type "SAN Model", files "&lt;model&gt;.san", type suffix "SAN".
 */
public class SanInterface extends BaseInterfaceClass {

	private static final int ClassVersion = 1;

	public SanInterface() {
		// If building the SanInfoClass throws, the message is printed and the remaining
		// assignments are skipped.
		try {
			setInformation(new SanInfoClass(this));
			InterfaceType = new String("SAN Model");
			Extension = new String("san");
			TypeSuffix = new String("SAN");
			ModuleCategory = "Atomic";
		} catch (Exception e) {
			System.out.println("!! SanInterface(): " + e);
		}
	}

	@Override
	protected BaseEditorClass createEditor() {
		return new SanEditor(this);
	}

	@Override
	public String getChildCategory() {
		// Returns null, so a SAN model reports no child category.
		return null;
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		// A block with another tag is not read, but skipToEndOfClassDefinition is called either
		// way, so the reader does not stop inside the block.
		if (TheReader.isStartOfClass("Mobius.AtomicModels.San.SanInterface"))
			super.readObject(TheReader);
		TheReader.skipToEndOfClassDefinition();
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.AtomicModels.San.SanInterface", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}

	@Override
	public ComponentCategory getModelCategory() {
		return ComponentCategory.ATOMIC;
	}
}
