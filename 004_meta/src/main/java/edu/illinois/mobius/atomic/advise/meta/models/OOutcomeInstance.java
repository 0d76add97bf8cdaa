/*
 * Dependent ontology instance with the same three settable string expressions for probability,
 * detection and effects, but without the URL, attack step or createInstance members.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

public interface OOutcomeInstance extends ODependentObjectInstance {

	public String getProbabilityExpression();

	public void setProbabilityExpression(String _probabilityExpression);

	public String getDetectionExpression();

	public void setDetectionExpression(String _detectionExpression);

	public String getEffectsExpression();

	public void setEffectsExpression(String _effectsExpression);

}
