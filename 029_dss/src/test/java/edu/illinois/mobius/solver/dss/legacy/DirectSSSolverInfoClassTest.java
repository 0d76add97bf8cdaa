package edu.illinois.mobius.solver.dss.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The DSS options the editor's parameters turn into (after the common options, which need a project and are
 * left out here), and the min/max rule the editor's Solve applies.
 */
public class DirectSSSolverInfoClassTest {
	private final DirectSSSolverInfoClass info = new DirectSSSolverInfoClass(new DirectSSSolverInterface()) {
		@Override
		protected int addCommonOptions(String[] options, int start, int ExperNum) {
			return 0;
		}
	};

	@Test
	public void defaultsPassCriterionAndToleranceOnly() {
		assertArrayEquals(new String[] { "-a", "9", "-t", "0.001" }, info.getOptions(0));
	}

	@Test
	public void editedParametersBecomeFlags() {
		info.setParameterValue(0, Long.valueOf(0)); // stopping criterion 0: no -a
		info.setParameterValue(1, Long.valueOf(4));
		info.setParameterValue(2, Long.valueOf(2));
		info.setParameterValue(3, Double.valueOf(0.0)); // a zero tolerance is still passed
		info.setParameterValue(8, Boolean.TRUE);
		info.updateFromParameters();
		assertArrayEquals(new String[] { "-r", "4", "-s", "2", "-t", "0.0", "-c" }, info.getOptions(0));
	}

	@Test
	public void rowsAndToleranceOutsideTheirBoundsAreRejected() {
		assertTrue(info.getParameter(1).isParamValid(Long.valueOf(10)));
		assertFalse(info.getParameter(1).isParamValid(Long.valueOf(11)));
		assertFalse(info.getParameter(2).isParamValid(Long.valueOf(-1)));
		assertFalse(info.getParameter(3).isParamValid(Double.valueOf(1.5)));
	}
}
