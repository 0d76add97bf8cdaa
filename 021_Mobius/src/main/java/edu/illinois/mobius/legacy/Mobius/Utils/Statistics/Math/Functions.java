package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math;

import java.util.Arrays;

/**
 * Array helpers for the statistics plots.
 */
public class Functions {

  /**
   * @return A sorted copy of data, in increasing order; data itself is left as it was.
   */
  public static double[] sort(double[] data) {
    double[] sorted = data.clone();
    Arrays.sort(sorted);
    return sorted;
  }
}
