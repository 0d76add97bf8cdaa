/*
 * A mean result with value and confidence interval that reports its type as "Variance".
 */
package edu.illinois.mobius.solver.legacy;

public class VarianceResult extends MeanResult {

  public VarianceResult(double theValue, double theConfidenceInterval) {
    super(theValue,theConfidenceInterval);
  }

  public String resultType() {
    return new String("Variance");
  }

}
