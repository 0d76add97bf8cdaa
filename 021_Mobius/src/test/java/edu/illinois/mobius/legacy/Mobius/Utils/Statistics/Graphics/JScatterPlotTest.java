package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

import static org.junit.Assert.assertEquals;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Univariate;

import org.junit.Test;

/** A fitted line is drawn only inside the plot's ranges. */
public class JScatterPlotTest {

  @Test
  public void fallingLineIsClippedToThePlot() {
    JScatterPlot plot = new JScatterPlot(640, 480, true, 5);
    plot.newData(new Univariate(new double[] {0, 10}), new Univariate(new double[] {10, 0}),
        new double[] {0, 10}, new double[] {0, 10}, false);
    // the plot runs from -0.1 to 10 on both axes; y = 5 - x leaves it at x = -0.1 and y = -0.1
    plot.addLine(-1, 5);
    assertEquals(-0.1, plot.lineX1, 1e-9);
    assertEquals(5.1, plot.lineY1, 1e-9);
    assertEquals(5.1, plot.lineX2, 1e-9);
    assertEquals(-0.1, plot.lineY2, 1e-9);
  }
}
