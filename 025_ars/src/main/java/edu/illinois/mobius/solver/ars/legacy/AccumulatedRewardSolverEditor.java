package edu.illinois.mobius.solver.ars.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

/**
 * The Class AccumulatedRewardSolverEditor.
 * 
 */
public class AccumulatedRewardSolverEditor extends BaseSolverEditor {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 7871777936138164895L;

	/**
	 * Instantiates a new accumulated reward solver editor.
	 * 
	 * @param theInterface
	 *            the the interface
	 */
	public AccumulatedRewardSolverEditor(BaseSolverInterface theInterface) {
		// The title, leading and trailing spaces included, is handed unchanged to
		// BaseSolverEditor.
		super(" Accumulated Reward Solver ", theInterface);
	}
}
