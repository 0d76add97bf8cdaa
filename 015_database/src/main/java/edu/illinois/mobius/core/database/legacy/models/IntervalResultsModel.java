/*
 * Holds one interval-type result beside ResultsModel's PV number and result type: the interval's
 * left and right ends with flags for whether each end is included, a separate lower and upper
 * bound, a sample count and a value. Fields are only set and read; nothing checks them against
 * each other.
 */
package edu.illinois.mobius.core.database.legacy.models;

public class IntervalResultsModel extends ResultsModel {
	private double leftBound, rightBound;
	/**
	 * Both flags read false until their setters run.
	 */
	private boolean incLeft, incRight;
	private double lowerBound, upperBound;
	private long samples;
	private double value;
	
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
	
	public boolean getIncludeLeft() {
		return incLeft;
	}
	
	public void setIncludeLeft(boolean il) {
		incLeft = il;
	}
	
	public boolean getIncludeRight() {
		return incRight;
	}
	
	public void setIncludeRight(boolean ir) {
		incRight = ir;
	}
	
	public double getLowerBound() {
		return lowerBound;
	}
	
	public void setLowerBound(double lb) {
		lowerBound = lb;
	}
	
	public double getUpperBound() {
		return upperBound;
	}
	
	public void setUpperBound(double ub) {
		upperBound = ub;
	}
	
	public long getSamples() {
		return samples;
	}
	
	public void setSamples(long s) {
		samples = s;
	}
	
	public double getValue() {
		return value;
	}
	
	public void setValue(double v) {
		value = v;
	}
}
