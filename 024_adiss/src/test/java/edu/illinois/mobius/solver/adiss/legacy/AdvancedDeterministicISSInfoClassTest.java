package edu.illinois.mobius.solver.adiss.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The ADISS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here), and the weight's min/max rule.
 */
public class AdvancedDeterministicISSInfoClassTest {
	private final AdvancedDeterministicISSInfoClass info = new AdvancedDeterministicISSInfoClass(
			new AdvancedDeterministicISSInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void defaultsLeaveOutTheDecompositionFactor() {
		assertArrayEquals(new String[] { "-a", "9", "-w", "1.0", "-X", "11", "-m", "300000" }, info.getOptions(0));
	}

	@Test
	public void editedParametersBecomeFlags() {
		info.setParameterValue(0, Double.valueOf(0.5));
		info.setParameterValue(1, Long.valueOf(0)); // stopping criterion 0: no -a
		info.setParameterValue(4, Long.valueOf(0)); // max iterations 0: no -m
		info.setParameterValue(5, " ps.txt ");
		for (int n = 9; n <= 14; n++)
			info.setParameterValue(n, Boolean.TRUE);
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-t", "0.5", "-w", "1.0", "-X", "11", "-F", "ps.txt", "-c", "-Y", "-L", "-C",
				"-M", "-T" }, info.getOptions(0));
	}

	@Test
	public void weightOutsideZeroToTwoIsRejected() {
		assertTrue(info.getParameter(2).isParamValid(Double.valueOf(2.0)));
		assertFalse(info.getParameter(2).isParamValid(Double.valueOf(2.5)));
	}
}
