/*
 * A mean results object that reports the type "Variance" and converts itself to a
 * VarianceResultsModel.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.models.ResultsModel;
import edu.illinois.mobius.core.database.legacy.models.VarianceResultsModel;

public class VarianceResultsObject extends MeanResultsObject {

  public VarianceResultsObject(int PVNumber, String theName, double theValue, double theConfidenceInterval, boolean theConverged, String start, String end) {
    super(PVNumber, theName, theValue, theConfidenceInterval, theConverged, start, end);
  }

  public String resultType() {
    return "Variance";
  }

  @Override
  public VarianceResultsModel getModel() {
    // The model starts empty and is filled by loadModel, whose override here only calls the
    // superclass version.
    VarianceResultsModel vrm = new VarianceResultsModel();
    loadModel(vrm);
    return vrm;
  }

  @Override
  protected void loadModel(ResultsModel rm) {
    super.loadModel(rm);
  }

}
