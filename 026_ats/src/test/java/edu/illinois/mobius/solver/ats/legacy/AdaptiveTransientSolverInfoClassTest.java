package edu.illinois.mobius.solver.ats.legacy;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The ATS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here).
 */
public class AdaptiveTransientSolverInfoClassTest {
	private final AdaptiveTransientSolverInfoClass info = new AdaptiveTransientSolverInfoClass(
			new AdaptiveTransientSolverInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void defaultsAndEditedParameters() {
		assertArrayEquals(new String[] { "-a", "9", "-f", "0.9", "-z", "3" }, info.getOptions(0));
		info.setParameterValue(0, Long.valueOf(0));
		info.setParameterValue(2, Double.valueOf(0.5));
		info.setParameterValue(5, Boolean.TRUE);
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-f", "0.5", "-c", "-z", "3" }, info.getOptions(0));
	}
}
