/*
 * Adversary that is also an ontology class, exposing OClass-keyed string maps for access,
 * knowledge, skill and goal initial values, plus goal payoffs.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.ontology.models.OClass;

import org.eclipse.emf.common.util.EMap;

public interface OAdversaryClass extends OAdversary, OClass {
	
	EMap<OClass, String> getAccessToInitValue();

	EMap<OClass, String> getKnowledgeToInitValue();

	EMap<OClass, String> getSkillToInitValue();

	EMap<OClass, String> getGoalToInitValue();
	
	public EMap <OClass, String> getGoalToPayoff();

}
