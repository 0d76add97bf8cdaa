package edu.illinois.mobius.legacy.Mobius.Utils.Statistics;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Functions;

/**
 * A univariate data set: the values in the order given, with the order statistics the plots
 * read (extremes, sorted copy and sample quantiles).
 */
public class Univariate {

  private double[] data;

  /**
   * @param data The values; the array is kept, not copied.
   */
  public Univariate(double[] data) {
    this.data = data;
  }

  public int size() {
    return data.length;
  }

  public double elementAt(int index) {
    return data[index];
  }

  public double min() {
    double min = Double.POSITIVE_INFINITY;
    for (double d : data) {
      min = Math.min(min, d);
    }
    return min;
  }

  public double max() {
    double max = Double.NEGATIVE_INFINITY;
    for (double d : data) {
      max = Math.max(max, d);
    }
    return max;
  }

  /**
   * @return A sorted copy of the values; the values themselves keep their order.
   */
  public double[] sort() {
    return Functions.sort(data);
  }

  /**
   * Sample quantile, interpolated linearly between the order statistics: position p * (n - 1)
   * of the sorted values. For example, the 0.25 quantile of 1, 2, 3, 4, 5 is 2.
   * @param p The probability, from 0 to 1.
   */
  public double quant(double p) {
    double[] sorted = sort();
    double position = p * (sorted.length - 1);
    int below = (int) Math.floor(position);
    if (below + 1 >= sorted.length) {
      return sorted[sorted.length - 1];
    }
    return sorted[below] + (position - below) * (sorted[below + 1] - sorted[below]);
  }
}
