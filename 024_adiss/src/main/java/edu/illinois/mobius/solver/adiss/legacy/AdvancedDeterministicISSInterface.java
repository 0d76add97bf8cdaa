/*
 * Ties the advanced deterministic solver to its settings object and its editor. The constructor
 * names the interface type and file extension, then attaches a new
 * AdvancedDeterministicISSInfoClass bound to this interface. createEditor builds the matching GUI.
 * Saving wraps the base class data in a block tagged with this class's name.
 */
package edu.illinois.mobius.solver.adiss.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * The interface to the advanced deterministic iterative steady-state solver
 * 
 * @category Solver as Mobius Component
 */
public class AdvancedDeterministicISSInterface extends BaseSolverInterface {

	public AdvancedDeterministicISSInterface() {
		super();
		InterfaceType = new String("Advanced Deterministic Iterative Steady State Solver");
		Extension = new String("adiss");

		setInformation(new AdvancedDeterministicISSInfoClass(this));
		PreventCompile = true;
	}

	protected BaseEditorClass createEditor() {
		return new AdvancedDeterministicISSEditor(this);
	}

	/**
	 * The base class data is read only when the block carries this class's tag. The reader is then
	 * skipped to the end of the block in either case.
	 */
	public void readObject(SaveFileReader TheReader) {
		if (TheReader
				.isStartOfClass("Mobius.Solvers.Analytical.AdvancedDeterministicISS.AdvancedDeterministicISSInterface"))
			super.readObject(TheReader);
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		// The tag must match the string readObject checks, or saved data would not be read back.
		TheWriter.writeStartOfClass(
				"Mobius.Solvers.Analytical.AdvancedDeterministicISS.AdvancedDeterministicISSInterface",
				1);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
