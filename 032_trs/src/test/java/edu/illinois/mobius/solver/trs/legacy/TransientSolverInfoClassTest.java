package edu.illinois.mobius.solver.trs.legacy;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The TRS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here).
 */
public class TransientSolverInfoClassTest {
	private final TransientSolverInfoClass info = new TransientSolverInfoClass(new TransientSolverInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void accuracyAndPlotFlag() {
		assertArrayEquals(new String[] { "-a", "9" }, info.getOptions(0));
		info.setParameterValue(0, Long.valueOf(12));
		info.setParameterValue(5, Boolean.TRUE);
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-a", "12", "-c" }, info.getOptions(0));
	}
}
