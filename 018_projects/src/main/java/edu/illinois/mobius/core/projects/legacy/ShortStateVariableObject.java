package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * State variable of type "short". The initial state is kept as text, either as a constant
 * (ConstantState true) or as a variable expression (ConstantState false).
 */
public class ShortStateVariableObject
    extends BaseStateVariableObject
    implements Cloneable
{

    private static final boolean Debug = false;

    //Saving version
    private static final int ClassVersion = 1;

    public ShortStateVariableObject()
    {
        super();
        Type = "short";
    }

    /**
     * 
     *  @param PassedName Passed in name
     *  @param PassedReadOnly true if the variable if read-only
     */
    public ShortStateVariableObject(
        String PassedName,
        boolean PassedReadOnly)
    {
        super();
        Name = PassedName;
        Type = "short";
        ReadOnly = PassedReadOnly;
    }

    /**
     * 
     * @param TheConstantInitialValue constant initial value
     */
    public ShortStateVariableObject(short TheConstantInitialValue)
    {
        super();
        // The number is stored as its decimal text, so 12 becomes "12".
        ConstantInitialState = new String(TheConstantInitialValue + "");
        ConstantState = true;
        Type = "short";
    }

    /**
     * 
     * @param TheConstantInitialValue constant initial value
     */
    public ShortStateVariableObject(int TheConstantInitialValue)
    {
        // Takes an int so callers need no cast. The value is stored unchanged as text, for example
        // 70000 as "70000".
        super();
        ConstantInitialState = new String(TheConstantInitialValue + "");
        ConstantState = true;
        Type = "short";
    }
    /**
     * 
     * @param TheVariableInitialValue variable initial value
     */
    public ShortStateVariableObject(String TheVariableInitialValue)
    {
        super();
        // The text is stored as given. A null argument becomes "null" through string
        // concatenation.
        VariableInitialState = new String(TheVariableInitialValue + "");
        ConstantState = false;
        Type = "short";
    }

    /**
     * 
     * @param TheName name of the variable
     * @param TheReadOnly true if the variable is read-only
     * @param TheFunction function to add
     * @param TheConstantInitialValue constant initial value
     */
    public ShortStateVariableObject(
        String TheName,
        boolean TheReadOnly,
        FunctionDefinition TheFunction,
        int TheConstantInitialValue)
    {
        super();
        Name = TheName;
        Type = "short";
        ReadOnly = TheReadOnly;
        addFunction(TheFunction);
        ConstantInitialState = new String(TheConstantInitialValue + "");
        ConstantState = true;
    }

    /**
     * 
     * @param TheName name of the variable
     * @param TheReadOnly true if the variable is read-only
     * @param TheFunction function to add
     * @param TheVariableInitialValue variable initial value
     */
    public ShortStateVariableObject(
        String TheName,
        boolean TheReadOnly,
        FunctionDefinition TheFunction,
        String TheVariableInitialValue)
    {
        super();
        Name = TheName;
        Type = "short";
        ReadOnly = TheReadOnly;
        addFunction(TheFunction);
        VariableInitialState = new String(TheVariableInitialValue + "");
        ConstantState = false;
    }

    /**
     * Create a duplicate where the duplicate is the same 
     * except where the reference is unique.
     * @return ShortStateVariableObject a duplicate
     **/
    public ShortStateVariableObject duplicate()
    {
        // Returns null if clone() throws. The exception is only printed to stderr.
        ShortStateVariableObject Duplicate = null;
        try
        {
            Duplicate = (ShortStateVariableObject) this.clone();
        }
        catch (Exception TheException)
        {
            System.err.println(TheException);
        }
        return Duplicate;
    }

    /**
     * 
     * @param TheReader reader to load from
     */
    @Override
    public void readObject(SaveFileReader TheReader)
    {
        // Base fields are read only when the next class header has this exact name. The name must
        // match the one written in writeObject.
        if (TheReader
            .isStartOfClass(
                "Mobius.BaseClasses.StateSharing.ShortStateVariableObject"))
        {
            super.readObject(TheReader);
        }
        // Runs in both cases, so the reader always continues after this class block.
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * 
     * @param TheWriter writer to save to
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter)
    {
        // Writes the header name and version that readObject checks for.
        TheWriter.writeStartOfClass(
            "Mobius.BaseClasses.StateSharing.ShortStateVariableObject",
            ClassVersion
        );
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
}
