package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;

/**
 * Like OMetricTimingInstantOfTime, but it adds an interval length, and its manual selections are
 * OMetricTimeInterval start/stop pairs from getIntervals(). All range settings are strings, unlike
 * the double times of the manual entries.
 */
public interface OMetricTimingIntervalOfTime extends OMetricTiming {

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
	 * Return the upper bound
	 * 
	 * @return
	 */
	public String getUpperBound();

	/**
	 * Return the step size
	 * 
	 * @return
	 */
	public String getStepSize();

	/**
	 * Return the interval length
	 * 
	 * @return
	 */
	public String getIntervalLength();

	/**
	 * Set manual Time selection
	 * 
	 * @param value
	 */
	public void setManual(boolean value);

	/**
	 * Set first time point
	 * 
	 * @param value
	 */
	public void setFirstTimePoint(String value);

	/**
	 * Set the upper bound
	 * 
	 * @param value
	 */
	public void setUpperBound(String value);

	/**
	 * Set the step size
	 * 
	 * @param value
	 */
	public void setStepSize(String value);

	/**
	 * Set the interval length
	 * 
	 * @param value
	 */
	public void setIntervalLength(String value);

	/**
	 * Get manually set intervals
	 * 
	 * @return
	 */
	public EList<OMetricTimeInterval> getIntervals();

}
