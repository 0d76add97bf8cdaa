package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Same shape as OMetricTimeInterval. Start and stop are doubles, while the timing types hold their
 * bounds as strings.
 */
public interface OMetricManualTimeInterval extends EObject {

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
