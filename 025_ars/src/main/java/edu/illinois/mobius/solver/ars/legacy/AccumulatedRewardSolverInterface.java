package edu.illinois.mobius.solver.ars.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * The Class AccumulatedRewardSolverInterface.
 * 
 */
public class AccumulatedRewardSolverInterface extends BaseSolverInterface {

	/**
	 * Instantiates a new accumulated reward solver interface.
	 */
	public AccumulatedRewardSolverInterface() {
		// A new interface always starts with a fresh info object holding default settings.
		InterfaceType = new String("Accumulated Reward Solver");
		Extension = new String("ars");
		setInformation(new AccumulatedRewardSolverInfoClass(this));
		PreventCompile = true;
	}

	/**
	 * Creates the editor.
	 * 
	 * @return the base editor class
	 */
	protected BaseEditorClass createEditor() {
		return (new AccumulatedRewardSolverEditor(this));
	}

	/**
	 * Read object.
	 * 
	 * @param TheReader
	 *            the the reader
	 */
	public void readObject(SaveFileReader TheReader) {
		// The name checked here must match the one writeObject writes. When it differs, nothing is
		// read and the reader still skips past the class.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.AccumulatedReward.AccumulatedRewardSolverInterface")) {
			super.readObject(TheReader);
		}
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Write object.
	 * 
	 * @param TheWriter
	 *            the the writer
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		// Version 1 is written; readObject does not check the version.
		TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.AccumulatedReward.AccumulatedRewardSolverInterface", 1);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
