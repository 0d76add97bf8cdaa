package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.common.util.EList;

/**
 * Declares the same members as OMetricTimingIntervalOfTime, but neither type extends the other, so
 * code handling both must treat them separately. Manual intervals again use OMetricTimeInterval.
 */
public interface OMetricTimingTimeAveragedInterval extends OMetricTiming {
	/**
	 * Get manualTimeSelection
	 * 
	 * @return true for manually selected points
	 */
	public boolean isManual();

	/**
	 * Get first time
	 * 
	 * @return
	 */
	public String getFirstTimePoint();

	/**
	 * Get upper bound
	 * 
	 * @return
	 */
	public String getUpperBound();

	/**
	 * Get step size
	 * 
	 * @return
	 */
	public String getStepSize();

	/**
	 * Get interval length
	 * 
	 * @return
	 */
	public String getIntervalLength();

	/**
	 * Set manual time selection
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
	 * Set length of interval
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
