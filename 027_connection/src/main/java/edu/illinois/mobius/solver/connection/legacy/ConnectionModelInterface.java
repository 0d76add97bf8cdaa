/*
 * Registers the "Connection Model" solver type with the project framework. The constructor sets
 * its type name, file extension, suffix and category, and attaches a ConnectionModelInfo.
 * createEditor supplies a ConnectionModelEditor. Saving wraps the superclass state in a named
 * class block. Loading reads that block back only when the name matches, then asks the editor to
 * re-find its connection objects. traverseModel and StoppingCriterion are fallbacks that print a
 * warning and return false and true.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class ConnectionModelInterface extends BaseInterfaceClass {
    /**
     * Written next to the class marker on save; readObject does not compare it.
     */
    private static final int ClassVersion = 1;

    public ConnectionModelInterface() {
        super();
        InterfaceType = new String("Connection Model");
        Extension = new String("con");
        TypeSuffix = new String("CON");
        ModuleCategory = "Solver";
        // getInfo casts this object back, which depends on the info being set here.
        setInformation(new ConnectionModelInfo(this));
    }

    protected BaseEditorClass createEditor() {
        return new ConnectionModelEditor(this);
    }

    public String getChildCategory() {
        return ("Solver");
    }

    public boolean traverseModel() {
        System.err.println("!! ConnectionModelInterface traverseModel not overriden");
        return (false);
    }

    public boolean StoppingCriterion() {
        System.err.println("!! ConnectionModelInterface StoppingCriterion not overriden");
        return (true);
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.Connection.Common.ConnectionModelInterface", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
        // If the marker does not match, the superclass state is left unread and the editor is not
        // asked to re-find its connection objects.
        if (TheReader.isStartOfClass("Mobius.Connection.Common.ConnectionModelInterface")) {
            super.readObject(TheReader);
            ((ConnectionModelEditor) getEditor()).findConnectionObjects();
        }
        // This runs in both branches, so the reader always ends up past this class block, ready
        // for the next object.
        TheReader.skipToEndOfClassDefinition();
    }

    public ConnectionModelInfo getInfo() {
        return ((ConnectionModelInfo) getInformation());
    }

    @Override
    public ComponentCategory getModelCategory() {
        return ComponentCategory.SOLVER;
    }
}
