/*
 * Legacy solver interface for the transient solver: the constructor names the type and file
 * extension, attaches a TransientSolverInfoClass holding the settings, and blocks compiling;
 * createEditor supplies the matching editor, and the save methods wrap the base-class data in a
 * version-1 class block.
 */
package edu.illinois.mobius.solver.trs.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/********************************************************************************
 * Legacy interface for the transient solver.
 *******************************************************************************/
public class TransientSolverInterface extends BaseSolverInterface {
	public TransientSolverInterface() {
		InterfaceType = new String("Transient Solver");
		Extension = new String("trs");
		setInformation(new TransientSolverInfoClass(this));
		PreventCompile = true; // prevents compiling
	}

	@Override
  protected BaseEditorClass createEditor() {
		return new TransientSolverEditor(this);
	}

	@Override
  public void readObject(SaveFileReader TheReader) {
		// A mismatched header skips the base-class read, so the defaults set in the constructor
		// stay.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.Transient.TransientSolverInterface")) {
			super.readObject(TheReader);
		}

		TheReader.skipToEndOfClassDefinition();
	} // readObject

	@Override
  public void writeObject(SaveFileWriter TheWriter) {
		final int theClassVersion = 1;
		TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.Transient.TransientSolverInterface", theClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}

}
