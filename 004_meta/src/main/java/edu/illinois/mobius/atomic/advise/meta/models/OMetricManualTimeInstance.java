package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Same shape as OMetricTimeInstant: a single start time held as a double.
 */
public interface OMetricManualTimeInstance extends EObject {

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
