/*
 * Checks TDistributionObject's table against printed two-sided t values. It has 32 rows, row 0
 * copies row 1, and row 31 holds normal quantiles.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TDistributionObjectTest {

	@Test
	public void rowsAreDegreesOfFreedomAndColumnsTheConfidenceLevels() {
		double[][] t = TDistributionObject.Array;
		assertEquals(32, t.length);
		// columns: 0.80, 0.90, 0.95, 0.98, 0.99 (two-sided), values of the printed t table
		assertArrayEquals(new double[] { 3.078, 6.314, 12.706, 31.821, 63.657 }, t[1], 5e-4);
		assertEquals(2.228, t[10][2], 5e-4);
		assertEquals(2.457, t[30][3], 5e-4);
		assertEquals(2.750, t[30][4], 5e-4);
		// large-sample row: normal quantiles
		assertArrayEquals(new double[] { 1.282, 1.645, 1.960, 2.326, 2.576 }, t[31], 5e-4);
		assertArrayEquals(t[1], t[0], 0);
		// In the 0.95 column, each added degree of freedom lowers the value, up to the step from
		// 30 into the normal row.
		for (int d = 1; d < 31; d++)
			assertTrue(t[d][2] > t[d + 1][2]);
	}
}
