package edu.illinois.mobius.atomic.advise.meta.models;

/**
 * Unlike the other timings, it has no manual flag and no time points, only a transient duration
 * and a sampling period, both held as strings.
 */
public interface OMetricTimingSteadyState extends OMetricTiming {

	/**
	 * Returns the transient duration
	 * 
	 * @return
	 */
	public String getInitTransDuration();

	/**
	 * Returns the duration of single sample
	 * 
	 * @return
	 */
	public String getSamplingPeriod();

	/**
	 * Set the transient duration
	 * 
	 * @param value
	 */
	public void setInitTransDuration(String value);

	/**
	 * Set the sample duration
	 * 
	 * @param value
	 */
	public void setSamplingPeriod(String value);

}
