package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Objects;
import java.util.Vector;

/**
 * Tree node named by a string identifier. Equality compares identifiers only, ignoring children.
 */
public class BaseDependencyNodeClass implements Cloneable{

	//Class Variables
	protected String Identifier;
	protected Vector<BaseDependencyNodeClass> Children;
	private static final boolean DebugGetChild = false;
	private static final int ClassVersion = 1;

	public BaseDependencyNodeClass() {
		super();
		this.Children = new Vector<BaseDependencyNodeClass>();
		this.Identifier = null;
	}

	public boolean ContainsDirectly(String lookingFor) {
		// compare against the identifiers of the direct children only
		for (int i = 0; i < this.Children.size(); i++) {
			// Objects.equals lets a null identifier match a child whose identifier is null.
			if (Objects.equals(lookingFor, this.Children.elementAt(i).getIdentifier())) {return true;}
		}
		return false;
	}

	public boolean contains(String lookingFor) 
	{
		if(lookingFor == null) {return false;}

		// Matches this node itself as well as any descendant, searched depth first.
		if(this.Identifier != null && this.Identifier.compareTo(lookingFor) == 0) {
			return true;
		}
		else    {
			// recursively search all Children
			for (int i = 0; i < this.Children.size(); i++) {
				BaseDependencyNodeClass child = this.Children.elementAt(i);
				if(child.contains(lookingFor)) {return true;}
			}
		}
		return false;
	}


	//Set functions
	public void setIdentifier(String theIdentifier)
	{
		this.Identifier = new String(theIdentifier);
	}

	//Get functions
	public String getIdentifier()
	{
		return this.Identifier;
	}

	public int numChildren() 
	{
		return this.Children.size();
	}

	public void addChild(BaseDependencyNodeClass newChild)
	{
		this.Children.addElement(newChild);
	}

	public void addNewChild(String theIdentifier)
	{
		// create a new Dependency Node and add it as a Child
		BaseDependencyNodeClass newChild = new BaseDependencyNodeClass();
		newChild.setIdentifier(theIdentifier);
		this.addChild(newChild);
	}

	public void removeChild(String theIdentifier)
	{	// May contain duplicate Names, keep looping through the
		// list until they are all removed
		for (int i = 0; i < this.Children.size(); i++)
		{
			if (Objects.equals(theIdentifier, this.Children.elementAt(i).getIdentifier())) {
				// Remove the ith Child
				this.Children.removeElementAt(i);
				// Removal shifts later children left, so the same index is checked again. This way
				// adjacent duplicates are all removed.
				i--;
			}
		}
	}

	public void removeChild(BaseDependencyNodeClass theChild)
	{
		// Removes the first matching child
		this.Children.removeElement(theChild);
	}

	public void removeChild(int childIndex)
	{
		this.Children.removeElementAt(childIndex);
	}


	// set and get
	public BaseDependencyNodeClass getChild(int theIndex)
	{
		// Only indexes past the end are caught here: they print an error and return null. A
		// negative index reaches elementAt and throws.
		if (theIndex < this.Children.size()) {
			return this.Children.elementAt(theIndex);
		}
		else {
			System.err.println("!! Error in BaseDependencyNodeClass.getChild(int)");
			System.err.println(new StringBuilder("!!  Trying to access the ").append(theIndex).append(" element of the Children ").toString());
			System.err.println(new StringBuilder("!!  Vector which has ").append(this.Children.size()).append(" elements").toString());
			return null;
		}
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof BaseDependencyNodeClass)) {return false;}
		return Objects.equals(this.getIdentifier(), ((BaseDependencyNodeClass)object).getIdentifier());
	}

	/**
	 * 
	 * @return  A new copy of ourselves. However we only copy the identifier
	 *          rather than the whole structure
	 */
	public BaseDependencyNodeClass copy() {
		// Children are not copied, so the new node has none.
		BaseDependencyNodeClass newOne = new BaseDependencyNodeClass ();
		newOne.setIdentifier(this.Identifier);
		return newOne;
	}

	@Override
	public String toString() {
		String theString = new String("\nfile: " + this.Identifier);

		// if there are Children, concat the children name's
		if (this.Children.size() > 0) {
			theString = theString.concat("\nChildren: ");
			for (int i = 0; i < this.Children.size(); i++) {
				theString = theString.concat(this.Children.elementAt(i).toString());
			}
		}
		else {
			theString = theString.concat("\t no Children ");
		}
		return theString;
	}

	public void readObject(SaveFileReader TheReader) {
		// Test if this object still exists in the current version
		if (TheReader.isStartOfClass("Mobius.BaseClasses.BaseDependencyNodeClass")) {

			this.Identifier = TheReader.readStringField("Identifier");

			int NumberOfChildren = TheReader.readIntField("NumberOfChildren");
			// A stored count of zero leaves the existing children in place. Each child reads its
			// own nested class block.
			if (NumberOfChildren > 0) {
				// erase the current children
				this.Children = new Vector<BaseDependencyNodeClass>();
				for (int i = 0; i < NumberOfChildren; i++) {
					BaseDependencyNodeClass NextChild = new BaseDependencyNodeClass();
					NextChild.readObject(TheReader);
					this.addChild(NextChild);
				}
			}
		}
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.BaseClasses.BaseDependencyNodeClass", this.ClassVersion);
		TheWriter.writeStringField("Identifier", this.Identifier);
		// The count is written before the children so readObject knows how many nested blocks
		// follow.
		TheWriter.writeIntField("NumberOfChildren", this.Children.size());
		if (this.Children.size() > 0) {
			for (int i = 0; i < this.Children.size(); i++) {
				this.Children.elementAt(i).writeObject(TheWriter);
			}
		}
		TheWriter.writeEndOfClass();
	}
}
