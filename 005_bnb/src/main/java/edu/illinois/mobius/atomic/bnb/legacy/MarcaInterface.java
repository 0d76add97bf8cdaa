/*
 * Defines the Buckets and Balls atomic model type. The constructor attaches a MarcaInfoClass that
 * refers back to this interface and sets the type labels and the "marca" file extension; the
 * editor is created as a MarcaEditor. Saving wraps the base class data in a named class block, and
 * loading reads that data only when a block with the same name starts.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * Interface class for the Marca model, derived from the BaseInterfaceClass.
 */
public class MarcaInterface extends BaseInterfaceClass {
    private static final boolean Debug = false;
    private static final int ClassVersion = 1;

    public MarcaInterface() {
        try {
            // If setInformation or any later assignment throws, the remaining assignments are
            // skipped and the exception is only printed.
            setInformation(new MarcaInfoClass(this));
            InterfaceType = new String("Buckets and Balls Model");
            Extension = new String("marca");
            TypeSuffix = new String("MARCA");
            ModuleCategory = "Atomic";
        }
        catch (Exception e) {
            System.out.println("!! MarcaInterface(): " + e);
        }
    }

    // return Editor
    @Override
    protected BaseEditorClass createEditor() {
        return new MarcaEditor(this);
    }

    @Override
    public String getChildCategory() {
        return null;
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
        // This name must match the one written in writeObject. On a mismatch the base data is not
        // read, but skipToEndOfClassDefinition still moves the reader past this block.
        if (TheReader.isStartOfClass("Mobius.AtomicModels.Marca.MarcaInterface"))
            super.readObject(TheReader);
        TheReader.skipToEndOfClassDefinition();
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.AtomicModels.Marca.MarcaInterface", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }

    @Override
    public ComponentCategory getModelCategory() {
        return ComponentCategory.ATOMIC;
    }
}
