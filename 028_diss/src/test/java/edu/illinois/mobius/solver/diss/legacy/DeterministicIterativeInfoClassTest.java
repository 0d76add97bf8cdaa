package edu.illinois.mobius.solver.diss.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The DISS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here), and the weight's min/max rule.
 */
public class DeterministicIterativeInfoClassTest {
	private final DeterministicIterativeInfoClass info = new DeterministicIterativeInfoClass(
			new DeterministicIterativeInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void defaultsAndEditedParameters() {
		assertArrayEquals(new String[] { "-a", "9", "-w", "1.0", "-X", "11", "-m", "300000" }, info.getOptions(0));
		info.setParameterValue(2, Long.valueOf(0)); // error tolerance 0: no -X
		for (int n = 7; n <= 10; n++)
			info.setParameterValue(n, Boolean.TRUE);
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-a", "9", "-w", "1.0", "-m", "300000", "-c", "-C", "-M", "-T" },
				info.getOptions(0));
	}

	@Test
	public void negativeWeightIsRejected() {
		assertFalse(info.getParameter(1).isParamValid(Double.valueOf(-0.1)));
	}
}
