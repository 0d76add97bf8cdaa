/*
 * Editor for the direct steady state solver; it hands a fixed, space-padded title and its owning
 * interface to the shared base solver editor.
 */
package edu.illinois.mobius.solver.dss.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

public class DirectSSSolverEditor extends BaseSolverEditor {
	private static final long serialVersionUID = -2702669578216153606L;

	public DirectSSSolverEditor(BaseSolverInterface theInterface) {
		super(" Direct Steady State Solver ", theInterface);
	}
}
