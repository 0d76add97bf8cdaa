package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

/**
 * Class for storing what type of timing the metric represents, and any
 * additional parameters specific to the timing type.
 * 
 *
 */
public interface OMetricTiming extends EObject {

	/**
	 * @return the type
	 */
	OMetricTimingType getType();

}
