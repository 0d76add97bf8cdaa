/*
 * Answers the model-information queries for one placeholder model by wrapping values read from the
 * owning interface (TheInterface, set through the superclass constructor) in one-element vectors.
 * Queries with no placeholder content return an empty vector or null, and documentModel writes
 * nothing, so callers must handle a null result as "no data".
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.util.Vector;

public class DummyInformation extends BaseInfoClass {

	public DummyInformation(BaseInterfaceClass theInterface) {
		super(theInterface);
	}

	/**
	 * Returns a new empty vector on each call, unlike getListOfStateVariables, which returns null.
	 */
	public Vector<String> getListOfStateVariableNames() {
		return new Vector<String>();
	}

	public Vector<String> getAllModelNames() {
		Vector<String> temp = new Vector<String>();
		temp.add(TheInterface.getModelName());
		return temp;
	}

	/**
	 * When the owner is a DummyInterface, whose getModelCategory returns null, this yields a
	 * vector holding one null element rather than an empty vector.
	 */
	public Vector<ComponentCategory> getAllModelCategories() {
		Vector<ComponentCategory> temp = new Vector<ComponentCategory>();
		temp.add(TheInterface.getModelCategory());
		return temp;
	}

	public Vector<BaseStateVariableObject> getListOfStateVariables() {
		return null;
	}


	public Vector<String> getListOfModelNames() {
		Vector<String> temp = new Vector<String>();
		temp.addElement(TheInterface.getModelName());
		return temp;
	}

	public Vector<String> getListOfModelInterfaces() {
		return getListOfModelInterfaces(false);
	}

	public Vector<String> getListOfModelInterfaces(boolean isRelative) {
		Vector<String> temp = new Vector<String>();
		temp.addElement(TheInterface.getFileName(isRelative));
		return temp;
	}

	public Vector<String> getListOfModelTypes() {
		Vector<String> ret = new Vector<String>();
		ret.add(getType());
		return ret;
	}

	public Vector<String> getListOfAtomicModelNames() {
		return getListOfModelNames();
	}

	public Vector<String> getListOfAtomicModelInterfaces() {
		return getListOfAtomicModelInterfaces(false);
	}

	/**
	 * isRelative is not used here: the single entry is the path of the project component found
	 * under the interface's model name in the ATOMIC category.
	 */
	public Vector<String> getListOfAtomicModelInterfaces(boolean isRelative) {
		Vector<String> Temp = new Vector<String>();
		Project Proj = TheInterface.getProject();
		Temp.addElement(Proj.getComponent(TheInterface.getModelName(), ComponentCategory.ATOMIC).getPath());
		return Temp;
	}

	public String getArchiveFile() {
		// Builds a new String with the same text, so the archive name always equals getType().
		return new String(getType());
	}

	public Vector<String> getRequiredArchives() {
		return null;
	}

	public Vector<Vector<String>> getListOfGlobalVariableNames() {
		return null;
	}

	public Vector<Vector<String>> getListOfGlobalVariableTypes() {
		return null;
	}

	public void documentModel(HTML TheHTMLFile) {
	}

	public Vector<String> getAllAtomicModelNames() {
		Vector<String> Temp = new Vector<String>();
		Temp.addElement(TheInterface.getModelName());
		return Temp;
	}

}
