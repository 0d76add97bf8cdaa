/*
 * Ties the adaptive transient settings object to its editor. The constructor installs a new
 * AdaptiveTransientSolverInfoClass and sets PreventCompile, createEditor builds the editor pane,
 * and readObject and writeObject wrap the base class's saved data in a version 1 class tag.
 */
package edu.illinois.mobius.solver.ats.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * Adaptive Transient Solver implementation of SolverInterface:
 * connects AdaptiveTransientSolverInfo and AdaptiveTransientSolverEditor
 *
 */
public class AdaptiveTransientSolverInterface extends BaseSolverInterface {
    public AdaptiveTransientSolverInterface () {
        super();
        InterfaceType = new String ("Adaptive Transient Solver");
        Extension = new String ("ats");
        // Now, create the "SolvInfo" for this specific type of experiment
        setInformation(new AdaptiveTransientSolverInfoClass(this));
        // Don't allow this solver to be "compiled"
        PreventCompile = true;
    }

    protected BaseEditorClass createEditor () {
        return new AdaptiveTransientSolverEditor(this);
    }

    /**
     * When the tag does not match, nothing is read, but the reader still skips to the end of the
     * class definition so it stays aligned with the rest of the file.
     */
    public void readObject (SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.AdaptiveTransient.AdaptiveTransientSolverInterface")) {
            super.readObject(TheReader);
        } 
        TheReader.skipToEndOfClassDefinition();
    }

    public void writeObject (SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.AdaptiveTransient.AdaptiveTransientSolverInterface",1);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
}
