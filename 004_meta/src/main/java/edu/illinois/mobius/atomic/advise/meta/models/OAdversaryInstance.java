/*
 * Instance-level counterpart of the adversary class, exposing OInstance-keyed string maps for
 * access, knowledge, skill and goal initial values, plus goal payoffs.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.emf.common.util.EMap;

public interface OAdversaryInstance extends OAdversary, OInstance {
	
	EMap<OInstance, String> getAccessToInitValue();
	
	EMap<OInstance, String> getKnowledgeToInitValue();

	EMap<OInstance, String> getSkillToInitValue();

	EMap<OInstance, String> getGoalToInitValue();
	
	public EMap <OInstance, String> getGoalToPayoff();
}
