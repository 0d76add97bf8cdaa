/*
 * Builds a placeholder interface from a category, a type and an extension, or copies those three
 * from another placeholder into a given project. Each instance gets its own DummyInformation and
 * DummyEditor and reports itself as a dummy.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;

public class DummyInterface extends BaseInterfaceClass {

	/**
	 * Field initializers run before either constructor body, so the editor receives this interface
	 * before its category, type and extension are set.
	 */
	DummyEditor de = new DummyEditor(this);

	public DummyInterface(String moduleCategory, String interfaceType, String extension) {
		ModuleCategory = moduleCategory;
		InterfaceType = interfaceType;
		Extension = extension;
		setInformation(new DummyInformation(this));
	}

	public DummyInterface(DummyInterface orig, Project project) {
		setProject(project);
		ModuleCategory = orig.ModuleCategory;
		InterfaceType = orig.InterfaceType;
		Extension = orig.Extension;
		setInformation(new DummyInformation(this));
	}

	public String getChildCategory() {
		return null;
	}

	public boolean isADummyInterface() {
		return true;
	}

	public BaseEditorClass getEditor() {
		return de;
	}

	public ComponentCategory getModelCategory() {
		return null;
	}
}
