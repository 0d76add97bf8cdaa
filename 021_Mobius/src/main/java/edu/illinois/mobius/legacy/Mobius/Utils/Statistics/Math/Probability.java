package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Univariate;

import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;
import org.apache.commons.math3.random.RandomGenerator;
import org.apache.commons.math3.stat.regression.SimpleRegression;

/**
 * Quantiles and distribution functions of the normal, t and F distributions, and the least
 * squares line, as the statistics plots and the DOE analysis use them.
 */
public class Probability {

  // No sampling is done, so the distributions need no random generator.
  private static final RandomGenerator NO_SAMPLING = null;

  private static final NormalDistribution STANDARD_NORMAL =
    new NormalDistribution(NO_SAMPLING, 0.0, 1.0);

  /**
   * Quantile of the standard normal distribution: qnorm(0.975) is about 1.96.
   */
  public static double qnorm(double p) {
    return STANDARD_NORMAL.inverseCumulativeProbability(p);
  }

  /**
   * Quantile of Student's t distribution with df degrees of freedom. With lowerTail false, p is
   * the upper tail: qt(0.025, 10, false) is about 2.228.
   * @throws IllegalArgumentException if df is not positive (callers catch it when no residual
   *         degrees of freedom are left)
   */
  public static double qt(double p, double df, boolean lowerTail) {
    TDistribution t = new TDistribution(NO_SAMPLING, df);
    return t.inverseCumulativeProbability(lowerTail ? p : 1.0 - p);
  }

  /**
   * Cumulative distribution function of the F distribution with df1 and df2 degrees of freedom,
   * at x. It is NaN when a degree of freedom is not positive (a saturated model leaves no
   * residual degrees of freedom; the tables then leave the probability blank).
   */
  public static double fCDF(double x, double df1, double df2) {
    if (!(df1 > 0.0 && df2 > 0.0)) {
      return Double.NaN;
    }
    if (x == Double.POSITIVE_INFINITY) {
      return 1.0;
    }
    return new FDistribution(NO_SAMPLING, df1, df2).cumulativeProbability(x);
  }

  /**
   * Ordinary least squares line of y on x.
   * @return {slope, intercept}
   */
  public static double[] ols(Univariate x, Univariate y) {
    SimpleRegression regression = new SimpleRegression(true);
    int n = Math.min(x.size(), y.size());
    for (int i = 0; i < n; i++) {
      regression.addData(x.elementAt(i), y.elementAt(i));
    }
    return new double[] {regression.getSlope(), regression.getIntercept()};
  }
}
