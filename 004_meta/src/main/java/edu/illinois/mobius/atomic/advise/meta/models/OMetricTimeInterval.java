package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Element type of getIntervals() in both OMetricTimingIntervalOfTime and
 * OMetricTimingTimeAveragedInterval; start and stop are doubles.
 */
public interface OMetricTimeInterval extends EObject {

	/**
	 * Get the start time of the intervals
	 *
	 * @return the start time
	 */
	double getStart();

	/**
	 * Set the start time of this interval.
	 *
	 * @param value
	 *            the start time.
	 */
	void setStart(final double value);

	/**
	 * Get the stop time of the intervals
	 *
	 * @return the stop time
	 */
	double getStop();

	/**
	 * Set the stop time of this interval.
	 *
	 * @param value
	 *            the stop time.
	 */
	void setStop(final double value);

}
