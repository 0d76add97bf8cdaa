package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Univariate;

import org.junit.Test;

/** Probability against values from statistical tables and closed forms. */
public class ProbabilityTest {

  @Test
  public void normalQuantiles() {
    assertEquals(1.959963984540054, Probability.qnorm(0.975), 1e-9);
    assertEquals(-0.6744897501960817, Probability.qnorm(0.25), 1e-9);
    assertEquals(0.0, Probability.qnorm(0.5), 1e-12);
  }

  @Test
  public void tQuantilesUpperAndLowerTail() {
    // qt(alpha/2, df, false) is the two-sided critical value the DOE tabs use
    assertEquals(2.228138851986274, Probability.qt(0.025, 10, false), 1e-8);
    assertEquals(2.015048372669157, Probability.qt(0.05, 5, false), 1e-8);
    assertEquals(-2.228138851986274, Probability.qt(0.025, 10, true), 1e-8);
  }

  @Test(expected = IllegalArgumentException.class)
  public void tQuantileWithoutDegreesOfFreedomThrows() {
    // ANOVATab and PointPredictionTab catch this when no residual degrees of freedom are left
    Probability.qt(0.025, 0, false);
  }

  @Test
  public void fDistributionMatchesClosedForms() {
    // with 2 numerator degrees of freedom, P(F <= x) = 1 - (1 + 2x/m)^(-m/2)
    double x = 3.7, m = 5;
    assertEquals(1 - Math.pow(1 + 2 * x / m, -m / 2), Probability.fCDF(x, 2, m), 1e-10);
    // F(1, m) is the square of t(m): the two-sided 5% t value squared is the 95% F point
    double t = 2.228138851986274;
    assertEquals(0.95, Probability.fCDF(t * t, 1.0, 10), 1e-9);
    assertEquals(0.0, Probability.fCDF(0.0, 3, 4), 0.0);
    assertEquals(1.0, Probability.fCDF(Double.POSITIVE_INFINITY, 3, 4), 0.0);
  }

  @Test
  public void fDistributionWithoutResidualDegreesOfFreedomIsNaN() {
    // a saturated model: the tables show the probability blank instead of failing
    assertTrue(Double.isNaN(Probability.fCDF(Double.NaN, 3, 0)));
    assertTrue(Double.isNaN(Probability.fCDF(2.0, 1.0, 0)));
  }

  @Test
  public void leastSquaresLineIsSlopeThenIntercept() {
    double[] line = Probability.ols(new Univariate(new double[] {0, 1, 2}),
      new Univariate(new double[] {1, 2, 4}));
    assertEquals(1.5, line[0], 1e-12);
    assertEquals(7.0 / 3.0 - 1.5, line[1], 1e-12);
  }
}
