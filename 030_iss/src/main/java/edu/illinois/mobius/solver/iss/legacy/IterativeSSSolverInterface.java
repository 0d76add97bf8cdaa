/*
 * Legacy interface object for the iterative steady-state solver. The constructor sets its type
 * name and the iss extension, attaches a new IterativeSSSolverInfoClass holding the settings, and
 * sets PreventCompile; createEditor supplies the matching editor. Saving wraps the base class data
 * in a version 1 section under a fixed class name, which readObject must match before it
 * delegates.
 */
package edu.illinois.mobius.solver.iss.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

public class IterativeSSSolverInterface extends BaseSolverInterface {
	
	// ======================= 
	// Constructor
	// ======================= 
    public IterativeSSSolverInterface() {
        super();
        InterfaceType = new String("Iterative Steady State Solver");
        Extension = new String("iss");
        setInformation(new IterativeSSSolverInfoClass(this));
        PreventCompile = true;
    }
    
	// ======================= 
	// Build
	// ======================= 
    protected BaseEditorClass createEditor() {
        return new IterativeSSSolverEditor(this);
    }
    
	// ======================= 
	// Save and Load functions
	// ======================= 
    public void readObject(SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.IterativeSteadyState.IterativeSSSolverInterface")) {
            super.readObject(TheReader);
        }
        // Skips to the end of the section whether or not the header matched.
        TheReader.skipToEndOfClassDefinition();
    }
    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.IterativeSteadyState.IterativeSSSolverInterface", 1);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }


}
