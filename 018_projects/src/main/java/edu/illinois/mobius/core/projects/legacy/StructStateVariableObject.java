package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 * State variable holding an ordered list of field variables. Compatibility and initial-state
 * comparisons pair fields by index.
 */
public class StructStateVariableObject
    extends BaseStateVariableObject
    implements Cloneable
{
    private static final boolean Debug = false;

    //Saving version
    private static final int ClassVersion = 1;

    private void log(String log)
    {
        System.out.println("StructStateVariableObject: " + log);
    }

    /**
     * Public, and getFields returns this same vector, so callers share it.
     */
    public Vector<BaseStateVariableObject> Elements;

    /**
     * 
     * @return The fields of this structure as a generic vector 
     */
    public Vector<BaseStateVariableObject> getFields()
    {
        return Elements;
    }

    public StructStateVariableObject()
    {
        super();
        Type = "struct";
        Elements = new Vector<BaseStateVariableObject>();
    }

    /**
    * Creates Struct State Variable Object
     * @param TheName Name of object
     * @param TheReadOnly readOnlyness
    */
    public StructStateVariableObject(
        String TheName,
        boolean TheReadOnly)
    {
        super(TheName);
        Type = "struct";
        Elements = new Vector<BaseStateVariableObject>();
        ReadOnly = TheReadOnly;
    }

    /**
     * Create a duplicate where the duplicate is the same 
     * except where otherwise noted.
     */
    @Override
    public Object clone()
    {
        try
        {
            StructStateVariableObject newObject =
                (StructStateVariableObject) super.clone();
            // Null slots stay null in the copy, so field indices keep matching the original.
            newObject.Elements =
                new Vector<BaseStateVariableObject>(Elements.size());
            for (int i = 0; i < Elements.size(); i++)
            {
                if (Elements.get(i) == null)
                {
                    newObject.Elements.add(null);
                }
                else
                {
                    BaseStateVariableObject field =
                        (BaseStateVariableObject) Elements.get(i).clone();
                    // Each copied field is pointed at the new struct, so it does not refer back to
                    // the original.
                    field.owner = newObject;
                    newObject.Elements.add(field);
                }
            }
            return newObject;
        }
        catch (Exception TheException)
        {
            // Any failure while cloning makes clone() return null.
            return null;
        }
    }

    public void addField(BaseStateVariableObject field)
    {
        Elements.add(field);
    }

    public int getFieldCount()
    {
        return Elements.size();
    }

    public BaseStateVariableObject getField(int index)
    {
        return Elements.elementAt(index);
    }

    /**
     * Returns the first field with that name, or null. A null name throws NullPointerException.
     */
    public BaseStateVariableObject getField(String name)
    {
        Enumeration<BaseStateVariableObject> e = Elements.elements();
        BaseStateVariableObject field;
        while (e.hasMoreElements())
        {
            field = e.nextElement();
            if (name.equals(field.getName()))
            {
                return field;
            }
        }
        return null;
    }

    //IF THIS FILE IS MODIFIED, CHANGE THE VERSION
    /**
     * Function to check to see if two state variables 
     * have compatible structures (this structures field 
     * indexing is the same as that passed in)
     * 
     * @return true if the two are the same structs (as defined above <br>
     *         false otherwise
     **/
    @Override
    public boolean compatibleWith(BaseStateVariableObject other)
    {
        // The cast runs only after the base check passes. A non-struct other then throws
        // ClassCastException, which is turned into false.
        try
        {
            //Are the base classes compatible?
            if (super.compatibleWith(other))
            {
                //Are the fields compatible?
                if (fieldsCompatible((StructStateVariableObject) other))
                {
                    //If so, then we are compatible
                    return true;
                }
            }
            return false;
        }
        catch (ClassCastException TheException)
        {
            return false;
        }
    }

    /**
     * Function to check to see if two state variables 
     * have compatible field structures (the field indexing is the same)
     * 
     * @return true if the two are the same structs (as defined above <br>
     *         false otherwise
     **/
    protected boolean fieldsCompatible(StructStateVariableObject other)
    {
        //Fields
        if (getFieldCount() == other.getFieldCount())
        {
            // Counts must be equal, and each pair at the same index must be compatible, so field
            // order matters.
            for (int i = 0; i < getFieldCount(); i++)
            {
                if (!getField(i).compatibleWith(other.getField(i)))
                {
                    return false;
                }
            }
        }
        else
        {
            //Different number of elements
            return false;
        }
        //If we have made it this far, we are the same
        return true;
    }

    @Override
    public boolean sameInitialState(BaseStateVariableObject TheOtherStateVariable)
    {
        super.sameInitialState(TheOtherStateVariable);
        try
        {
            // A non-struct argument ends in the caught ClassCastException and returns false.
            for (int i = 0; i < Elements.size(); i++)
            {
                if (!getField(i)
                    .sameInitialState(
                        (
                            (StructStateVariableObject) TheOtherStateVariable)
                            .getField(i)
                    ))
                {
                    return false;
                }
            }
            return true;
        }
        catch (ClassCastException TheException)
        {
            return false;
        }
    }

    /**
     * 
     * @param TheReader reader to load from
     */
    @Override
    public void readObject(SaveFileReader TheReader)
    {
        if (TheReader
            .isStartOfClass(
                "Mobius.BaseClasses.StateSharing.StructStateVariableObject"))
        {
            super.readObject(TheReader);
        }
        // Loading replaces any fields present before.
        Elements = new Vector<BaseStateVariableObject>();

        //Read the Elements
        if ("ElementsSize".equals(TheReader.peekAtFieldName()))
        {
            // ElementsSize is optional. Without it the struct loads with no fields.
            int ElementsSize = TheReader.readIntField("ElementsSize");
            BaseStateVariableObject NewBaseStateVariableObject;
            String variableType;
            for (int i = 0; i < ElementsSize; i++)
            {
                // Peeks at the class name without consuming it. Nested structs load recursively;
                // any other name is read into a plain BaseStateVariableObject.
                variableType = TheReader.peekAtClassName();
                if (
                    "Mobius.BaseClasses.StateSharing.StructStateVariableObject"
                        .equals(
                            variableType
                        ))
                {
                    NewBaseStateVariableObject =
                        new StructStateVariableObject();
                }
                else
                {
                    NewBaseStateVariableObject = new BaseStateVariableObject();
                }
                NewBaseStateVariableObject.readObject(TheReader);
                Elements.addElement(NewBaseStateVariableObject);
            }
        }
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * 
     * @param TheWriter writer to save to
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter)
    {
        log("Warning: writing this StateVariable has not been tested yet");
        TheWriter.writeStartOfClass(
            "Mobius.BaseClasses.StateSharing.StructStateVariableObject",
            ClassVersion
        );

        super.writeObject(TheWriter);

        // Order is base fields, then the count, then each field's own class block. readObject
        // expects this same order.
        TheWriter.writeIntField("ElementsSize", Elements.size());
        for (int i = 0; i < Elements.size(); i++)
        {
            (Elements.elementAt(i)).writeObject(TheWriter);
        }
        TheWriter.writeEndOfClass();
    }
}
