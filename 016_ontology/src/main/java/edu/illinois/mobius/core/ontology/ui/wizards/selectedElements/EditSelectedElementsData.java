/*
 * Holds the two sides of an add/remove picker: a map from each selected element to its row of
 * extra column values, and a set of elements still available. Both constructors split the input so
 * that no element starts on both sides. The page moves elements between the two collections in
 * place, and the wizard reads the map back.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectedElements;

import edu.illinois.mobius.core.ontology.models.OClass;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EditSelectedElementsData {
	private HashMap<Object, String[]> current;
	private HashSet<Object> available;
	private String[] headers;
	private String[] dataDefaults;

	/**
	 * @param headers for the additional columns of data
	 * @param dataDefaults default values for the additional columns of data
	 */
	public EditSelectedElementsData(Map<? extends Object, String[]> currentlySelected, Set<? extends Object> availableElements,
									String[] headers, String[] dataDefaults) {
		this.headers = headers;
		this.dataDefaults = dataDefaults;
		current = new HashMap<Object, String[]>();
		available = new HashSet<Object>();

		// The value arrays are stored by reference, so later cell edits on a row write into the
		// caller's own arrays.
		for (Object o : currentlySelected.keySet())
			current.put(o, currentlySelected.get(o));

		for (Object cc : availableElements)
			if (!current.containsKey(cc))
				available.add(cc);
	}
	
	public EditSelectedElementsData(Set<? extends Object> currentlySelected, Set<? extends Object> availableElements) {
		headers = new String[0];
		dataDefaults = new String[0];
		current = new HashMap<Object, String[]>();
		available = new HashSet<Object>();

		// With no headers the page creates no data columns, so these null row values are never
		// read.
		for (Object o : currentlySelected)
			current.put(o, null);

		for (Object cc : availableElements)
			if (!current.containsKey(cc))
				if (cc instanceof OClass) {
					OClass c = (OClass) cc;
					if (c.getName() != null)
						available.add(cc);
				} else
					available.add(cc);
	}

	private void commonInit(Map<? extends Object, String[]> currentlySelected, Set<? extends Object> availableElements,
							String[] headers) {
	}

	public HashSet<Object> getAvailableClasses() {
		return available;
	}

	public HashMap<Object, String[]> getSelectedClasses() {
		return current;
	}

	public String[] getHeaders() {
		return headers;
	}

	public String[] getSelectedClassData(Object o) {
		return current.get(o);
	}

	public String[] getDataDefaults() {
		return dataDefaults;
	}
}
