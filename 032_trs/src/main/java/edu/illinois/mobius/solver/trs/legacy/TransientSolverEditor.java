/*
 * Editor window for the transient solver; it hands its display title and the solver interface it
 * edits to the shared base editor, which does the work.
 */
package edu.illinois.mobius.solver.trs.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/********************************************************************************
 * This class is the Solver Editor for the transient solver.
 *******************************************************************************/

public class TransientSolverEditor extends BaseSolverEditor {
	@SuppressWarnings("hiding")
  private static final long   serialVersionUID = 7794041091089329417L;

	/**
	 * Built by TransientSolverInterface.createEditor, which passes itself as the interface.
	 */
	public TransientSolverEditor(BaseSolverInterface theInterface) { // constructor
		super(" Transient Solver ", theInterface);
	}

}
