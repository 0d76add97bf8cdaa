package edu.illinois.mobius.solver.ars.legacy;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The ARS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here).
 */
public class AccumulatedRewardSolverInfoClassTest {
	private final AccumulatedRewardSolverInfoClass info = new AccumulatedRewardSolverInfoClass(
			new AccumulatedRewardSolverInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void accuracyIsPassedUnlessZero() {
		assertArrayEquals(new String[] { "-a", "9" }, info.getOptions(0));
		info.setParameterValue(0, Long.valueOf(0));
		info.updateFromParameters();
		assertArrayEquals(new String[0], info.getOptions(0));
	}
}
