package edu.illinois.mobius.solver.ats.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * AdaptiveTransientSolverEditor.java creates the editor pane class for the Adaptive Transient Solver.
 *
 */
public class AdaptiveTransientSolverEditor extends BaseSolverEditor {

	private static final long serialVersionUID = -3345734409521330378L;

	// Constructor
    public AdaptiveTransientSolverEditor (BaseSolverInterface TheInterface) {
        // The title, including its surrounding spaces, is passed to BaseSolverEditor together with
        // the owning interface.
        super (" Adaptive Transient Solver ",TheInterface);
    }
}
