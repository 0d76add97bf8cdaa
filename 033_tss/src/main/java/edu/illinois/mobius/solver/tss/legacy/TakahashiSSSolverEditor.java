/*
 * Editor for the Takahashi steady-state solver interface; it hands the base editor a title made of
 * the interface's type string with a space added at each end.
 */
package edu.illinois.mobius.solver.tss.legacy;

import edu.illinois.mobius.solver.legacy.analytical.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

public class TakahashiSSSolverEditor extends BaseSolverEditor
{
	private static final long serialVersionUID = -3823507083358944693L;

	public TakahashiSSSolverEditor(BaseSolverInterface theInterface)
    {
        super(" " + theInterface.getInterfaceType() + " ", theInterface);
    }
}
