/*
 * Adapts one AdviseAtomicModel to the list-based queries of BaseInfoClass, so the model appears as
 * a one-entry model list of category ATOMIC. AdviseAtomicModelInterface constructs it, passing
 * itself as the owning interface. Nearly every query builds a new Vector from the wrapped model:
 * its name, state variables, file path, factory name and archives, or the project's global
 * variables.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.util.Vector;

public class AdviseAtomicModelInfo extends BaseInfoClass{

	private AdviseAtomicModel aam;
	
	public AdviseAtomicModelInfo(AdviseAtomicModelInterface theInterface, AdviseAtomicModel aam) {
		super(theInterface);
		
		this.aam = aam;
		

	}

	/**
	 * The names are copied into a new Vector, so callers can modify the result without touching
	 * the model's own collection.
	 */
	public Vector<String> getListOfStateVariableNames() {
		Vector<String> ret = new Vector<String>();
		
		ret.addAll(aam.getStateVariableNames());
		
		return ret;

	}

	public Vector<String> getAllAtomicModelNames() {
		Vector<String> ret = new Vector<String>();
		
		ret.add(aam.getName());
		
		return ret;
	}

	public Vector<String> getAllModelNames() {
		Vector<String> temp = new Vector<String>();
		temp.add(aam.getName());
		return temp;
	}

	public Vector<ComponentCategory> getAllModelCategories() {
		Vector<ComponentCategory> temp = new Vector<ComponentCategory>();
		temp.add(ComponentCategory.ATOMIC);
		return temp;
	}

	/**
	 * Unlike the other queries, this returns the Vector the model itself supplies instead of
	 * building a new one here.
	 */
	public Vector<BaseStateVariableObject> getListOfStateVariables() {
		return aam.getListOfStateVariables();
	}

	/**
	 * Uses the name held by the base class rather than aam's name, and returns an empty list when
	 * that name has not been set.
	 */
	public Vector<String> getListOfModelNames() {
		Vector<String> ret = new Vector<String>();
		
		if(this.getName() != null) {
			ret.add(this.getName());
		}
		
		return ret;
	}

	/**
	 * Defaults to isRelative false; getListOfAtomicModelInterfaces returns the same single file
	 * path.
	 */
	public Vector<String> getListOfModelInterfaces() {
		return getListOfModelInterfaces(false);
	}

	public Vector<String> getListOfModelInterfaces(boolean isRelative) {
		Vector<String> temp = new Vector<String>();
		temp.addElement(aam.getFilePath(isRelative));
		return temp;
	}

	public Vector<String> getListOfModelTypes() {
		Vector<String> ret = new Vector<String>();
		
		ret.add(aam.getFactory().getName());
		
		return ret;
	}

	public Vector<String> getListOfAtomicModelNames() {
		Vector<String> ret = new Vector<String>();
		
		ret.add(aam.getName());
		
		return ret;
	}

	public Vector<String> getListOfAtomicModelInterfaces() {
		return getListOfAtomicModelInterfaces(false);
	}

	public Vector<String> getListOfAtomicModelInterfaces(boolean isRelative) {
		Vector<String> temp = new Vector<String>();
		temp.addElement(aam.getFilePath(isRelative));
		return temp;
	}

	public String getArchiveFile() {
		return aam.getCppArchiveName();
	}

	/**
	 * Copies the factory's required archive names into a new Vector, keeping their order.
	 */
	public Vector<String> getRequiredArchives() {
		Vector<String> temp = new Vector<String>();
		for(String archive : aam.getFactory().getRequiredArchives()) {
			temp.add(archive);
		}
		return temp;
	}
	
	/**
	 * The outer Vector always holds exactly one inner list, made from the project's global
	 * variable names; getListOfGlobalVariableTypes below is built the same way.
	 */
	public Vector<Vector<String>> getListOfGlobalVariableNames(){
		Vector<Vector<String>> temp2 = new Vector<Vector<String>>();
		Vector<String> temp = new Vector<String>(aam.getProject().getListOfGlobalVariableNames());
		temp2.addElement(temp);
		return temp2;
	}
	
	public Vector<Vector<String>> getListOfGlobalVariableTypes(){
		Vector<Vector<String>> temp2 = new Vector<Vector<String>>();
		Vector<String> temp = new Vector<String>(aam.getProject().getListOfGlobalVariableTypes());
		temp2.addElement(temp);
		return temp2;
	}

	public void documentModel(HTML TheHTMLFile) {
		
	}

	public Vector<String> getListOfActionNames() {		
		return new Vector<String>(aam.getActionNames());
	}


}
