package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;

/**
 * isManual() marks the points as manually selected, and those points come from getInstants().
 * First time, upper bound and step size are held as strings, not as doubles like
 * OMetricTimeInstant.
 */
public interface OMetricTimingInstantOfTime extends OMetricTiming {

	/**
	 * Get manualTimeSelection
	 * 
	 * @return true for manually selected points
	 */
	public boolean isManual();

	/**
	 * Return the first time used in analysis
	 * 
	 * @return
	 */
	public String getFirstTimePoint();

	/**
	 * Return the upper bound used in analysis
	 * 
	 * @return
	 */
	public String getUpperBound();

	/**
	 * Return the step size used in analysis
	 * 
	 * @return
	 */
	public String getStepSize();

	/**
	 * Set manualTimeSelection
	 * 
	 * @param value
	 */
	public void setManual(boolean value);

	/**
	 * Set first time
	 * 
	 * @param value
	 */
	public void setFirstTimePoint(String value);

	/**
	 * Set upper bound
	 * 
	 * @param value
	 */
	public void setUpperBound(String value);

	/**
	 * Set step size
	 * 
	 * @param value
	 */
	public void setStepSize(String value);

	/**
	 * Get manually set instants
	 * 
	 * @return
	 */
	public EList<OMetricTimeInstant> getInstants();

}
