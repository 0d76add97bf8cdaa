/*
 * Stores an array-typed state variable's members in a Vector, each member owned by this array.
 * addCloneFields builds the members from one template. It makes one clone per index, named
 * Index(i), or, when the array was built with a count variable, a single clone named Index(ALL)
 * standing for every index. getTypeDescription and fieldsCompatible read element 0, so at least
 * one member must exist before they are called. clone copies each member and points the copy's
 * owner at the new array.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.util.Enumeration;
import java.util.Vector;

/**
    Array object appropriate for parser, each array must contain
    the list of values for each of the members as defined by the count
    variable.  This is disjoint.
*/
public class ArrayStateVariableObject extends BaseStateVariableObject implements Cloneable
	{
	protected Vector<BaseStateVariableObject>  elements= new Vector<BaseStateVariableObject>();
	int numFields;
	/**
	 * Set only by the count-variable constructor. It decides whether addCloneFields makes one
	 * shared member, and whether the type shows the count variable or the member count.
	 */
	boolean commonInitialValue;
	String CountVariable;
	
	
	public Vector<BaseStateVariableObject> getFields() { 
		return elements; 
	}

	public void addCloneFields(BaseStateVariableObject dolly, int count)
	{
		// numFields keeps the requested count even in the common-value case, where only one member
		// is added. Members are appended, so a second call adds to the existing ones. For example,
		// count 3 without a common value adds Index(0), Index(1) and Index(2).
		numFields = count;
		
	    // now apply the initial values
	    if (!commonInitialValue) {
		    for( int i=0; i < count; i++ )
			    {
                BaseStateVariableObject element= (BaseStateVariableObject) dolly.clone();
				element.setName("Index("+i+")");
				element.setOwner(this);
				elements.add(element);
			    }
	    } else {
	    	// an array with a common initial value
            BaseStateVariableObject element= (BaseStateVariableObject) dolly.clone();
			element.setName("Index(ALL)");
			element.setOwner(this);
			elements.add(element);
	    }
	}
	
	public String getTypeDescription() 
		{ 
		// If the member type is "int", a count variable N gives int[N], while three separate
		// members give int[3].
		if( commonInitialValue )
			// an arry with common initial value
			return( elements.elementAt(0).getType()+"["+CountVariable+"]" );
		else
			return( elements.elementAt(0).getType()+"["+elements.size()+"]" );
		} 

	public ArrayStateVariableObject()
		{ 
		super(); 
		Type= "array"; 
		}
		
	public ArrayStateVariableObject(String TheName, boolean TheReadOnly)
		{
		super(TheName, TheReadOnly);
		Type= "array";
		}
	
	public ArrayStateVariableObject(String TheName, boolean TheReadOnly, String countVariable)
		{
		super(TheName, TheReadOnly);
		Type= "array";
		commonInitialValue = true;
		CountVariable = countVariable;
		}
		
	@Override
	public Object clone() 
		{
		try
			{
			ArrayStateVariableObject newObject= (ArrayStateVariableObject) super.clone();  
			// A new vector replaces the one copied from this object, so the clone's member list is
			// separate from the original's.
			newObject.elements= new Vector<BaseStateVariableObject>(elements.size());
			for( int i=0; i < elements.size(); i++ )
				if( elements.get(i) == null )
					newObject.elements.add(null);
				else	
					{
					BaseStateVariableObject field=(BaseStateVariableObject) elements.get(i).clone();
					// owner is set on each copy so the copy belongs to the new array rather than
					// this one.
					field.owner= newObject;
					newObject.elements.add(field);
					}
			return newObject;
			}
		catch (Exception e)
			{
			return null;
			}
		}

	public void addField(BaseStateVariableObject field)
		{
		elements.add(field);
		}
	public int getFieldCount()
		{
		return( elements.size() );
		}
	public BaseStateVariableObject getField(String Name)
		{
		BaseStateVariableObject field;
		for( Enumeration<BaseStateVariableObject> e=elements.elements(); e.hasMoreElements(); )
			{
			// Searches linearly by name and returns the first match, or null. A common-value array
			// holds only Index(ALL).
			if( Name.equals((field=e.nextElement()).getName()) )
				return( field );
			}
		return( null );
		}

	public BaseStateVariableObject getField(int index)
		{
		return( elements.elementAt(index) );
		}

	@Override
	public boolean compatibleWith(BaseStateVariableObject other)
		{
		try
			{
			// The cast throws a ClassCastException when other is not an array, and that case
			// counts as incompatible.
			if( super.compatibleWith(other) && fieldsCompatible( (ArrayStateVariableObject) other) )
				return( true );
			else
				return( false );
			}
		catch( ClassCastException e)
			{
			return( false );
			}
		}

	protected boolean fieldsCompatible(ArrayStateVariableObject other)
		{
		// Arrays match when their member counts are equal and their first members are compatible;
		// the other members are not compared.
		if( getFieldCount() == other.getFieldCount() )
			{
			if( getField(0).compatibleWith(other.getField(0))==false )
				return( false );
			else	
				return( true );
			}
		else
			return( false );
		}
		
	public boolean getCommonInitialValue() { return commonInitialValue; }
		
	}
