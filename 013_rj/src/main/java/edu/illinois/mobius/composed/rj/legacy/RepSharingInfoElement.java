/*
 * Represents one shared state variable of a Rep node by its path name, such as "a->b". The
 * constructor derives three forms of the name: the display name, an identifier-style reference
 * name, and a list of path tokens. The tokens are used to ask the Rep's single child for the
 * underlying state variable. That variable is then cloned under the reference name.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.util.StringTokenizer;
import java.util.Vector;

public class RepSharingInfoElement implements Comparable<Object>
{
	protected static final boolean Debug = false;
	protected String myName;
	protected String myReferenceName;
	protected Vector<String> TokenizedName;

	public RepSharingInfoElement(String name)
	{
		// Example: "a->index[2]" becomes "a->Index(2)". The reference name becomes "a__Index_2_",
		// and the tokens are "a" and "Index(2)". Every "]" is replaced, not only the one after
		// "index[".
		if (name.indexOf("index[") >= 0)
		{
			name = name.replaceAll("index\\[", "Index(");
			name = name.replaceAll("\\]", ")");
		}
		myName = name;
		myReferenceName = name.replace('-', '_');
		myReferenceName = myReferenceName.replace('>', '_');

		StringTokenizer st;
		// StringTokenizer treats '-' and '>' as separate delimiters, so "->" splits the name and
		// produces no empty tokens.
		st = new StringTokenizer(name, "->");
		TokenizedName = new Vector<String>(st.countTokens());
		while (st.hasMoreTokens())
			TokenizedName.addElement(st.nextToken());
		myReferenceName = myReferenceName.replace('(', '_');
		myReferenceName = myReferenceName.replace(')', '_');
	}
	
	
	@Override
	public boolean equals(Object o)
	{
		// make sure it's an instance of RepSharingInfoElement
		if (o == this)
			return(true);
		if (!(o instanceof RepSharingInfoElement))
			return(false);
		// cast to RepSharingInfoElement and perform test
		RepSharingInfoElement RepElement = (RepSharingInfoElement) o;
		if (!myName.equals(RepElement.myName))
			return(false);
		if (!myReferenceName.equals(RepElement.myReferenceName))
			return(false);
		if (!TokenizedName.equals(RepElement.TokenizedName))
			return(false);
		return(true);
	}

	@Override
	public int hashCode()
	{
		// Equal elements always have equal names, so hashing only the name is consistent with
		// equals.
		return(myName.hashCode());
	}

	
	public String getName()
	{
		return(myName);
	}
	
	
	public String toString()
	{
		return(myName);
	}
	
	public int compareTo(Object other)
	{
		// A null argument sorts after this element; any other object is compared by its toString
		// text.
		if (other != null)
		{
			return toString().compareTo(other.toString());
		}
		else
		{
			return (-1);
		}
	}

	
	public String getExecutableName()
	{
		String temp = getName().replace(' ', '_');
		return(temp);
	}


	
	public String getReferenceName()
	{
		return(myReferenceName);
	}
	
	
	
	/**
	 * Returns a clone of the child's variable renamed to the reference name, so the child's own
	 * variable is not renamed.
	 */
	public BaseStateVariableObject getStateVariable(RepPanelObject myObject)
	{
		BaseStateVariableObject ChildVariable, myStateVariable;
	
		ChildVariable = getChildStateVariable(myObject);
		if (ChildVariable == null)
			return(null);
		myStateVariable = (BaseStateVariableObject) ChildVariable.clone();
		myStateVariable.setName(myReferenceName);
		return(myStateVariable);
		
	}
	
		
	public BaseStateVariableObject getChildStateVariable(RepPanelObject myObject)
	{
		Vector<BaseVertexClass> outputs = myObject.getListOfOutputs();
		// A child is looked up only when the Rep has exactly one output; with zero or several
		// outputs the result is null.
		if (outputs.size() == 1)
			return(((ComposerPanelObject) outputs.elementAt(0)).getStateVariable(TokenizedName));
		return(null);
	}
	
	
	public boolean getActionFlag()
	{
		return(false);
	}
	
	
	
	public Vector<String> getFormalismTypes(RepPanelObject myObject)
	{
		BaseStateVariableObject myStateVariable = getStateVariable(myObject);
		// When no variable is found, an empty vector is returned instead of null.
		if (myStateVariable == null)
			return(new Vector<String>());
		return(myStateVariable.getFormalismTypes());
	}

}
