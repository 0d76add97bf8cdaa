package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class CharStateVariableObject extends BaseStateVariableObject
								implements Cloneable
{
    /**************************************/
    /*  Basic CharStateVariableObject Methods  */
    /**************************************/
    
    /**
     * <B>Default Char state variable Constructor</B>
     * <P>
     * Constructs a CharStateVariableObject
     **/
    public CharStateVariableObject()
    {
        Type = "char";
    }
    
    /**
     * <B>Char state variable Constructor</B>
     * <P>
     * @param TheName The name of this state variable.
     * @param TheReadOnly Specifies whether this constant can be changed.
     *
     * Constructs a CharStateVariableObject
     * with the Name and ReadOnly initialised to the passed parameters.
     * The Type is set to char.
     **/
    public CharStateVariableObject(String TheName, boolean TheReadOnly)
    {
        Name = TheName;
        Type = "char";
        ReadOnly = TheReadOnly;
    }
    
    /**
     * If clone fails, the exception is logged and null returned, so callers must check for null.
     */
    public CharStateVariableObject duplicate()
    {
    	try
    	{
    		return (CharStateVariableObject)clone();
    	}
    	catch(Exception e)
    	{
    		System.err.println(e);
    		return null;
    	}
    }
    
    public void readObject(SaveFileReader TheReader)
	{
		// This tag must match the one writeObject writes; on a mismatch the base fields are not
		// read, but the reader still skips the class.
		if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.CharStateVariableObject"))
		{
			super.readObject(TheReader);
		}
		
		TheReader.skipToEndOfClassDefinition();
	}
    
    private static final int ClassVersion = 1;
    
    public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.CharStateVariableObject", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
    
    private static final boolean Debug=false;
}
