/*
 * Legacy interface for the direct steady state solver. It sets the type name and the dss
 * extension, attaches a DirectSSSolverInfoClass for settings, sets PreventCompile, and creates a
 * DirectSSSolverEditor on request. Saving wraps the parent's data in its own version 1 class
 * block. Reading skips to that block's end whether or not its tag matches.
 */
package edu.illinois.mobius.solver.dss.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

public class DirectSSSolverInterface extends BaseSolverInterface {
	public DirectSSSolverInterface() {
		InterfaceType = new String("Direct Steady State Solver");
		Extension = new String("dss");

		setInformation(new DirectSSSolverInfoClass(this));
		PreventCompile = true;
	}

	@Override
	protected BaseEditorClass createEditor() {
		return new DirectSSSolverEditor(this);
	}

	@Override
	public void readObject(SaveFileReader TheReader) {
		if (TheReader
				.isStartOfClass("Mobius.Solvers.Analytical.DirectSteadyState.DirectSSSolverInterface")) {

			// let the parents read what they can
			super.readObject(TheReader);

		}
		TheReader.skipToEndOfClassDefinition();
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter
				.writeStartOfClass(
						"Mobius.Solvers.Analytical.DirectSteadyState.DirectSSSolverInterface",
						1);

		// let the parents write themselves
		super.writeObject(TheWriter);

		TheWriter.writeEndOfClass();
	}
}
