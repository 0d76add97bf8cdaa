/*
 * Instance-level attack step that carries precondition and cost expressions, a timing Distribution
 * and outcome instances. It exposes the ASK element instances used as preconditions and those it
 * affects in two forms: flat lists, and string-keyed maps of element lists and collection lists.
 * Each form has a by-name lookup, and resolveConnections is declared alongside these accessors.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.core.projects.models.Distribution;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public interface OAttackStepInstance extends OAEGElementInstance {

	public EList<OASKElementInstance> getPreconditionElements();

	public EList<OASKElementInstance> getAffectedElements();

	public String getPreconditionExpression();

	public void setPreconditionExpression(String _preconditionExpression);

	public Distribution getTimingDistribution();

	public void setTimingDistribution(Distribution _timingDistribution);

	public String getCostExpression();

	public void setCostExpression(String _costExpression);

	public EList<OOutcomeInstance> getOutcomes();

	public void resolveConnections();

	public Map<String, List<OASKElementInstance>> getPreconditionElementMap();

	public Map<String, List<OASKElementInstance>> getAffectedElementMap();

	public Map<String, List<OASKElementInstance>> getPreconditionCollectionMap();

	public Map<String, List<OASKElementInstance>> getAffectedCollectionMap();

	/**
	 * Overloads the no-argument getter: it returns the plain List for one name instead of the full
	 * EList.
	 */
	public List<OASKElementInstance> getPreconditionElements(String name);

	public List<OASKElementInstance> getAffectedElements(String name);

	public List<OASKElementInstance> getPreconditionCollection(String name);

	public List<OASKElementInstance> getAffectedCollection(String name);
}
