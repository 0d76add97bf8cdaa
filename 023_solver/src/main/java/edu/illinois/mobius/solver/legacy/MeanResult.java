/*
 * Pairs a mean value with its confidence interval under the result name Mean; resultType returns a
 * fresh Mean string on every call.
 */
package edu.illinois.mobius.solver.legacy;

public class MeanResult extends Result
{

  protected double TheValue;

  protected double TheConfidenceInterval;

  public MeanResult(double theValue, double theConfidenceInterval)
  {
    ResultName = new String("Mean");

    TheValue = theValue;
    TheConfidenceInterval = theConfidenceInterval;
  }

  public String resultType()
  {
    return (new String("Mean"));
  }
}
