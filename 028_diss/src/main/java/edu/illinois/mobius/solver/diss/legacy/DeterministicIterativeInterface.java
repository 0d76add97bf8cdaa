/*
 * Plugs the deterministic iterative steady-state solver into the legacy solver framework: the
 * constructor sets its label and file extension and attaches a DeterministicIterativeInfoClass for
 * its settings, and createEditor builds the matching editor. Saving and loading wrap the base
 * class's data in a block tagged with a fixed class name.
 */
package edu.illinois.mobius.solver.diss.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 *          The interface to the Deterministic Iterative Steady State Solver
 */
public class DeterministicIterativeInterface extends BaseSolverInterface {
    public DeterministicIterativeInterface() {
      super();

      InterfaceType = new String("Deterministic Iterative Steady State Solver");
      Extension = new String("diss");
      
      setInformation(new DeterministicIterativeInfoClass(this));
      
      PreventCompile = true;
    }

    protected BaseEditorClass createEditor() {
    	return new DeterministicIterativeEditor(this); 
    }
      
    @Override
    public void readObject(SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.DeterministicIterative.DeterministicIterativeInterface")) {
          super.readObject(TheReader); 
        }
	    
        // Runs whether or not the header matched, so the reader always ends up past this class
        // block.
        TheReader.skipToEndOfClassDefinition();
    }
	
    @Override
    public void writeObject(SaveFileWriter TheWriter) {
	TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.DeterministicIterative.DeterministicIterativeInterface",1);
	
    super.writeObject(TheWriter);
	
	TheWriter.writeEndOfClass();
    }
}
