package edu.illinois.mobius.solver.iss.legacy;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * The ISS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here).
 */
public class IterativeSSSolverInfoClassTest {
	private final IterativeSSSolverInfoClass info = new IterativeSSSolverInfoClass(new IterativeSSSolverInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void sorByDefaultJacobiWhenChosen() {
		assertArrayEquals(new String[] { "-a", "9", "-w", "1.0", "-m", "300000" }, info.getOptions(0));
		info.setParameterValue(0, "Jacobi");
		info.setParameterValue(3, Long.valueOf(0)); // max iterations 0: no -m
		info.setParameterValue(8, Boolean.TRUE);
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-j", "-a", "9", "-w", "1.0", "-c" }, info.getOptions(0));
	}
}
