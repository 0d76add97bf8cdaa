/*
 * Attack step as an ontology class, with string precondition and cost expressions and a timing
 * Distribution. It also holds a list of outcome classes, which can be added by label, removed by
 * URI and looked up by label.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.projects.models.Distribution;

import org.eclipse.emf.common.util.EList;

public interface OAttackStepClass extends OAEGElementClass {

	public String getPreconditionExpression();

	public void setPreconditionExpression(String _preconditionExpression);

	public Distribution getTimingDistribution();

	public void setTimingDistribution(Distribution _timingDistribution);

	public String getCostExpression();
	
	public void setCostExpression(String _costExpression);

	public EList<OOutcomeClass> getOutcomes();
	
	public void addNewOutcomeClass(String label, OOutcomeClass Outcome);

	public void removeOutcome(String theURI);

	public void initMaps();
	
	public OOutcomeClass getOutcome(String label);

}
