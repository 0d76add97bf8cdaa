package edu.illinois.mobius.solver.adiss.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * The GUI for the Advanced Deterministic solver.
 */
public class AdvancedDeterministicISSEditor extends BaseSolverEditor {
	private static final long serialVersionUID = -4305605650317997176L;

	/**
	 * Creates a new editor.
	 * 
	 * @param theInterface
	 *            the solver object
	 */
	public AdvancedDeterministicISSEditor(BaseSolverInterface theInterface) {
		// Hands the title, surrounding spaces included, and the owning interface to the base
		// editor.
		super(" Advanced Deterministic Iterative Steady State Solver ", theInterface);
	}
}
