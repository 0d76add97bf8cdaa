/*
 * Describes a state variable that is a set of SetSize elements, all shaped like one Element
 * template, with an Ordered flag. It is saved as the base fields followed by its own fields and
 * then the element's nested record.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class SetStateVariableObject extends BaseStateVariableObject
{
	protected boolean Ordered;
	protected int SetSize;
	protected BaseStateVariableObject Element;
	
	private static final boolean Debug=false;
	

	private static final int ClassVersion=1;

	/**
	 * Element starts as a plain base object, so writeObject always has a template to write.
	 */
	public SetStateVariableObject()
	{
		Element=new BaseStateVariableObject();
		SetSize=0;
		Ordered=false;
	}
	
	public SetStateVariableObject(
	String TheName,
    int TheSetSize,
    BaseStateVariableObject TheElement,
	boolean TheReadOnly)
	{
		setName(TheName);
		SetSize=TheSetSize;
		Element=TheElement;
		Ordered=false;
		ReadOnly=TheReadOnly;
	}
	
	public int getSetSize()
	{
		return SetSize;
	}

	public BaseStateVariableObject getElement()
	{
		return Element;
	}

	public boolean getOrdered()
	{
		return Ordered;
	}

	public void setSetSize(int NewSetSize)
	{
		SetSize=NewSetSize;
	}

	public void setElement(BaseStateVariableObject TheObject)
	{
		Element = TheObject;
	}

	public void setOrdered(boolean TheOrder)
	{
		Ordered = TheOrder;
	}

	/**
	 * Fields are read in the order writeObject writes them. Element is made anew of the class its
	 * record names; a record naming no state-variable class here is read into the existing instance.
	 */
	public void readObject(SaveFileReader TheReader)
	{
		if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.SetStateVariableObject")) {
			super.readObject(TheReader);
			setOrdered(TheReader.readBooleanField("Ordered"));
			SetSize=TheReader.readIntField("SetSize");
			String ElementClass=TheReader.peekAtClassName();
			if (ElementClass != null) {
				try {
					// The name part from the last dot onward is added to this package's name. For
					// example, "Mobius.BaseClasses.StateSharing.BaseStateVariableObject" loads
					// BaseStateVariableObject from this package through its no-argument
					// constructor.
					Element=(BaseStateVariableObject)Class.forName(BaseStateVariableObject.class.getPackage().getName()
							+ElementClass.substring(ElementClass.lastIndexOf('.'))).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException | ClassCastException e) {
					// not a state-variable class of this package: the existing element reads it
				}
			}
			Element.readObject(TheReader);
		}
		// Runs even when the header does not match, so the reader moves past this block in either
		// case.
		TheReader.skipToEndOfClassDefinition();
	}
	
	public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.SetStateVariableObject", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeBooleanField("Ordered",Ordered);
		TheWriter.writeIntField("SetSize",SetSize);
		Element.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
