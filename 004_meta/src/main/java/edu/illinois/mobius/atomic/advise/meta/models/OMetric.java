/*
 * EMF object that pairs a string metric definition with an OMetricTiming, and both can be set.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import org.eclipse.emf.ecore.EObject;

public interface OMetric extends EObject {

	String getDefinition();

	void setDefinition(String value);

	OMetricTiming getTiming();

	void setTiming(OMetricTiming theTiming);

}
