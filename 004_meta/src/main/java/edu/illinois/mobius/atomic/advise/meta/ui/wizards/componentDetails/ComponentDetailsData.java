/*
 * Stages attribute edits for one component without writing them to its ontology instance. Edited
 * values go into a map keyed by attribute name, and reads use that map before the instance's
 * stored value. Names are gathered once and sorted case-insensitively, for example "beta", "Alpha"
 * becomes "Alpha", "beta".
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.componentDetails;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.projects.models.CppPrimitiveType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class ComponentDetailsData {

	private Component comp;
	private OComponentInstance inst;
	private ArrayList<String> attNames;
	private HashMap<String, String> newValues;

	public ComponentDetailsData(Component c) {
		comp = c;
		inst = c.getOntologyAdapter().getOInstance();
		attNames = new ArrayList<String>();
		// A component with no ontology instance gets an empty name list.
		if (inst != null) {
			for (OAttributeInstance a : inst.getAttributes()) {
				attNames.add(a.getName());
			}
		}
		attNames.sort(String.CASE_INSENSITIVE_ORDER);
		newValues = new HashMap<String, String>();
	}

	public ArrayList<String> getAttributeNames() {
		return attNames;
	}

	public Component getComponent() {
		return comp;
	}

	public String getAttributeValue(String aName) {
		// containsKey is used instead of a null check, so a staged null still overrides the stored
		// value.
		if (newValues.containsKey(aName)) {
			return newValues.get(aName);
		} else {
			return inst.getAttribute(aName).getValue();
		}
	}

	public CppPrimitiveType getAttributeType(String aName) {
		return inst.getAttribute(aName).getType().convertToCppPrimitiveType();
	}

	public void setAttributeValue(String attName, String text) {
		newValues.put(attName, text);
	}

	public boolean validateNewValue(String attName, String text) {
		return inst.getAttribute(attName).validateNewValue(text);
	}
	
	/**
	 * The key set is a live view of the map, so later edits show up in it.
	 */
	public Set<String> getAttributesWithNewValues(){
		return newValues.keySet();
	}
}
