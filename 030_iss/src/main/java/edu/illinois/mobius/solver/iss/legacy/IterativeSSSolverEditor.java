/*
 * Editor for the iterative steady-state solver; it passes the interface type, padded by one space
 * on each side, as the first argument to the base editor.
 */
package edu.illinois.mobius.solver.iss.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

public class IterativeSSSolverEditor extends BaseSolverEditor {

	private static final long serialVersionUID = -8045956680740751517L;

	public IterativeSSSolverEditor(BaseSolverInterface theInterface) {
		super(" "+theInterface.getInterfaceType()+" ",theInterface);
	}
	

}
