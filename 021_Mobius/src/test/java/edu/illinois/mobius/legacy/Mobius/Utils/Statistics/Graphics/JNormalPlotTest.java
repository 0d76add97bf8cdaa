package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;

import org.junit.Test;

/** The normal plot draws the data sorted but keeps labels, selection and clicks per data point. */
public class JNormalPlotTest {

  @Test
  public void sortedPointsMapBackToTheDataGiven() {
    JNormalPlot plot = new JNormalPlot(640, 480, true, 5);
    plot.newData(new double[] {3.0, -1.0, 2.0, 0.5}, false);

    // sorted point i is data point mapInternalIndexToExt[i]: -1.0 is point 1, 3.0 is point 0
    assertArrayEquals(new int[] {1, 3, 2, 0}, plot.mapInternalIndexToExt);
    // a clicked point reports its own value and normal score; 4 points (n <= 10) have the
    // plotting positions (i - 0.375) / 4.25 by rank
    assertEquals(-1.0, plot.getXUnivariate().elementAt(1), 0.0);
    assertEquals(Probability.qnorm(0.625 / 4.25), plot.getYUnivariate().elementAt(1), 1e-12);
    assertEquals(Probability.qnorm(3.625 / 4.25), plot.getYUnivariate().elementAt(0), 1e-12);
  }
}
