package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Element of OMetricTimingInstantOfTime.getInstants(), the manually set instants; its time is a
 * double.
 */
public interface OMetricTimeInstant extends EObject {

	/**
	 * Get the start time of this instant
	 *
	 * @return the start time
	 */
	double getStart();

	/**
	 * Set the start time of this instant.
	 *
	 * @param value
	 *            the start time.
	 */
	void setStart(final double value);

}
