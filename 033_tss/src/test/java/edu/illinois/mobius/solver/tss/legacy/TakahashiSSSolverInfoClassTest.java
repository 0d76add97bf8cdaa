package edu.illinois.mobius.solver.tss.legacy;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The Takahashi options the editor's parameters turn into (after the common options, which need a project and
 * are left out here), as the code assembles them.
 */
public class TakahashiSSSolverInfoClassTest {
	private final TakahashiSSSolverInfoClass info = new TakahashiSSSolverInfoClass(new TakahashiSSSolverInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void defaultsAndEditedParameters() {
		assertArrayEquals(new String[] { "-A", "9", "-a", "9", "-b", "9", "-w", "0.95", "-W", "0.95", "-M", "300000",
				"-m", "1000", "-b", "1000" }, info.getOptions(0));
		info.setParameterValue(1, Long.valueOf(0)); // accuracy 0: no -A
		info.setParameterValue(4, Long.valueOf(0)); // aggregation max iterations 0: no -m
		info.setParameterValue(8, Double.valueOf(1.5));
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-a", "9", "-b", "9", "-w", "0.95", "-W", "1.5", "-M", "300000", "-b",
				"1000" }, info.getOptions(0));
	}
}
