/*
 * A set-type state variable marked as unordered, whose save and load wrap the parent's data in
 * this class's own marker.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class UnorderedStateVariableObject extends SetStateVariableObject implements Cloneable {
    private static final boolean Debug = false;

    private static final int ClassVersion = 1;

    public UnorderedStateVariableObject() {
        // Both constructors set Type and Ordered, so every instance reports as unordered.
        Ordered = false;
        Type = "unordered";
    }

    public UnorderedStateVariableObject(String TheName, int TheSize, BaseStateVariableObject TheElement,
            boolean TheReadOnly) {
        super(TheName, TheSize, TheElement, TheReadOnly);
        Type = "unordered";
        Ordered = false;
    }

    /**
     * Returns a clone, or prints the exception and returns null if cloning fails.
     */
    public UnorderedStateVariableObject duplicate() {
        try {
            return (UnorderedStateVariableObject) clone();
        } catch (Exception e) {
            System.err.println(e);
            return null;
        }
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
        // Parent data is read only when the next class marker matches this class's tag; either way
        // the reader then skips to the end of the class block.
        if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.UnorderedStateVariableObject")) {
            super.readObject(TheReader);
        }
        TheReader.skipToEndOfClassDefinition();
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // Writes this class's tag with version 1 and then the parent's fields, the layout
        // readObject expects.
        TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.UnorderedStateVariableObject",
                ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
}
