/*
 * Holds a mean-type result, the estimated value and its confidence interval, stored and returned
 * as given beside ResultsModel's PV number and type.
 */
package edu.illinois.mobius.core.database.legacy.models;

public class MeanResultsModel extends ResultsModel {
	private double val;
	private double confInt;
	
	public double getValue() {
		return val;
	}
	
	public double getConfidenceInterval() {
		return confInt;
	}
	
	public void setValue(double v) {
		val = v;
	}
	
	public void setConfidenceInterval(double ci) {
		confInt = ci;
	}
}
