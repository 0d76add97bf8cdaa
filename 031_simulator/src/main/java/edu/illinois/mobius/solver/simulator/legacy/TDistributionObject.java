package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;

import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;

/**
 * Table of two-sided Student-t critical values used for the confidence intervals of the simulator's
 * estimates. Array[d][c] is the value t with P(|T| <= t) equal to the confidence level
 * VariableInfoClass.getConfidenceLevelArray()[c] for d degrees of freedom (d = 1 to 30). Row 31 is
 * the large-sample row (normal distribution), used for every count above 30. Row 0 has no degrees of
 * freedom and repeats row 1.
 */
public class TDistributionObject {

	public static double[][] Array;

	static {
		double[] levels = VariableInfoClass.getConfidenceLevelArray();
		Array = new double[32][levels.length];
		NormalDistribution normal = new NormalDistribution();
		for (int d = 1; d < 32; d++) {
			TDistribution t = (d < 31) ? new TDistribution(d) : null;
			for (int c = 0; c < levels.length; c++) {
				// two-sided: the upper (1 + level) / 2 quantile
				double p = (1.0 + levels[c]) / 2.0;
				Array[d][c] = (t != null) ? t.inverseCumulativeProbability(p)
						: normal.inverseCumulativeProbability(p);
			}
		}
		Array[0] = Array[1].clone();
	}

	public TDistributionObject() {
	}
}
