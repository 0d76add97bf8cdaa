package edu.illinois.mobius.study.set.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.ValidationWindow;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.util.Vector;

/*
 * SetStudy ****************************************
 */
/*
 * SetStudyInterface (extends BaseStudyInterface) * * The interface component of the SetStudy Study.
 */
/*
 * This class extends the BaseStudyInterface class to construct a specialized Set Study.
 */
public class SetStudyInterface extends BaseStudyInterface {

    /** The Constant ClassVersion. */
    static private final int ClassVersion = 1;

    /**
     * Instantiates a new set study interface.
     */
    public SetStudyInterface() {
        super();
        // The info object keeps this interface and fetches the editor through it on each call, so
        // it can be built before the editor exists.
        setInformation(new SetStudyInfoClass(this));
        // Set the interface type:
        InterfaceType = new String("Set Study");

        // Set the file extension
        Extension = new String("ssd");

        // Must match SetStudyFactory.getTypeSuffix and the suffix in
        // SetStudyInfoClass.getArchiveFile.
        TypeSuffix = "SetStudy";


    }

    /**
     * Creates the editor.
     * @return the editor
     */
    protected BaseEditorClass createEditor() {
        // Other classes cast getEditor() to SetStudyEditor, so this must keep returning that type.
        return (BaseEditorClass) new SetStudyEditor(this);
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass#validateInterface()
     */
    /**
     * validateInterface - validates the content of the Editor portion of this interface. Global
     * variables that are no longer present are removed, changed types are updated and new ones are
     * added with the value "0". If this produced any messages and the study already had global
     * variables, a validation dialog is shown and the user's answer decides the result.
     */
    @Override
    public boolean validateInterface() {
        java.util.Vector<String> info = new java.util.Vector<String>();
        DialogAnswer Response = new DialogAnswer();
        SetStudyEditor TheStudyEditor = (SetStudyEditor) getEditor();
        java.util.Vector<String> newGVNameVector = new java.util.Vector<String>();
        java.util.Vector<String> newGVTypeStringVector = new java.util.Vector<String>();

        TheStudyEditor.getPVModelName();

        // Global variables are synchronised only if base validation passes. Otherwise the result
        // is returned unchanged after refreshing the display.
        boolean ret = super.validateInterface();

        // If validation on base level succeeded
        int numGV = TheStudyEditor.getNumGV();
        // numGV is taken before any new variables are added. A study that had no global variables
        // therefore gains them without showing the dialog.
        if (ret) {

            // Order matters: condensed name/type lists are built first, then stale variables are
            // removed and types updated, and only then are new names found. Each step appends its
            // messages to info.
            createCondensedGVNameTypeVectors(newGVNameVector, newGVTypeStringVector);
            deleteGVAndChangeTypes(newGVNameVector, newGVTypeStringVector, info);
            Vector<String> addGV = findNewGV(newGVNameVector, newGVTypeStringVector, info);

            // addGV holds name/type pairs
            for (int n = 0; n < addGV.size(); n += 2) {
                // addGV is a flat list of alternating name and type entries. For example, [a, int,
                // b, double] adds a as int and b as double.
                String name = addGV.elementAt(n);
                String type = addGV.elementAt(n + 1);
                // Each newly found variable starts with the value "0".
                TheStudyEditor.addGV(name, type, "0");
            }


            // The dialog appears only when a step produced a message and the study already had
            // global variables.
            if (info.size() > 0 && numGV > 0) {

                // Create a ValidationWindow and show it
                new ValidationWindow(this, info, Response).showIt();

                // The user's answer replaces the validation result. The editor is marked changed
                // whichever answer is given.
                ret = Response.isOK();
                // Mark the editor as changed
                TheStudyEditor.setChanged();
            }
        }

        // Update the graphical interface:
        TheStudyEditor.updateDisplay();
        return ret;
    }


    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.study.legacy.BaseStudyInterface#readObject(edu.illinois.mobius.core.util.
     * saving.SaveFileReader)
     */
    /**
     * readObject - this method checks for the start of this interface class, and if present reads
     * the data of the parent class.
     */
    @Override
    public void readObject(SaveFileReader TheReader) {

        // Check that this is the right kind of class.
        if (TheReader.isStartOfClass("Mobius.Studies.SetStudy.SetStudyInterface")) {
            // Load the parent class:
            super.readObject(TheReader);
        }

        // Move to the end of the definition
        TheReader.skipToEndOfClassDefinition();
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.study.legacy.BaseStudyInterface#writeObject(edu.illinois.mobius.core.util.
     * saving.SaveFileWriter)
     */
    /**
     * writeObject - this method writes a class header for this particular study, and then writes
     * information from all of the BaseInterfaceClass and all of the BaseStudyInterface.
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // Write the appropriate header
        TheWriter.writeStartOfClass("Mobius.Studies.SetStudy.SetStudyInterface", ClassVersion);

        // write the parent class
        super.writeObject(TheWriter);

        // Write the end of class indicators:
        TheWriter.writeEndOfClass();
    }

    /**
     * Tells the model category of this model, see ComponentCategory.
     * @return Returns the model category.
     */
    public ComponentCategory getModelCategory() {
        return ComponentCategory.STUDY;
    }

}
