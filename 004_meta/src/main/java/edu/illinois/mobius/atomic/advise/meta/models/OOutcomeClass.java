/*
 * Dependent ontology class for an outcome, with settable probability, detection and effects
 * expressions and a read-only URL. It also has a getter for its attack step and createInstance,
 * which returns an OOutcomeInstance.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;

public interface OOutcomeClass extends ODependentObjectClass {

	public String getProbabilityExpression();

	public void setProbabilityExpression(String _probabilityExpression);

	public String getDetectionExpression();

	public void setDetectionExpression(String _detectionExpression);

	public String getEffectsExpression();

	public void setEffectsExpression(String _effectsExpression);

	public String getUrl();

	public OAttackStepClass getAttackStep();
	
	public OOutcomeInstance createInstance();

}
