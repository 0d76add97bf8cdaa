package edu.illinois.mobius.core.util.legacy;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * MethodCounts Object
 * 
 * This class is used to keep track of the number of times a method is
 * called. This is very useful in trying to figure out how many times a certain
 * method is being executed (to gather relevant performance/scalability data).
 * 
 */
public class MethodCounts {
	// internal hashtable
	private Hashtable<String, Integer> _methodHash = new Hashtable<String, Integer>();

	/**
	 * Increment method call count
	 * 
	 * @param methodname
	 *            string name of method
	 */
	public void increment(String methodname) {
		// A null name throws NullPointerException, because Hashtable rejects null keys in
		// containsKey.
		Integer temp_Int = null;
		int temp_int = 0;
		// increment the value or init to 1
		if (_methodHash.containsKey(methodname)) {
			temp_Int = _methodHash.get(methodname);
			temp_int = temp_Int.intValue();
		} else // does not exist
			temp_int = 0;
		// An absent name starts from zero, so the first call stores 1 and each later call adds one
		// to the stored count.
		temp_int++;
		_methodHash.put(methodname, new Integer(temp_int));
	}

	/**
	 * returns call count for a method
	 * 
	 * @param methodname
	 *            string
	 */
	public int getCount(String methodname) {
		int temp_int = 0;
		// A name that was never incremented reports 0 rather than failing.
		if (_methodHash.containsKey(methodname)) {
			Integer temp_Int = _methodHash.get(methodname);
			temp_int = temp_Int.intValue();
		}
		return temp_int;
	}

	/**
	 * prints the counts for each method to the console
	 */
	public void printCounts() {
		String key;
		Integer temp_Int;

		// Output order follows the Hashtable's enumeration, not insertion or name order.
		for (Enumeration<String> e = _methodHash.keys(); e.hasMoreElements();) {
			key = e.nextElement();
			temp_Int = _methodHash.get(key);
			System.out.println("**" + key + "   " + temp_Int);
		}
	}
}
