package edu.illinois.mobius.solver.diss.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * The code for the DeterministicIterative Editor
 */
public class DeterministicIterativeEditor extends BaseSolverEditor {
    /**
     * Changing this value makes previously serialized editors fail to deserialize.
     */
    private static final long serialVersionUID = -8133872056125597770L;

    /**
     * Creates a new instance of Deterministic Iterative Editor
     *
     * @param theInterface
     *            The interface associated with this editor.
     */
    public DeterministicIterativeEditor(BaseSolverInterface theInterface) {
        // The title keeps its leading and trailing spaces as given.
        super(" Deterministic Iterative Steady State Solver ", theInterface);
    }
}
