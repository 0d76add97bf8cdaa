/*
 * Holds one distribution-type result beside the PV number and result type kept in ResultsModel:
 * arrays of PDF values, lower and upper confidence limits and sample counts, plus a step size,
 * left and right bounds and a count. It only stores and returns what callers set, and nothing
 * checks array lengths or bound order.
 */
package edu.illinois.mobius.core.database.legacy.models;

public class DistributionResultsModel extends ResultsModel {
	private double[] pdfVals;
	private double[] pdfLowerConfs;
	private double[] pdfUpperConfs;
	private int[] pdfSamples;
	private double stepSize;
	private double leftBound;
	private double rightBound;
	private int number;
	
	public double[] getPDFValues() {
		return pdfVals;
	}
	/**
	 * Keeps the caller's array itself rather than a copy, so later writes to that array show
	 * through the getter; the other array setters do the same.
	 */
	public void setPDFValues(double[] vals) {
		pdfVals = vals;
	}
	
	public double[] getPDFLowerConfs() {
		return pdfLowerConfs;
	}
	public void setPDFLowerConfs(double[] lcs) {
		pdfLowerConfs = lcs;
	}
	
	public double[] getPDFUpperConfs() {
		return pdfUpperConfs;
	}
	public void setPDFUpperConfs(double[] ucs) {
		pdfUpperConfs = ucs;
	}
	
	public int[] getPDFSamples() {
		return pdfSamples;
	}
	public void setPDFSamples(int[] samps) {
		pdfSamples = samps;
	}
	
	public double getStepSize() {
		return stepSize;
	}
	public void setStepSize(double ss) {
		stepSize = ss;
	}
	
	public double getLeftBound() {
		return leftBound;
	}
	public void setLeftBound(double lb) {
		leftBound = lb;
	}
	
	public double getRightBound() {
		return rightBound;
	}
	public void setRightBound(double rb) {
		rightBound = rb;
	}
	
	public int getNumber() {
		return number;
	}
	public void setNumber(int num) {
		number = num;
	}
}
