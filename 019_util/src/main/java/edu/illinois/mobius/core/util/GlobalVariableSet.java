package edu.illinois.mobius.core.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 *  Abstraction for a data structure that contains information about a set of "global variables" (most
 *  often accessible in all functions) that can be used throughout either all or portions of the 
 *  model.  This structure makes it possible to keep track of these global variables in a string format.
 */
public class GlobalVariableSet {

	 /**
	 *  Internal class for a global variable so that it can easily be tracked and
	 *  manipulated.
	 */
	public class GlobalVariable
	{
		private String name;
		private String type;
		
		/**
		 * Initializes a new global variable with the specified information.
		 * @param name The name of the variable.
		 * @param type The type of variable.
		 */
		public GlobalVariable(String name, String type)
		{
			this.name = name;
			this.type = type;
		}

		/**
		 * Deep copy constructor.
		 * @param gv Instance of a GlobalVariable to copy.
		 */
		public GlobalVariable(GlobalVariable gv)
		{
			// Copies the strings so the new variable owns its own instances.
			this.name = new String(gv.name);
			this.type = new String(gv.type);
		}
		
		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		} 


		
		/**
		 * @return the type
		 */
		public String getType() {
			return type;
		}

		
	}
	
	private ArrayList<GlobalVariable> gvs;
	/**
	 * Null until initIterator is called; next and hasNext need it set.
	 */
	private Iterator<GlobalVariable> iter;
	private String lastErrorMessage;
	
	/**
	 * Initializes an empty set of global variables.
	 */
	public GlobalVariableSet()
	{
		commonInit();
		gvs = new ArrayList<GlobalVariable>();
	}
	
	/**
	 * Copy constructor; the new set shares the variable instances of the original.
	 * @param original Instance of a GlobalVariableSet to copy.
	 */
	public GlobalVariableSet(GlobalVariableSet original)
	{
		commonInit();
		gvs = new ArrayList<GlobalVariable>(original.gvs);
	}
	
	/**
	 * Common initialization behavior for the constructors.
	 */
	private void commonInit()
	{
		iter = null;
	}
	
	/**
	 * Adds a variable to the set of global variables stored in this instance, keeping the set sorted by name.
	 * @param name The name of the variable.
	 * @param type The type of the variable.
	 * @return True if successfully added, or false if the variable already exists.
	 */
	public boolean addGlobalVariable(String name, String type)
	{
		lastErrorMessage = null;
		
		if(name.trim().equals(""))
		{
			lastErrorMessage = "Name is not a valid C++ variable name!";
			return false;
		}
		
		int x = 0;
		
		while( x < gvs.size())
		{
			// Kept sorted case-insensitively, with ties broken case-sensitively. So "abc" and
			// "ABC" are both allowed, with "ABC" first. Adding "Bob" to ["Apple", "cat"] inserts
			// it at index 1.
			int compRet = gvs.get(x).getName().compareToIgnoreCase(name);
			
			if(compRet == 0)
				compRet = gvs.get(x).getName().compareTo(name);
				
			if( compRet  == 0)
			{
				lastErrorMessage = "Global variable \"" + name + "\" already exists in the list!";
				return false;
			}
			else if(compRet > 0)
			{
				gvs.add(x, new GlobalVariable(name, type));
				return true;
			}
			x++;
		}
		
		gvs.add(new GlobalVariable(name, type));
		return true;
	}
	
	/**
	 * Removes the first global variable with the matching name from the set.
	 * @param name Name of the global variable to be removed.
	 * @return True if a variable was removed, false if variable is not in the set.
	 */
	public boolean removeGlobalVariable(String name)
	{
		int index = 0;
		
		// Matches names exactly and case-sensitively.
		while( index < gvs.size() && !gvs.get(index).getName().equals(name))
			index++;
		
		if(index == gvs.size())
			return false;		
		
		gvs.remove(index);	
		return true;
	}
	
	/**
	 * Returns a simple vector of the names of the global variables in the set.
	 * @return Vector of all of the names of the variables in the set.
	 */
	public Vector<String> getGVNames()
	{
		Vector<String> ret = new Vector<String>();
		
		for(GlobalVariable gv : gvs)
			ret.add(gv.getName());
		
		return ret;
	}
	
	/**
	 * Returns a simple vector of the types of the global variables in the set.
	 * @return Vector of all of the types of the variables in the set.
	 */
	public Vector<String> getGVTypes()
	{
		Vector<String> ret = new Vector<String>();
		
		for(GlobalVariable gv : gvs)
			ret.add(gv.getType());
		
		return ret;
	}
	
	/**
	 * Returns the number of GlobalVariable instances in this set.
	 * @return Number of variables in the set.
	 */
	public int getCount()
	{
		return gvs.size();
	}
	
	/**
	 * Initializes an iterator that can be used to iterate through the contents
	 * of this GlobalVariableSet.
	 */
	public void initIterator()
	{
		// Changing the list after this makes the iterator fail on its next use. Call this again
		// after changes.
		iter = gvs.iterator();
	}
	
	/**
	 * Gets the next global variable in the list.
	 * @return The next global variable.
	 */
	public GlobalVariable next()
	{
		return iter.next();
	}
	
	/**
	 * Returns true if there is a next item in the list.
	 * @return True if there are more items to be iterated over, false otherwise.
	 */
	public boolean hasNext()
	{
		return iter.hasNext();
	}
	
	/**
	 * Overwrites this GlobalVariableSet values with the ones in the supplied
	 * one; the variable instances are shared with the original.
	 * @param original Instance to copy.
	 */
	public void overwriteSet(GlobalVariableSet original)
	{
		gvs = new ArrayList<GlobalVariable>(original.gvs);
		// Resets the iterator, because the old one points at the replaced list.
		initIterator();
	}
	
	/**
	 * Returns an array holding all the global variables.
	 * @return Array of all global variables in this set.
	 */
	public GlobalVariable[] getGlobalVariableArray()
	{
		// A new array, but it holds the same variable instances.
		return gvs.toArray(new GlobalVariable[gvs.size()]);
	}
	
	/**
	 * Returns the error message generated by the last function or null if no message.
	 * @return Last error message or null.
	 */
	public String getErrorMessage()
	{
		return lastErrorMessage;
	}
	
	/**
	 * Clears the set of GlobalVariables.
	 */
	public void clear()
	{
		// Does not reset the iterator.
		gvs.clear();
	}	
}
