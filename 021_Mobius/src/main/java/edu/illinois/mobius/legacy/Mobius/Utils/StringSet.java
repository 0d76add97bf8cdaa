package edu.illinois.mobius.legacy.Mobius.Utils;

import java.util.Vector;

/**
 * An ordered set of strings: a Vector that keeps each string once when filled through
 * {@link #Add(String)} and {@link #Append(StringSet)}.
 */
public class StringSet extends Vector<String> {
	private static final long serialVersionUID = 1L;

	public StringSet() {
		super();
	}

	/**
	 * Adds the string unless an equal one is already in the set.
	 */
	public void Add(String s) {
		if (!contains(s))
			addElement(s);
	}

	/**
	 * Adds every string of the other set that this set does not hold yet.
	 */
	public void Append(StringSet other) {
		for (int i = 0; i < other.size(); i++)
			Add(other.elementAt(i));
	}

	public String GetElement(int index) {
		return elementAt(index);
	}

	/**
	 * Returns the strings of the other set that are not in this set.
	 */
	public StringSet notContainedInSet(StringSet other) {
		StringSet missing = new StringSet();
		for (int i = 0; i < other.size(); i++)
			if (!contains(other.elementAt(i)))
				missing.Add(other.elementAt(i));
		return missing;
	}
}
