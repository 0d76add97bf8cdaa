/*
 * Metric ontology instance whose only added member is its list of user input instances.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.emf.common.util.EList;

public interface OMetricInstance extends OInstance {
	public EList<UserInputInstance> getUserInputs();
}
